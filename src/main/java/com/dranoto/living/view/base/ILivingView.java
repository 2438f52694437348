/*
 * Declares the base contract that every live-room view interface here extends. It gives access to
 * four presenters and to shared callbacks for balance, sent words, end of live and the online
 * count.
 */
package com.dranoto.living.view.base;

import com.dranoto.base.IView;
import com.dranoto.living.DanmuModel;
import com.dranoto.living.presenter.interfaces.IEventPresenter;
import com.dranoto.living.presenter.interfaces.IMainPreseter;
import com.dranoto.living.presenter.interfaces.IMediaPlayerPresenter;
import com.dranoto.living.presenter.interfaces.IZanPresenter;

public interface ILivingView extends IView {
    IEventPresenter getEventPresenter();
    IMainPreseter getMainPresenter();
    IMediaPlayerPresenter getMediaPlayerPresenter();
    IZanPresenter getZanPresenter();
    void onSetBalance(String data);
    void onSentWord();
    void onShowShanguangAnim(DanmuModel danmuModel);
    void startCameraPreviewWithPermCheck();
    void onLiveEnd();
    void onOnlineNumChanged(int count);
}
