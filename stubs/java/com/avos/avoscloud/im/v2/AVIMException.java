/*
 * Stand-in for com.avos.avoscloud.im.v2.AVIMException (the LeanCloud IM SDK, which no registry
 * serves). Own code, written from its callers: the error that the chat callbacks receive.
 */
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.AVException;

public class AVIMException extends AVException {

    AVIMException(String message) {
        super(message);
    }
}
