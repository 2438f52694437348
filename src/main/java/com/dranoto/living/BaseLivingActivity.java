/*
 * Holds the bound views and shared behaviour of a live-streaming screen for its subclasses: touch
 * routing, the bottom input bar, and several on-screen animation queues. Gift sends reach
 * starGiftAnimation, which either extends a running combo on one of two gift layouts, starts a
 * free layout, or queues the send in pendingGiftSends; each layout's animation-end listener drains
 * that queue. Big gifts also go through playFlashAnim, which plays one flash animation at a time
 * and replays queued ones after a delay. Danmu, notify and shanguan views are inflated, animated,
 * added to a container and removed later, each bracketed by Plus and Minus calls on the event
 * presenter. The streamer, event and main presenters are never assigned here, yet touches, clicks
 * and callbacks use them, so they must be set before those arrive.
 */
package com.dranoto.living;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;
import cn.leancloud.chatkit.event.LCIMInputBottomBarTextEvent;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.code19.library.FileUtils;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.customviews.ZanBean;
import com.dranoto.customviews.ZanView;
import com.dranoto.customviews.flashview.FlashDataParser;
import com.dranoto.customviews.flashview.FlashView;
import com.dranoto.lean.ConversationListActivity;
import com.dranoto.living.presenter.ZanPresenterImpl;
import com.dranoto.living.presenter.interfaces.IEventPresenter;
import com.dranoto.living.presenter.interfaces.IMainPreseter;
import com.dranoto.living.presenter.interfaces.IMediaPlayerPresenter;
import com.dranoto.living.presenter.interfaces.IStreamerPresenter;
import com.dranoto.living.presenter.interfaces.IZanPresenter;
import com.dranoto.living.view.IEventView;
import com.dranoto.living.view.IZanView;
import com.dranoto.living.view.base.ILivingView;
import com.dranoto.own.money.ChargeMoneyActivity;
import com.dranoto.utils.FunctionUtile;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.LogUtils;
import com.dranoto.utils.SoftKeyboardUtils;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间的共用功能，供LivingActivity和PublishActivity使用
 */

public abstract class BaseLivingActivity extends BaseActivity implements IEventView, IZanView, ILivingView {
    /**
     * Whole top overlay; a horizontal swipe in onTouchEvent hides or shows it, and the zan
     * animation is paused or restarted along with it.
     */
    @Bind(R.id.live_top_layer)
    public FrameLayout liveTopLayer;//上半屏

    /**
     * Two gift layouts run gift animations independently; starGiftAnimation prefers giftLayout1
     * and uses giftLayout2 only while the first is showing.
     */
    @Bind(R.id.gift_layout1)
    protected GiftFrameLayout giftLayout1;
    @Bind(R.id.gift_layout2)
    protected GiftFrameLayout giftLayout2;

    //弹幕相关============
    @Bind(R.id.danmu_container)
    protected RelativeLayout danmuContainer;
    /**
     * Its checked state is copied into the event presenter by danmuCheckChangerd, which also
     * rewrites the input hint.
     */
    @Bind(R.id.danmu_check_box)
    protected CheckBox danmuCheckBox;
    //============

    @Bind(R.id.live_share)
    protected ImageButton liveShare;//右上角分享按钮

    /**
     * Its tag under R.id.image_live_avatar must hold the user id string that getUserInfo reads on
     * click; a non-String tag makes that cast fail.
     */
    @Bind(R.id.live_user_avatar)
    protected CircleImageView liveUserAvatar;//用户头像
    @Bind(R.id.live_user_nicename)
    protected TextView liveUserNicename;
    //在线人数
    @Bind(R.id.live_user_online_num)
    protected TextView liveUserOnlineNum;
    @Bind(R.id.HorizontalListView)
    protected RecyclerView onlineUsersList;


    @Bind(R.id.live_user_total)
    public TextView liveUserTotal;
    @Bind(R.id.live_user_id)
    protected TextView liveUserId;//直播ID

    /**
     * Raw screen coordinates at ACTION_DOWN; onTouchEvent measures later MOVE and UP positions
     * against them.
     */
    protected float downRawX;
    protected float downRawY;//用于捕捉滑动上下屏

    //底部
    @Bind(R.id.live_bottom_btn)
    protected LinearLayout liveBottomBtn;
    @Bind(R.id.live_bottom_send)
    protected LinearLayout liveBottomSend;
    @Bind(R.id.live_btn_send)
    protected Button liveBtnSend;//发送，软键盘上的

    @Bind(R.id.living_gift_big)
    protected ImageView livingGiftBig;//礼物大电影容器

