package com.dranoto;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.MessageEvent;

import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.qiniu.pili.droid.shortvideo.demo.activity.VideoRecordActivity;
import com.qiniu.pili.droid.shortvideo.demo.utils.PermissionChecker;
import com.dranoto.base.BaseActivity;
import com.dranoto.excellent_articles.activity.Hh21002_Img_Articles_Activity;
import com.dranoto.excellent_articles.activity.Hh21011_Local_Video_Activity;
import com.dranoto.excellent_articles.activity.Hh21013_Living_Before_Activity;
import com.dranoto.home.fragment.Hh0001_HomeFragment;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.look.fragment.Hh41001_LivingAndVideoFragment;
import com.dranoto.own.Hh0002_OwnFragment;
import com.dranoto.own.Hh0002_Own_Msg_Box.fragment.Hh0002_Own_MsgBox_Fragment;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;

import de.greenrobot.event.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */
public class Hh0001_MainActivity extends BaseActivity implements View.OnClickListener {
    private Hh0001_HomeFragment homeFragment;
    private Hh41001_LivingAndVideoFragment livingAndVideoFragment;
    private Hh0002_OwnFragment ownFragment;
    private Hh0002_Own_MsgBox_Fragment msgBoxFragment;//消息页面
    @Bind(R.id.hot_news_detail_framelayout)
    FrameLayout hotNewsDetailFramelayout;//视频弹框外层
    @Bind(R.id.main_image_home)
    ImageButton mainImageHome;
    @Bind(R.id.main_image_video)
    ImageButton mainImageVideo;
    @Bind(R.id.main_image_discover)
    ImageButton mainImageDiscover;
    @Bind(R.id.main_image_me)
    ImageButton mainImageMe;
    @Bind(R.id.image_own_unread)
    ImageView imageOwnUnread;

    private String token = "", userId = "";
    DialogInterface dialog;
    AlertDialog alertDialog;
    android.support.v7.app.AlertDialog updateDialog;
    private PopupWindow videoPopupWindow;

