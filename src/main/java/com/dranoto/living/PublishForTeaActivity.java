/*
 * Runs the broadcaster's side of a live class: camera preview and push streaming, the setup screen
 * (title, topic, room type, location and an optional share), and moderation of viewers once the
 * room is live. onCreate builds three presenters, and the main presenter's data object from
 * getDataPublish is the shared store for the token, room ids, server settings, the user, game and
 * chat lists, and the currently targeted viewer. Starting goes through btnStartLiveing, optionally
 * through a share whose success calls mainPresenter.startLive. onPreStartLive supplies the extra
 * request parameters, onStartedLive pushes to the URL from the settings, and onPushCallback runs
 * once the stream is open. Every popup and the viewer dialog route their taps through one
 * ClickListener that switches on the view id.
 */
package com.dranoto.living;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;
import cn.leancloud.chatkit.event.LCIMInputBottomBarTextEvent;
import cn.leancloud.chatkit.utils.LCIMConstants;
import cn.sharesdk.framework.Platform;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.streamer.filter.imgtex.ImgBeautyProFilter;
import com.ksyun.media.streamer.filter.imgtex.ImgFilterBase;
import com.loopj.android.http.RequestParams;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.VideoItem;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.lean.Chat;
import com.dranoto.living.presenter.EventPublishPresenterImpl;
import com.dranoto.living.presenter.MainPublishPresenterImpl;
import com.dranoto.living.presenter.StreamerPublishPresenterImpl;
import com.dranoto.living.presenter.interfaces.IMainPreseter;
import com.dranoto.living.view.IEventView;
import com.dranoto.living.view.IMainView;
import com.dranoto.living.view.IStreamerView;
import com.dranoto.music.MusicActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.WebviewActivity;
import com.dranoto.own.userinfo.ContributionActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.FunctionUtile;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SoftKeyboardUtils;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.wcy.lrcview.LrcView;

/**
 * Implements the view interfaces for the main, event and streamer presenters, so most of its
 * public methods are callbacks that those presenters invoke. It is also the share-status listener
 * for thirdShare and the item listener for the chat list.
 */
public class PublishForTeaActivity extends BaseLivingActivity implements ActivityCompat.OnRequestPermissionsResultCallback, AdapterView.OnItemClickListener, IEventView, IMainView, IStreamerView, OnShareStatusListener {
    /**
     * Request code for MusicActivity. onActivityResult matches it against the topic picker's
     * literal 2, so the two values must stay different.
     */
    public static final int requestMusicCode = 1;
    /**
     * Created on the first mgShare tap and reused after that. The shared tv_cancel case in
     * ClickListener dismisses it.
     */
    PopupWindow sharePopup;
    @Bind(R.id.yinxiao_container)
    FrameLayout soundEffectContainer;
    @Bind(R.id.meiyan_container)
    FrameLayout beautyContainer;
    @Bind(R.id.input_live_title)
    TextView liveTitleView;
    @Bind(R.id.radio_share_wechat_moment)
    CheckBox wechatMomentCheck;
    @Bind(R.id.radio_share_wechat)
    CheckBox wechatCheck;
    @Bind(R.id.radio_share_sina)
    CheckBox sinaCheck;
    @Bind(R.id.radio_share_qq)
    CheckBox qqCheck;
    @Bind(R.id.radio_share_zone)
    CheckBox qzoneCheck;
    @Bind(R.id.music_stop)
    TextView musicStopView;
    @Bind(R.id.music_value)
    TextView musicValueView;
    @Bind(R.id.live_music)
    ImageView musicImage;
    @Bind(R.id.add_living)
    LinearLayout addLivingLayout;
    @Bind(R.id.publish_more)
    LinearLayout publishMoreLayout;
    @Bind(R.id.text_topic)
    TextView topicText;
    @Bind(R.id.lrc_small)
    LrcView lrcView;
    @Bind(R.id.game_recycle)
    RecyclerView gameRecycler;
    @Bind(R.id.add_living_type)
    TextView livingTypeText;
    /**
     * Both are found once, when showUserInfoDialogById first builds the viewer dialog. They stay
     * null until then.
     */
    private LinearLayout userControlContainer;
    private TextView userControlText;
    /**
     * Created on the first addLivingType tap. The live-type cases in ClickListener call dismiss on
     * it without a null check, which holds only because those buttons live inside this popup.
     */
    private PopupWindow livingTypePopup;
    private LocationClient locationClient;
    private ThirdShare thirdShare;
    /**
     * The "crid" launch extra, read in createMainPresenter. On exit it is forwarded to
     * PublishStopActivity while the stream is recording.
     */
    private String recordId;
    @Bind(R.id.add_living_location)
    TextView locationText;
    private GameRecyclerListAdapter gameAdapter;
    /**
     * locationName, latitude and longitude are filled by MyLocationListener. A zero latitude or
     * longitude means no fix, and uploadLocation then sends nothing.
     */
    private String locationName;
    private double latitude;
    private double longitude;
    @Bind(R.id.revenue)
    TextView revenueText;
    /**
     * Created on the first dialog_caozuo tap in ClickListener and reused for later taps.
     */
    private PopupWindow operationPopup;
    /**
     * Built once and reused. Only the button visibility and the loaded profile change between
     * shows.
     */
    private AlertDialog userInfoDialog;
    private GLSurfaceView cameraPreview;
    private final int modeFirst=1;
    private final int modeSecond=2;
    /**
     * Opens the agreement page in WebviewActivity, passing a title and the page URL from Api as
     * extras.
     */
    @OnClick(R.id.add_living_xieyi)
    public void openXieyi(){
        Bundle extras=new Bundle();
        extras.putString("title","协议内容");
        extras.putString("jump",Api.PORTAL_PAGE_3_URL);
        openActivity(WebviewActivity.class,extras);
    }
    public List<GiftSendModel> giftSendModels = new ArrayList<>();
    @Bind(R.id.sb_valume)
    SeekBar volumeSeekBar;
    @Bind(R.id.sb_hongrun)
    SeekBar ruddySeekBar;
    @Bind(R.id.sb_meibai)
    SeekBar whitenSeekBar;
    @Bind(R.id.sb_mopi)
    SeekBar grindSeekBar;
    @Bind(R.id.live_meiyan)
    ImageButton beautyButton;
    /**
     * lrcUpdater reads this flag. While it is true the lyric time stops advancing, but the
     * runnable keeps rescheduling itself.
     */
    private Boolean musicPaused = false;
    /**
     * Flipped on every openLocation call. true means the next call starts locating and false means
     * it stops. onCreate's own call leaves it false.
     */
    private Boolean locationEnabled = true;
    /**
     * Flipped on each back-camera flash tap. The flash itself is switched by
     * streamerPresenter.clickFalsh.
     */
    private boolean flashOn = false;
    private String TAG = LivingActivity.class.getName();
    /**
     * price, minuteCharge, privacy and roomPassword describe the chosen room type and are all sent
     * by onPreStartLive. Each live-type case in ClickListener sets its own field and resets the
     * other three, so at most one mode is active. The defaults, privacy "0" with the rest empty,
     * describe a public room.
     */
    public String price = "";
    public String minuteCharge = "";
    public String privacy = "0";
    public String roomPassword = "";


    @Override
    public void onSuccessChanelInfo(JSONObject result, VideoItem videoItem, String type) {
    }

    /**
     * Hides the stop-co-stream button that the co-stream case in ClickListener showed when the
     * request went out.
     */
    @Override
    public void onRejectLianmai() {
        lianmaiStop.setVisibility(View.GONE);
    }

    @Override
    public void onSHowGiftAnim1(DanmuModel danmuModel, GiftModel giftModel, String count) {
        // The count arrives as a string and is parsed here. A non-numeric count makes
        // Integer.parseInt throw NumberFormatException.
        showGiftAnim1(this, danmuModel, giftModel, Integer.parseInt(count));
    }

