/*
 * Plays one video work in a detail screen with playback controls, and lets the user like, collect,
 * share, report and comment on it and follow its owner. onCreate builds the player, asks the
 * server for the work by the id and owner passed in the intent, then feeds the returned stream url
 * to the player, which starts in the prepared callback. A repeating handler task keeps the seek
 * bar and time text in step with playback, and the chronometer is rebased from the same position
 * text when playback resumes or the user seeks. Vertical swipes fetch the next or previous work,
 * charge for it after a confirm dialog when required, then replace this screen with a new
 * instance. Most server calls share one failure path: show the error and, on flag 504, open the
 * relogin screen and finish.
 */
package com.dranoto.look.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leancloud.chatkit.MessageEvent;
import cn.sharesdk.framework.Platform;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.excellent_articles.activity.Hh21008_ReportActivity;
import com.dranoto.home.model.VideoItem;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.look.adapter.Hh41002_VideoDetailAdapter;
import com.dranoto.look.model.VideoCommentItem;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

/**
 * The click listener interface handles the share icons in the popup, and the share status
 * interface receives results from the third-party share helper.
 */
public class Hh41002_VideoDetailActivity extends BaseActivity
        implements View.OnClickListener, OnShareStatusListener {
    // Minimum swipe distance in pixels
    protected static final float SWIPE_THRESHOLD = 50.0F;

    /**
     * The binder fills these fields, and no view field may be read before binding has run.
     */
    @Bind(R.id.vedio_play_framelayout)
    FrameLayout videoPlayFrameLayout;
    @Bind(R.id.timer)
    Chronometer timer;
    @Bind(R.id.live_love)
    ImageButton liveLoveButton;
    @Bind(R.id.live_loved)
    ImageButton liveLovedButton;
    @Bind(R.id.linear_live_top_user)
    LinearLayout liveTopUserLayout;
    @Bind(R.id.live_user_avatar)
    ImageView userAvatar;
    @Bind(R.id.live_user_nicename)
    TextView userNickname;
    @Bind(R.id.btn_follow1)
    Button followButton1;
    @Bind(R.id.btn_follow2)
    Button followButton2;
    @Bind(R.id.release)
    ImageButton collectButton;
    @Bind(R.id.released)
    ImageButton collectedButton;
    /**
     * Created in onCreate and reused for every share, each share first setting the title, text,
     * image and url it needs.
     */
    ThirdShare thirdShare;

    AlertDialog alertDialog;
    @Bind(R.id.frame_living_root_container)
    FrameLayout liveRootContainer;

    @Bind(R.id.full_screen)
    ImageView fullScreenButton;
    @Bind(R.id.full_screen1)
    ImageView fullScreenButton2;
    @Bind(R.id.player_surface)
    SurfaceView playerSurface;
    @Bind(R.id.player_progress_bar)
    ProgressBar playerProgressBar;
    @Bind(R.id.player_back)
    TextView playerBackButton;
    @Bind(R.id.player_time)
    TextView playerTime;
    @Bind(R.id.player_seek_bar)
    SeekBar playerSeekBar;
    @Bind(R.id.stop_vedio)
    ImageView stopVideoImage;
    @Bind(R.id.start_vedio)
    ImageView startVideoImage;

    @Bind(R.id.play_top_layer)
    FrameLayout playTopLayer;
    @Bind(R.id.linear_live_top_user_container)
    LinearLayout playTopContainer;
    @Bind(R.id.like_num)
    TextView likeNum;
    @Bind(R.id.player_skin)
    FrameLayout playerSkin;
    @Bind(R.id.replay_num)
    TextView replayNum;
    @Bind(R.id.pic)
    ImageView picImage;
    /**
     * Built in onCreate and released and set to null in onDestroy, so the callbacks' null checks
     * skip work after teardown.
     */
    private KSYMediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
    private ArrayList<VideoCommentItem> commentList;

    /**
     * videoId comes from the intent and keys the info, next, previous, share and report requests.
     * workId is filled from the server and keys the like, collect and comment actions.
     */
    private String videoId;
    private String ownerId;
    /**
     * userId is the id the info response returns, and it opens the profile on an avatar click.
     * ownerId is the uid extra, used for follow and for the profile header.
     */
    private String userId;
    private String collectFlag;
    private String likeFlag;
    private String token;
    private String workId;
    private String resultType;
    /**
     * A numeric string taken from the posi extra. It is returned to the caller on back, and it is
     * shifted by one when swiping to a neighbouring work.
     */
    private String position;
    /**
     * Counts the progress ticks that ran while isActive was true. It is never reset, so once it
     * passes 20 the skin layer stays visible.
     */
    int num = 0;
    VideoItem videoItem = new VideoItem();
    private PopupWindow sharePopupWindow;
    private Hh41002_VideoDetailAdapter commentAdapter;
    private int screenWidth;
    private int playerHeight;
    GestureDetector gestureDetector;

    /**
     * handler reposts progressRunnable every 200 ms from onCreate until onDestroy removes it.
     */
    Handler handler;
    Runnable progressRunnable;
    /**
     * Set by onPause only when it actually paused a playing video, so onResume restarts playback
     * only in that case.
     */
    private boolean resumePlayback;

    /**
     * Toggles playback and keeps the two images and the chronometer in step with it. onPause and
     * onResume also call it with a null view, which works because the view is never read.
     */
    @OnClick(R.id.player_play_stop)
    public void playerPlayStop(View view) {

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                stopVideoImage.setVisibility(View.GONE);
                startVideoImage.setVisibility(View.VISIBLE);
                timer.stop();
            } else {
                mediaPlayer.start();
                stopVideoImage.setVisibility(View.VISIBLE);
                startVideoImage.setVisibility(View.GONE);
                // A stopped Chronometer still shows its last text, so rebuilding the base from
                // that text makes the count continue from where it paused instead of jumping ahead
                // by the pause time.
                timer.setBase(parseElapsedBase(timer.getText().toString()));
                timer.start();
            }
        }
    }

    /**
     * Turns "m:s" or "h:m:s" text into a Chronometer base by subtracting the elapsed milliseconds
     * from the current elapsedRealtime. For example "1:05" gives 60000 + 5000 = 65000 ms, so the
     * chronometer then shows one minute five seconds. Any other number of parts counts as zero
     * elapsed, and a part that is not an integer makes parseInt throw.
     */
    protected long parseElapsedBase(String elapsed) {
        String[] numbers = elapsed.split(":");
        long elapsedTime = 0;
        if (numbers.length == 2) {
            elapsedTime = Integer.parseInt(numbers[0]) * 1000 * 60 + Integer.parseInt(numbers[1]) * 1000;
        } else if (numbers.length == 3) {
            elapsedTime = Integer.parseInt(numbers[0]) * 1000 * 60 * 60 + Integer.parseInt(numbers[1]) * 1000 * 60 + Integer.parseInt(numbers[2]) * 1000;
        }
        // elapsedRealtime is the clock Chronometer measures from, so the base has to be on the
        // same clock.
        return SystemClock.elapsedRealtime() - elapsedTime;
    }

    /**
     * Sizes the player container to the screen width, using a 16:9 height normally or the full
     * screen height with the fullscreen window flag. The comparison then decides whether the
     * surface's height or its width is pinned to the container's.
     */
    public void setVideoParams(KSYMediaPlayer ksyMediaPlayer, boolean fullScreen) {
        ViewGroup.LayoutParams lp = liveRootContainer.getLayoutParams();
        ViewGroup.LayoutParams sflp = playerSurface.getLayoutParams();
        float curWidth = getResources().getDisplayMetrics().widthPixels;
        // On a 1080 px wide screen this is 1080 * 9 / 16 = 607.5, which becomes 607 when cast
        // below.
        float curHeight = getResources().getDisplayMetrics().widthPixels * 9.0f / 16.0f;
        // The flag is cleared first so that a later non-fullscreen call undoes an earlier
        // fullscreen one.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (fullScreen) {
            curHeight = getResources().getDisplayMetrics().heightPixels;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        lp.width = (int) curWidth;
        lp.height = (int) curHeight;

        // Uses the player's reported video size, so it is meaningful only once the player knows
        // the video dimensions.
        float weightRatio = (float) ksyMediaPlayer.getVideoWidth() / ksyMediaPlayer.getVideoHeight();

        float playRatio = curWidth / curHeight;

        if (playRatio > weightRatio) {
            sflp.height = (int) curHeight;
            sflp.width = (int) (curHeight * playRatio);
        } else {
            sflp.width = (int) curWidth;
            sflp.height = (int) (curWidth / playRatio);
        }

        liveRootContainer.setLayoutParams(lp);
        playerSurface.setLayoutParams(sflp);
    }

    /**
     * Reads the current like count and pay state from the server before closing, so the caller
     * receives fresh values rather than this screen's copies. The screen finishes only after the
     * request succeeds; a failure leaves it open unless the flag is 504.
     */
    @OnClick(R.id.player_back)
    public void playerBack() {

        Log.e("当前播放视频 位置", position);
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("token", token);
        object.put("id", videoId);
        object.put("oid", ownerId);
        // Sends the same token, id and oid keys as the info request in onCreate, but without
        // msg_id.
        Api.getWorkInfoIos_0719(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int flag, JSONObject response) {
                com.alibaba.fastjson.JSONObject data = response.getJSONObject("data");
                String likenum = data.getString("likenum");
                String user_pay = data.getString("user_pay");

                Intent i = new Intent();
                i.putExtra("love_num", likenum);
                i.putExtra("posi", position);
                i.putExtra("user_pay", user_pay);
                // Listeners get the same data as a single comma-separated string, position first,
                // then user_pay, then likenum; for example "3,1,12".
                EventBus.getDefault().post(new MessageEvent(41002, position + "," + user_pay + "," + likenum));

                // The result intent carries the same three values under separate keys for a caller
                // that started this screen for a result.
                setResult(RESULT_OK, i);
                finish();

            }

            @Override
            public void requestFailure(int flag, String error) {
                toast(error);
                // Flag 504 is the relogin case used throughout this class: the relogin screen
                // opens and this screen finishes.
                if (504 == flag) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

    }

    /**
     * Sends a like for workId and, on success, swaps the like button for the liked one.
     */
    @OnClick(R.id.live_love)
    public void live_love_fram() {

        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("token", token);
        object.put("id", workId);
        object.put("result_type", resultType);
        Api.dolikeWorkLive(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int flag, JSONObject response) {
                toast("已点赞");
                liveLoveButton.setVisibility(View.GONE);
                liveLovedButton.setVisibility(View.VISIBLE);
                // The count is raised locally instead of being fetched again: "12" becomes "13".
                // This needs likeNum to hold a plain integer, as set from likenum in onCreate.
                likeNum.setText("" + (Integer.parseInt(likeNum.getText().toString()) + 1));
            }

            @Override
            public void requestFailure(int flag, String error) {
                toast(error);
                if (504 == flag) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

    }

    /**
     * Builds the player and its callbacks, requests the work details and owner profile, and starts
     * the progress task. Playback does not begin here; it starts in the prepared callback once the
     * url from the info response has been prepared.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Intent extras are available before super.onCreate, and posi must be numeric for the
        // swipe navigation that later does arithmetic on it.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        position = bundle.getString("posi");
        Log.e("当前播放视频 位置", position);
        ownerId = bundle.getString("uid");
        String messageId = bundle.getString("msg_id");

        mediaPlayer = new KSYMediaPlayer.Builder(this).build();

        // These listener fields are set by field initializers, which run when the activity object
        // is constructed, so they already hold their instances when onCreate runs.
        mediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mediaPlayer.setOnInfoListener(mOnInfoListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
        mediaPlayer.setOnErrorListener(mOnErrorListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);

        // The player only gets a display when the surface callback reports the surface as created,
        // so playback shown before that has nowhere to draw.
        surfaceHolder = playerSurface.getHolder();
        surfaceHolder.addCallback(surfaceCallback);

        videoId = bundle.getString("id");
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("token", token);
        object.put("id", videoId);
        object.put("oid", ownerId);
        object.put("msg_id", messageId);
        // msg_id is added only here, passing the intent's msg_id extra along with the first info
        // request.
        Api.getWorkInfoIos_0719(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int flag, JSONObject response) {

                com.alibaba.fastjson.JSONObject data = response.getJSONObject("data");
                likeNum.setText(data.getString("likenum"));
                replayNum.setText(data.getString("reply_count"));

                // Flag "0" shows the collect button and any other value shows the collected one.
                // Neither button is hidden here, so the other keeps its layout visibility.
                collectFlag = data.getString("flg_coll");
                if ("0".equals(collectFlag)) {
                    collectButton.setVisibility(View.VISIBLE);
                } else {
                    collectedButton.setVisibility(View.VISIBLE);
                }

                picImage.setVisibility(View.VISIBLE);
                Glide.with(Hh41002_VideoDetailActivity.this).load(data.getString("pic"))
                        .bitmapTransform(new CropSquareTransformation(Hh41002_VideoDetailActivity.this))
                        .error(R.drawable.default_bg)
                        .into(picImage);

                // Only "1" counts as liked. Both buttons are set explicitly, unlike the collect
                // pair above.
                likeFlag = data.getString("flg_like");
                if ("1".equals(likeFlag)) {
                    liveLovedButton.setVisibility(View.VISIBLE);
                    liveLoveButton.setVisibility(View.GONE);
                } else {
                    liveLovedButton.setVisibility(View.GONE);
                    liveLoveButton.setVisibility(View.VISIBLE);
                }

                // These two ids drive the avatar, like, collect and comment actions, so those
                // actions send null until this response has arrived.
                userId = data.getString("id");
                workId = data.getString("work_id");
                // Only the first entry of the smeta array is played.
                String url = data.getJSONArray("smeta").getJSONObject(0).getString("url");

                Log.d("url--------------------", url);
                try {
                    // An empty url never reaches the player, so there is no prepare, no start and
                    // no prepared callback for this work.
                    if ("".equals(url)) {
                        stopVideoImage.setVisibility(View.VISIBLE);
                        startVideoImage.setVisibility(View.GONE);
                        toast("视频连接超时");
                    } else {
                        // prepareAsync returns at once, and mOnPreparedListener starts playback
                        // later. The cover image is hidden as soon as a url is handed over.
                        mediaPlayer.setDataSource(url);
                        mediaPlayer.prepareAsync();
                        picImage.setVisibility(View.GONE);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void requestFailure(int flag, String error) {
                toast(error);
                if (504 == flag) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

        fullScreenButton2.setVisibility(View.GONE);

        videoItem = new VideoItem();
        String token1 = (String) SharePrefsUtils.get(this, "user", "token", "");

        handler = new Handler();
        // Each tick copies the player's position into the seek bar and the time text, then
        // schedules itself 200 ms later. The seek bar's change listener runs on these programmatic
        // updates too, which rebases the chronometer on every tick.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (isActive) {
                    num = num + 1;
                    playerSeekBar.setProgress((int) mediaPlayer.getCurrentPosition());
                    playerTime.setText(formatDuration(mediaPlayer.getCurrentPosition()) + "/" + formatDuration(mediaPlayer.getDuration()));
                }
                // More than 20 counted ticks means the skin layer appears about 4.2 s after the
                // first active tick.
                if (num > 20) {
                    playerSkin.setVisibility(View.VISIBLE);
                }
                // The task reschedules itself even when isActive is false, so only onDestroy's
                // removeCallbacks ends the loop.
                handler.postDelayed(this, 200);
            }
        };
        handler.postDelayed(progressRunnable, 200);
        // The seek bar's range is the duration in milliseconds, set in onPrepared, so a progress
        // value is a playback position in ms.
        playerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (progress >= 0) {
                    if (fromUser) {
                        // fromUser separates a drag from the progress task's updates, so only a
                        // drag seeks here.
                        mediaPlayer.seekTo(progress);
                    }
                    playerTime.setText(formatDuration(progress) + "/" + formatDuration(mediaPlayer.getDuration()));
                    // Rebasing from the formatted text drops the sub-second part. Progress 65300
                    // formats as "1:5" and gives a base of now minus 65000 ms.
                    timer.setBase(parseElapsedBase(formatDuration(progress)));
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A second seek when the drag ends makes sure the player lands on the final thumb
                // position.
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        });

        // Loads the owner's avatar, nickname and follow state in parallel with the work info
        // request.
        getInfo(token1, ownerId);

        screenWidth = DensityUtils.screenWidth(this);
        playerHeight = screenWidth * 3 / 4;
        thirdShare = new ThirdShare(Hh41002_VideoDetailActivity.this);
        thirdShare.setOnShareStatusListener(this);

        // The listener claims only flings, and only when onFling finds a swipe longer than the
        // threshold.
        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent arg0) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent arg0) {
            }

            @Override
            public boolean onScroll(MotionEvent arg0, MotionEvent arg1,
                                    float arg2, float arg3) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent arg0) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                   float velocityY) {
                boolean hasHandle = true;

                // Horizontal distance is tested before vertical, so a diagonal fling of 60 px left
                // and 80 px up is logged as a left swipe. If no axis moves more than 50 px, the
                // fling is reported as not handled.
                if (e1.getX() - e2.getX() > SWIPE_THRESHOLD) {
                    Log.e("TAG", "<--- left, left, go go go");
                } else if (e2.getX() - e1.getX() > SWIPE_THRESHOLD) {
                    Log.e("TAG", "right, right, go go go --->");
                } else if (e1.getY() - e2.getY() > SWIPE_THRESHOLD) {
                    Log.e("TAG", "向上滑...");
                } else if (e2.getY() - e1.getY() > SWIPE_THRESHOLD) {
                    Log.e("TAG", "向下滑...");
                } else {
                    Log.d("TAG", e2.getX() + " " + e2.getY());
                    hasHandle = false;
                }

                return hasHandle;
            }

            @Override
            public boolean onDown(MotionEvent event) {

                return false;
            }
        });
    }

    /**
     * Set from ACTION_DOWN and ACTION_UP in onTouchEvent and compared when the finger lifts.
     */
    float touchDownX = 0, touchUpX = 0;
    float touchDownY = 0, touchUpY = 0;

    /**
     * Classifies the gesture only when the finger lifts, by comparing its position with the down
     * position. Vertical moves are checked first, so a diagonal swipe with more than 50 px of
     * vertical travel navigates even if it also moved sideways.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
            touchDownY = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchUpX = event.getX();
            touchUpY = event.getY();

            // 向上滑动
            if (touchDownY - touchUpY > SWIPE_THRESHOLD) {
                Log.e("TAG", "向上.");
                final String token = (String) SharePrefsUtils.get(Hh41002_VideoDetailActivity.this, "user", "token", "");

                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                object.put("token", token);
                object.put("id", videoId);
                object.put("oid", ownerId);

                // Asks the server for the work after videoId. The next work's ids are held in
                // locals that shadow userId and workId, so both the pay request and the new
                // activity use them while this screen keeps its own.
                Api.findNextWork(Hh41002_VideoDetailActivity.this, object, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int flag, JSONObject response) {

                        // These locals describe the neighbouring work, not the one on screen.
                        JSONObject data = response.getJSONObject("data");
                        final String userId = data.getString("id");
                        final String workId = data.getString("work_id");
                        final String is_pay = data.getString("is_pay");
                        final String pay_price = data.getString("pay_price");
                        String user_pay = data.getString("user_pay");

                        // The confirm dialog appears only for a paid work the user has not yet
                        // bought, that is is_pay "1" with user_pay "0". A paid and bought work, or
                        // a free one, opens directly.
                        if ("1".equals(is_pay)) {
                            if ("0".equals(user_pay)) {
                                DialogEnsureUtiles.showConfirm(Hh41002_VideoDetailActivity.this, "下一条视频需要付费" + pay_price + "金币", new OnCustomClickListener() {
                                    @Override
                                    public void onClick(String tag) {
                                        // The cached balance and the price are compared as
                                        // integers, and payVideo is sent only when the balance
                                        // covers the price. Both must be integer strings or
                                        // parseInt throws.
                                        if (Integer.parseInt(((MyApplication) getApplication()).getBalance()) < Integer.parseInt(pay_price)) {
                                            toast("余额不足，请充值");
                                        } else {
                                            String token = (String) SharePrefsUtils.get(Hh41002_VideoDetailActivity.this, "user", "token", "");

                                            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                                            object.put("video_id", workId);
                                            object.put("token", token);
                                            object.put("price", pay_price);
                                            object.put("ouid", userId);
                                            Api.payVideo(Hh41002_VideoDetailActivity.this, object, new OnRequestDataListener() {
                                                @Override
                                                public void requestSuccess(int flag, JSONObject response) {
                                                    toast("付费成功");
                                                    Intent intent = new Intent(Hh41002_VideoDetailActivity.this, Hh41002_VideoDetailActivity.class);
                                                    Bundle bundle = new Bundle();

                                                    bundle.putString("uid", userId);
                                                    bundle.putString("id", workId);
                                                    // The new screen's position is one higher: "4"
                                                    // becomes "5".
                                                    bundle.putString("posi", (Integer.valueOf(position) + 1) + "");
                                                    Log.e("下一条 位置", (Integer.valueOf(position) + 1) + "");
                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                    overridePendingTransition(R.anim.bottom_in_up, R.anim.bottom_out_up);
                                                    // Finishing after starting the next instance keeps
                                                    // one detail screen on the back stack while the user
                                                    // swipes through works.
                                                    finish();
                                                }

                                                @Override
                                                public void requestFailure(int flag, String error) {
                                                    toast(error);
                                                    if (504 == flag) {
                                                        openActivity(Hh000_ReloginActivity.class);
                                                        finish();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            } else {
                                Intent intent = new Intent(Hh41002_VideoDetailActivity.this, Hh41002_VideoDetailActivity.class);
                                Bundle bundle = new Bundle();

                                bundle.putString("uid", userId);
                                bundle.putString("id", workId);
                                bundle.putString("posi", (Integer.valueOf(position) + 1) + "");
                                Log.e("下一条 位置", (Integer.valueOf(position) + 1) + "");
                                intent.putExtras(bundle);
                                startActivity(intent);
                                overridePendingTransition(R.anim.bottom_in_up, R.anim.bottom_out_up);
                                finish();
                            }
                        } else {
                            Intent intent = new Intent(Hh41002_VideoDetailActivity.this, Hh41002_VideoDetailActivity.class);
                            Bundle bundle = new Bundle();

                            bundle.putString("uid", userId);
                            bundle.putString("id", workId);
                            bundle.putString("posi", (Integer.valueOf(position) + 1) + "");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            overridePendingTransition(R.anim.bottom_in_up, R.anim.bottom_out_up);
                            finish();
                        }
                    }

                    @Override
                    public void requestFailure(int flag, String error) {
                        // Every failure shows the last-item message, whatever the error, and flag
                        // 504 additionally triggers relogin.
                        toast("已经是最后一条");
                        if (504 == flag) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }

                });
            }
            // 向下滑动
            else if (touchUpY - touchDownY > SWIPE_THRESHOLD) {
                Log.e("TAG", "向下.");
                final String token = (String) SharePrefsUtils.get(Hh41002_VideoDetailActivity.this, "user", "token", "");

                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                object.put("token", token);
                object.put("id", videoId);
                object.put("oid", ownerId);
                Api.findUpWork(Hh41002_VideoDetailActivity.this, object, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int flag, JSONObject response) {

                        JSONObject data = response.getJSONObject("data");
                        final String userId = data.getString("id");
                        final String workId = data.getString("work_id");
                        final String is_pay = data.getString("is_pay");
                        final String pay_price = data.getString("pay_price");
                        String user_pay = data.getString("user_pay");

                        if ("1".equals(is_pay)) {
                            if ("0".equals(user_pay)) {
                                DialogEnsureUtiles.showConfirm(Hh41002_VideoDetailActivity.this, "前一条视频需要付费" + pay_price + "金币", new OnCustomClickListener() {
                                    @Override
                                    public void onClick(String tag) {
                                        if (Integer.parseInt(((MyApplication) getApplication()).getBalance()) < Integer.parseInt(pay_price)) {
                                            toast("余额不足，请充值");
                                        } else {
                                            String token = (String) SharePrefsUtils.get(Hh41002_VideoDetailActivity.this, "user", "token", "");

                                            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                                            object.put("video_id", workId);
                                            object.put("token", token);
                                            object.put("price", pay_price);
                                            object.put("ouid", userId);
                                            Api.payVideo(Hh41002_VideoDetailActivity.this, object, new OnRequestDataListener() {
                                                @Override
                                                public void requestSuccess(int flag, JSONObject response) {
                                                    toast("付费成功");
                                                    Intent intent = new Intent(Hh41002_VideoDetailActivity.this, Hh41002_VideoDetailActivity.class);
                                                    Bundle bundle = new Bundle();

                                                    bundle.putString("uid", userId);
                                                    bundle.putString("id", workId);
                                                    // Position "4" becomes "3". Nothing here bounds it,
                                                    // so the server's failure response is what stops
                                                    // navigation before the first work.
                                                    bundle.putString("posi", (Integer.valueOf(position) - 1) + "");

                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                    overridePendingTransition(R.anim.bottom_in_down, R.anim.bottom_out_down);
                                                    finish();
                                                }

                                                @Override
                                                public void requestFailure(int flag, String error) {
                                                    toast(error);
                                                    if (504 == flag) {
                                                        openActivity(Hh000_ReloginActivity.class);
                                                        finish();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            } else {
                                Intent intent = new Intent(Hh41002_VideoDetailActivity.this, Hh41002_VideoDetailActivity.class);
                                Bundle bundle = new Bundle();

                                bundle.putString("uid", userId);
                                bundle.putString("id", workId);
                                bundle.putString("posi", (Integer.valueOf(position) - 1) + "");
                                intent.putExtras(bundle);
                                startActivity(intent);
                                overridePendingTransition(R.anim.bottom_in_down, R.anim.bottom_out_down);
                                finish();
                            }
                        } else {
                            Intent intent = new Intent(Hh41002_VideoDetailActivity.this, Hh41002_VideoDetailActivity.class);
                            Bundle bundle = new Bundle();

                            bundle.putString("uid", userId);
                            bundle.putString("id", workId);
                            bundle.putString("posi", (Integer.valueOf(position) - 1) + "");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            overridePendingTransition(R.anim.bottom_in_down, R.anim.bottom_out_down);
                            finish();
                        }
                    }

                    @Override
                    public void requestFailure(int flag, String error) {
                        // As with the next-work request, any failure shows the first-item message.
                        toast("已经是最新一条");
                        if (504 == flag) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                    }

                });
            }
            // 向左滑动
            else if (touchDownX - touchUpX > SWIPE_THRESHOLD) {
                Log.e("TAG", "向左.");
            }
            // 向右滑动
            else if (touchUpX - touchDownX > SWIPE_THRESHOLD) {
                Log.e("TAG", "向右.");
            }
        }
        // The event goes on to the base implementation whether or not a swipe was detected.
        return super.onTouchEvent(event);
    }

    /**
     * Captures whether playback was running before toggling it off, so onResume can tell a user
     * pause from one caused by leaving the screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        resumePlayback = mediaPlayer != null && mediaPlayer.isPlaying();
        if (resumePlayback) playerPlayStop(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback on return to the activity only when onPause paused it. The player
        // exists from onCreate until onDestroy.
        if (resumePlayback) playerPlayStop(null);
        resumePlayback = false;
    }

    /**
     * Fetches the profile of uid_instance and fills the header. Follow buttons are hidden when
     * that uid matches the stored userId, so users cannot follow themselves.
     */
    public void getInfo(String token, String uid_instance) {

        String get_user_id = (String) SharePrefsUtils.get(Hh41002_VideoDetailActivity.this, "user", "userId", "");

        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("token", token);
        object.put("oid", uid_instance);

        Api.getOtherInfo_180516(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int flag, JSONObject response) {
                JSONObject data = response.getJSONObject("data");

                Glide.with(Hh41002_VideoDetailActivity.this).load(data.getString("avatar"))
                        .error(R.drawable.icon_avatar_default)
                        .transform(new GlideCircleTransform(Hh41002_VideoDetailActivity.this))
                        .into(userAvatar);

                userNickname.setText(data.getString("user_nicename"));

                // uid_instance comes from the uid extra. If it is null, this comparison throws
                // when the response arrives.
                if (uid_instance.equals(get_user_id)) {
                    followButton1.setVisibility(View.GONE);
                    followButton2.setVisibility(View.GONE);
                } else {
                    // Status "1" means already followed, so the unfollow button shows. Otherwise
                    // only the follow button is made visible, and the unfollow button keeps its
                    // layout visibility.
                    if ("1".equals(data.getString("attention_status"))) {
                        followButton1.setVisibility(View.GONE);
                        followButton2.setVisibility(View.VISIBLE);
                    } else {
                        followButton1.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void requestFailure(int flag, String error) {
                toast(error);
                if (504 == flag) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Opens the profile for the id from the info response, not for ownerId, so before that
     * response arrives the bundle carries null.
     */
    @OnClick(R.id.live_user_avatar)
    public void avatarClick() {
        Bundle bundle = new Bundle();

        bundle.putString("uid", userId);
        openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
    }

    /**
     * followButton1 follows the owner and followButton2 unfollows them. Each success swaps the two
     * buttons, so only one of them shows at a time.
     */
    @OnClick(R.id.btn_follow1)
    public void btnFollow1() {
        addAttention();

    }

    @OnClick(R.id.btn_follow2)
    public void btnFollow2() {
        cancelAttention();
    }

    /*关注*/
    private void addAttention() {
        // Both follow requests send ownerId under the uid key.
        String token = (String) SharePrefsUtils.get(Hh41002_VideoDetailActivity.this, "user", "token", "");

        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("token", token);
        object.put("uid", ownerId);

        Api.addAttentionNew(this, object, new OnRequestDataListener() {

            @Override
            public void requestSuccess(int flag, JSONObject result) {
                // The buttons change only after the server confirms, so a failed request leaves
                // the follow state shown as it was.
                followButton1.setVisibility(View.GONE);
                followButton2.setVisibility(View.VISIBLE);
                toast("关注成功");
            }

            @Override
            public void requestFailure(int flag, String error) {
                toast(error);
                if (504 == flag) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /*取消关注*/
    private void cancelAttention() {
        // Sends the same parameters as the follow request and reverses the button swap on success.
        String token = (String) SharePrefsUtils.get(Hh41002_VideoDetailActivity.this, "user", "token", "");

        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("token", token);
        object.put("uid", ownerId);

        Api.cancelAttentionNew(this, object, new OnRequestDataListener() {

            @Override
            public void requestSuccess(int flag, JSONObject result) {
                followButton1.setVisibility(View.VISIBLE);
                followButton2.setVisibility(View.GONE);
                toast("取消关注成功");

            }

            @Override
            public void requestFailure(int flag, String error) {
                toast(error);
                if (504 == flag) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Shows the play image when the video ends. The pause image and the chronometer are left as
     * they are.
     */
    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (mediaPlayer != null) {
                startVideoImage.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * Ties the player's output to the surface's lifetime. The display is attached when the surface
     * exists and detached when it is destroyed, so the player never renders into a dead surface.
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            if (null != mediaPlayer) {
                mediaPlayer.setDisplay(surfaceHolder);
                mediaPlayer.setScreenOnWhilePlaying(true);
                // Looping is turned on here rather than before prepare, so it is applied each time
                // a surface is created.
                mediaPlayer.setLooping(true);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            if (null != mediaPlayer) {
                // Detaching the display keeps the player alive, so audio and the position continue
                // while the surface is gone.
                mediaPlayer.setDisplay(null);
            }
        }
    };

    /**
     * Runs once prepareAsync from onCreate finishes. It starts playback, starts the chronometer at
     * zero, shows the total duration and sets the seek bar's range to that duration in
     * milliseconds.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(IMediaPlayer mp) {
            if (mediaPlayer != null) {
                mediaPlayer.setVideoScalingMode(1);
                mediaPlayer.start();
                timer.setBase(SystemClock.elapsedRealtime());
                timer.start();
                playerTime.setText(formatDuration(mediaPlayer.getDuration()));
                // The duration fits in an int for any video shorter than about 24 days of
                // milliseconds.
                playerSeekBar.setMax((int) mediaPlayer.getDuration());
            }
        }
    };
    /**
     * Shows the progress bar while the player buffers and hides it when buffering ends or the
     * first frame renders.
     */
    public IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {

            switch (what) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START: // 701
                    playerProgressBar.setVisibility(View.VISIBLE);
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END: // 702
                    playerProgressBar.setVisibility(View.INVISIBLE);
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: // 3
                    if (playerProgressBar != null) {
                        playerProgressBar.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
            // Returning false reports the info events as not consumed.
            return false;
        }
    };

    /**
     * Formats milliseconds as minutes and seconds without zero padding: 125000 gives 125 s, which
     * is 2 minutes and 5 seconds, so "2:5". Videos of an hour or more show the minute count past
     * 59, such as "75:0".
     */
    private String formatDuration(long duration) {
        int durationInt = (int) duration / 1000;
        int minute = durationInt / 60;
        int second = durationInt - minute * 60;
        return minute + ":" + second;
    }

    /**
     * Releases the player and stops the progress loop once the activity goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mediaPlayer) {
            mediaPlayer.release();
        }
        // Setting the field to null makes every callback's null check skip work on the released
        // player.
        mediaPlayer = null;
        if (null != handler) {
            // Without this the progress task would keep running and call into a player that is now
            // null.
            handler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * The base activity uses this layout for the screen; its ids are the ones the binder looks up.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.hh41002_activity_video_detail;
    }

    /**
     * release and released send the same collect request with token and workId. Only their success
     * handling differs, showing the collected button or the collect button.
     */
    @OnClick(R.id.release)
    public void release(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");

        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("token", token);
        object.put("id", workId);

        Api.videCollect(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int flag, JSONObject response) {
                toast("收藏成功");
                collectButton.setVisibility(View.GONE);
                collectedButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void requestFailure(int flag, String error) {
                toast(error);
                if (504 == flag) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }

        });

    }

    /**
     * Shows the collect button again after the server confirms the request.
     */
    @OnClick(R.id.released)
    public void released(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");

        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("token", token);
        object.put("id", workId);

        Api.videCollect(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int flag, JSONObject response) {
                toast("取消收藏成功");
                collectButton.setVisibility(View.VISIBLE);
                collectedButton.setVisibility(View.GONE);
            }

            @Override
            public void requestFailure(int flag, String error) {
                toast(error);
                if (504 == flag) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }

        });
    }

    /**
     * Builds a fresh share popup on every tap and shows it at the bottom, raised by the navigation
     * bar's height so it sits above that bar. The five share icons route to onClick, the report
     * row opens the report screen for videoId, and cancel dismisses the popup.
     */
    @OnClick(R.id.live_share)
    public void live_share() {
        int navigationBarHeight = Utile.getNavigationBarSize(this).y;
        View sharePopupView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        sharePopupWindow = new PopupWindow(sharePopupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is given a translucent background drawable and made focusable, so it takes
        // touch and key input while shown.
        sharePopupWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.showAtLocation(videoPlayFrameLayout,
                Gravity.BOTTOM, 0, navigationBarHeight);

        LinearLayout report_linear_parent = (LinearLayout) sharePopupView.findViewById(R.id.report_linear_parent);
        report_linear_parent.setVisibility(View.VISIBLE);

        LinearLayout report_linear = (LinearLayout) sharePopupView.findViewById(R.id.report_linear);

        LinearLayout share_wechat_moment_container = (LinearLayout) sharePopupView.findViewById(R.id.share_wechat_moment_container);
        LinearLayout share_wechat_container = (LinearLayout) sharePopupView.findViewById(R.id.share_wechat_container);
        LinearLayout share_qq_container = (LinearLayout) sharePopupView.findViewById(R.id.share_qq_container);
        LinearLayout share_zone_container = (LinearLayout) sharePopupView.findViewById(R.id.share_zone_container);
        LinearLayout share_sina_container = (LinearLayout) sharePopupView.findViewById(R.id.share_sina_container);
        Utile.shareChance(this, share_wechat_moment_container,
                share_wechat_container, share_qq_container, share_zone_container, share_sina_container);

        ImageView imageLiveShareQzone = (ImageView) sharePopupView.findViewById(R.id.image_live_share_qzone);
        ImageView imageLiveShareQQ = (ImageView) sharePopupView.findViewById(R.id.image_live_share_qq);
        ImageView imageLiveShareSina = (ImageView) sharePopupView.findViewById(R.id.image_live_share_sina);
        ImageView imageLiveShareWechat = (ImageView) sharePopupView.findViewById(R.id.image_live_share_wechat);
        ImageView imageLiveShareWechatMoment = (ImageView) sharePopupView.findViewById(R.id.image_live_share_wechat_moment);
        TextView tvCancel = (TextView) sharePopupView.findViewById(R.id.tv_cancel);
        // Only these five icons use the activity as their listener, so onClick can assume the
        // clicked view is one of them.
        imageLiveShareQzone.setOnClickListener(this);
        imageLiveShareQQ.setOnClickListener(this);
        imageLiveShareSina.setOnClickListener(this);
        imageLiveShareWechat.setOnClickListener(this);
        imageLiveShareWechatMoment.setOnClickListener(this);

        // The report screen receives videoId with flg "video", the same id and type the share
        // request sends.
        report_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                bundle.putString("flg", "video");
                bundle.putString("id", videoId);
                openActivity(Hh21008_ReportActivity.class, bundle);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopupWindow.dismiss();
            }
        });
    }

    /**
     * Asks the server for share content for videoId first, then picks the target from the id of
     * the icon that was tapped. No share starts until that request succeeds, and its content, pic
     * and shareUrl fields fill in the share.
     */
    @Override
    public void onClick(final View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");

        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("token", token);
        params.put("id", videoId);
        params.put("flag", "video");
        Api.shareVideo(Hh41002_VideoDetailActivity.this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int flg, JSONObject data) {

                JSONObject object = data.getJSONObject("data");
                // view is final so the response callback can still read which icon was tapped
                // after the request completes.
                switch (view.getId()) {
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(object.getString("content"));
                        thirdShare.setText(object.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.setUrl(object.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                    case R.id.image_live_share_wechat:
                        thirdShare.setTitle(object.getString("content"));
                        thirdShare.setText(object.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.setUrl(object.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(object.getString("content"));
                        thirdShare.setText(object.getString("content"));
                        // The QQ and QZone targets pass the link through setTitleUrl, where the
                        // two WeChat targets use setUrl.
                        thirdShare.setTitleUrl(object.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(object.getString("content"));
                        thirdShare.setText(object.getString("content"));
                        thirdShare.setTitleUrl(object.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    // Sina Weibo gets only text and an image, with no title or link.
                    case R.id.image_live_share_sina:
                        thirdShare.setText(object.getString("content"));
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                }
            }

            @Override
            public void requestFailure(int statusCode, String error) {
                toast(error);
                if (504 == statusCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    public void shareSuccess(Platform platform) {
    }

    @Override
    public void shareError(Platform platform) {

    }

    @Override
    public void shareCancel(Platform platform) {

    }

    /**
     * The comment list receives workId under the key "videoId", so it is null until the info
     * response has arrived.
     */
    @OnClick(R.id.comment_image)
    public void comment_image() {

        Bundle bundle = new Bundle();

        bundle.putString("videoId", workId);
        openActivity(Hh41003_VideoCommentListActivity.class, bundle);
    }

}
