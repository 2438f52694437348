/*
 * Stand-in for com.avos.avoscloud.AVException (the LeanCloud SDK, which no registry serves). Own
 * code, written from its callers: the error handed to an AVCallback, with a code and a message.
 */
package com.avos.avoscloud;

public class AVException extends Exception {

    private final int code;

    public AVException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
