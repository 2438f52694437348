/*
 * Parsing uses the default time zone. The ParsePosition overload returns null instead of throwing,
 * and ignores any text after the seconds.
 */
package com.dranoto.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 字符串与日期互转
 */
public class StringOrDate {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为日期（到秒）；无法解析时返回 null
     */
    public static Date stringToDateSs(String str) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str, new ParsePosition(0));
    }
}
