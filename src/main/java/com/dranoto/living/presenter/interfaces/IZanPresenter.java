/*
 * Declares the presenter contract for timed Zan pops and their drawable lists.
 */
package com.dranoto.living.presenter.interfaces;

import com.dranoto.base.IPresenter;

public interface IZanPresenter extends IPresenter {
    void startTimerZan();

    void setDrawbleList();

    void setDefaultDrawableList();

    void popZan();
}
