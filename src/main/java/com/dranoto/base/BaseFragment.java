/*
 * Base fragment. onCreateView inflates getLayoutResource() without attaching it, binds it with
 * ButterKnife and sets alive. onDestroyView clears alive. It also offers the same helpers as
 * BaseActivity for opening activities and showing toasts.
 */
package com.dranoto.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * 所有 Fragment 的基类：onCreateView 填充 getLayoutResource() 的布局并由 ButterKnife 绑定视图
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 视图存在（onCreateView 之后、onDestroyView 之前）；异步回调据此判断能否操作视图
     */
    public boolean alive;

    /**
     * @return Fragment 布局
     */
    public abstract int getLayoutResource();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        // The fragment is not a view itself, so the views are looked up in the inflated view.
        ButterKnife.bind(this, view);
        alive = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        // alive is cleared before super so that work done during view teardown already sees it as
        // false.
        alive = false;
        super.onDestroyView();
    }

    /**
     * 打开新Activity
     *
     * @param cls Class<?>
     */
    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * 打开新Activity
     *
     * @param cls    Class<?>
     * @param bundle Bundle
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    public void toast(String msg) {
        // When the fragment is not attached to an activity, the toast is skipped without any
        // message.
        if (getActivity() != null)
            Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