    @Override
    public void onInitGame() {
        // gameAdapter wraps the presenter's shared gameList, so a refresh is enough to show the
        // games the presenter loaded.
        gameAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHandleCountDown(String time) {
    }

    @Override
    public void onAddOrCancelAttention(TextView textView, String type) {

    }

    @Override
    public void onPrivateMsgDone() {
    }

    @Override
    public void onReceivePersonalMsg(int unreadCount) {
        // The badge is hidden first and shown again only for a positive count. A count of zero
        // therefore clears a badge left over from an earlier call.
        ownUnreadImage.setVisibility(View.GONE);
        if (unreadCount > 0) {
            ownUnreadImage.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Works in two modes. When showInfo is true the profile goes into the viewer dialog through
     * showUserInfo. Otherwise it fills the broadcaster's header and stores the ids in the data
     * object. channelCreater set here is later compared in showUserInfoDialogById and used as the
     * RTC channel in startAgoraPublish.
     */
    @Override
    public void onSuccesUserInfo(JSONObject data, boolean showInfo) {
        if (showInfo) {
            showUserInfo(data);
        } else {
            liveUserNicename.setText(data.getString("user_nicename"));
            liveUserId.setText("ID:" + data.getString("id"));
            mainPresenter.getDataPublish().channelCreater = data.getString("id");
            liveUserTotal.setText(data.getString("sidou"));
            mainPresenter.getDataPublish().roomId = data.getString("room_id");
            mainPresenter.getDataPublish().myId = data.getString("id");
            Glide.with(this).load(data.getString("avatar")).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(this)).into(liveUserAvatar);
            // Stores the user id on the avatar view under the image_live_avatar key, so the id can
            // be read back from the view later.
            liveUserAvatar.setTag(R.id.image_live_avatar, data.getString("id"));
        }
    }

    @Override
    public void onLianmaiStop() {
        lianmaiStop.setVisibility(View.GONE);
    }

    @Override
    public void onSetCameraPreview() {
    }

    @OnClick(R.id.live_game)
    public void live_game() {
        // Toggles the game page container and leaves the web view and its loaded page untouched.
        if (gameWebviewContainer.getVisibility() == View.VISIBLE) {
            gameWebviewContainer.setVisibility(View.GONE);
        } else {
            gameWebviewContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The five share boxes act as one optional choice. selectedShareId ends up holding the id of
     * the box that is checked, or 0 when none is.
     */
    @OnClick({R.id.radio_share_wechat_moment, R.id.radio_share_wechat, R.id.radio_share_sina, R.id.radio_share_qq, R.id.radio_share_zone})
    public void shareRadio(CheckBox box) {
        // Resetting to 0 first means that unchecking the current box leaves no selection, and
        // btnStartLiveing then starts the live without sharing.
        selectedShareId = 0;
        switch (box.getId()) {
            case R.id.radio_share_wechat_moment:
                if (box.isChecked()) {
                    selectedShareId = box.getId();
                    checkOnly(box);
                }
                break;
            case R.id.radio_share_wechat:
                if (box.isChecked()) {
                    selectedShareId = box.getId();
                    checkOnly(box);
                }
                break;
            case R.id.radio_share_sina:
                if (box.isChecked()) {
                    selectedShareId = box.getId();
                    checkOnly(box);
                }
                break;
            case R.id.radio_share_qq:
                if (box.isChecked()) {
                    selectedShareId = box.getId();
                    checkOnly(box);
                }
                break;
            case R.id.radio_share_zone:
                if (box.isChecked()) {
                    selectedShareId = box.getId();
                    checkOnly(box);
                }
                break;
            default:
                break;
        }
    }

    // leaves only the given share option checked
    private void checkOnly(CheckBox box) {
        wechatMomentCheck.setChecked(false);
        wechatCheck.setChecked(false);
        qqCheck.setChecked(false);
        sinaCheck.setChecked(false);
        qzoneCheck.setChecked(false);
        // The box is checked again last because the five calls above just cleared it along with
        // the others.
        box.setChecked(true);
    }

    /**
     * With a share target and thirdShare in place, this fetches the share info, shares to the
     * chosen platform and does not start the live here: only shareSuccess calls startLive.
     * shareError and shareCancel just show a toast, so a failed or cancelled share leaves the
     * setup screen up. With no target chosen, the live starts at once with the typed title.
     */
    @OnClick(R.id.btn_start_living)
    public void btnStartLiveing() {
        String liveTitle = liveTitleView.getText().toString();
        if (thirdShare != null && selectedShareId != 0) {
            JSONObject param = new JSONObject();
            param.put("token", mainPresenter.getDataPublish().token);
            param.put("room_id", mainPresenter.getDataPublish().roomId);
            Api.getShareInfo(this, param, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int requestCode, JSONObject responseObject) {
                    // Kept in the data object so that later shares from the share popup's
                    // ClickListener cases reuse the same content, picture and link.
                    mainPresenter.getDataPublish().shareInfo = responseObject.getJSONObject("data");
                    final JSONObject shareInfo = mainPresenter.getDataPublish().shareInfo;
                    switch (selectedShareId) {
                        case R.id.radio_share_wechat_moment:
                            thirdShare.setTitle(shareInfo.getString("content"));
                            thirdShare.setText(shareInfo.getString("content"));
                            thirdShare.setShareType(3);
                            thirdShare.setImageType(3);
                            thirdShare.setImageUrl(shareInfo.getString("pic"));
                            thirdShare.setUrl(shareInfo.getString("shareUrl"));
                            thirdShare.share2WechatMoments();
                            break;
                        case R.id.radio_share_wechat:
                            thirdShare.setTitle(shareInfo.getString("content"));
                            thirdShare.setText(shareInfo.getString("content"));
                            thirdShare.setShareType(3);
                            thirdShare.setImageType(3);
                            thirdShare.setImageUrl(shareInfo.getString("pic"));
                            thirdShare.setUrl(shareInfo.getString("shareUrl"));
                            thirdShare.share2Wechat();
                            break;
                        // This branch sends only text and an image. The QQ and QZone branches
                        // below pass the link through setTitleUrl instead of setUrl.
                        case R.id.radio_share_sina:
                            thirdShare.setText(shareInfo.getString("content"));
                            thirdShare.setImageUrl(shareInfo.getString("pic"));
                            thirdShare.share2SinaWeibo(false);
                            break;
                        case R.id.radio_share_qq:
                            thirdShare.setTitle(shareInfo.getString("content"));
                            thirdShare.setText(shareInfo.getString("content"));
                            thirdShare.setTitleUrl(shareInfo.getString("shareUrl"));
                            thirdShare.setImageType(3);
                            thirdShare.setImageUrl(shareInfo.getString("pic"));
                            thirdShare.share2QQ();
                            break;
                        case R.id.radio_share_zone:
                            thirdShare.setTitle(shareInfo.getString("content"));
                            thirdShare.setText(shareInfo.getString("content"));
                            thirdShare.setTitleUrl(shareInfo.getString("shareUrl"));
                            thirdShare.setImageType(3);
                            thirdShare.setImageUrl(shareInfo.getString("pic"));
                            thirdShare.share2QZone();
                            break;
                        default:
                    }
                }

                @Override
                public void requestFailure(int requestCode, String msg) {
                    toast(msg);
                    // The request code 504 sends the user to Hh000_ReloginActivity and finishes
                    // this screen. Every request in this activity repeats the same handling, while
                    // other failure codes only show the message.
                    if (504 == requestCode) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        } else {
            mainPresenter.startLive(liveTitle);
        }
    }

    @OnClick(R.id.lianmai_stop)
    public void lianmaiStop(View view) {
        // Only acts when a streamer exists. It stops the RTC session and then hides the tapped
        // stop button itself.
        if (streamerPresenter.getStreamer() != null) {
            streamerPresenter.stopRTC();
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onStartedLive once the stream starts. It needs a non-empty token and both
     * coordinates non-zero. Turning location off in openLocation zeroes longitude, so a disabled
     * location is never uploaded. A successful response is ignored.
     */
    private void uploadLocation() {
        if (!StringUtils.isEmpty(mainPresenter.getDataPublish().token)) {
            JSONObject param = new JSONObject();
            param.put("token", mainPresenter.getDataPublish().token);
            if (longitude != 0 && latitude != 0) {
                param.put("longitude", longitude);
                param.put("latitude", latitude);
                param.put("location", locationName);
                Api.setLocation(this, param, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int requestCode, JSONObject responseObject) {
                    }

                    @Override
                    public void requestFailure(int requestCode, String msg) {
                        if (504 == requestCode) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }
                });
            }
        }
    }

    @OnClick(R.id.publish_shop_icon)
    public void shop(View view) {
        Bundle args = new Bundle();
        // Reads the shop URL from shopInfo, which must already be loaded into the data object. The
        // page opens with an empty title.
        args.putString("jump", mainPresenter.getDataPublish().shopInfo.getString("url"));
        args.putString("title", "");
        openActivity(WebviewActivity.class, args);
    }

    @OnClick(R.id.text_topic)
    public void textTopic(View view) {
        Intent intent = new Intent(this, TopicActivity.class);
        // Request code 2 is matched in onActivityResult, which writes the chosen topic's name and
        // term id onto topicText.
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.live_sidou)
    public void showUserContribution() {
        Bundle args = new Bundle();
        args.putString("id", mainPresenter.getDataPublish().channelCreater);
        openActivity(ContributionActivity.class, args);
    }

    /**
     * An empty id only shows a toast. The dialog and its listeners are wired once, on first use,
     * and reused afterwards. On each show the four controls are made visible again, then the
     * operate, follow and message buttons are hidden when the target is the channel creator, so
     * the broadcaster's own profile offers no moderation. The profile is then requested.
     */
    @Override
    public void showUserInfoDialogById(String targetId) {
        if (StringUtils.isEmpty(targetId)) {
            toast("uid数据有误");
        } else {
            if (userInfoDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View userInfoView = inflateUserInfoView();
                userControlContainer = (LinearLayout) userInfoView.findViewById(R.id.user_dialog_control_container);
                userControlText = (TextView) userInfoView.findViewById(R.id.dialog_user_changkong);
                ClickListener listener = new ClickListener();
                dialogClose.setOnClickListener(listener);
                dialogUserAttention.setOnClickListener(listener);
                dialogUserMain.setOnClickListener(listener);
                dialogOperate.setOnClickListener(listener);
                dialogUserPrivateMessage.setOnClickListener(listener);
                userControlText.setOnClickListener(listener);
                userInfoDialog = builder.setView(userInfoView).create();
                // The window background is made transparent so that only the inflated layout's own
                // shape is visible.
                userInfoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            userControlContainer.setVisibility(View.VISIBLE);
            dialogOperate.setVisibility(View.VISIBLE);
            dialogUserAttention.setVisibility(View.VISIBLE);
            dialogUserPrivateMessage.setVisibility(View.VISIBLE);
            if (targetId.equals(mainPresenter.getDataPublish().channelCreater)) {
                dialogOperate.setVisibility(View.GONE);
                dialogUserAttention.setVisibility(View.GONE);
                dialogUserPrivateMessage.setVisibility(View.GONE);
            }
            userInfoDialog.show();
            getInfo(mainPresenter.getDataPublish().token, targetId);
        }
    }

    /**
     * The token argument is not used. The presenter looks the user up by targetId alone.
     */
    public void getInfo(String token,String targetId){
        mainPresenter.obtainUserInfo(targetId);
    }

    @OnClick({R.id.live_close, R.id.dl_image_close})
    public void close(View view) {
        // Asks for confirmation before leaving. If the stream is recording, PublishStopActivity
        // opens with the record id before this screen finishes. The back key follows the same
        // path.
        DialogEnsureUtiles.showConfirm(this, "确定退出直播间吗", new OnCustomClickListener() {
            @Override
            public void onClick(String nil) {
                if (streamerPresenter.isRecording()) {
                    Bundle args = new Bundle();
                    args.putString("crid", recordId);
                    openActivity(PublishStopActivity.class, args);
                }
                finish();
            }
        });
    }

    @OnClick({R.id.camera_reverse, R.id.dl_image_camera})
    public void cameraReverse() {
        // The switch runs on a new thread and goes through switchCameraThrottled, so rapid taps
        // cause at most one switch per second.
        new Thread(new Runnable() {
            @Override
            public void run() {
                switchCameraThrottled();
            }
        }).start();
    }

    @OnClick(R.id.camera_onoff)
    public void cameraOnOff() {
        // Only the back camera toggles the flash. With the front camera active the tap only shows
        // a notice.
        if (streamerPresenter.getStreamer().isFrontCamera()) {
            toast("只有后置摄像头有闪光灯功能");
        } else {
            flashOn = !flashOn;
            if (flashOn) {

            }
            streamerPresenter.clickFalsh();
        }
    }

    /**
     * For chat messages, meaning types other than "100", "21" and "22", sent while the screen is
     * active and the list exists, the message is added to the local history and the input bar is
     * reset. Every message, control types included, is serialized with fastjson and posted on
     * EventBus as an LCIMInputBottomBarTextEvent with code 3 for the room in settings'
     * "leancloud_room", so settings must already be loaded.
     */
    public void sendMessage(DanmuModel danmuModel) {
        if (isActive && mainPresenter.getDataPublish().danmuList != null && !"100".equals(danmuModel.getType()) && !"21".equals(danmuModel.getType()) && !"22".equals(danmuModel.getType())) {
            mainPresenter.getDataPublish().historyDanmu.add(danmuModel);
            liveEditInput.setText("");
            liveBottomBtn.setVisibility(View.VISIBLE);
            liveBottomSend.setVisibility(View.GONE);
            SoftKeyboardUtils.closeSoftInputMethod(liveEditInput);
        }
        String message = JSONObject.toJSONString(danmuModel);
        EventBus.getDefault().post(new LCIMInputBottomBarTextEvent(3, message, mainPresenter.getDataPublish().settings.getString("leancloud_room")));
    }

    /**
     * Order matters here. Presenters are created after super.onCreate, streamer parameters are
     * initialised before the preview surface is attached, and the camera preview itself starts
     * later, in onResume.
     */
    @Override
    @SuppressLint("HandlerLeak")
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        mainPresenter = createMainPresenter(extras);
        streamerPresenter = new StreamerPublishPresenterImpl(this);
        eventPresenter = new EventPublishPresenterImpl(this);
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                if (liveBottomSend.getVisibility() == View.VISIBLE) {
                    liveBottomSend.setVisibility(View.INVISIBLE);
                    liveBottomBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        mainPresenter.initFromPreviousActivity(null);
        // Translucent status bar on KitKat and later, then full screen, and the screen is kept on
        // for as long as the broadcast window is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        danmuAdapter = new DanmuAdapter(this, mainPresenter.getDataPublish().danmuList);
        livingDanmu.setAdapter(danmuAdapter);
        cameraPreview = (GLSurfaceView) findViewById(R.id.camera_preview);
        cameraHintView = (CameraHintView) findViewById(R.id.camera_hint);
        streamerPresenter.initStreamerParams();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        streamerPresenter.getStreamer().setDisplayPreview(cameraPreview);


        cameraPreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The raw touch position is stored in the base fields touchRawX and touchRawY
                // before the hit test.
                touchRawX = motionEvent.getRawX();
                touchRawY = motionEvent.getRawY();
                int previewWidth = view.getWidth();
                int previewHeight = view.getHeight();
                // The RTC sub-screen rectangle holds fractions of the preview. Multiplying by the
                // view size gives pixels, for example left 0.6 and right 0.95 on a 1000 px wide
                // preview give 600 to 950.
                RectF mainRectF = streamerPresenter.getStreamer().getRTCSubScreenRect();
                int rectLeft = (int) (mainRectF.left * previewWidth);
                int rectRight = (int) (mainRectF.right * previewWidth);
                int rectTop = (int) (mainRectF.top * previewHeight);
                int rectBottom = (int) (mainRectF.bottom * previewHeight);
                if (isTouchInsideRtcScreen(motionEvent.getX(), motionEvent.getY(),
                        rectLeft, rectRight,
                        rectTop, rectBottom)) {
                    streamerPresenter.getStreamer().switchMainScreen();
                }
                // Returning false leaves the event unconsumed. A touch inside the sub-screen swaps
                // the main and sub screens.
                return false;
            }
        });
        liveTopLayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the top layer collapses an open send bar back to the bottom
                // buttons.
                if (liveBottomSend.getVisibility() == View.VISIBLE) {
                    liveBottomSend.setVisibility(View.INVISIBLE);
                    liveBottomBtn.setVisibility(View.VISIBLE);
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float upRawX = event.getRawX();
                        float upRawY = event.getRawY();
                        float rawX = Math.abs(upRawX - downRawX);
                        float rawY = Math.abs(upRawY - downRawY);
                        // Only a horizontal swipe longer than 100 px that also beats the vertical
                        // distance counts. For example, down at x 100 and up at x 260 with 30 px
                        // of vertical travel gives dx 160, a rightward swipe that hides the layer
                        // and pauses zanPresenter. A leftward swipe shows the layer and restarts
                        // it.
                        if (rawX > 100 && rawX > rawY) {
                            if (upRawX - downRawX > 0) {
                                liveTopLayer.setVisibility(View.INVISIBLE);
                                zanPresenter.pause();
                            } else {
                                liveTopLayer.setVisibility(View.VISIBLE);
                                zanPresenter.start();
                            }
                        }
                        break;
                }
                // Consuming every event, ACTION_DOWN included, is what makes the view deliver the
                // matching ACTION_UP that the swipe check needs.
                return true;
            }
        });
        liveShare.setVisibility(View.GONE);
        // Because locationEnabled starts true, this call begins locating straight away and leaves
        // the flag false for the next tap.
        openLocation();
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Volume is applied only when the thumb is released, as progress divided by 100,
                // so 30 becomes 0.3.
                float volume = seekBar.getProgress() / 100.0f;
                streamerPresenter.getStreamer().getAudioPlayerCapture().setVolume(volume);
            }
        });
        ruddySeekBar.setOnSeekBarChangeListener(beautySeekListener);
        whitenSeekBar.setOnSeekBarChangeListener(beautySeekListener);
        grindSeekBar.setOnSeekBarChangeListener(beautySeekListener);
        // Games are shown three per row and read from the same gameList the presenter fills.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gameRecycler.setLayoutManager(gridLayoutManager);
        gameAdapter = new GameRecyclerListAdapter(this, mainPresenter.getDataPublish().gameList);
        gameRecycler.setAdapter(gameAdapter);
        gameAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // Single selection with toggle. The tapped item's old flag is saved, every flag is
                // cleared, and then the tapped item gets the opposite of its old flag. Tapping an
                // already selected game therefore leaves every flag at "0". Either way the tapped
                // item is stored as the data object's game, which onPushCallback loads.
                String check = mainPresenter.getDataPublish().gameList.get(position).getCheck();
                for (int i = 0; i < mainPresenter.getDataPublish().gameList.size(); i++) {
                    mainPresenter.getDataPublish().gameList.get(i).setCheck("0");
                }
                if ("1".equals(check)) {
                    mainPresenter.getDataPublish().gameList.get(position).setCheck("0");
                } else {
                    mainPresenter.getDataPublish().gameList.get(position).setCheck("1");
                }
                mainPresenter.getDataPublish().game = mainPresenter.getDataPublish().gameList.get(position);
                gameAdapter.notifyDataSetChanged();
            }
        });
        // Feature switches come as strings from Utile.getAppE. Only an exact "1" turns each one on
        // here.
        if ("1".equals(Utile.getAppE(this).getString("11"))) {
            mainPresenter.initGame();
        }
        if ("1".equals(Utile.getAppE(this).getString("1"))) {
            sixinContainer.setVisibility(View.VISIBLE);
        } else {
            sixinContainer.setVisibility(View.GONE);
        }
        // Utile.shareChance decides which of the five share boxes are offered.
        Utile.shareChance(this, wechatMomentCheck, wechatCheck, qqCheck, qzoneCheck, sinaCheck);
        if ("1".equals(Utile.getAppE(this).getString("17"))) {
            musicImage.setVisibility(View.VISIBLE);
        } else {
            musicImage.setVisibility(View.GONE);
        }
        onlineUserAdapter = new OnlineUserAdapter(this, mainPresenter.getDataPublish().userList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        onlineUsersList.setLayoutManager(linearLayoutManager);
        onlineUsersList.setAdapter(onlineUserAdapter);
        onlineUserAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // Entries with a null id are ignored. Otherwise the user becomes the target and
                // the viewer dialog opens.
                UserModel userModel = mainPresenter.getDataPublish().userList.get(position);
                if (userModel.getId() != null) {
                    mainPresenter.getDataPublish().targetUserId = userModel.getId();
                    showUserInfoDialogById(mainPresenter.getDataPublish().targetUserId);
                }
            }
        });
        livingDanmu.setAdapter(danmuAdapter);
        livingDanmu.setOnItemClickListener(this);
        // The event presenter's timers run from here until eventPresenter.destroy in onDestroy.
        eventPresenter.initEventTimers();
    }

    /**
     * 老师上课直播的开播参数（课程）；个人直播 PublishActivity 的参数不同，由它另建
     */
    protected IMainPreseter createMainPresenter(Bundle extras) {
        // Reads the course extras for a class broadcast and keeps the record id for the exit path.
        // The returned presenter becomes mainPresenter and owns the data object that the rest of
        // the activity reads.
        liveTitleView.setText(extras.getString("title"));
        String isPrivate = extras.getString("is_private");
        String isRecord = extras.getString("is_record");
        String columnId = extras.getString("column_id");
        String isPay = extras.getString("is_pay");
        String price = extras.getString("price");
        String cover = extras.getString("avatar");
        recordId = extras.getString("crid");
        return new MainPublishPresenterImpl(this, recordId, isPrivate, isRecord, cover, columnId, isPay, price, this);
    }

    /**
     * Starts co-streaming on the channel named by channelCreater, which only holds a value after
     * onSuccesUserInfo has filled the header.
     */
    private void startAgoraPublish() {
        streamerPresenter.postStartAgoraRTC(mainPresenter.getDataPublish().channelCreater);
    }

    @Override
    public IMainPreseter getMainPresenter() {
        return mainPresenter;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_publish_teacher;
    }

    /**
     * EventBus registration here is paired with the unregister in onPause, so events arrive only
     * while the screen is in the foreground. The camera preview is started through the permission
     * check before the presenters resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        eventPresenter.getUnread();
        EventBus.getDefault().register(this);
        startCameraPreviewWithPermCheck();
        streamerPresenter.resume();
        mainPresenter.resume();
    }

    @Override
    public void onSuccesOnlineUsers(String onlineUserNum) {
        liveUserOnlineNum.setText(onlineUserNum);
    }

    /**
     * The mirror of onResume: events stop first, then the main and streamer presenters pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        mainPresenter.pause();
        streamerPresenter.pause();
    }

    /**
     * The same listener instance that was registered is unregistered, and the client is stopped,
     * before super.onStop runs.
     */
    @Override
    protected void onStop() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onStop();
    }

    /**
     * Runs once the stream has opened. It refreshes the revenue text and channel info and, if a
     * game was picked, loads the game page with JavaScript on and this activity exposed to it as
     * "wv". The URL is the game URL plus token and room id, for example base "…/g" becomes
     * "…/g?token=T&roomId=R".
     */
    @Override
    public void onPushCallback() {
        Log.d(TAG, "KSY_STREAMER_OPEN_STREAM_SUCCESS");
        Utile.setRevenue(this, revenueText);
        mainPresenter.initChanelInfoOrPushCallback();
        if (mainPresenter.getDataPublish().game != null) {
            Glide.with(this).load(R.drawable.loading).into(gameLoading);
            gameWebView.setWebViewClient(new myWebClient());
            gameWebView.getSettings().setJavaScriptEnabled(true);
            gameWebviewContainer.setVisibility(View.VISIBLE);
            liveGame.setVisibility(View.VISIBLE);
            gameWebView.setBackgroundColor(Color.TRANSPARENT);
            gameWebView.addJavascriptInterface(this, "wv");
            gameWebView.loadUrl(mainPresenter.getDataPublish().game.getGameUrl() + "?token=" + getMainPresenter().getDataPublish().token + "&roomId=" + mainPresenter.getDataPublish().settings.getString("room_id"));
        }
    }

    /**
     * Builds the extra fields for the start request. term_id is "1" until a topic is picked, after
     * which it is the tag that onActivityResult stored. All four room-type fields are always sent,
     * empty strings included.
     */
    @Override
    public RequestParams onPreStartLive() {
        RequestParams params = new RequestParams();
        if (topicText.getTag() == null) {
            params.put("term_id", "1");
        } else {
            params.put("term_id", topicText.getTag());
        }
        params.put("price", price);
        params.put("privacy", privacy);
        params.put("room_password", roomPassword);
        params.put("minute_charge", minuteCharge);
        return params;
    }

    /**
     * Hides the setup layout and shows the room layer. With settings loaded it pushes to
     * "push_rtmp", starts the stream and uploads the location. With settings null it shows only a
     * toast and no stream starts. postDataRunnable runs in both cases.
     */
    @Override
    public void onStartedLive() {
        addLivingLayout.setVisibility(View.GONE);
        liveTopLayer.setVisibility(View.VISIBLE);
        if (mainPresenter.getDataPublish().settings != null) {
            streamerPresenter.getStreamer().setUrl(mainPresenter.getDataPublish().settings.getString("push_rtmp"));
            Log.e("setUr---", streamerPresenter.getStreamer().getUrl());
            streamerPresenter.startStream();
            uploadLocation();
        } else {
            toast("数据异常");
        }
        mainPresenter.postDataRunnable();
    }

    /**
     * The flash animation plays only for senders whose level, parsed as an int, is at or above the
     * room's shanguangLevel.
     */
    @Override
    public void onShowShanguangAnim(DanmuModel danmuModel) {
        if (Integer.parseInt(danmuModel.getUserLevel()) >= mainPresenter.getDataPublish().shanguangLevel) {
            super.onShowShanguangAnim(danmuModel);
        }
    }

    /**
     * Copies the sender's id, name, message and avatar from the chat item, and the gift's id and
     * icon, into a GiftSendModel for the gift animation. The count is passed both to the
     * constructor and to setGiftCount.
     */
    public void showGiftAnim1(PublishForTeaActivity context, DanmuModel danmuModel, GiftModel giftModel, int giftCount) {
        GiftSendModel model = new GiftSendModel(giftCount);
        model.setGiftCount(giftCount);
        model.setGift_id(giftModel.getGiftid());
        model.setUserId(danmuModel.getUserId());
        model.setNickname(danmuModel.getUserName());
        model.setSig(danmuModel.getContent());
        model.setUserAvatarRes(danmuModel.getAvatar());
        model.setGiftRes(giftModel.getGifticon());
        context.starGiftAnimation(model, giftModel);
    }

    /**
     * The lyric loop is removed before the presenters are torn down. Otherwise lrcUpdater would
     * keep reposting itself and reading the streamer's player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        musicHandler.removeCallbacks(lrcUpdater);
        mainPresenter.destroy();
        eventPresenter.destroy();
        streamerPresenter.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Back opens the same exit confirmation as the close buttons. Returning true stops the default
     * back handling from finishing the screen before the user answers.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                DialogEnsureUtiles.showConfirm(this, "确定退出直播间吗", new OnCustomClickListener() {
                    @Override
                    public void onClick(String nil) {
                        if (streamerPresenter.isRecording()) {
                            Bundle args = new Bundle();
                            args.putString("crid", recordId);
                            openActivity(PublishStopActivity.class, args);
                        }
                        finish();
                    }
                });
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only taps on chat items are handled. A chat item with a sender id opens that sender's viewer
     * dialog.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getAdapter() instanceof DanmuAdapter) {
            DanmuModel danmuModel = (DanmuModel) parent.getAdapter().getItem(position);
            if (danmuModel.getUserId() != null) {
                mainPresenter.getDataPublish().targetUserId = danmuModel.getUserId();
                showUserInfoDialogById(mainPresenter.getDataPublish().targetUserId);
            }
        }
    }

    /**
     * Allows one camera switch per second. For example, a switch at 5000 ms sets lastSwitchTime, a
     * call at 5600 ms is ignored, and a call at 6000 ms switches again.
     */
    private void switchCameraThrottled() {
        long now = System.currentTimeMillis();
        // limit switch interval to 1s
        if (now - lastSwitchTime >= 1000) {
            lastSwitchTime = now;
            streamerPresenter.getStreamer().switchCamera();
        }
    }

    /**
     * Time of the last accepted camera switch in epoch milliseconds. 0 lets the first switch
     * through.
     */
    private long lastSwitchTime = 0;
    /**
     * View id of the checked share box, or 0 for none. btnStartLiveing uses it to choose between
     * sharing first and starting at once.
     */
    private int selectedShareId = 0;

    @Override
    public void shareError(Platform platform) {
        toast("分享失败");
    }

    @Override
    public void shareCancel(Platform platform) {
        toast("分享取消");
    }

    /**
     * A successful share is what starts the live when a share target was chosen in
     * btnStartLiveing. It uses the title as typed at this moment.
     */
    @Override
    public void shareSuccess(Platform platform) {
        toast("分享成功");
        mainPresenter.startLive(liveTitleView.getText().toString());
    }

    /**
     * One handler for the viewer dialog, the operation popup, the live-type popup and the share
     * popup. New instances are made freely because all state lives in the activity and the data
     * object. The share cases assume shareInfo was already fetched.
     */
    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            JSONObject shareInfo = mainPresenter.getDataPublish().shareInfo;
            switch (v.getId()) {
//                微信分享
                case R.id.image_live_share_wechat:
                    thirdShare.setTitle(shareInfo.getString("content"));
                    thirdShare.setText(shareInfo.getString("content"));
                    thirdShare.setShareType(3);
                    thirdShare.setImageType(3);
                    thirdShare.setImageUrl(shareInfo.getString("pic"));
                    thirdShare.setUrl(shareInfo.getString("shareUrl"));
                    thirdShare.share2Wechat();
                    break;
                //                微信朋友圈
                case R.id.image_live_share_wechat_moment:
                    thirdShare.setTitle(shareInfo.getString("content"));
                    thirdShare.setText(shareInfo.getString("content"));
                    thirdShare.setShareType(3);
                    thirdShare.setImageType(3);
                    thirdShare.setImageUrl(shareInfo.getString("pic"));
                    thirdShare.setUrl(shareInfo.getString("shareUrl"));
                    thirdShare.share2WechatMoments();
                    break;
                //                QQ好友
                case R.id.image_live_share_qq:
                    thirdShare.setTitle(shareInfo.getString("content"));
                    thirdShare.setText(shareInfo.getString("content"));
                    thirdShare.setTitleUrl(shareInfo.getString("shareUrl"));
                    thirdShare.setImageType(3);
                    thirdShare.setImageUrl(shareInfo.getString("pic"));
                    thirdShare.share2QQ();
                    break;
                //                QQ空间
                case R.id.image_live_share_qzone:
                    thirdShare.setTitle(shareInfo.getString("content"));
                    thirdShare.setText(shareInfo.getString("content"));
                    thirdShare.setTitleUrl(shareInfo.getString("shareUrl"));
                    thirdShare.setImageType(3);
                    thirdShare.setImageUrl(shareInfo.getString("pic"));
                    thirdShare.share2QZone();
                    break;
                //                新浪微博
                case R.id.image_live_share_sina:
                    thirdShare.setText(shareInfo.getString("content"));
                    thirdShare.setImageUrl(shareInfo.getString("pic"));
                    thirdShare.share2SinaWeibo(false);
                    break;
                //                取消分享
                case R.id.tv_cancel:
                    // tv_cancel appears in both the live-type popup and the share popup, so this
                    // case dismisses whichever of them is showing.
                    if (livingTypePopup != null && livingTypePopup.isShowing()) {
                        livingTypePopup.dismiss();
                    }
                    if (sharePopup != null && sharePopup.isShowing()) {
                        sharePopup.dismiss();
                    }
                    break;
                case R.id.camera_reverse:
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            switchCameraThrottled();
                        }
                    }).start();
                    break;
                case R.id.camera_onoff:
                    streamerPresenter.clickFalsh();
                    break;
                case R.id.image_live_lianmai:
                    // Only one co-streaming partner is allowed. Otherwise the stop button appears,
                    // a type "100" message carrying the target's id goes out through sendMessage,
                    // and RTC starts on the broadcaster's channel.
                    if (streamerPresenter.isConnected()) {
                        toast("只能与一人连麦");
                    } else {

                        lianmaiStop.setVisibility(View.VISIBLE);
                        DanmuModel danmuModel = new DanmuModel();
                        danmuModel.setType("100");
                        danmuModel.setContent(mainPresenter.getDataPublish().targetUserId);
                        sendMessage(danmuModel);
                        startAgoraPublish();
                    }
                    break;
                case R.id.image_live_changkong:
                    // Makes the target a room manager, shows the server's "descrp" text, and then
                    // posts a type "21" message with the target's id.
                    JSONObject param = new JSONObject();
                    param.put("token", mainPresenter.getDataPublish().token);
                    param.put("id", mainPresenter.getDataPublish().targetUserId);
                    Api.setManager(PublishForTeaActivity.this, param, new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int requestCode, JSONObject responseObject) {
                            toast(responseObject.getString("descrp"));
                            DanmuModel danmuModel = new DanmuModel();
                            danmuModel.setType("21");
                            danmuModel.setContent(mainPresenter.getDataPublish().targetUserId);
                            sendMessage(danmuModel);
                        }

                        @Override
                        public void requestFailure(int requestCode, String msg) {
                            toast(msg);
                            if (504 == requestCode) {
                                openActivity(Hh000_ReloginActivity.class);
                                finish();
                            }
                        }
                    });
                    break;
                case R.id.image_live_jinyan:
                    JSONObject param1 = new JSONObject();
                    param1.put("token", mainPresenter.getDataPublish().token);
                    // Muting needs the room id from settings in addition to the token and the
                    // target's id.
                    param1.put("room_id", mainPresenter.getDataPublish().settings.getString("room_id"));
                    param1.put("id", mainPresenter.getDataPublish().targetUserId);
                    Api.addJinyan(PublishForTeaActivity.this, param1, new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int requestCode, JSONObject responseObject) {
                            toast(responseObject.getString("descrp"));
                        }

                        @Override
                        public void requestFailure(int requestCode, String msg) {
                            toast(msg);
                            if (504 == requestCode) {
                                openActivity(Hh000_ReloginActivity.class);
                                finish();
                            }
                        }
                    });
                    break;
                case R.id.caozuo_cancel:
                    operationPopup.dismiss();
                    break;
                case R.id.image_live_pay:
                    // The input box is prefilled with the current price and must pass
                    // Utile.isNumeric. A valid price switches the room to paid and clears the
                    // other three modes. Invalid input shows a toast and leaves the popup open.
                    DialogEnsureUtiles.showInfo(PublishForTeaActivity.this, new OnCustomClickListener() {
                        @Override
                        public void onClick(String inputPrice) {
                            if (Utile.isNumeric(inputPrice)) {
                                price = inputPrice;
                                roomPassword = "";
                                privacy = "0";
                                minuteCharge = "";
                                livingTypeText.setText(getText(R.string.live_type_pay));
                                livingTypePopup.dismiss();
                            } else {
                                toast("请输入整数");
                            }
                        }
                    }, price, "请输入整数");
                    break;
                // Private mode needs no input. It sets privacy "1", clears the other fields and
                // closes the popup.
                case R.id.image_live_private:
                    privacy = "1";
                    roomPassword = "";
                    price = "";
                    minuteCharge = "";
                    livingTypeText.setText(getText(R.string.live_type_private));
                    livingTypePopup.dismiss();
                    break;
                case R.id.image_live_public:
                    roomPassword = "";
                    price = "";
                    privacy = "0";
                    minuteCharge = "";
                    livingTypeText.setText(getText(R.string.live_type_pub));
                    livingTypePopup.dismiss();
                    break;
                // Same flow as the paid room, but the number becomes the per-minute charge.
                case R.id.image_live_minute:
                    DialogEnsureUtiles.showInfo(PublishForTeaActivity.this, new OnCustomClickListener() {
                        @Override
                        public void onClick(String inputCharge) {
                            if (Utile.isNumeric(inputCharge)) {
                                minuteCharge = inputCharge;
                                price = "";
                                roomPassword = "";
                                privacy = "0";
                                livingTypeText.setText(getText(R.string.live_type_minute));
                                livingTypePopup.dismiss();
                            } else {
                                toast("请输入整数");
                            }
                        }
                    }, minuteCharge, "请输入整数");
                    break;
                case R.id.image_live_pass:
                    // Any text is accepted as the password, with no numeric check, and the other
                    // three modes are cleared.
                    DialogEnsureUtiles.showInfo(PublishForTeaActivity.this, new OnCustomClickListener() {
                        @Override
                        public void onClick(String inputPassword) {
                            roomPassword = inputPassword;
                            price = "";
                            privacy = "0";
                            minuteCharge = "";
                            livingTypeText.setText(getText(R.string.live_type_pass));
                            livingTypePopup.dismiss();
                        }
                    }, roomPassword, "请输入密码");
                    break;
                case R.id.dialog_caozuo:
                    // The viewer dialog closes first so the popup is not hidden behind it. The
                    // popup sits at the bottom, lifted by the navigation bar height, and is
                    // inflated on the first tap only.
                    userInfoDialog.dismiss();
                    int navigationBarHeight = Utile.getNavigationBarSize(PublishForTeaActivity.this).y;
                    if (operationPopup != null && operationPopup.isShowing()) {
                        operationPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, navigationBarHeight);
                    } else {
                        View operationView = LayoutInflater.from(PublishForTeaActivity.this).inflate(R.layout.layout_shape_dialog_caozuo, null);
                        operationPopup = new PopupWindow(operationView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        operationPopup.setBackgroundDrawable(new ColorDrawable(0xe5000000));
                        operationPopup.setFocusable(true);
                        operationPopup.setAnimationStyle(R.anim.bottom_in);
                        operationPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, navigationBarHeight);
                        ImageView lianmaiImage = (ImageView) operationView.findViewById(R.id.image_live_lianmai);
                        ImageView changkongImage = (ImageView) operationView.findViewById(R.id.image_live_changkong);
                        ImageView jinyanImage = (ImageView) operationView.findViewById(R.id.image_live_jinyan);
                        TextView operationCancel = (TextView) operationView.findViewById(R.id.caozuo_cancel);
                        LinearLayout lianmaiContainer = (LinearLayout) operationView.findViewById(R.id.lianmai_container);
                        // A config switch decides whether the co-streaming entry appears. Any
                        // value other than "1" hides it.
                        if ("1".equals(Utile.getAppE(PublishForTeaActivity.this).getString("16"))) {
                            lianmaiContainer.setVisibility(View.VISIBLE);
                        } else {
                            lianmaiContainer.setVisibility(View.GONE);
                        }
                        ClickListener listener = new ClickListener();
                        operationCancel.setOnClickListener(listener);
                        lianmaiImage.setOnClickListener(listener);
                        changkongImage.setOnClickListener(listener);
                        jinyanImage.setOnClickListener(listener);
                    }
                    break;
                case R.id.dialog_close:
                    if (userInfoDialog != null) {
                        userInfoDialog.dismiss();
                    }
                    break;
                case R.id.dialog_user_private_message:
                    // Opens the chat client as the current user. On success it starts Chat with
                    // the target as the peer, and on failure it shows the exception text.
                    LCChatKit.getInstance().open(mainPresenter.getDataPublish().userId, new AVIMClientCallback() {
                        @Override
                        public void done(AVIMClient avimClient, AVIMException e) {
                            if (null == e) {
                                Intent intent = new Intent(PublishForTeaActivity.this, Chat.class);
                                intent.putExtra(LCIMConstants.PEER_ID, mainPresenter.getDataPublish().targetUserId);
                                startActivity(intent);
                            } else {
                                toast(e.toString());
                            }
                        }
                    });

                    break;
                case R.id.dialog_user_main:
                    Bundle args = new Bundle();
                    args.putString("uid", mainPresenter.getDataPublish().targetUserId);
                    openActivity(Hh0002_GetPersonalInfoActivity.class, args);
                    break;
                case R.id.dialog_user_attention:
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("token", mainPresenter.getDataPublish().token);
                    jsonObject1.put("userid", mainPresenter.getDataPublish().targetUserId);
                    Api.addAttention(PublishForTeaActivity.this, jsonObject1, new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int requestCode, JSONObject responseObject) {
                            // The tapped view is captured so that a successful follow can relabel
                            // it and disable it, which prevents a second follow request.
                            TextView attentionView = (TextView) v;
                            attentionView.setText("已关注");
                            attentionView.setEnabled(false);
                        }

                        @Override
                        public void requestFailure(int requestCode, String msg) {
                            toast(msg);
                            if (504 == requestCode) {
                                openActivity(Hh000_ReloginActivity.class);
                                finish();
                            }
                        }
                    });
                    break;
                case R.id.manager_changkong_list:
                    JSONObject param2 = new JSONObject();
                    param2.put("token", mainPresenter.getDataPublish().token);
                    Api.getManagerList(PublishForTeaActivity.this, param2, new OnRequestDataListener() {
                        @Override
                        public void requestSuccess(int requestCode, JSONObject responseObject) {
                            // Builds a ManagerModel from each entry of "data" and shows them in a
                            // dialog that closes on an outside tap.
                            List<ManagerModel> managers = new ArrayList<ManagerModel>();
                            JSONArray array = responseObject.getJSONArray("data");
                            for (int i = 0; i < array.size(); i++) {
                                ManagerModel managerModel = new ManagerModel();
                                JSONObject object = array.getJSONObject(i);
                                managerModel.setUserId(object.getString("id"));
                                managerModel.setUserName(object.getString("user_nicename"));
                                managerModel.setAvatar(object.getString("avatar"));
                                managers.add(managerModel);
                            }
                            LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.list_item_dialog_manager, null);
                            ListView managerList = (ListView) view.findViewById(R.id.manager_list);
                            managerList.setAdapter(new ManagerAdapter(PublishForTeaActivity.this, managers));
                            AlertDialog dialog = new AlertDialog.Builder(PublishForTeaActivity.this).setView(view).create();
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.show();
                        }

                        @Override
                        public void requestFailure(int requestCode, String msg) {
                            toast(msg);
                            if (504 == requestCode) {
                                openActivity(Hh000_ReloginActivity.class);
                                finish();
                            }
                        }
                    });
                    break;
                case R.id.manager_changkong:
                    // The button's current label decides whether to set or cancel the manager
                    // role. It is disabled while the request runs and enabled again in both
                    // callbacks. On success the label and colour flip, so the next tap does the
                    // opposite action.
                    final Button cancelMangerText = (Button) v;
                    cancelMangerText.setEnabled(false);
                    JSONObject param4 = new JSONObject();
                    param4.put("token", mainPresenter.getDataPublish().token);
                    param4.put("id", mainPresenter.getDataPublish().targetUserId);
                    if ("设为场控".equals(cancelMangerText.getText())) {
                        Api.setManager(PublishForTeaActivity.this, param4, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int requestCode, JSONObject responseObject) {
                                cancelMangerText.setEnabled(true);
                                cancelMangerText.setText("取消场控");
                                cancelMangerText.setTextColor(getResources().getColor(R.color.colorPrimary));
                            }

                            @Override
                            public void requestFailure(int requestCode, String msg) {
                                cancelMangerText.setEnabled(true);
                                toast(msg);
                                if (504 == requestCode) {
                                    openActivity(Hh000_ReloginActivity.class);
                                    finish();
                                }
                            }
                        });
                    } else {
                        Api.cancelManager(PublishForTeaActivity.this, param4, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int requestCode, JSONObject responseObject) {
                                cancelMangerText.setEnabled(true);
                                cancelMangerText.setText("设为场控");
                                cancelMangerText.setTextColor(Color.BLACK);
                            }

                            @Override
                            public void requestFailure(int requestCode, String msg) {
                                cancelMangerText.setEnabled(true);
                                toast(msg);
                                if (504 == requestCode) {
                                    openActivity(Hh000_ReloginActivity.class);
                                    finish();
                                }
                            }
                        });
                    }
                    break;

                default:
                    break;
            }

        }
    }

    /**
     * Used for the game page. Its job is to hide the loading image once a page has finished
     * loading.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            gameLoading.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

        }
    }

    /**
     * 监听函数，又新位置的时候，格式化成字符串，输出到屏幕中
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results and server errors are ignored, so the stored coordinates keep their
            // previous values.
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                return;
            } else {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // Joins country, province and city with dashes, for example "A-B-C". The label
                // shows only the city, and only when the city is non-empty.
                locationName = location.getCountry() + "-" + location.getProvince() + "-" + location.getCity();
                if (StringUtils.isNotEmpty(location.getCity())) {
                    locationText.setText(location.getCity());
                }
                // Stops after the first usable fix even though the scan span asks for one every
                // second.
                if (locationClient != null) {
                    locationClient.stop();
                }
            }
        }
    }

    /**
     * Asks for high-accuracy fixes in "bd09ll" coordinates every 1000 ms, with address details on,
     * which getCity in MyLocationListener depends on, and with GPS allowed.
     */
    private void configLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
    }

    @OnClick(R.id.add_living_location)
    public void openLocation() {
        if (locationEnabled) {
            locationText.setText("请稍后...");
            MyApplication mapApp = (MyApplication) getApplication();
            locationClient = mapApp.locationClient;
            configLocationOption();
            locationClient.registerLocationListener(locationListener);
            locationClient.start();
        } else {
            locationText.setText("开启定位");
            longitude = 0;
            locationClient.stop();
        }
        locationEnabled = !locationEnabled;
    }

    /**
     * A single listener instance, so the unregister in onStop removes the same object that
     * openLocation registered.
     */
    private MyLocationListener locationListener = new MyLocationListener();

    /**
     * Cancelled results are skipped. For other results, data is read without a null check, so both
     * pickers are expected to return an Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case requestMusicCode:
                    musicPath = data.getStringExtra("path");
                    if (StringUtils.isNotEmpty(musicPath)) {
                        // When the track finishes, the lyric view is hidden.
                        streamerPresenter.getStreamer().getAudioPlayerCapture().getMediaPlayer().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(IMediaPlayer iMediaPlayer) {
                                Log.d(TAG, "End of the currently playing music");
                                lrcView.setVisibility(View.GONE);
                            }
                        });
                        streamerPresenter.getStreamer().getAudioPlayerCapture().setVolume(0.3f);
                        streamerPresenter.getStreamer().getAudioPlayerCapture().setMute(false);
                        // The current background track is stopped before the new one starts
                        // looping, so two tracks never play together. Volume starts at 0.3 and
                        // mute is turned off.
                        streamerPresenter.getStreamer().stopBgm();
                        streamerPresenter.getStreamer().startBgm(musicPath, true);
                        musicImage.setImageResource(R.drawable.bgm_on);
                        musicStopView.setVisibility(View.VISIBLE);
                        musicValueView.setVisibility(View.VISIBLE);
                        String lrc = readLrcFile(musicPath);
                        lrcView.loadLrc(lrc);
                        // Starts the 100 ms lyric loop. The lyric text comes from a file next to
                        // the track.
                        musicHandler.post(lrcUpdater);
                        lrcView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    // The picked topic's name is shown, and its term id is kept as the view tag
                    // that onPreStartLive sends.
                    TermModel term = (TermModel) data.getSerializableExtra("term");
                    topicText.setText(term.getName());
                    topicText.setTag(term.getTerm_id());
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Derives the lyric path by replacing every "mp3" in the path with "lrc", so "/sdcard/a.mp3"
     * becomes "/sdcard/a.lrc". The file is read in one call into a buffer sized by available() and
     * decoded with the platform charset. It returns null when an IOException occurs.
     */
    private String readLrcFile(String musicPath) {
        String result = null;
        String lrcPath = musicPath.replace("mp3", "lrc");
        FileInputStream fis;
        try {
            fis = new FileInputStream(lrcPath);
            byte[] bytes = new byte[fis.available()]; //本数组做缓冲区用
            fis.read(bytes); //读取字节个数，并将其存入本数组
            fis.close(); //关闭输入流
            result = new String(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private String musicPath = "/sdcard/test.mp3";
    private Handler musicHandler = new Handler();
    /**
     * Advances the lyric view to the player's position, then reposts itself every 100 ms. The
     * single & evaluates both flags. Only removeCallbacks, in musicStop and onDestroy, ends the
     * loop.
     */
    private Runnable lrcUpdater = new Runnable() {
        @Override
        public void run() {
            if (!musicPaused & isActive) {
                long current = streamerPresenter.getStreamer().getAudioPlayerCapture().getMediaPlayer().getCurrentPosition();
                lrcView.updateTime(current);
            }
            musicHandler.postDelayed(this, 100);
        }
    };

    @OnClick(R.id.music_stop)
    public void musicStop() {
        // Does nothing without a streamer. Otherwise it stops the track, hides the music controls
        // and lyrics, restores the off icon and ends the lyric loop.
        if (streamerPresenter.getStreamer() != null) {
            streamerPresenter.getStreamer().stopBgm();
            musicStopView.setVisibility(View.GONE);
            musicValueView.setVisibility(View.GONE);
            musicImage.setImageResource(R.drawable.bgm_off);
            musicHandler.removeCallbacks(lrcUpdater);
            lrcView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.music_value)
    public void musicValue() {
        // Toggles the sound-effect panel. music_value_close below only hides it.
        if (soundEffectContainer.getVisibility() == View.VISIBLE) {
            soundEffectContainer.setVisibility(View.GONE);
        } else {
            soundEffectContainer.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.music_value_close)
    public void musicValueClose() {
        soundEffectContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.meiyan_value_close)
    public void meiyanValueClose() {
        beautyContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.add_living_type)
    public void addLivingType() {
        // Builds the room-type popup on first use. Under each config key, a value of "0" hides
        // that option and any other value, absent included, shows it. If the config is null, the
        // layout's default visibility stands.
        int navigationBarHeight = Utile.getNavigationBarSize(this).y;
        if (livingTypePopup != null && livingTypePopup.isShowing()) {
            livingTypePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, navigationBarHeight);
        } else {
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_shape_dialog_livetype, null);
            livingTypePopup = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            livingTypePopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
            livingTypePopup.setFocusable(true);
            livingTypePopup.setAnimationStyle(R.anim.bottom_in);
            livingTypePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, navigationBarHeight);
            ImageView public_livingView = (ImageView) contentView.findViewById(R.id.image_live_public);
            ImageView pass_livingView = (ImageView) contentView.findViewById(R.id.image_live_pass);
            ImageView pay_livingView = (ImageView) contentView.findViewById(R.id.image_live_pay);
            ImageView private_livingView = (ImageView) contentView.findViewById(R.id.image_live_private);
            ImageView minute_livingView = (ImageView) contentView.findViewById(R.id.image_live_minute);
            TextView livingCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
            contentView.findViewById(R.id.image_live_public_container);
            View pass_livingContainer = contentView.findViewById(R.id.image_live_pass_container);
            View pay_livingContainer = contentView.findViewById(R.id.image_live_pay_container);
            View private_livingContainer = contentView.findViewById(R.id.image_live_private_container);
            View minute_livingContainer = contentView.findViewById(R.id.image_live_minute_container);
            JSONObject liveConfig = Utile.getAppE(this);
            if (liveConfig != null) {
                if ("0".equals(liveConfig.getString("6"))) {
                    private_livingContainer.setVisibility(View.GONE);
                } else {
                    private_livingContainer.setVisibility(View.VISIBLE);
                }
                if ("0".equals(liveConfig.getString("7"))) {
                    pass_livingContainer.setVisibility(View.GONE);
                } else {
                    pass_livingContainer.setVisibility(View.VISIBLE);
                }
                if ("0".equals(liveConfig.getString("8"))) {
                    pay_livingContainer.setVisibility(View.GONE);
                } else {
                    pay_livingContainer.setVisibility(View.VISIBLE);
                }
                if ("0".equals(liveConfig.getString("9"))) {
                    minute_livingContainer.setVisibility(View.GONE);
                } else {
                    minute_livingContainer.setVisibility(View.VISIBLE);
                }
            }
            ClickListener listener = new ClickListener();
            livingCancel.setOnClickListener(listener);
            public_livingView.setOnClickListener(listener);
            pass_livingView.setOnClickListener(listener);
            pay_livingView.setOnClickListener(listener);
            private_livingView.setOnClickListener(listener);
            minute_livingView.setOnClickListener(listener);
        }
    }

    /**
     * Only changes made by the user are applied, and always to the first filter in the streamer's
     * filter list. Grind and whiten use progress divided by 100, so 40 becomes 0.4.
     */
    SeekBar.OnSeekBarChangeListener beautySeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                ImgFilterBase filter = streamerPresenter.getStreamer().getImgTexFilterMgt().getFilter().get(0);
                float ratio = progress / 100.0f;
                if (seekBar == grindSeekBar) {
                    filter.setGrindRatio(ratio);
                } else if (seekBar == whitenSeekBar) {
                    filter.setWhitenRatio(ratio);
                } else if (seekBar == ruddySeekBar) {
                    if (filter instanceof ImgBeautyProFilter) {
                        // ImgBeautyProFilter 的红润取值为 -1 到 1
                        ratio = progress / 50.0f - 1;
                        // Worked values: progress 25 gives 25 / 50 - 1 = -0.5, and 100 gives 1.
                        // Other filters get the plain 0 to 1 ratio.
                        filter.setRuddyRatio(ratio);
                    } else {
                        filter.setRuddyRatio(ratio);
                    }
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    @OnClick({R.id.live_meiyan, R.id.dl_image_meiyan})
    public void meiyan(View view) {
        // Toggles the beauty panel. meiyan_value_close only hides it.
        if (beautyContainer.getVisibility() == View.VISIBLE) {
            beautyContainer.setVisibility(View.GONE);
        } else {
            beautyContainer.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.live_music)
    public void livMusic(View view) {
        // The picked track returns through onActivityResult under requestMusicCode.
        Intent intent = new Intent(this, MusicActivity.class);
        startActivityForResult(intent, requestMusicCode);
    }

    @OnClick(R.id.publish_more)
    public void liveMore() {
        // Toggles the extra-options bar.
        if (publishMoreLayout.getVisibility() == View.VISIBLE) {
            publishMoreLayout.setVisibility(View.GONE);
        } else {
            publishMoreLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.live_share)
    public void mgShare() {
        // Built on first use, anchored at the bottom above the navigation bar. Utile.shareChance
        // decides which share targets appear, and all taps go to ClickListener, which reuses the
        // stored shareInfo.
        int navigationBarHeight = Utile.getNavigationBarSize(this).y;
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.showAtLocation(liveShare, Gravity.BOTTOM, 0, navigationBarHeight);
        } else {
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_shape_dialog, null);
            sharePopup = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            sharePopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
            sharePopup.setFocusable(true);
            sharePopup.showAtLocation(liveShare, Gravity.BOTTOM, 0, navigationBarHeight);

            LinearLayout wechatMomentContainer = (LinearLayout) contentView.findViewById(R.id.share_wechat_moment_container);
            LinearLayout wechatContainer = (LinearLayout) contentView.findViewById(R.id.share_wechat_container);
            LinearLayout qqContainer = (LinearLayout) contentView.findViewById(R.id.share_qq_container);
            LinearLayout qzoneContainer = (LinearLayout) contentView.findViewById(R.id.share_zone_container);
            LinearLayout sinaContainer = (LinearLayout) contentView.findViewById(R.id.share_sina_container);
            Utile.shareChance(this, wechatMomentContainer, wechatContainer, qqContainer, qzoneContainer, sinaContainer);

            ImageView qzoneView = (ImageView) contentView.findViewById(R.id.image_live_share_qzone);
            ImageView qqView = (ImageView) contentView.findViewById(R.id.image_live_share_qq);
            ImageView sinaView = (ImageView) contentView.findViewById(R.id.image_live_share_sina);
            ImageView wechatView = (ImageView) contentView.findViewById(R.id.image_live_share_wechat);
            ImageView wechatMomentView = (ImageView) contentView.findViewById(R.id.image_live_share_wechat_moment);
            TextView livingCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
            ClickListener listener = new ClickListener();
            livingCancel.setOnClickListener(listener);
            qzoneView.setOnClickListener(listener);
            qqView.setOnClickListener(listener);
            sinaView.setOnClickListener(listener);
            wechatView.setOnClickListener(listener);
            wechatMomentView.setOnClickListener(listener);

        }
    }

}
