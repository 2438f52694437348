/*
 * Presenter hooks, called in step with the lifecycle of the view.
 */
package com.dranoto.base;

/**
 * MVP 的 Presenter：随视图的生命周期调用
 */
public interface IPresenter {

    void start();

    void resume();

    void pause();

    void stop();

    void destroy();
}
