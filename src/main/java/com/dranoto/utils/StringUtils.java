/*
 * Null-safe emptiness checks. A string of spaces has a length above zero, so it counts as not
 * empty.
 */
package com.dranoto.utils;

/**
 * 字符串判空
 */
public class StringUtils {

    /**
     * @return null 或 "" 时为 true
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }
}
