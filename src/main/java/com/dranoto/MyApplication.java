/*
 * Application object. It initialises the AVOSCloud and StyledDialog libraries, creates the shared
 * LocationClient, and loads the last saved balance and game coins from the "user" preferences.
 * Pages then read and update the balance through the getter and setter.
 */
package com.dranoto;

import android.app.Application;

import com.avos.avoscloud.AVOSCloud;
import com.baidu.location.LocationClient;
import com.hss01248.dialog.StyledDialog;
import com.dranoto.utils.SharePrefsUtils;

/**
 * 应用：启动时初始化聊天服务与定位；保存当前用户的余额与游戏币，供各页面付费前比较
 */
public class MyApplication extends Application {

    /**
     * 定位客户端，开播页取来定位
     */
    public LocationClient locationClient;

    /**
     * Held as strings, defaulting to "0" when nothing has been saved. The setters replace only the
     * in-memory values.
     */
    private String balance;
    private String game;

    @Override
    public void onCreate() {
        super.onCreate();
        AVOSCloud.initialize(this);
        StyledDialog.init(this);
        // Created once per process and shared through the public field.
        locationClient = new LocationClient(getApplicationContext());
        // 上次登录时保存的值，登录后由用户信息接口刷新
        balance = (String) SharePrefsUtils.get(this, "user", "balance", "0");
        game = (String) SharePrefsUtils.get(this, "user", "game_coin", "0");
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setGame(String game) {
        this.game = game;
    }
}
