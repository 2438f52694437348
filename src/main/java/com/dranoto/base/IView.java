/*
 * The view side of MVP, which a presenter checks and calls back.
 */
package com.dranoto.base;

import android.os.Bundle;

/**
 * MVP 的视图：由 Presenter 调用
 */
public interface IView {

    /**
     * @return 视图仍存活，可以更新界面
     */
    boolean isActive();

    void onFinish();

    void onOpenActivity(Class<?> cls, Bundle bundle);
}
