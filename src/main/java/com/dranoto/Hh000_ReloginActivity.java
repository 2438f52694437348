/*
 * Re-login screen that shows hh000_activity_relogin; its return button opens LoginActivity and
 * closes this screen.
 */
package com.dranoto;

import android.os.Bundle;

import butterknife.OnClick;

import com.dranoto.base.BaseActivity;
import com.dranoto.login.LoginActivity;

public class Hh000_ReloginActivity extends BaseActivity {
    @OnClick(R.id.return_but)
    public void return_but() {
        openActivity(LoginActivity.class);
        // The screen finishes after opening the login screen, so pressing back from login does not
        // return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh000_activity_relogin;
    }
}