    @OnClick(R.id.main_add)
    public void startLiving(View view) {
        LinearLayout add_dialog_linear = (LinearLayout) LayoutInflater.from(
                Hh0001_MainActivity.this).inflate(R.layout.layout_shape_dialog_main, null);
        LinearLayout live_container = (LinearLayout) add_dialog_linear.findViewById(R.id.live_container);
        LinearLayout video_container = (LinearLayout) add_dialog_linear.findViewById(R.id.video_container);
        LinearLayout itext_container = (LinearLayout) add_dialog_linear.findViewById(R.id.itext_container);
        itext_container.setOnClickListener(this);
        live_container.setOnClickListener(this);
        video_container.setOnClickListener(this);

        if (!"1".equals(Utile.getAppE(this).getString("13"))) {
            video_container.setVisibility(View.GONE);
        }
        alertDialog = new AlertDialog.Builder(this, R.style.Dialog_FS).create();
        alertDialog.setView(add_dialog_linear);
        alertDialog.show();
        Display display1 = getWindowManager().getDefaultDisplay();
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);// 底部显示
        WindowManager.LayoutParams lp1 = alertDialog.getWindow().getAttributes();
        lp1.width = display1.getWidth();
        alertDialog.getWindow().setAttributes(lp1);
    }

    @OnClick(R.id.main_home)
    public void mainHome() {
        selectTab(0);
    }

    @OnClick(R.id.main_video)
    public void mainVideo() {
        selectTab(1);
    }

    @OnClick(R.id.main_discover)
    public void mainDiscover() {
        selectTab(2);
    }

    @OnClick(R.id.main_me)
    public void mainMe() {
        selectTab(3);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        checkUnread();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //未读公聊数、系统消息数
    private int unReadMsgNumber = 0;
    private int unReadMsgActiveNumber = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        //将未读公聊数以及系统消息数相加来控制小红点是否显示
        if (event.getPosition() == 100) {
            unReadMsgNumber = Integer.valueOf(event.getContent());
        }
        if (event.getPosition() == 300) {
            unReadMsgActiveNumber = Integer.valueOf(event.getContent());
        }
        if (unReadMsgNumber == 0 && unReadMsgActiveNumber == 0) {
            imageOwnUnread.setVisibility(View.GONE);
        } else {
            imageOwnUnread.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(userId)) {//没有userId则跳转至登录页
            openActivity(LoginActivity.class);
            finish();
        } else {
            selectTab(0);
            setDoubleBack(true);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    init();
                }
            });
            token = (String) SharePrefsUtils.get(this, "user", "token", "");
            this.userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
            loadUserInfo(token, this.userId);
            checkUnread();
        }
    }

    /**
     * 获取小红点状态
     */
    private void checkUnread() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject requestJson = new JSONObject();
        requestJson.put("token", token);
        Api.existUnread(this, requestJson, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject rootJson) {
                JSONObject dataJson = rootJson.getJSONObject("data");
                String allKind = dataJson.getString("allKind");
                EventBus.getDefault().post(new MessageEvent(300, allKind));//系统消息数
            }

            @Override
            public void requestFailure(int code, String msg) {
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    private void init() {
        Log.e("userId", "userId:" + (String) SharePrefsUtils.get(this, "user", "userId", ""));
        LCChatKit.getInstance().open((String) SharePrefsUtils.get(this, "user", "userId", ""), new AVIMClientCallback() {
            @Override
            public void done(AVIMClient avimClient, AVIMException e) {
                if (e != null) {
                    Log.e("simonwLog", "AVIMException:" + e.getMessage());
                    toast(e.getMessage());
                }
            }
        });
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("ver_num", getPackageManager().getPackageInfo(
                    getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Api.checkUpdate(this, requestJson, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject rootJson) {
                JSONObject dataJson = rootJson.getJSONObject("data");
                if (StringUtils.isNotEmpty(dataJson.getString("package"))) {
                    showUpdateDialog(dataJson.getString("package"), dataJson.getString("description"));// 显示对话框
                }
            }

            @Override
            public void requestFailure(int code, String msg) {
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    //得到一些账户信息
    private void loadUserInfo(String token, String userId) {
        JSONObject requestJson = new JSONObject();
        requestJson.put("token", token);
        requestJson.put("id", userId);
        Api.getUserInfo(this, requestJson, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject rootJson) {
                JSONObject data = rootJson.getJSONObject("data");
                SharePrefsUtils.put(Hh0001_MainActivity.this, "user", "user_nicename", data.getString("user_nicename"));
                SharePrefsUtils.put(Hh0001_MainActivity.this, "user", "user_level", data.getString("user_level"));
                SharePrefsUtils.put(Hh0001_MainActivity.this, "user", "avatar", data.getString("avatar"));
                SharePrefsUtils.put(Hh0001_MainActivity.this, "user", "balance", data.getString("balance"));
                SharePrefsUtils.put(Hh0001_MainActivity.this, "user", "game_coin", data.getString("game_coin"));
                MyApplication application = (MyApplication) getApplication();
                application.setBalance(data.getString("balance"));
                application.setGame(data.getString("game_coin"));
            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 显示更新提示对话框
     *
     * @param url         apk地址
     * @param description 更新描述
     */
    private void showUpdateDialog(final String url, String description) {
        updateDialog =
                new android.support.v7.app.AlertDialog.Builder(Hh0001_MainActivity.this)
                        .setTitle("提示")
                        .setMessage(description)
                        .setNegativeButton("再等一下", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (updateDialog.isShowing()) {//隐藏更新dialog
                                    updateDialog.dismiss();
                                }
                                if ("4.0.2".compareTo(Utile.getAppE(Hh0001_MainActivity.this).getString("least_app_android_ver")) < 0) {//如果版本低了你不升级你就别用了
                                    System.exit(0);
                                }
                            }
                        })
                        .setPositiveButton("更新下载", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            }
                        })
                        .create();
        updateDialog.show();
        updateDialog.setCancelable(false);//不能通过返回键取消
        updateDialog.setCanceledOnTouchOutside(false);//不能通过点击外边取消
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0001_activity_main;
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }

        if (livingAndVideoFragment != null) {
            transaction.hide(livingAndVideoFragment);
        }

        if (msgBoxFragment != null) {
            transaction.hide(msgBoxFragment);
        }

        if (ownFragment != null) {
            transaction.hide(ownFragment);
        }
    }

    private void resetTabIcons() {
        mainImageHome.setImageResource(R.drawable.main_shouye);
        mainImageVideo.setImageResource(R.drawable.main_shipin);
        mainImageDiscover.setImageResource(R.drawable.main_discover);
        mainImageMe.setImageResource(R.drawable.main_wode);
    }

    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        resetTabIcons();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new Hh0001_HomeFragment();//主页
                    transaction.add(R.id.main_container, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                transaction.commit();
                mainImageHome.setImageResource(R.drawable.main_shouye_select);
                checkUnread();
                break;
            case 1:
                if (livingAndVideoFragment == null) {
                    livingAndVideoFragment = new Hh41001_LivingAndVideoFragment();//视频页
                    transaction.add(R.id.main_container, livingAndVideoFragment);
                } else {
                    transaction.show(livingAndVideoFragment);
                }
                transaction.commit();
                mainImageVideo.setImageResource(R.drawable.main_shipin_select);
                checkUnread();
                break;
            case 2:
                if (msgBoxFragment == null) {
                    msgBoxFragment = new Hh0002_Own_MsgBox_Fragment();//消息页
                    transaction.add(R.id.main_container, msgBoxFragment);
                } else {
                    transaction.show(msgBoxFragment);
                }
                transaction.commit();
                mainImageDiscover.setImageResource(R.drawable.main_discover_select);
                checkUnread();
                break;
            case 3:
                if (ownFragment == null) {
                    ownFragment = new Hh0002_OwnFragment();//我的页
                    transaction.add(R.id.main_container, ownFragment);
                } else {
                    transaction.show(ownFragment);
                }
                transaction.commit();
                mainImageMe.setImageResource(R.drawable.main_wode_select);
                checkUnread();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_container://直播
                openActivity(Hh21013_Living_Before_Activity.class);
                break;
            case R.id.video_container://视频
                int navigationBarHeight = Utile.getNavigationBarSize(this).y;
                View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_video, null);
                videoPopupWindow = new PopupWindow(view,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                videoPopupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
                videoPopupWindow.setFocusable(true);
                videoPopupWindow.showAtLocation(hotNewsDetailFramelayout, Gravity.BOTTOM, 0, navigationBarHeight);
                TextView recording = (TextView) view.findViewById(R.id.recording);
                TextView local = (TextView) view.findViewById(R.id.local);
                alertDialog.dismiss();
                recording.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionChecker mPermissionChecker = new PermissionChecker(Hh0001_MainActivity.this);
                        boolean isPermissionOK = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mPermissionChecker.checkPermission();
                        if (isPermissionOK == false) {
                            Hh0001_MainActivity.this.toast("请打开相应权限");
                        } else {
                            //点击录制
                            jumpToCaptureActivity(VideoRecordActivity.class);
                        }
                        videoPopupWindow.dismiss();
                    }
                });
                local.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionChecker mPermissionChecker = new PermissionChecker(Hh0001_MainActivity.this);
                        boolean isPermissionOK = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mPermissionChecker.checkPermission();
                        if (isPermissionOK == false) {
                            Hh0001_MainActivity.this.toast("请打开相应权限");
                        } else {
                            //点击本地
                            openActivity(Hh21011_Local_Video_Activity.class);
                        }

                        videoPopupWindow.dismiss();
                    }
                });
                break;
            case R.id.itext_container://图文列表
                PermissionChecker mPermissionChecker = new PermissionChecker(this);
                boolean isPermissionOK = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mPermissionChecker.checkPermission();
                if (isPermissionOK == false) {
                    toast("请打开相应权限");
                } else {
                    //点击图文
                    openActivity(Hh21002_Img_Articles_Activity.class);
                }
                break;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * 跳转到拍摄界面
     */
    public void jumpToCaptureActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("PreviewSizeRatio", 1);
        intent.putExtra("PreviewSizeLevel", 4);
        intent.putExtra("EncodingSizeLevel", 12);
        intent.putExtra("EncodingBitrateLevel", 2);
        intent.putExtra("token", token);
        startActivity(intent);

    }
}
