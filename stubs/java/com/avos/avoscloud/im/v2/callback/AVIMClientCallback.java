/*
 * Stand-in for com.avos.avoscloud.im.v2.callback.AVIMClientCallback (the LeanCloud IM SDK, which no
 * registry serves). Own code, written from its callers: told, on the main thread, whether a chat
 * client opened (e is null) or why not.
 */
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;

public abstract class AVIMClientCallback {

    public abstract void done(AVIMClient client, AVIMException e);
}
