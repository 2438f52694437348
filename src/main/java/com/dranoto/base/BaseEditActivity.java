/*
 * Base activity for input pages. It turns three refresh flags on after the base onCreate and off
 * before the base onDestroy.
 */
package com.dranoto.base;

import android.os.Bundle;

/**
 * 带输入框的页面（搜索、反馈、换绑手机）的基类。
 * canStopRefresh、loadFinished、refreshDone：页面存活时为 true，延时关闭下拉刷新前据此判断
 */
public abstract class BaseEditActivity extends BaseActivity {

    public boolean canStopRefresh;
    public boolean loadFinished;
    public boolean refreshDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are set after super.onCreate, once the layout is bound.
        canStopRefresh = true;
        loadFinished = true;
        refreshDone = true;
    }

    @Override
    protected void onDestroy() {
        // The flags are cleared before super.onDestroy, so delayed callbacks see false from here
        // on.
        canStopRefresh = false;
        loadFinished = false;
        refreshDone = false;
        super.onDestroy();
    }
}
