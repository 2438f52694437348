/*
 * Static helpers that read settings from an app configuration JSON string stored through
 * SharePrefsUtils under "app"/"config", use them to fill TextViews or hide views, and measure
 * screen and navigation bar sizes. Every config getter re-reads and re-parses the stored string
 * with fastjson, so nothing is cached and a changed config is seen on the next call. setRevenue,
 * setConsume and setGame go through getCurrency, and shareChance goes through getAppE.
 * getNavigationBarSize works out the bar by comparing the window's usable size with the display's
 * real size.
 */
package com.dranoto.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class Utile {

    /**
     * 判断字符串是否为数字
     * @param str
     * @return
     */
    public static  boolean isNumeric(String str){
        // "[0-9]*" checked with matches() must cover the whole string and allows zero digits, so
        // "" gives true and "123" gives true, while "-1" or "1.5" give false; str must not be
        // null.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * 获取app_e配置
     * @param context
     * @return
     */
    public static JSONObject getAppE(Context context){
        JSONObject object = JSON.parseObject((String) SharePrefsUtils.get(context, "app", "config", ""));
        JSONObject app_e;
        // When parsing yields no object, an empty JSONObject is returned so callers such as
        // shareChance can call getString on it; a config without app_e gives back whatever
        // getJSONObject returns for a missing key.
        if (object != null) {
            app_e = object.getJSONObject("app_e");
        } else {
            app_e = new JSONObject();
        }
        return app_e;
    }

    //获取输入随机词库
    public static JSONArray getChatContentWords(Context context){
        JSONArray array;
        JSONObject appInfo = JSON.parseObject((String) SharePrefsUtils.get(context, "app", "config", ""));

        // The entry counts as present only when it is non-null and its toString() isn't empty;
        // otherwise null is returned, so callers must check for null.
        if(appInfo.get("chat_content_word") != null && !appInfo.get("chat_content_word").toString().equals("")){
            array = appInfo.getJSONArray("chat_content_word");
        }else{
            array = null;
        }

        return array;
    }

    /**
     * 获取enable_consume配置
     * @param context
     * @return
     */
    public static JSONObject getAskInfo(Context context){
        JSONObject appInfo = JSON.parseObject((String) SharePrefsUtils.get(context, "app", "config", ""));
        // The enable_consume object is returned exactly as stored in the config.
        return appInfo.getJSONObject("enable_consume");
    }


    /**
     * 获取特效礼物信息
     * @param context
     * @return
     */
    public static JSONArray getFlashAnim(Context context){
        JSONArray array;
        JSONObject appInfo = JSON.parseObject((String) SharePrefsUtils.get(context, "app", "config", ""));

        // Unlike getChatContentWords, emptiness is tested by comparing the raw value to "", so
        // only a String "" counts as empty here.
        if(appInfo.get("effectsgift") != null && !"".equals(appInfo.get("effectsgift"))){
            array = appInfo.getJSONArray("effectsgift");
        }else {
            array = null;
        }

        return array;
    }

    /**
     * 获取收入余额消耗
     * @param context
     * @return
     */
    public static JSONObject getCurrency(Context context){
        JSONObject appInfo = JSON.parseObject((String) SharePrefsUtils.get(context, "app", "config", ""));
        // Shared source for setRevenue, setConsume and setGame, which each read one string key
        // from this object.
        return appInfo.getJSONObject("currency");
    }

    /**
     * 获取弹幕价格
     * @param context
     * @return
     */
    public static String getDanmuPrice(Context context) {
        JSONObject appInfo = JSON.parseObject((String) SharePrefsUtils.get(context, "app", "config", ""));
        return appInfo.getString("danmu_price");
    }

    /**
     * 获取闪光最低等级
     * @param context
     * @return
     */
    public static String getShanGuangLevel(Context context) {
        JSONObject appInfo = JSON.parseObject((String) SharePrefsUtils.get(context, "app", "config", ""));
        return appInfo.getString("golden_light_min_level");
    }

    /**
     * 获取资讯页面链接
     * @param context
     * @return
     */
    public static String getZixunUrl(Context context) {
        JSONObject appInfo = JSON.parseObject((String) SharePrefsUtils.get(context, "app", "config", ""));
        return appInfo.getString("news_page_url");
    }

    /**
     * 获取全站礼物消息等级ID
     * @param context
     * @return
     */
    public static String getNotifyId(Context context) {
        JSONObject appInfo = JSON.parseObject((String) SharePrefsUtils.get(context, "app", "config", ""));
        return appInfo.getString("gift_global_notify");
    }


    /**
     * 显示收入
     * @param context
     */
    public static void setRevenue(Context context,TextView textView){
        JSONObject account_digielf = getCurrency(context);
        // The three setters differ only in the key read, here "revenue"; the getString value is
        // set on the TextView as it is.
        textView.setText(account_digielf.getString("revenue"));
    }

    /**
     * 显示余额
     * @param context
     */
    public static void setConsume(Context context,TextView textView){
        JSONObject account_digielf = getCurrency(context);
        textView.setText(account_digielf.getString("consume"));
    }

    /**
     * 显示游戏余额
     * @param context
     */
    public static void setGame(Context context,TextView textView){
        JSONObject account_digielf = getCurrency(context);
        textView.setText(account_digielf.getString("game"));
    }

    /**
     * Reads app_e again for each check, and hides a group only when its entry is exactly "0"; any
     * other value, or a missing entry, leaves visibility unchanged, since nothing here sets
     * VISIBLE. For example, app_e {"3":"0","4":"1"} hides only the two room layouts.
     */
    public static void shareChance(Context context,  final View layoutChatRoom, final View layoutLiveRoom, final View btnRule, final View chatBtn, final View btnShare) {
        //房间列表
        if( "0".equals(Utile.getAppE(context).getString("3"))){
            layoutChatRoom.setVisibility(View.GONE);
            layoutLiveRoom.setVisibility(View.GONE);
        }
        //房间分享
        if("0".equals(Utile.getAppE(context).getString("4"))){
            btnShare.setVisibility(View.GONE);
        }
        //私聊规则
        if("0".equals(Utile.getAppE(context).getString("5"))){
            btnRule.setVisibility(View.GONE);
            chatBtn.setVisibility(View.GONE);

        }
    }

    /**
     * 获取导航栏尺寸
     * @param context
     * @return
     */
    public static Point getNavigationBarSize(Context context) {
        Point appUsableSize = getAppUsableScreenSize(context);
        Point realScreenSize = getRealScreenSize(context);

        // navigation bar on the side
        if (appUsableSize.x < realScreenSize.x) {
            return new Point(realScreenSize.x - appUsableSize.x, appUsableSize.y);
        }

        // navigation bar at the bottom
        if (appUsableSize.y < realScreenSize.y) {
            // In portrait with a real size of 1080x1920 and a usable size of 1080x1794, the result
            // is Point(1080, 126).
            return new Point(appUsableSize.x, realScreenSize.y - appUsableSize.y);
        }

        // navigation bar is not present
        return new Point();
    }

    public static Point getAppUsableScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        // getSize reports the area the app can use, which leaves out system decorations such as
        // the navigation bar.
        display.getSize(size);
        return size;
    }

    public static Point getRealScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();

        // getRealSize exists from API 17, and API 14–16 reach getRawWidth/getRawHeight through
        // reflection. Reflection errors are ignored, and below API 14 nothing is set, so the size
        // can stay (0,0); getNavigationBarSize then finds no smaller real side and returns (0,0).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(size);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                Method rawWidth = Display.class.getMethod("getRawWidth");
                size.x = (Integer) rawWidth.invoke(display);
                Method rawHeight = Display.class.getMethod("getRawHeight");
                size.y = (Integer) rawHeight.invoke(display);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            } catch (NoSuchMethodException e) {
            }
        }

        return size;
    }


}
