/*
 * Declares the media player presenter contract: it binds a SurfaceHolder, sets player parameters
 * from a Context, prepares playback plainly or from a title picture and VideoItem, reloads, and
 * closes the player.
 */
package com.dranoto.living.presenter.interfaces;

import android.content.Context;
import android.view.SurfaceHolder;

import com.dranoto.base.IPresenter;
import com.dranoto.home.model.VideoItem;

public interface IMediaPlayerPresenter extends IPresenter {
    void bindSurfaceHolder(SurfaceHolder holder);

    void postDataRunnable();

    void startPreparePlayer();

    void reload();

    void startPreparePlayer(String titlePic, VideoItem videoItem);

    void initKsyMediaplayerParams(Context context);

    void closeKsymediaPlayer();
}
