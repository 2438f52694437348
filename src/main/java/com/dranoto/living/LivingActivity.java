/*
 * Runs the viewer side of a live room. onCreate builds four presenters, sets up the streamer and
 * player, reads the launch extras through the main presenter and, unless that finished the
 * activity, wires the chat list and the online-user strip. Presenter callbacks then drive the
 * screen: channel info starts the host's user info and playback, user info fills the header or the
 * open profile dialog, and stream events toggle the background and end text. The gift panel loads
 * its list once and shows eight gifts per page. sendGift reports each purchase as a type "2" chat
 * message that carries a combo count.
 */
package com.dranoto.living;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leancloud.chatkit.utils.LCIMConstants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.VideoItem;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.lean.Chat;
import com.dranoto.living.Model.LivingModel;
import com.dranoto.living.presenter.EventLivePresenterImpl;
import com.dranoto.living.presenter.MainLivePresenterImpl;
import com.dranoto.living.presenter.MediaPlayerPresenterImpl;
import com.dranoto.living.presenter.StreamerLivePresenterImpl;
import com.dranoto.living.presenter.interfaces.IEventPresenter;
import com.dranoto.living.presenter.interfaces.IMainPreseter;
import com.dranoto.living.presenter.interfaces.IMediaPlayerPresenter;
import com.dranoto.living.view.IMainView;
import com.dranoto.living.view.IMediaPlayerView;
import com.dranoto.living.view.IStreamerView;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.WebviewActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看直播（观众端）：播放直播流，聊天、大喇叭、送礼物、点亮、关注主播，离开房间。
 * 由直播列表、搜索、班级等页面打开，extras："videoItem"（VideoItem），需要密码的房间另有 "password"
 */
public class LivingActivity extends BaseLivingActivity implements IMainView, IMediaPlayerView, IStreamerView, AdapterView.OnItemClickListener {
    /**
     * Gifts per ViewPager page. With the four grid columns set in showGiftPages, a full page is
     * two rows; for example, 19 gifts give pages of 8, 8 and 3.
     */
    private static final int GIFTS_PER_PAGE = 8;
    @Bind(R.id.living_surface)
    SurfaceView surfaceView;
    @Bind(R.id.living_play_bg)
    ImageView playBgImage;//视频出画面前的背景
    @Bind(R.id.live_end_text)
    TextView liveEndText;
    @Bind(R.id.gift_panel)
    LinearLayout giftPanel;
    @Bind(R.id.gift_view_pager)
    ViewPager giftViewPager;
    @Bind(R.id.gift_balance)
    TextView giftBalanceText;

