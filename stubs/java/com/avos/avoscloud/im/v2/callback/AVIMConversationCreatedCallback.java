/*
 * Stand-in for com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback (the LeanCloud IM
 * SDK, which no registry serves). Own code, written from its caller (lean.Chat): given, on the main
 * thread, the created (or found) conversation, or the error.
 */
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;

public abstract class AVIMConversationCreatedCallback {

    public abstract void done(AVIMConversation conversation, AVIMException e);
}
