/*
 * Base activity. onCreate sets the layout returned by getLayoutResource() and binds the views.
 * isActive and isForeground follow the lifecycle callbacks. When doubleBack is on, a back press
 * exits only if it comes within 2000 ms of the previous press.
 */
package com.dranoto.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * 所有页面的基类：onCreate 中设置 getLayoutResource() 的布局并由 ButterKnife 绑定视图
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 页面存活（onCreate 之后、onDestroy 之前）；异步回调据此判断能否操作视图
     */
    public boolean isActive;

    /**
     * 页面在前台（onResume 之后、onPause 之前）
     */
    public boolean isForeground;

    /**
     * 开启后需连按两次返回键才退出
     */
    private boolean doubleBack;
    /**
     * Time of the last back press that showed the hint. It starts at 0, so the first press always
     * shows the hint.
     */
    private long lastBackTime;

    /**
     * @return 页面布局
     */
    public abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks its views up in the
        // content view.
        setContentView(getLayoutResource());
        ButterKnife.bind(this);
        isActive = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        // The flag is cleared before super so that code running during pause already sees the page
        // as not in front.
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        isActive = false;
        super.onDestroy();
    }

    public void setDoubleBack(boolean doubleBack) {
        this.doubleBack = doubleBack;
    }

    @Override
    public void onBackPressed() {
        if (doubleBack) {
            long now = System.currentTimeMillis();
            // Example: a press at 10000 ms shows the hint. A press at 11500 is 1500 ms later, at
            // most 2000, so it exits. A press at 12500 would be 2500 ms later, so it shows the
            // hint again and restarts the window.
            if (now - lastBackTime > 2000) {
                lastBackTime = now;
                toast("再按一次退出程序");
                return;
            }
        }
        super.onBackPressed();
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
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    public void toast(String msg) {
        // The application context is used so the toast does not keep a reference to this activity.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
