/*
 * Stand-in for the share-status callback of the sign-in and share module com.smart.loginsharesdk,
 * which no registry serves. The signatures are the ones the project's screens implement.
 */
package com.smart.loginsharesdk.share;

import cn.sharesdk.framework.Platform;

public interface OnShareStatusListener {
    void shareSuccess(Platform platform);

    void shareError(Platform platform);

    void shareCancel(Platform platform);
}
