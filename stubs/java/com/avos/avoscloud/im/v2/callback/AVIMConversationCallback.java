/*
 * Stand-in for com.avos.avoscloud.im.v2.callback.AVIMConversationCallback (the LeanCloud IM SDK,
 * which no registry serves). Own code, written from its callers: told, on the main thread, whether
 * a join, quit or send in a conversation worked (e is null).
 */
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMException;

public abstract class AVIMConversationCallback {

    public abstract void done(AVIMException e);
}