    private AlertDialog userInfoDialog;
    /**
     * Filled once by the first successful getGifts reply and never cleared, so later panel
     * openings reuse it without a new request.
     */
    private List<GiftModel> gifts = new ArrayList<>();
    /**
     * Gift chosen in the panel grid, or null when nothing is chosen. sendGift refuses to send
     * while this is null.
     */
    private GiftModel selectedGift;
    /**
     * Last gift whose send succeeded. sendGift compares the new gift with it by reference to
     * decide whether the combo continues.
     */
    private GiftModel lastSentGift;
    /**
     * Combo count put into the gift message as continuousNum. It is 0 before any successful send.
     */
    private int continuousNum = 0;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_living;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four presenters must exist before the steps below, since each init call and every
        // later callback reaches them through these fields.
        mainPresenter = new MainLivePresenterImpl(this);
        eventPresenter = new EventLivePresenterImpl(this);
        mediaPlayerPresenter = new MediaPlayerPresenterImpl(this);
        streamerPresenter = new StreamerLivePresenterImpl(this);
        eventPresenter.initEventTimers();
        streamerPresenter.initStreamerParams();
        // The streamer is prepared and its preview is set to cameraPreview even for a viewer, so
        // that startCameraPreviewWithPermCheck can later show the camera and join the host.
        streamerPresenter.getStreamer().setDisplayPreview(cameraPreview);
        mediaPlayerPresenter.initKsyMediaplayerParams(this);
        // The player renders into surfaceView. It is bound before the extras are read, so the
        // surface is attached before postDataRunnable is called from onSuccessChanelInfo.
        mediaPlayerPresenter.bindSurfaceHolder(surfaceView.getHolder());
        // Turns the extras into the LivingModel. The isFinishing check right after shows this call
        // can end the activity, and in that case the window flags, adapters and channel request
        // below are skipped.
        mainPresenter.initFromPreviousActivity(getIntent().getExtras());
        if (isFinishing()) {
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final LivingModel liveData = mainPresenter.getDataLive();
        danmuAdapter = new DanmuAdapter(this, liveData.danmuList);
        livingDanmu.setAdapter(danmuAdapter);
        livingDanmu.setOnItemClickListener(this);
        onlineUserAdapter = new OnlineUserAdapter(this, liveData.userList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        onlineUsersList.setLayoutManager(linearLayoutManager);
        onlineUsersList.setAdapter(onlineUserAdapter);
        onlineUserAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // The clicked position indexes liveData.userList directly, and the profile dialog
                // opens for that user's id.
                showUserInfoDialogById(liveData.userList.get(position).getId());
            }
        });
        // Last step of setup. Its viewer-side result arrives in onSuccessChanelInfo, which starts
        // user info and playback.
        mainPresenter.initChanelInfoOrPushCallback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps the pair balanced, so events
        // reach this screen only while it is in the foreground.
        EventBus.getDefault().register(this);
        eventPresenter.getUnread();
        mediaPlayerPresenter.resume();
        streamerPresenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        mediaPlayerPresenter.pause();
        streamerPresenter.pause();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, then each presenter's destroy in the order the presenters
        // were created.
        super.onDestroy();
        mainPresenter.destroy();
        eventPresenter.destroy();
        mediaPlayerPresenter.destroy();
        streamerPresenter.destroy();
    }

    @Override
    public IMainPreseter getMainPresenter() {
        return mainPresenter;
    }

    @Override
    public IEventPresenter getEventPresenter() {
        return eventPresenter;
    }

    @Override
    public IMediaPlayerPresenter getMediaPlayerPresenter() {
        return mediaPlayerPresenter;
    }

    @OnClick(R.id.live_close)
    public void close() {
        finish();
    }

    //点亮
    @OnClick(R.id.live_heart)
    public void heart() {
        // Plays the local heart animation at once, then reports the click through the main
        // presenter.
        zanPresenter.popZan();
        mainPresenter.clickHeart();
    }

    //关注主播
    @OnClick(R.id.btn_follow)
    public void follow() {
        // addAttention acts on attentionUserId, so the host's id (channelCreater) is copied into
        // it before the call.
        mainPresenter.getDataLive().attentionUserId = mainPresenter.getDataLive().channelCreater;
        mainPresenter.addAttention(followButton, false);
    }

    @OnClick(R.id.publish_shop_icon)
    public void shop() {
        Bundle args = new Bundle();
        // Opens WebviewActivity on shopInfo's "url" with an empty title. shopInfo must already be
        // loaded, because getString is called on it directly.
        args.putString("jump", mainPresenter.getDataLive().shopInfo.getString("url"));
        args.putString("title", "");
        openActivity(WebviewActivity.class, args);
    }

    @OnClick(R.id.lianmai_stop)
    public void lianmaiStop() {
        // Stops the RTC link first, then hides the stop button and the camera preview through
        // onLianmaiStop.
        streamerPresenter.stopRTC();
        onLianmaiStop();
    }

    @Override
    public void onSuccessChanelInfo(JSONObject roomInfo, VideoItem videoItem, String titlePic) {
        // 主播资料填在顶部（onSuccesUserInfo）
        mainPresenter.obtainUserInfo(mainPresenter.getDataLive().channelCreater);
        // Playback and the heart timer start only after channel info has succeeded.
        mediaPlayerPresenter.postDataRunnable();
        zanPresenter.startTimerZan();
    }

    @Override
    public void onSuccesUserInfo(JSONObject data, boolean unfollow) {
        // One callback serves two requests. While the profile dialog is showing, the data goes
        // into the dialog and the header is left untouched; otherwise the data fills the host
        // header.
        if (userInfoDialog != null && userInfoDialog.isShowing()) {
            showUserInfo(data);
            return;
        }
        liveUserNicename.setText(data.getString("user_nicename"));
        liveUserId.setText("ID:" + data.getString("id"));
        liveUserTotal.setText(data.getString("sidou"));
        Glide.with(this).load(data.getString("avatar")).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(this)).into(liveUserAvatar);
        liveUserAvatar.setTag(R.id.image_live_avatar, data.getString("id"));
        // Hides the follow button when attention_status is "1" or when the shown id is the
        // viewer's own id. Any other status string, including a missing one, shows the button.
        if ("1".equals(data.getString("attention_status")) || data.getString("id").equals(mainPresenter.getDataLive().userId)) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUserInfoDialogById(String userId) {
        // An id that StringUtils.isEmpty rejects ends with a toast, and the current selection
        // stays unchanged.
        if (StringUtils.isEmpty(userId)) {
            toast("uid数据有误");
            return;
        }
        // The dialog's private-message and home-page actions act on selectedUserId, so it is
        // updated before every show.
        mainPresenter.getDataLive().selectedUserId = userId;
        // The dialog and its listener are built only once and then reused. Later calls only reset
        // visibility and request fresh data.
        if (userInfoDialog == null) {
            View userInfoView = inflateUserInfoView();
            // 场控、管理只有主播能用
            userInfoView.findViewById(R.id.user_dialog_control_container).setVisibility(View.GONE);
            userInfoView.findViewById(R.id.dialog_user_changkong).setVisibility(View.GONE);
            dialogOperate.setVisibility(View.GONE);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.dialog_user_attention:
                            mainPresenter.addAttention(dialogUserAttention, false);
                            break;
                        case R.id.dialog_user_private_message:
                            mainPresenter.obtainPrivateMsg();
                            break;
                        case R.id.dialog_user_main:
                            Bundle args = new Bundle();
                            args.putString("uid", mainPresenter.getDataLive().selectedUserId);
                            openActivity(Hh0002_GetPersonalInfoActivity.class, args);
                            break;
                        // Four views share this listener, so the default branch is reached only
                        // from dialogClose, and it dismisses the dialog.
                        default:
                            userInfoDialog.dismiss();
                            break;
                    }
                }
            };
            dialogClose.setOnClickListener(listener);
            dialogUserAttention.setOnClickListener(listener);
            dialogUserPrivateMessage.setOnClickListener(listener);
            dialogUserMain.setOnClickListener(listener);
            userInfoDialog = new AlertDialog.Builder(this).setView(userInfoView).create();
            // A transparent window background means only the inflated view's own background is
            // drawn.
            userInfoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // On the viewer's own profile, attention and private message are hidden. Both are reset on
        // every call because the same dialog is reused for different users.
        boolean self = userId.equals(mainPresenter.getDataLive().userId);
        dialogUserAttention.setVisibility(self ? View.GONE : View.VISIBLE);
        dialogUserPrivateMessage.setVisibility(self ? View.GONE : View.VISIBLE);
        userInfoDialog.show();
        // The data is requested after show(), so onSuccesUserInfo finds the dialog showing and
        // sends the reply into it.
        mainPresenter.obtainUserInfo(userId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DanmuModel danmuModel = (DanmuModel) parent.getAdapter().getItem(position);
        // Chat entries whose getUserId is null are ignored; any other entry opens that sender's
        // profile.
        if (danmuModel.getUserId() != null) {
            showUserInfoDialogById(danmuModel.getUserId());
        }
    }

    @Override
    public void onAddOrCancelAttention(TextView textView, String type) {
        textView.setText(type);
        // The returned text is shown on whichever view started the request. Only when that view is
        // the header's follow button is the button also hidden.
        if (textView == followButton) {
            followButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPrivateMsgDone() {
        Intent intent = new Intent(this, Chat.class);
        // The peer is the id stored by showUserInfoDialogById, which is the user whose dialog was
        // open.
        intent.putExtra(LCIMConstants.PEER_ID, mainPresenter.getDataLive().selectedUserId);
        startActivity(intent);
    }

    //礼物面板
    @OnClick(R.id.live_gift)
    public void showGifts() {
        // The balance is refreshed from the application on every tap, even on a tap that closes
        // the panel.
        giftBalanceText.setText(((MyApplication) getApplication()).getBalance());
        if (giftPanel.getVisibility() == View.VISIBLE) {
            giftPanel.setVisibility(View.GONE);
            return;
        }
        giftPanel.setVisibility(View.VISIBLE);
        // The list is fetched only while gifts is empty. A failed request adds nothing, so the
        // next opening tries again.
        if (!gifts.isEmpty()) {
            return;
        }
        JSONObject params = new JSONObject();
        params.put("token", mainPresenter.getDataLive().token);
        Api.getGifts(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject json) {
                JSONArray data = json.getJSONArray("data");
                // Gifts are appended in the order the server returns them, each with eight string
                // fields copied from its entry; then all pages are built at once.
                for (int i = 0; i < data.size(); i++) {
                    JSONObject object = data.getJSONObject(i);
                    GiftModel giftModel = new GiftModel();
                    giftModel.setGiftid(object.getString("giftid"));
                    giftModel.setGiftname(object.getString("giftname"));
                    giftModel.setNeedcoin(object.getString("needcoin"));
                    giftModel.setGifticon(object.getString("gifticon"));
                    giftModel.setContinuous(object.getString("continuous"));
                    giftModel.setIsBig(object.getString("isbig"));
                    giftModel.setFileName(object.getString("flajson_name"));
                    giftModel.setAnimName(object.getString("animname"));
                    gifts.add(giftModel);
                }
                showGiftPages();
            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
                // Code 504 opens Hh000_ReloginActivity and closes this screen; any other failure
                // only shows the message.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    // 每页一个 GridView，每页 GIFTS_PER_PAGE 个礼物，单选
    private void showGiftPages() {
        ArrayList<LinearLayout> pages = new ArrayList<>();
        // start steps by GIFTS_PER_PAGE, and the last page ends at gifts.size(). With an empty
        // list no page is made, and the pager gets an adapter with no pages.
        for (int start = 0; start < gifts.size(); start += GIFTS_PER_PAGE) {
            LinearLayout page = new LinearLayout(this);
            GridView grid = new GridView(this);
            grid.setNumColumns(4);
            // subList is a view onto gifts, so a page shares its GiftModel objects with the full
            // list that the click handler clears.
            final List<GiftModel> pageGifts = gifts.subList(start, Math.min(start + GIFTS_PER_PAGE, gifts.size()));
            final GiftGridViewAdapter adapter = new GiftGridViewAdapter(this, pageGifts);
            grid.setAdapter(adapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Selection is single across all pages: every gift's checked flag is cleared
                    // first, and then at most the clicked gift is set.
                    for (GiftModel gift : gifts) {
                        gift.setChecked(false);
                    }
                    // Gifts are compared by reference. Tapping the selected gift again deselects
                    // it and sets selectedGift to null; tapping any other gift selects that one.
                    boolean checked = selectedGift != pageGifts.get(position);
                    adapter.updateStatus(position, checked);
                    selectedGift = checked ? pageGifts.get(position) : null;
                }
            });
            page.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            pages.add(page);
        }
        giftViewPager.setAdapter(new GiftViewPagerAdapter(pages));
    }

    @OnClick(R.id.gift_send)
    public void sendGift() {
        if (selectedGift == null) {
            toast("请选择礼物");
            return;
        }
        // The selection is captured in a final local, so a selection change during the request
        // does not change which gift the reply describes.
        final GiftModel giftModel = selectedGift;
        final LivingModel liveData = mainPresenter.getDataLive();
        JSONObject params = new JSONObject();
        params.put("token", liveData.token);
        params.put("room_id", liveData.roomInfo.getString("room_id"));
        params.put("giftid", giftModel.getGiftid());
        // Every request sends exactly one gift. The combo builds up from repeated sends, not from
        // this number.
        params.put("number", "1");
        Api.sendGift(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject json) {
                JSONObject data = json.getJSONObject("data");
                onSetBalance(data.getString("balance"));
                giftBalanceText.setText(data.getString("balance"));
                // 连续送同一个可连送的礼物时累计连击数
                continuousNum = "1".equals(giftModel.getContinuous()) && giftModel == lastSentGift ? continuousNum + 1 : 1;
                lastSentGift = giftModel;
                // giftInfo carries the same keys the gift list was read from, plus the current
                // combo count.
                JSONObject giftInfo = new JSONObject();
                giftInfo.put("giftid", giftModel.getGiftid());
                giftInfo.put("giftname", giftModel.getGiftname());
                giftInfo.put("gifticon", giftModel.getGifticon());
                giftInfo.put("continuous", giftModel.getContinuous());
                giftInfo.put("isbig", giftModel.getIsBig());
                giftInfo.put("flajson_name", giftModel.getFileName());
                giftInfo.put("animname", giftModel.getAnimName());
                giftInfo.put("continuousNum", String.valueOf(continuousNum));
                JSONObject other = new JSONObject();
                other.put("giftInfo", giftInfo);
                other.put("totalEarn", data.getString("total_earn"));
                DanmuModel danmuModel = new DanmuModel();
                // Gift messages use type "2". The sender's name, level, id and avatar come from
                // the viewer's own LivingModel data.
                danmuModel.setType("2");
                danmuModel.setUserName(liveData.userNicename);
                danmuModel.setUserLevel(liveData.userLevel);
                danmuModel.setUserId(liveData.userId);
                danmuModel.setAvatar(liveData.avatar);
                danmuModel.setContent("送了一个" + giftModel.getGiftname());
                danmuModel.setOther(other);
                // The message is sent first, then the local total and the animation are updated,
                // so the sender sees the same combo count that the message carries.
                eventPresenter.sendMessage(danmuModel);
                onSetTotalEarn(other);
                showGiftAnim1(LivingActivity.this, danmuModel, giftModel, continuousNum);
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
    public void onSHowGiftAnim1(DanmuModel danmuModel, GiftModel giftModel, String count) {
        // Gift messages from others carry the combo count as a string, which is parsed here for
        // the shared animation.
        showGiftAnim1(this, danmuModel, giftModel, Integer.parseInt(count));
    }

    @Override
    public void onShowShanguangAnim(DanmuModel danmuModel) {
        // Only senders whose level is at least shanguangLevel get the base animation. For example,
        // with shanguangLevel 10, level "12" plays it and level "9" is skipped.
        if (Integer.parseInt(danmuModel.getUserLevel()) >= mainPresenter.getDataLive().shanguangLevel) {
            super.onShowShanguangAnim(danmuModel);
        }
    }

    @Override
    public void onSuccessLiveRealTimeNum(JSONObject data) {
        liveUserOnlineNum.setText(data.getString("online_num"));
        liveUserTotal.setText(data.getString("total_earn"));
    }

    @Override
    public void onHidePlayBg() {
        playBgImage.setVisibility(View.GONE);
    }

    @Override
    public void onLiveEnd() {
        // The background image comes back together with the end text, covering the last video
        // frame.
        playBgImage.setVisibility(View.VISIBLE);
        liveEndText.setVisibility(View.VISIBLE);
    }

    // 主播邀请连麦，观众接受：打开摄像头，加入主播的连麦频道
    @Override
    public void startCameraPreviewWithPermCheck() {
        // The superclass runs first. Then the preview and the stop button are shown, and the RTC
        // join uses the host's id, channelCreater.
        super.startCameraPreviewWithPermCheck();
        cameraPreview.setVisibility(View.VISIBLE);
        lianmaiStop.setVisibility(View.VISIBLE);
        streamerPresenter.postStartAgoraRTC(mainPresenter.getDataLive().channelCreater);
    }

    @Override
    public void onLianmaiStop() {
        // Undoes what startCameraPreviewWithPermCheck showed: the stop button and the camera
        // preview.
        lianmaiStop.setVisibility(View.GONE);
        cameraPreview.setVisibility(View.GONE);
    }

    @Override
    public void onSuccesOnlineUsers(String onlineNum) {
        liveUserOnlineNum.setText(onlineNum);
    }

    @Override
    public RequestParams onPreStartLive() {
        // A viewer starts no push, so there are no request parameters.
        return null;
    }

    /**
     * These interface callbacks need no action on this screen, so their bodies are empty.
     */
    @Override
    public void onStartedLive() {
    }

    @Override
    public void onInitGame() {
    }

    @Override
    public void onHandleCountDown(String time) {
    }

    @Override
    public void onSetCameraPreview() {
    }

    @Override
    public void onPushCallback() {
    }

    @Override
    public void onRejectLianmai() {
    }
}