    @Bind(R.id.image_own_unread)
    protected ImageView ownUnreadImage;//私信未读标记
    @Bind(R.id.sixin_container)
    protected FrameLayout sixinContainer;//私信容器
    /**
     * The dialog fields stay null until inflateUserInfoView assigns them, and showUserInfo writes
     * into them afterwards.
     */
    protected CircleImageView dialogUserAvatar;
    protected TextView dialogUserNicename;
    protected ImageView dialogClose;
    protected CircleImageView dialogUserAvatarSmall;
    protected CircleImageView sideAvatarC;
    protected ImageView dialogUserSex;
    protected TextView dialogUserLevel;
    protected TextView dialogUserId;
    protected TextView dialogUserLocation;
    protected TextView dialogUserSignature;
    protected TextView dialogUserSpend;
    protected TextView dialogUserAttentionNum;
    protected TextView dialogUserFansNum;
    protected TextView dialogUserTotal;
    protected ImageView dialogUserReal;
    protected TextView dialogUserAttention;
    protected TextView dialogUserPrivateMessage;
    protected TextView dialogUserMain;
    protected LinearLayout sideLayoutA;
    protected TextView dialogOperate;
    protected LinearLayout sideLayoutB;
    protected LinearLayout sideLayoutC;
    protected LinearLayout sideLayoutD;
    protected PopupWindow popupWindow;
    protected AlertDialog alertDialog;
    protected ZanView zanView;
    @Bind(R.id.live_edit_input)
    protected EditText liveEditInput;//软键盘输入框
    @Bind(R.id.living_danmu)
    protected ListView livingDanmu;
    @Bind(R.id.living_danmu_container)
    protected LinearLayout livingDanmuContainer;
    @Bind(R.id.linear_live_top_user_container)
    protected LinearLayout linearLiveTopUserContainer;
    @Bind(R.id.lianmai_stop)
    protected TextView lianmaiStop;//连麦按钮
    @Bind(R.id.live_game)
    protected ImageButton liveGame;

    @Bind(R.id.chaoguan_container)
    protected LinearLayout chaoguanContainer;
    @Bind(R.id.shanguan_container)
    protected FrameLayout shanguanContainer;
    @Bind(R.id.notify_container)
    protected FrameLayout notifyContainer;
    /**
     * None of these presenters is assigned in this class, yet the preview touch listener, click
     * handlers and animation callbacks call them, so each must be non-null before those run.
     */
    protected IMediaPlayerPresenter mediaPlayerPresenter;
    protected IStreamerPresenter streamerPresenter;
    protected IEventPresenter eventPresenter;
    @Bind(R.id.live_money)
    protected LinearLayout liveMoneyLayout;//直播时候，充值条
    @Bind(R.id.live_user_money)
    protected TextView liveUserMoney;
    @Bind(R.id.live_danjia)
    protected TextView liveDanjia;
    @Bind(R.id.flashview)
    protected FlashView flashView;
    @Bind(R.id.webview_game)
    protected WebView gameWebView;//游戏webview
    @Bind(R.id.game_loading)
    protected ImageView gameLoading;
    @Bind(R.id.webview_game_container)
    protected LinearLayout gameWebviewContainer;

    /**
     * Found in onCreate; its touch listener records raw touch coordinates and switches the main
     * screen when a touch lands inside the sub-screen.
     */
    protected GLSurfaceView cameraPreview = null;
    /**
     * Drag origin subtracted from touchRawX and touchRawY in moveRtcSubScreen; the touch values
     * are the latest raw position written by the preview touch listener.
     */
    protected float dragStartX;
    protected float dragStartY;
    protected float touchRawX;
    protected float touchRawY;
    protected CameraHintView cameraHintView;


    /**
     * Count a layout started with on a non-combo play; starGiftAnimation subtracts it from a later
     * combo count to get that layout's repeat count.
     */
    protected GiftSendModel giftSendModelA;//用于记录两个礼物容器A的信息
    protected GiftSendModel giftSendModelB;
    /**
     * Animator returned by the layout's startAnimation; the end listener added to it pulls the
     * next queued send onto the same layout.
     */
    protected AnimatorSet giftAnimatorLayout1;
    protected AnimatorSet giftAnimatorLayout2;//用于存储礼物动画是否在播放

    //flash list
    protected ArrayList<GiftModel> pendingFlashGifts = new ArrayList<GiftModel>();//等待播放的FLASH礼物列表
    /**
     * Sends waiting for a free gift layout. A send with the same gift and user as a queued entry
     * only overwrites that entry's count, and the end listeners take entries from the tail, so the
     * latest send plays first.
     */
    public List<GiftSendModel> pendingGiftSends = new ArrayList<>();//等待展示的礼物数据列表


    protected boolean isMessagePaused = false;

    protected DanmuAdapter danmuAdapter;
    protected OnlineUserAdapter onlineUserAdapter;

    /**
     * Gate for playFlashAnim: set when a flash animation starts and cleared on its STOP event;
     * while set, new big gifts are queued.
     */
    private boolean isFlashPlaying = false;

    /**
     * Largest allowed top-left offset of the sub-screen in pixels, recomputed on each
     * moveRtcSubScreen call from the full and sub-screen sizes.
     */
    protected float rtcMaxOffsetX = 0;
    protected float rtcMaxOffsetY = 0;
    protected boolean isDragging = false;

    protected int displayCount;
    /**
     * Send shown on each layout; runNextGiftLayout1 and 2 compare the next send against it to
     * decide whether to continue a combo, so it is replaced only after those calls.
     */
    public GiftSendModel currentGiftSend1;//当前展示的礼物动画
    public GiftSendModel currentGiftSend2;

