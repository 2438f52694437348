/*
 * Logs the user in with two requests in a row. login checks the inputs and calls doLogin, then
 * saves the token, user id, balance and game coins to the "user" prefs and the application object.
 * loadUserInfo then fetches the profile with that token and id. Only when that second request
 * succeeds are name, level and avatar saved and the main page opened. If it fails, the token stays
 * saved, the page stays open and the failure message is shown.
 */
package com.dranoto.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh0001_MainActivity;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;

/**
 * 登录：手机号和密码登录，保存其他页面从 "user" 读取的登录信息，然后进入主页
 */
public class LoginActivity extends BaseActivity {
    @Bind(R.id.edit_input_mobile)   EditText mobileInput;   //手机号码
    @Bind(R.id.edit_input_password) EditText passwordInput; //密码

    @Override
    public int getLayoutResource() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //登录
    @OnClick(R.id.btn_login)
    public void login(View view) {
        // The mobile number is trimmed but the password is not, so the password is sent exactly as
        // typed.
        String mobile = mobileInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if ("".equals(mobile)) {
            toast("请输入手机号");
            return;
        }
        if ("".equals(password)) {
            toast("请输入密码");
            return;
        }
        JSONObject j = new JSONObject();
        j.put("mobile", mobile);
        j.put("password", password);
        // The reply must hold a top-level "token" and a "data" object with id, balance and
        // game_coin.
        Api.doLogin(this, j, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                String token = result.getString("token");
                JSONObject datas = result.getJSONObject("data");
                // Saved before the profile request, because other pages read the token from the
                // "user" prefs.
                SharePrefsUtils.put(LoginActivity.this, "user", "token", token);
                SharePrefsUtils.put(LoginActivity.this, "user", "userId", datas.getString("id"));
                SharePrefsUtils.put(LoginActivity.this, "user", "balance", datas.getString("balance"));
                SharePrefsUtils.put(LoginActivity.this, "user", "game_coin", datas.getString("game_coin"));
                ((MyApplication) getApplication()).setBalance(datas.getString("balance"));//个人中心余额
                ((MyApplication) getApplication()).setGame(datas.getString("game_coin"));//个人中心游戏币
                loadUserInfo(token, datas.getString("id"));
            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
            }
        });
    }

    //获取用户基本信息，保存后进入主页
    private void loadUserInfo(String token, String userId) {
        JSONObject j = new JSONObject();
        j.put("token", token);
        j.put("id", userId);
        Api.getUserInfo(this, j, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                JSONObject datas = result.getJSONObject("data");
                SharePrefsUtils.put(LoginActivity.this, "user", "user_nicename", datas.getString("user_nicename"));
                SharePrefsUtils.put(LoginActivity.this, "user", "user_level", datas.getString("user_level"));
                SharePrefsUtils.put(LoginActivity.this, "user", "avatar", datas.getString("avatar"));
                // Balance and game coins are written again from the profile, replacing the values
                // from the login reply.
                SharePrefsUtils.put(LoginActivity.this, "user", "balance", datas.getString("balance"));
                SharePrefsUtils.put(LoginActivity.this, "user", "game_coin", datas.getString("game_coin"));
                ((MyApplication) getApplication()).setBalance(datas.getString("balance"));//个人中心余额
                ((MyApplication) getApplication()).setGame(datas.getString("game_coin"));//个人中心游戏币
                // Finishing this page means Back from the main page does not return to login.
                openActivity(Hh0001_MainActivity.class);
                finish();
            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
            }
        });
    }
}
