/*
 * Entry screen for the square section, which requires a logged-in user. On creation it reads the
 * stored user id; if none is found it opens the login screen and closes itself, otherwise it shows
 * a single home fragment in the main container. The search bar opens the square search screen, and
 * back closes the screen with an OK result.
 */
package com.dranoto.square.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.login.LoginActivity;
import com.dranoto.search.activity.Hh51012_SearchSquareActivity;
import com.dranoto.square.fragment.Hh31001_SquareHomeFragment;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

public class Hh31001_SquareHomeActivity extends BaseActivity {

    @Bind(R.id.text_top_title)
    TextView titleText;
    // 广场主页fragment
    private Hh31001_SquareHomeFragment squareHomeFragment;


    // 搜索栏点击事件绑定
    @OnClick(R.id.search_linear)
    public void search_linear(View view) {
        openActivity(Hh51012_SearchSquareActivity.class);
    }

    // 返回点击事件绑定
    @OnClick(R.id.news_image_back)
    public void back(View view) {
        // Reports RESULT_OK to whichever screen started this one for a result, before closing.
        this.setResult(RESULT_OK);
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh31001_activity_square_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // titleText is used immediately afterwards, so the views must already be bound when the
        // parent's onCreate returns.
        super.onCreate(savedInstanceState);
        // 标题
        titleText.setText("航运广场");
        // 判断是否登陆
        String userId = (String) SharePrefsUtils.get(Hh31001_SquareHomeActivity.this, "user", "userId", "");
        // Missing login is detected by the empty default from shared preferences, so a stored
        // empty id counts as logged out.
        if (StringUtils.isEmpty(userId)) { //未登录
            openActivity(LoginActivity.class);
            finish();
        } else { //已登录
            // After recreation the fragment manager has already restored the fragment, so it is
            // looked up and reused instead of a second copy being added.
            if (savedInstanceState != null) {
                squareHomeFragment = (Hh31001_SquareHomeFragment) getSupportFragmentManager().findFragmentById(R.id.main_container);
            }
            showHomeFragment();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    // 主页
    private void showHomeFragment() {
        // V4下fragment管理
        FragmentManager fragmentManager = getSupportFragmentManager();
        //事务管理
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adds the fragment only on first creation; a restored fragment is just shown.
        if (squareHomeFragment == null) {
            squareHomeFragment = new Hh31001_SquareHomeFragment();
            transaction.add(R.id.main_container, squareHomeFragment);
        } else {
            transaction.show(squareHomeFragment);
        }
        //提交事务
        transaction.commit();
    }
}
