/*
 * Stand-in for com.avos.avoscloud.AVException (the LeanCloud SDK, which no registry serves). Own
 * code, written from its callers: the error handed to an AVCallback, with a message.
 */
package com.avos.avoscloud;

public class AVException extends Exception {

    protected AVException(String message) {
        super(message);
    }
}
