/*
 * Base presenter. It takes its Context from the view it serves, so toast can use the application
 * context.
 */
package com.dranoto.base;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Presenter 的基类：context 取自视图（页面本身，或 View 所在的 Context）
 */
public abstract class BasePresenter {

    protected Context context;

    public BasePresenter(IView view) {
        // An activity that implements IView is used directly as the context. A View implementing
        // IView supplies its own context. For anything else, context stays null.
        if (view instanceof Context) {
            context = (Context) view;
        } else if (view instanceof View) {
            context = ((View) view).getContext();
        }
    }

    public void toast(String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