    protected IZanPresenter zanPresenter;
    protected IMainPreseter mainPresenter;
    protected int shanguangDisplayTime = 30;
    /**
     * Package-private rather than private because the binder in the same package assigns it
     * directly, and fields bound that way cannot be private.
     */
    @Bind(R.id.btn_follow)
    Button followButton;
    @Bind(R.id.publish_shop_icon)
    protected ImageView publishShopIcon;
    @Bind(R.id.revenue)
    protected TextView revenue;
    /**
     * Any message makes it dispatch a pre-draw pass on the window's view tree; it is created with
     * the activity, so it handles messages on that thread.
     */
    @SuppressLint("HandlerLeak")
    protected Handler redrawHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseLivingActivity.this.getWindow().getDecorView().getViewTreeObserver()
                    .dispatchOnPreDraw();
        }
    };

    /**
     * Creates the zan presenter before looking up zanView and loading drawable lists, then wires
     * the camera preview touch handling; the views must exist by the time super.onCreate returns,
     * otherwise cameraPreview is null and setOnTouchListener throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        zanPresenter = new ZanPresenterImpl(this);
        zanView = (ZanView) findViewById(R.id.zanView);
        zanPresenter.setDefaultDrawableList();
        zanPresenter.setDrawbleList();

        cameraPreview = (GLSurfaceView) findViewById(R.id.camera_preview);
        cameraHintView = (CameraHintView) findViewById(R.id.camera_hint);


        cameraPreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw coordinates are stored on every touch action, not only on down, so
                // moveRtcSubScreen sees the latest position.
                touchRawX = event.getRawX();
                touchRawY = event.getRawY();
                int width = v.getWidth();
                int height = v.getHeight();
                // The sub-screen rect is in fractions of the preview; e.g. left 0.6 and right 0.9
                // on a 1000 px wide view give pixel bounds 600 to 900, checked against the
                // view-relative getX and getY.
                RectF rect = streamerPresenter.getRTCSubScreenRect();
                int subScreenPixelXStart = (int) (rect.left * width);
                int subScreenPixelXEnd = (int) (rect.right * width);
                int subScreenPixelYStart = (int) (rect.top * height);
                int subScreenPixelYEnd = (int) (rect.bottom * height);

                // 判断 down 时的位置是不是在小画面内
                if (!isTouchInsideRtcScreen(event.getX(), event.getY(), subScreenPixelXStart, subScreenPixelXEnd, subScreenPixelYStart, subScreenPixelYEnd)) {
                    // Both paths return false, so this listener never consumes the event;
                    // switchMainScreen runs only when the touch is inside the sub-screen and the
                    // streamer is connected.
                    return false;
                }
                // 点击切换到主画面
                streamerPresenter.switchMainScreen();
                return false;
            }
        });
    }

    /**
     * Every branch ends in super.onTouchEvent, so the return value is always the base class's; the
     * cases only record the down point and act on a finished horizontal swipe.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveRawX = event.getRawX();
                float moveRawY = event.getRawY();
                float differenceX = Math.abs(moveRawX - downRawX);
                float differenceY = Math.abs(moveRawY - downRawY);
                // Mostly vertical movement is handed to the base class at once; horizontal
                // movement falls through to the same call after the switch.
                if (differenceX < differenceY) {
                    //竖向移动
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();
                float differenceXUp = Math.abs(upRawX - downRawX);
                float differenceYUp = Math.abs(upRawY - downRawY);
                // A swipe needs more than 100 px horizontally and more horizontal than vertical
                // travel; e.g. down at x=100, up at x=250 with 30 px vertical gives 150, so a
                // rightward swipe hides the top layer and pauses zan, and the mirrored leftward
                // swipe shows it and restarts zan.
                if (differenceXUp > 100 && differenceXUp > differenceYUp) {
                    //不是点击
                    if (upRawX - downRawX > 0) {//从左向右划滑动
                        liveTopLayer.setVisibility(View.GONE);
                        zanPresenter.pause();
                    } else {
                        liveTopLayer.setVisibility(View.VISIBLE);
                        zanPresenter.start();
                    }
                    return super.onTouchEvent(event);
                }
                break;
        }
        return super.onTouchEvent(event);
    }


    /**
     * Stores the avatar tag's user id in the live or publish data, chosen by the exact runtime
     * class name, then opens the dialog; a class with any other name stores nothing but still
     * reaches showUserInfoDialogById.
     */
    @OnClick(R.id.live_user_avatar)
    public void getUserInfo(View view) {
        String userId = (String) ((ImageView) view).getTag(R.id.image_live_avatar);
        if (getClass().getName().equals("com.dranoto.living.LivingActivity")) {
            mainPresenter.getDataLive().selectedUserId = userId;
        } else if (getClass().getName().equals("com.dranoto.living.PublishActivity")) {
            mainPresenter.getDataPublish().targetUserId = userId;
        }
        //弹出个人资料弹窗
        showUserInfoDialogById(userId);
    }

    public void showUserInfoDialogById(String userId) {

    }

    /**
     * Writes the new state into the presenter, then reads it back from the presenter to pick the
     * hint; when on, the hint combines the danmu price and the currency's consume text, otherwise
     * it is a plain prompt.
     */
    @OnCheckedChanged(R.id.danmu_check_box)
    public void danmuCheckChangerd(CompoundButton buttonView, boolean isChecked) {
        CheckBox checkBox = (CheckBox) buttonView;
        eventPresenter.setDanmuChecked(checkBox.isChecked());
        String consume = Utile.getCurrency(this).getString("consume");
        String danmuPrice = Utile.getDanmuPrice(this);

        if (eventPresenter.getDanmuChecked()) {
            liveEditInput.setHint("开启大喇叭，" + danmuPrice + consume + "/条");
        } else {
            liveEditInput.setHint("我也要发言...");
        }
    }

    @OnClick(R.id.image_own_message)
    public void imageOwnMessage(View view) {
        openActivity(ConversationListActivity.class);
    }

    /**
     * Passes the raw input text and the button to the presenter; clearing the field and closing
     * the keyboard happen in onSentWord.
     */
    @OnClick(R.id.live_btn_send)//软键盘的发送按钮
    public void liveBtnSend(View view) {
        String sendMessage = liveEditInput.getText().toString();
        eventPresenter.sendWord(sendMessage, view);
    }

    /**
     * Swaps the bottom button bar for the input bar, toggles the soft keyboard and moves focus to
     * the input; onSentWord reverses the swap.
     */
    @OnClick(R.id.live_send)
    public void liveSend(View view) {
        onlineUsersList.invalidate();
        livingDanmu.invalidate();
        liveBottomBtn.setVisibility(View.GONE);
        liveBottomSend.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) liveEditInput
                .getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the keyboard's current state rather than forcing it open, so
            // it opens only if it was hidden.
            imm.toggleSoftInput(0,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The input is made focusable in touch mode before requestFocus, which otherwise fails
        // while the device is in touch mode.
        liveEditInput.setFocusable(true);
        liveEditInput.setFocusableInTouchMode(true);
        liveEditInput.findFocus();
        liveEditInput.requestFocus();
    }

    /**
     * Checks in order: a big gift also starts a flash animation, then a combo on layout 1, then a
     * combo on layout 2; only if neither absorbs the send is a free layout used or the send
     * queued.
     */
    public void starGiftAnimation(GiftSendModel giftSendModel, GiftModel giftModel) {
        LogUtils.e("开始播放礼物动画：", giftSendModel.getGiftCount() + "：种类：" + giftModel.getIsBig());

        //播放礼物的大动画（如果有）
        if ("1".equals(giftModel.getIsBig())) {
            playFlashAnim(giftModel);
        }
        // A combo needs the layout showing the same gift from the same user and a count above its
        // repeat count; e.g. layout 1 started at 3, repeat count 0, new count 5 gives repeat 5 - 3
        // = 2 and currentGiftSend1 becomes 5.
        if (giftLayout1.isShowing()) {//A正在播放
            GiftSendModel sendModel = giftLayout1.getSendModel();
            //连击：同一个ID发出的同一个礼物
            if (sendModel != null && sendModel.getGift_id().equals(giftSendModel.getGift_id())
                    && sendModel.getUserId().equals(giftSendModel.getUserId())) {
                if (giftSendModel.getGiftCount() > giftLayout1.getRepeatCount()) {
                    LogUtils.i("delong", giftSendModel.getGiftCount() + "------" + giftSendModelA.getGiftCount());
                    // The repeat count is measured from the count the layout started with, kept in
                    // giftSendModelA, not from the previous combo step.
                    giftLayout1.setRepeatCount(giftSendModel.getGiftCount() - giftSendModelA.getGiftCount());
                    currentGiftSend1.setGiftCount(giftSendModel.getGiftCount());
                    return;
                }
            }
        }
        if (giftLayout2.isShowing()) {//B正在播放
            GiftSendModel sendModel = giftLayout2.getSendModel();
            //连击：同一个ID发出的同一个礼物
            if (sendModel != null && sendModel.getGift_id().equals(giftSendModel.getGift_id())
                    && sendModel.getUserId().equals(giftSendModel.getUserId())) {
                if (giftSendModel.getGiftCount() > giftLayout2.getRepeatCount()) {
                    giftLayout2.setRepeatCount(giftSendModel.getGiftCount() - giftSendModelB.getGiftCount());
                    currentGiftSend2.setGiftCount(giftSendModel.getGiftCount());
                    return;
                }
            }
        }
        //没有执行连击，则根据当前动画是否播放，决定是加入队列，还是播放
        if (!giftLayout1.isShowing()) {//优先A
            runNextGiftLayout1(giftLayout1, giftSendModel);
            currentGiftSend1 = giftSendModel;
            //记录A信息，非连击，则记录为动画播放的最新一条记录,用以判断连击属性
            giftSendModelA = new GiftSendModel(giftSendModel.getGiftCount());
            giftSendModelA.setGiftCount(giftSendModel.getGiftCount());
        } else {
            // Both layouts busy: a queued entry with the same gift and user just takes the new
            // count, otherwise the send is appended to the queue.
            if (giftLayout2.isShowing()) {
                for (int i = 0; i < pendingGiftSends.size(); i++) {
                    if (pendingGiftSends.get(i).getGift_id().equals(giftSendModel.getGift_id()) && pendingGiftSends.get(i).getUserId().equals(giftSendModel.getUserId())) {
                        pendingGiftSends.get(i).setGiftCount(giftSendModel.getGiftCount());
                        return;
                    }
                }
                pendingGiftSends.add(giftSendModel);
            } else {
                //记录B信息
                giftSendModelB = new GiftSendModel(giftSendModel.getGiftCount());
                // Start count for layout 2, later subtracted in its combo branch just as
                // giftSendModelA is for layout 1.
                giftSendModelB.setGiftCount(giftSendModel.getGiftCount());
                runNextGiftLayout2(giftLayout2, giftSendModel);
                currentGiftSend2 = giftSendModel;
            }
        }
    }

    /**
     * Builds a send from the danmu's user fields and the gift's id and icon, then hands it to the
     * given LivingActivity's starGiftAnimation rather than this instance's.
     */
    public void showGiftAnim1(LivingActivity livingActivity, DanmuModel danmuModel, GiftModel giftModel, int giftCount) {
        GiftSendModel giftSendModel = new GiftSendModel(giftCount);
        giftSendModel.setGiftCount(giftCount);
        giftSendModel.setGift_id(giftModel.getGiftid());
        giftSendModel.setUserId(danmuModel.getUserId());
        giftSendModel.setNickname(danmuModel.getUserName());
        giftSendModel.setSig(danmuModel.getContent());
        giftSendModel.setUserAvatarRes(danmuModel.getAvatar());
        giftSendModel.setGiftRes(giftModel.getGifticon());
        livingActivity.starGiftAnimation(giftSendModel, giftModel);
    }

    /**
     * Plays at most one flash animation at a time: while isFlashPlaying is set, gifts go to
     * pendingFlashGifts, and STOP clears the flag, hides the view and schedules a queued gift.
     */
    private void playFlashAnim(final GiftModel giftModel) {
        if (isFlashPlaying) {//当前正在播放动画
            Log.e("有FLASH动画正在播放：", "加入队列");
            pendingFlashGifts.add(giftModel);
        } else {//队列空闲
            Log.e("当前队列空闲：", "可以播放动画");
            flashView.setVisibility(View.VISIBLE);
            // Files come from a flashAnims folder under the app's external path, named by the
            // gift's file name; the animation named by getAnimName is played once.
            final String flashPath = FileUtils.getAppExternalPath(this) + "/flashAnims";
            Log.e("reload动画：", flashPath + "/" + giftModel.getFileName());
            flashView.reload(giftModel.getFileName(), flashPath + "/" + giftModel.getFileName());
            Log.e("播放动画：", giftModel.getAnimName());
            flashView.play(giftModel.getAnimName(), 1);
            isFlashPlaying = true;
            flashView.setEventCallback(new FlashDataParser.IFlashViewEventCallback() {
                @Override
                public void onEvent(FlashDataParser.FlashViewEvent event, FlashDataParser.FlashViewEventData data) {
                    // Only START and STOP change state: START makes the Plus call and STOP the
                    // Minus call, so each played animation contributes one pair.
                    switch (event) {
                        case START:
                            Log.i("========", "start");
                            eventPresenter.mFlagCanRefleshListPlus();
                            break;
                        case FRAME:
                            Log.i("========", "frame");
                            break;
                        case ONELOOPEND:
                            Log.i("========", "oneend");
                            break;
                        case STOP:
                            eventPresenter.mFlagCanRefleshListMinus();
                            Log.i("========", "stop");
                            isFlashPlaying = false;
                            flashView.setVisibility(View.GONE);
                            //播放缓存中的动画,延时3秒
                            if (pendingFlashGifts != null && pendingFlashGifts.size() > 0) {
                                // The queue is taken from its tail, so with gifts X then Y queued,
                                // Y plays 3000 ms after the current one stops and X after Y stops.
                                final GiftModel nextFlashGift = pendingFlashGifts.get(pendingFlashGifts.size() - 1);
                                pendingFlashGifts.remove(pendingFlashGifts.size() - 1);
                                android.os.Handler handler = new android.os.Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        playFlashAnim(nextFlashGift);
                                    }
                                }, 3000);
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Does nothing unless isActive. A send continuing currentGiftSend1's combo resumes the star
     * number one past the old count and repeats the rest; e.g. old count 4, new count 6 gives star
     * 5 and repeat 6 - 4 - 1 = 1, a negative result clamped to 0. Otherwise the star number
     * restarts at 1.
     */
    private void runNextGiftLayout1(final GiftFrameLayout frameLayout, final GiftSendModel giftSendModel) {
        if (isActive) {
            frameLayout.setModel(giftSendModel);
            //执行连击
            if (currentGiftSend1 != null && currentGiftSend1.getGift_id().equals(giftSendModel.getGift_id()) && currentGiftSend1.getUserId().equals(giftSendModel.getUserId())) {
                if (giftSendModel.getGiftCount() > 1) {
                    frameLayout.setStarNum(currentGiftSend1.getGiftCount() + 1);
                }
                int repeatCount = giftSendModel.getGiftCount() - currentGiftSend1.getGiftCount() - 1;
                frameLayout.setRepeatCount(repeatCount <= 0 ? 0 : repeatCount);
                giftAnimatorLayout1 = frameLayout.startAnimation();
            } else {
                frameLayout.setStarNum(1);
                giftAnimatorLayout1 = frameLayout.startAnimation();
            }
            // The listener is added to each newly returned animator; at the end it runs the tail
            // of pendingGiftSends on this same layout, again before updating currentGiftSend1, and
            // then removes that entry.
            giftAnimatorLayout1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    eventPresenter.mFlagCanRefleshListPlus();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    eventPresenter.mFlagCanRefleshListMinus();
                    // The queue is locked while its tail is read, started and removed, and both
                    // layouts' end listeners lock the same list.
                    synchronized (pendingGiftSends) {
                        if (pendingGiftSends.size() > 0) {
                            runNextGiftLayout1(frameLayout, pendingGiftSends.get(pendingGiftSends.size() - 1));
                            currentGiftSend1 = pendingGiftSends.get(pendingGiftSends.size() - 1);
                            pendingGiftSends.remove(pendingGiftSends.size() - 1);
                        }
                    }
                }
            });
        }
    }

    /**
     * Same steps as runNextGiftLayout1 for layout 2, tracked by currentGiftSend2 and
     * giftAnimatorLayout2; calling the presenter before the super methods changes nothing, since
     * the adapter's methods are empty.
     */
    private void runNextGiftLayout2(final GiftFrameLayout frameLayout, final GiftSendModel giftSendModel) {
        if (isActive) {
            frameLayout.setModel(giftSendModel);
            //执行连击
            if (currentGiftSend2 != null && currentGiftSend2.getGift_id().equals(giftSendModel.getGift_id()) && currentGiftSend2.getUserId().equals(giftSendModel.getUserId())) {
                if (giftSendModel.getGiftCount() > 1) {
                    frameLayout.setStarNum(currentGiftSend2.getGiftCount() + 1);
                }
                int repeatCount = giftSendModel.getGiftCount() - currentGiftSend2.getGiftCount() - 1;
                frameLayout.setRepeatCount(repeatCount <= 0 ? 0 : repeatCount);
                giftAnimatorLayout2 = frameLayout.startAnimation();
            } else {
                frameLayout.setStarNum(1);
                giftAnimatorLayout2 = frameLayout.startAnimation();
            }
            giftAnimatorLayout2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    eventPresenter.mFlagCanRefleshListPlus();
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    eventPresenter.mFlagCanRefleshListMinus();
                    super.onAnimationEnd(animation);
                    synchronized (pendingGiftSends) {
                        if (pendingGiftSends.size() > 0) {
                            runNextGiftLayout2(frameLayout, pendingGiftSends.get(pendingGiftSends.size() - 1));
                            currentGiftSend2 = pendingGiftSends.get(pendingGiftSends.size() - 1);
                            pendingGiftSends.remove(pendingGiftSends.size() - 1);
                        }
                    }
                }
            });
        }
    }

    //Activity===============================

    @Override
    public void onGotUnRead(int unreadMsgCount) {//未读私信数
        // Hidden first and shown only for a positive count, so zero or a negative count leaves the
        // marker hidden.
        ownUnreadImage.setVisibility(View.GONE);
        if (unreadMsgCount > 0) {
            ownUnreadImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivePersonalMsg(int from) {

    }

    @Override
    public void onNotifyAnim(JSONObject notification) {
        showNotifyAnim(notification);
    }

    /**
     * Fills the level from send_user_level and the text from content, animates the view and adds
     * it to notifyContainer; it is removed 10000 ms later only if isActive. Integer.parseInt
     * throws when send_user_level is not an integer string.
     */
    protected void showNotifyAnim(JSONObject notification) {
        final View view = View.inflate(this, R.layout.notify, null);
        TextView name = (TextView) view.findViewById(R.id.enter_room_name);
        TextView level = (TextView) view.findViewById(R.id.danmu_text_user_level);
        FunctionUtile.setLevel(this, level, Integer.parseInt(notification.getString("send_user_level")));
        name.setText(notification.getString("content"));
        Animation notifyAnim = AnimationUtils.loadAnimation(this, R.anim.notify_anim);
        view.startAnimation(notifyAnim);
        notifyAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                eventPresenter.mFlagCanRefleshListPlus();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                eventPresenter.mFlagCanRefleshListMinus();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        notifyContainer.addView(view);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isActive) {
                    notifyContainer.removeView(view);
                }
            }
        },10000);
    }

    @Override
    public void onSetTotalEarn(JSONObject totalEarn) {
        // Shows the totalEarn value exactly as the JSON gives it, without formatting.
        liveUserTotal.setText(totalEarn.getString("totalEarn"));
    }

    @Override
    public void onShowDanmuAnim(DanmuModel danmuModel) {
        showDanmuAnim(this, danmuModel);
    }

    /**
     * Uses the passed activity's context and container, while the Plus and Minus calls go to this
     * instance's event presenter; the view is added before its enter animation starts.
     */
    public void showDanmuAnim(final BaseLivingActivity activity, DanmuModel danmuModel) {
        final View danmuView = View.inflate(activity, R.layout.item_danmu_pop, null);
        ImageView avatarView = (ImageView) danmuView.findViewById(R.id.gift_pop_avatar);
        TextView userNameView = (TextView) danmuView.findViewById(R.id.gift_pop_username);
        TextView contentView = (TextView) danmuView.findViewById(R.id.gift_pop_content);
        Glide.with(activity).load(danmuModel.getAvatar()).error(R.drawable.icon_avatar_default).into(avatarView);
        userNameView.setText(danmuModel.getUserName());
        contentView.setText(danmuModel.getContent());
        activity.danmuContainer.addView(danmuView);
        Animation danmuAnim = AnimationUtils.loadAnimation(activity, R.anim.danmu_enter);
        danmuView.startAnimation(danmuAnim);
        danmuAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                eventPresenter.mFlagCanRefleshListPlus();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal and the Minus call happen only while isActive; the removal is posted so
                // it runs after this end callback has returned.
                if (isActive) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            activity.danmuContainer.removeView(danmuView);
                        }
                    });
                    eventPresenter.mFlagCanRefleshListMinus();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onSHowGiftAnim1(DanmuModel danmuModel, GiftModel giftModel, String giftCount) {

    }

    @Override
    public void startCameraPreviewWithPermCheck() {
        // Camera and microphone must both be granted before the preview starts; on API 23 and
        // later, camera, audio and external storage read are requested together with code 1,
        // answered in onRequestPermissionsResult.
        int cameraPerm = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int audioPerm = ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (cameraPerm != PackageManager.PERMISSION_GRANTED ||
                audioPerm != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                final String[] PERMISSIONS_STORAGE = {
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                int REQUEST_PERMISSION = 1;
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION);
            } else {
                // Below API 23 permissions cannot be requested at runtime, so the user only gets a
                // log entry and a toast.
                Log.e(getClass().getName(), "No CAMERA or AudioRecord permission, please check");
                toast("应用需要相机或录音的权限");
            }
        } else {
            streamerPresenter.startCameraPreview();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only the first result, the CAMERA entry in the requested order, decides whether
                // the preview starts.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    streamerPresenter.startCameraPreview();
                } else {
                    Log.e(getClass().getName(), "No CAMERA or AudioRecord permission");
                    Toast.makeText(this, "应用需要相机或录音的权限", Toast.LENGTH_LONG).show();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onViewEnable(View v, boolean isEnabled) {

    }

    @Override
    public void onSetBalance(String balance) {
        ((MyApplication) getApplication()).setBalance(balance);//更新用户余额
    }

    @Override
    public void onAdapterNotifichangedRecycler() {
        onlineUserAdapter.notifyDataSetChanged();
    }

    @Override
    public IZanPresenter getZanPresenter() {
        return zanPresenter;
    }

    /**
     * Bounds are exclusive and the check fails whenever the streamer is not connected; e.g. with x
     * bounds 600 to 900, x = 600 is outside.
     */
    protected boolean isTouchInsideRtcScreen(float x, float y, int left, int right, int top, int bottom) {
        return streamerPresenter.isConnected() && x > left && x < right && y > top && y < bottom;
    }

    /**
     * Clamps the sub-screen's top-left to 0..width - rtcWidth and 0..height - rtcHeight, then
     * passes it as a fraction of the full size with the current fractional size; e.g. width 1080,
     * rtcWidth 360, touchRawX 900, dragStartX 100 gives 800, clamped to 720, sent as 720 / 1080 ≈
     * 0.667.
     */
    private void moveRtcSubScreen(int width, int height, int rtcWidth, int rtcHeight) {
        rtcMaxOffsetX = width - rtcWidth;
        rtcMaxOffsetY = height - rtcHeight;
        float dragEndX = touchRawX - dragStartX;
        float dragEndY = touchRawY - dragStartY;
        if (dragEndX < 0) {
            dragEndX = 0;
        }
        if (dragEndY < 0) {
            dragEndY = 0;
        }
        if (dragEndX > rtcMaxOffsetX) {
            dragEndX = rtcMaxOffsetX;
        }
        if (dragEndY > rtcMaxOffsetY) {
            dragEndY = rtcMaxOffsetY;
        }

        RectF src = streamerPresenter.getRTCSubScreenRect();
        float subWidth = src.width();
        float subHeight = src.height();

        streamerPresenter.getStreamer().setRTCSubScreenRect(dragEndX / width, dragEndY / height, subWidth, subHeight, 2);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Destroys the zan presenter, then stops zanView and clears the field; the null check covers a
     * layout where R.id.zanView was not found.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        zanPresenter.destroy();
        if (zanView != null) {
            zanView.stop();
            zanView = null;
        }
    }

    @Override
    public boolean isActive() {
        return this.isActive;
    }

    @Override
    public void onFinish() {
        this.finish();
    }

    @Override
    public void onOpenActivity(Class<?> cls, Bundle parms) {

        this.openActivity(cls, parms);
    }

    @Override
    public void onAddZan(ZanBean drawable) {
        zanView.addZanXin(drawable);
    }

    @Override
    public IMainPreseter getMainPresenter() {
        return null;
    }

    @Override
    public IMediaPlayerPresenter getMediaPlayerPresenter() {
        return null;
    }

    @Override
    public IEventPresenter getEventPresenter() {
        return null;
    }

    /**
     * Clears the input, restores the button bar and closes the keyboard, undoing what liveSend set
     * up.
     */
    @Override
    public void onSentWord() {
        liveEditInput.setText("");
        liveBottomBtn.setVisibility(View.VISIBLE);
        liveBottomSend.setVisibility(View.GONE);
        SoftKeyboardUtils.closeSoftInputMethod(liveEditInput);
    }

    @Override
    public void onLiveEnd() {

    }

    /**
     * Builds the view on the calling thread, loads and starts its in_leftright animation on a new
     * thread, then passes the view to shanguangHandler. Integer.parseInt throws when the user
     * level is not an integer string.
     */
    @Override
    public void onShowShanguangAnim(DanmuModel danmuModel) {
        final View shangguanView = View.inflate(this, R.layout.shangguan, null);
        TextView enterRoomName = (TextView) shangguanView.findViewById(R.id.enter_room_name);
        TextView danmuTextUserLevel = (TextView) shangguanView.findViewById(R.id.danmu_text_user_level);
        FunctionUtile.setLevel(this, danmuTextUserLevel, Integer.parseInt(danmuModel.getUserLevel()));
        danmuTextUserLevel.setText(danmuModel.getUserLevel());
        String enterName = "金光一闪," + danmuModel.getContent();
        enterRoomName.setText(enterName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(BaseLivingActivity.this, R.anim.in_leftright);
                shangguanView.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        eventPresenter.mFlagCanRefleshListPlus();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        eventPresenter.mFlagCanRefleshListMinus();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // obtainMessage takes a message from the pool; the view travels in obj to the
                // handler.
                Message msg = shanguangHandler.obtainMessage();
                msg.obj = shangguanView;
                shanguangHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void onOnlineNumChanged(int onlineUsersNum) {
        // Concatenating with an empty string turns the count into its decimal text, e.g. 42
        // becomes "42".
        liveUserOnlineNum.setText(onlineUsersNum + "");
    }

    /**
     * Created with the activity, so it adds the view to shanguanContainer on that thread and
     * removes it 2000 ms later, provided isActive is then set.
     */
    @SuppressLint("HandlerLeak")
    private Handler shanguangHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final View shangguanView = (View) msg.obj;
            shanguanContainer.addView(shangguanView);
            final Runnable removeRun = new Runnable() {
                @Override
                public void run() {
                    if (isActive) {
                        shanguanContainer.removeView(shangguanView);
                    }
                }
            };
            shangguanView.postDelayed(removeRun, 1000 * 2);
        }
    };

    /**
     * Refreshes the danmu list and selects the last row, e.g. index 19 for 20 items, so the newest
     * message stays in view.
     */
    public void onAdapterNotifichangedDanmu() {
        danmuAdapter.notifyDataSetChanged();
        livingDanmu.setSelection(danmuAdapter.getCount() - 1);
    }

    // leancloud消息发送事件
    public void onEvent(LCIMInputBottomBarTextEvent event) {
        // Both overloads forward to the presenter; the event's type picks which one runs.
        eventPresenter.onEvent(event);
    }

    public void onEvent(LCIMIMTypeMessageEvent event) {
        eventPresenter.onEvent(event);
    }

    /**
     * Shows and loads the shop icon only when imgurl is non-empty; an empty value leaves its
     * visibility unchanged.
     */
    public void onSuccessShopInfo(JSONObject data) {
        if (StringUtils.isNotEmpty(data.getString("imgurl"))){
            publishShopIcon.setVisibility(View.VISIBLE);
            Glide.with(this).load(data.getString("imgurl")).error(R.drawable.icon_avatar_default).into(publishShopIcon);
        }
    }

    /**
     * 个人资料弹窗（layout_userinfo_tips），其中的控件存入 dialog* 字段
     */
    protected View inflateUserInfoView() {
        // Inflated without a parent, so the caller decides where it is attached; calling this
        // again points the dialog fields at the new layout's views.
        View userInfoView = LayoutInflater.from(this).inflate(R.layout.layout_userinfo_tips, null);
        dialogOperate = (TextView) userInfoView.findViewById(R.id.dialog_caozuo);
        dialogUserAvatar = (CircleImageView) userInfoView.findViewById(R.id.dialog_user_avatar);
        dialogUserAvatarSmall = (CircleImageView) userInfoView.findViewById(R.id.dialog_user_avatar_small);
        dialogUserNicename = (TextView) userInfoView.findViewById(R.id.dialog_user_nicename);
        dialogUserSex = (ImageView) userInfoView.findViewById(R.id.dialog_user_sex);
        dialogUserLevel = (TextView) userInfoView.findViewById(R.id.dialog_user_level);
        dialogUserId = (TextView) userInfoView.findViewById(R.id.dialog_user_id);
        dialogUserLocation = (TextView) userInfoView.findViewById(R.id.dialog_user_location);
        dialogUserSignature = (TextView) userInfoView.findViewById(R.id.dialog_user_signature);
        dialogUserSpend = (TextView) userInfoView.findViewById(R.id.dialog_user_spend);
        dialogUserAttentionNum = (TextView) userInfoView.findViewById(R.id.dialog_user_attention_num);
        dialogUserFansNum = (TextView) userInfoView.findViewById(R.id.dialog_user_fans_num);
        dialogUserTotal = (TextView) userInfoView.findViewById(R.id.dialog_user_total);
        dialogUserReal = (ImageView) userInfoView.findViewById(R.id.dialog_user_real);
        dialogUserAttention = (TextView) userInfoView.findViewById(R.id.dialog_user_attention);
        dialogUserPrivateMessage = (TextView) userInfoView.findViewById(R.id.dialog_user_private_message);
        dialogUserMain = (TextView) userInfoView.findViewById(R.id.dialog_user_main);
        dialogClose = (ImageView) userInfoView.findViewById(R.id.dialog_close);
        return userInfoView;
    }

    /**
     * 个人资料弹窗里填入用户资料
     */
    protected void showUserInfo(JSONObject data) {
        // Needs inflateUserInfoView to have run first, since it writes into the dialog fields set
        // there. Sex, real-name and attention views change only when the value is "1"; other
        // values keep the layout's defaults.
        Glide.with(this).load(data.getString("avatar")).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(this)).into(dialogUserAvatar);
        Glide.with(this).load(data.getString("avatar")).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(this)).into(dialogUserAvatarSmall);
        dialogUserNicename.setText(data.getString("user_nicename"));
        if ("1".equals(data.getString("sex"))) {
            dialogUserSex.setImageResource(R.drawable.userinfo_male);
        }
        dialogUserLevel.setText(data.getString("user_level"));
        // Integer.parseInt throws when user_level is not an integer string.
        int level = Integer.parseInt(data.getString("user_level"));
        FunctionUtile.setLevel(this, dialogUserLevel, level);
        dialogUserId.setText(data.getString("id"));
        dialogUserLocation.setText(data.getString("location"));
        // The default signature text is set first and replaced only by a non-empty signature.
        dialogUserSignature.setText("这家伙没有设置签名");
        if (StringUtils.isNotEmpty(data.getString("signature"))) {
            dialogUserSignature.setText(data.getString("signature"));
        }
        dialogUserSpend.setText(data.getString("total_spend"));
        dialogUserAttentionNum.setText(data.getString("attention_num"));
        dialogUserFansNum.setText(data.getString("fans_num"));
        dialogUserTotal.setText(data.getString("sidou"));
        if ("1".equals(data.getString("is_truename"))) {
            dialogUserReal.setVisibility(View.VISIBLE);
        }
        if ("1".equals(data.getString("attention_status"))) {
            dialogUserAttention.setText("已关注");
            dialogUserAttention.setEnabled(false);
        }
    }

    /**
     * The annotation lets JavaScript call this once the object is registered on a WebView; it
     * opens the charge screen.
     */
    @JavascriptInterface
    public void goToPay() {
        openActivity(ChargeMoneyActivity.class);
    }

}
