/*
 * Plays one pre-class video in an embedded KSYMediaPlayer and lets the viewer like, collect,
 * follow the publisher, share, report and open comments. onCreate builds the player and its
 * listeners, reads the video, publisher and message ids from the extras, and requests the video
 * record; the reply fills the counters and toggle buttons and, when it carries a URL, starts
 * asynchronous preparation, after which onPrepared starts playback, the chronometer and the seek
 * bar range. A Handler runnable ticks every 200 ms to move the seek bar and time text, and hides
 * the control overlay after about four seconds of active ticks without a surface tap. Like,
 * collect and follow are each kept as two buttons whose visibility is swapped on a successful
 * request, and any 504 failure opens the relogin screen and closes this one.
 */
package com.dranoto.teacher.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import cn.sharesdk.framework.Platform;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.excellent_articles.activity.Hh21008_ReportActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.look.activity.Hh41004_BeforeClassVedioCommentListActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

import java.io.IOException;

/**
 * 课前辅导视频
 **/
public class Hh11031_BeforeClassVideoPlayInformActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener{
    @Bind(R.id.vedio_play_framelayout)
    FrameLayout videoFrame;//最外一层Framelayout
    /**
     * Counts elapsed playback time; playerPlayStop and the seek bar listener move its base so it
     * follows the player position rather than wall time.
     */
    @Bind(R.id.timer)
    Chronometer timer;//时间控件
    /**
     * The video record reply makes one of loveButton and lovedButton visible, and a successful
     * like swaps them.
     */
    @Bind(R.id.live_love)
    ImageButton loveButton;//未点赞按钮
    @Bind(R.id.live_loved)
    ImageButton lovedButton;//已点赞按钮
    @Bind(R.id.linear_live_top_user)
    LinearLayout topUserLayout;//头像栏
    @Bind(R.id.live_user_avatar)
    ImageView userAvatar;//发布者头像
    @Bind(R.id.live_user_nicename)
    TextView userNickname;//发布者昵称
    /**
     * followButton1 and followButton2 form a pair: getInfo shows one from attention_status, and a
     * follow or unfollow success swaps them.
     */
    @Bind(R.id.btn_follow1)
    Button followButton1;//未关注按钮
    @Bind(R.id.btn_follow2)
    Button followButton2;//已关注按钮
    /**
     * releaseButton and releasedButton are the collect pair; collectFlag from the video record
     * picks which one is shown first.
     */
    @Bind(R.id.release)
    ImageButton releaseButton;//未收藏按钮
    @Bind(R.id.released)
    ImageButton releasedButton;//已收藏按钮
    /**
     * Sized by setVideoParams to the screen width and either a 16:9 or a full-screen height.
     */
    @Bind(R.id.frame_living_root_container)
    FrameLayout rootContainer;
    @Bind(R.id.full_screen)
    ImageView fullScreenButton;
    @Bind(R.id.full_screen1)
    ImageView fullScreenButton1;
    @Bind(R.id.player_surface)
    SurfaceView playerSurface;//播放器View
    @Bind(R.id.player_progress_bar)
    ProgressBar progressBar;//播放器进度条
    @Bind(R.id.player_back)
    TextView playerBackView;//返回箭头
    @Bind(R.id.player_time)
    TextView playerTime;//播放时间倒计时
    @Bind(R.id.player_seek_bar)
    SeekBar seekBar;//视频播放进度条
    /**
     * stopButton is visible while playing and startButton while paused; playerPlayStop sets them
     * opposite each other in both branches.
     */
    @Bind(R.id.stop_vedio)
    ImageView stopButton;//播放时展示的按钮
    @Bind(R.id.start_vedio)
    ImageView startButton;//暂停时展示的按钮
    @Bind(R.id.play_top_layer)
    FrameLayout playTopLayer;//除SurfaceView外的一层主布局
    @Bind(R.id.linear_live_top_user_container)
    LinearLayout playTopContainer;
    @Bind(R.id.like_num)
    TextView likeNum;//点赞数
    /**
     * Overlay whose visibility PlayerSurface toggles and progressRunnable hides once num passes
     * 20.
     */
    @Bind(R.id.player_skin)
    FrameLayout playerSkin;//视频的底层布局
    @Bind(R.id.replay_num)
    TextView replayNum;//回复数
    /**
     * Taken from the posi extra and returned unchanged as the posi extra of playerBack's result.
     */
    private String position;//当前点击条目位置
    private String classVideoId;//视频Id
    private String userId;//上传者id
    /**
     * Created in onCreate, then released and set to null in onDestroy; the surface, prepared and
     * completion callbacks check for null before using it.
     */
    private KSYMediaPlayer player;//视频播放器
    private SurfaceHolder surfaceHolder;
    /**
     * Holds flg_coll from the video record; the value "0" selects the uncollected button.
     */
    private String collectFlag;//课前视频收藏标记
    private int screenWidth;//屏幕宽度
    private int videoHeight;//视频高度
    AlertDialog dialog1;
    AlertDialog dialog2;
    DialogInterface dialogInterface;
    ThirdShare thirdShare;//第三方分享sdk
    private PopupWindow sharePopup;//底部分享弹框
    private String messageId;//消息中心列表Id
    /**
     * Counts progressRunnable ticks since the last surface tap; PlayerSurface resets it to 0, and
     * a value above 20 hides playerSkin.
     */
    int num = 0;
    Handler handler;//进度条未操作时自动隐藏handler
    Runnable progressRunnable;

    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener;
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;

    @Override
    public int getLayoutResource() {
        return R.layout.hh41002_activity_video_detail;
    }

    /**
     * Toggles between pause and play while keeping the buttons and chronometer in step, and does
     * nothing before a player exists. The view argument is not read, so onPause and onResume pass
     * null.
     */
    @OnClick(R.id.player_play_stop)
    public void playerPlayStop(View view) {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
                stopButton.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
                // Stopping the chronometer freezes its text at the paused time, which the play
                // branch reads back.
                timer.stop();
            } else {
                player.start();
                stopButton.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.GONE);
                // The base is rebuilt from the displayed text so the count continues from where it
                // stopped instead of including the paused interval; for text 1:05 the base becomes
                // now minus 65000 ms and the display resumes at 1:05.
                timer.setBase(parseTimeToBase(timer.getText().toString()));
                timer.start();
            }
        }
    }

    // 把00:00:00 格式的时间转化为时间戳
    protected long parseTimeToBase(String time) {

        // Two parts are read as minutes and seconds, three as hours, minutes and seconds; any
        // other count leaves num at 0, so the base is simply now. Example: "2:30" gives 120000 +
        // 30000 = 150000 ms and returns elapsedRealtime minus 150000. A non-numeric part makes
        // Integer.parseInt throw NumberFormatException, and the products are computed in int
        // before widening, so an hour part of 597 or more wraps.
        String[] units = time.split(":");
        long num = 0;

        if (units.length == 2) {
            num = (1000 * 60 * Integer.parseInt(units[0]) + 1000 * Integer.parseInt(units[1]));
        } else if (units.length == 3) {
            num = (1000 * 60 * 60 * Integer.parseInt(units[0]) + 1000 * 60
                    * Integer.parseInt(units[1]) + 1000 * Integer.parseInt(units[2]));
        }

        // Subtracting from elapsedRealtime gives a Chronometer base whose displayed elapsed time
        // equals the parsed value.
        return SystemClock.elapsedRealtime() - num;
    }

    /**
     * Sizes the root container and the video surface for portrait or landscape from the display
     * metrics and the player's video size.
     */
    public void setVideoParams(KSYMediaPlayer ksyMediaPlayer, boolean isLandscape) {
        ViewGroup.LayoutParams rootParams = rootContainer.getLayoutParams();
        ViewGroup.LayoutParams surfaceParams = playerSurface.getLayoutParams();
        float rootW = getResources().getDisplayMetrics().widthPixels;
        // Portrait height is 9/16 of the width: a display 1080 pixels wide gives 607.5, stored as
        // 607.
        float rootH = getResources().getDisplayMetrics().widthPixels * 9f / 16f;
        // The full-screen flag is cleared first so a switch back to portrait leaves full screen,
        // and it is added again only in the landscape branch.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (isLandscape) {
            rootH = getResources().getDisplayMetrics().heightPixels;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        rootParams.width = (int) rootW;
        rootParams.height = (int) rootH;
        // Float division, so a video height of 0 gives Infinity or NaN instead of an exception.
        float videoProportion = (float) ksyMediaPlayer.getVideoWidth() / (float) ksyMediaPlayer.getVideoHeight();
        float screenProportion = rootW / rootH;
        // Both branches size the surface from screenProportion, which equals rootW / rootH; with
        // the 1080 by 607.5 root and a 4:3 video, 1.78 > 1.33 picks the first branch and gives a
        // height of 607 and a width of about 1080, matching the root.
        if (screenProportion > videoProportion) {
            surfaceParams.height = (int) rootH;
            surfaceParams.width = (int) (rootH * screenProportion);
        } else {
            surfaceParams.width = (int) rootW;
            surfaceParams.height = (int) (rootW / screenProportion);
        }
        rootContainer.setLayoutParams(rootParams);
        playerSurface.setLayoutParams(surfaceParams);
    }

    @OnClick(R.id.player_back)
    public void playerBack() {
        JSONObject object = new JSONObject();
        // Sends the msg_id extra read in onCreate, which is null if the launching intent lacked
        // that extra.
        object.put("msg_id", messageId);
        // The screen closes only after this request is answered. On success the caller gets the
        // server's read flag and the position it passed in; on failure it gets no result.
        Api.getLkInfoList_180522(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                String readFlag = response.getJSONObject("data").getString("flag");
                Intent intent = new Intent();
                intent.putExtra("read_flag", readFlag);
                intent.putExtra("posi", position);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void requestFailure(int code, String message) {
                // A 504 opens the relogin screen before closing; other codes close at once,
                // leaving the result code at RESULT_CANCELED.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Sends a like for this video with the stored token and, on success, swaps to the liked button
     * and raises the shown count locally instead of fetching it again.
     */
    @OnClick(R.id.live_love)
    public void live_love_fram() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("preid", classVideoId);
        Api.doLikeBeforeClass(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                toast("已点赞");
                loveButton.setVisibility(View.GONE);
                lovedButton.setVisibility(View.VISIBLE);
                // The count is parsed from the TextView itself, so "12" becomes 13; text that is
                // not a plain integer, such as an empty like_num, makes parseInt throw.
                int num = Integer.parseInt(likeNum.getText().toString());
                num++;
                likeNum.setText(num + "");
            }

            @Override
            public void requestFailure(int code, String message) {
                toast(message);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Shows or hides the control overlay on each surface tap and restarts the auto-hide count, so
     * the overlay lasts another 21 active ticks before progressRunnable hides it.
     */
    @OnClick(R.id.player_surface)
    public void PlayerSurface() {
        if (View.VISIBLE == playerSkin.getVisibility()) {
            playerSkin.setVisibility(View.INVISIBLE);
        } else {
            playerSkin.setVisibility(View.VISIBLE);
        }
        num = 0;
    }

    /**
     * Attaches the player to the surface once it exists and detaches it when the surface goes
     * away, so the player does not keep a destroyed surface; looping is switched on here, at each
     * surface creation.
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (player != null) {
                player.setDisplay(holder);
                player.setScreenOnWhilePlaying(true);
                player.setLooping(true);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (player != null) {
                player.setDisplay(null);
            }
        }
    };
    /**
     * Shows the play button when playback completes; stopButton is left as it was.
     */
    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (player != null) {
                startButton.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Runs after prepareAsync from the video record reply: starts playback, restarts the
     * chronometer at zero, and sets the duration text and seek bar maximum, both in milliseconds
     * from getDuration.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer imp) {
            if (player != null) {
                player.setVideoScalingMode(1);
                player.start();
                timer.setBase(SystemClock.elapsedRealtime());
                timer.start();
                playerTime.setText(formatTime(player.getDuration()));
                seekBar.setMax((int) player.getDuration());
            }
        }
    };
    /**
     * Shows the spinner while the player buffers and hides it when buffering ends or the first
     * frame renders; other codes are ignored, and false is returned for every event.
     */
    public IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            switch (what) {
                case KSYMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    if (progressBar != null) {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                    break;
                case KSYMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case KSYMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    progressBar.setVisibility(View.INVISIBLE);
                    break;
            }
            return false;
        }
    };

    /**
     * Reads the intent before super.onCreate, builds the player and registers its listeners before
     * any data source is set, then starts the video record request; bound views such as
     * playerSurface must already be set once super.onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // If the intent has no extras, bundle is null and the first getString call below throws.
        Bundle bundle = intent.getExtras();
        super.onCreate(savedInstanceState);
        player = new KSYMediaPlayer.Builder(getApplicationContext()).build();
        player.setOnCompletionListener(mOnCompletionListener);
        player.setOnPreparedListener(mOnPreparedListener);
        player.setOnInfoListener(mOnInfoListener);
        player.setOnVideoSizeChangedListener(videoSizeListener);
        player.setOnErrorListener(mOnErrorListener);
        player.setOnSeekCompleteListener(seekCompleteListener);
        surfaceHolder = playerSurface.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
        position = bundle.getString("posi");
        classVideoId = bundle.getString("bcid");
        userId = bundle.getString("uid");
        messageId = bundle.getString("msg_id");
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("vid", classVideoId);
        object.put("tuid", userId);
        object.put("msg_id", messageId);
        Api.getCurrentOClass(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                // Uses the first element of the data array; an empty array throws instead of
                // leaving the screen blank.
                JSONObject jsonObject = response.getJSONArray("data").getJSONObject(0);
                likeNum.setText(jsonObject.getString("like_num"));
                replayNum.setText(jsonObject.getString("reply_count"));
                collectFlag = jsonObject.getString("flg_coll");
                // flg_coll "0" shows the collect button and any other value shows the collected
                // one; the other button of the pair is not touched here.
                if ("0".equals(collectFlag)) {
                    releaseButton.setVisibility(View.VISIBLE);
                } else {
                    releasedButton.setVisibility(View.VISIBLE);
                }
                // Unlike the collect pair, both like buttons are set explicitly, and any flg_like
                // other than "0" counts as liked.
                if (!"0".equals(jsonObject.getString("flg_like"))) {
                    lovedButton.setVisibility(View.VISIBLE);
                    loveButton.setVisibility(View.GONE);
                } else {
                    lovedButton.setVisibility(View.GONE);
                    loveButton.setVisibility(View.VISIBLE);
                }
                String url = jsonObject.getString("smeta");
                Log.d("url--------------------", url);
                try {
                    // An empty smeta URL skips playback: the screen shows the playing-state button
                    // and a connection-timeout toast, and the player is never prepared.
                    if ("".equals(url)) {
                        stopButton.setVisibility(View.VISIBLE);
                        startButton.setVisibility(View.GONE);
                        toast("视频连接超时");
                    } else {
                        // setDataSource may throw IOException, which is only printed; a usable URL
                        // leads to onPrepared through prepareAsync.
                        player.setDataSource(url);
                        player.prepareAsync();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(int code, String message) {
                toast(message);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        fullScreenButton1.setVisibility(View.GONE);
        screenWidth = DensityUtils.screenWidth(this);
        // Three quarters of the screen width: 1080 gives 810.
        videoHeight = (screenWidth * 3) / 4;
        handler = new Handler();
        // Posts itself again every 200 ms from the end of run until onDestroy removes it. While
        // isActive holds, it copies the player position into the seek bar and time text and counts
        // a tick; after more than 20 counted ticks, about 4.2 seconds since the last surface tap,
        // it hides playerSkin.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (isActive) {
                    num++;
                    // When the value changes, setProgress fires the seek bar listener with
                    // fromUser false, which rewrites the time text and chronometer base again
                    // without seeking.
                    seekBar.setProgress((int) player.getCurrentPosition());
                    playerTime.setText(formatTime(player.getCurrentPosition()) + "/" + formatTime(player.getDuration()));
                }
                if (num > 20) {
                    playerSkin.setVisibility(View.INVISIBLE);
                }
                handler.postDelayed(this, 200);
            }
        };
        handler.postDelayed(progressRunnable, 200);
        // Keeps the player, the time text and the chronometer on the bar's position. Example:
        // progress 95000 gives "1:35/" followed by the duration, and a chronometer base of now
        // minus 95000 ms.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A user drag seeks at once on every change, and onStopTrackingTouch seeks once
                // more to the final position.
                if (progress >= 0) {
                    if (fromUser) {
                        player.seekTo(progress);
                    }
                    playerTime.setText(formatTime(progress) + "/" + formatTime(player.getDuration()));
                    timer.setBase(parseTimeToBase(formatTime(progress)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                player.seekTo(seekBar.getProgress());
            }
        });
        // Publisher profile and follow state come from a separate request, which may return before
        // or after the video record.
        getInfo(userId);
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);
    }

    /**
     * Recording whether playback was running lets onResume restart only what this method paused; a
     * video the viewer had already paused stays paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        resumePlayback = player != null && player.isPlaying();
        if (resumePlayback) playerPlayStop(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback only when onPause paused it.
        if (resumePlayback) playerPlayStop(null);
        // Cleared after use so a later onResume without a pause in between does not toggle
        // playback.
        resumePlayback = false;
    }

    /**
     * Set in onPause and consumed in onResume.
     */
    private boolean resumePlayback;

    /**
     * @描述 获取关注的信息
     **/
    public void getInfo(String uId) {
        // Loads the publisher's avatar, nickname and follow state. Glide draws the avatar as a
        // circle and falls back to the default icon on a load error; attention_status "1" shows
        // the followed button, and any other value shows the follow button and leaves
        // followButton2 as it was.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("oid", uId);
        Api.getOtherInfo_180516(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                JSONObject data = response.getJSONObject("data");
                Glide.with(Hh11031_BeforeClassVideoPlayInformActivity.this).load(data.getString("avatar")).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(Hh11031_BeforeClassVideoPlayInformActivity.this)).into(userAvatar);
                userNickname.setText(data.getString("user_nicename"));
                if ("1".equals(data.getString("attention_status"))) {
                    followButton1.setVisibility(View.GONE);
                    followButton2.setVisibility(View.VISIBLE);
                } else {
                    followButton1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void requestFailure(int code, String message) {
                toast(message);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * The follow button starts a follow request, and on success addAttention swaps the pair.
     */
    @OnClick(R.id.btn_follow1)
    public void btnFollow1() {
        addAttention();
    }

    @OnClick(R.id.btn_follow2)
    public void btnFollow2() {
        cancelAttention();
    }

    /**
     * Opens the publisher's profile with the uid extra and a fixed key extra.
     */
    @OnClick(R.id.live_user_avatar)
    public void avatarClick() {
        Bundle bundle = new Bundle();
        bundle.putString("uid", userId);
        bundle.putString("key", "key");
        openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
    }

    /**
     * @描述 添加关注
     **/
    private void addAttention() {
        // Follows the publisher given by userId, the uid extra, using the stored login token; the
        // pair swaps only after the server confirms.
        String token = (String) SharePrefsUtils.get(Hh11031_BeforeClassVideoPlayInformActivity.this, "user", "token", "");
        String bid = (String) SharePrefsUtils.get(Hh11031_BeforeClassVideoPlayInformActivity.this, "user", "userId", "");
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("uid", userId);
        Api.addAttentionNew(Hh11031_BeforeClassVideoPlayInformActivity.this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                followButton1.setVisibility(View.GONE);
                followButton2.setVisibility(View.VISIBLE);
                Hh11031_BeforeClassVideoPlayInformActivity.this.toast("关注成功");
            }

            @Override
            public void requestFailure(int code, String message) {
                Hh11031_BeforeClassVideoPlayInformActivity.this.toast(message);
                if (504 == code) {
                    Hh11031_BeforeClassVideoPlayInformActivity.this.openActivity(Hh000_ReloginActivity.class);
                    Hh11031_BeforeClassVideoPlayInformActivity.this.finish();
                }
            }
        });
    }

    /**
     * @描述 取消关注
     **/
    private void cancelAttention() {
        // Mirror of addAttention for unfollowing: same parameters, opposite swap.
        String token = (String) SharePrefsUtils.get(Hh11031_BeforeClassVideoPlayInformActivity.this, "user", "token", "");
        String bid = (String) SharePrefsUtils.get(Hh11031_BeforeClassVideoPlayInformActivity.this, "user", "userId", "");
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("uid", userId);
        Api.cancelAttentionNew(Hh11031_BeforeClassVideoPlayInformActivity.this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                followButton1.setVisibility(View.VISIBLE);
                followButton2.setVisibility(View.GONE);
                Hh11031_BeforeClassVideoPlayInformActivity.this.toast("取消关注成功");
            }

            @Override
            public void requestFailure(int code, String message) {
                Hh11031_BeforeClassVideoPlayInformActivity.this.toast(message);
                if (504 == code) {
                    Hh11031_BeforeClassVideoPlayInformActivity.this.openActivity(Hh000_ReloginActivity.class);
                    Hh11031_BeforeClassVideoPlayInformActivity.this.finish();
                }
            }
        });
    }

    /**
     * 格式化时间
     *
     * @param time
     * @return 不满一小时没有小时位
     */
    private String formatTime(long time) {
        // Converts milliseconds to minutes and seconds with no padding and no hour field: 65000
        // gives "1:5" and 3725000 gives "62:5". The cast to int happens before the division by
        // 1000. parseTimeToBase reads both forms back, since it treats two parts as minutes and
        // seconds.
        int timetemp = (int) time / 1000;
        return timetemp / 60 + ":" + timetemp % 60;
    }


    /**
     * Releases the player and nulls it so the media callbacks' null checks skip their work, then
     * removes progressRunnable; without that removal the runnable would keep posting itself every
     * 200 ms.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        player = null;
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * Collects this video, and on success the collected button replaces the uncollected one.
     */
    @OnClick(R.id.release)
    public void release(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("id", classVideoId);
        Api.doCollectBeforeClass(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                toast("已收藏");
                releaseButton.setVisibility(View.GONE);
                releasedButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void requestFailure(int code, String message) {
                toast(message);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Sends the same doCollectBeforeClass request as release with the same id; only the toast and
     * the direction of the button swap differ.
     */
    @OnClick(R.id.released)
    public void released(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("id", classVideoId);
        Api.doCollectBeforeClass(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                toast("已取消收藏");
                releaseButton.setVisibility(View.VISIBLE);
                releasedButton.setVisibility(View.GONE);
            }

            @Override
            public void requestFailure(int code, String message) {
                toast(message);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Builds a new share popup on each tap, anchored to the bottom of videoFrame and raised by the
     * navigation bar height so it sits above the bar. Share icons route to this activity's
     * onClick, the report row opens the report screen for this video, and cancel dismisses the
     * popup.
     */
    @OnClick(R.id.live_share)
    public void live_share() {
        int navigationBarH = Utile.getNavigationBarSize(this).y;//底部导航栏高度
        final LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.alert_dialog_share, null);
        sharePopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击空白位置可以隐藏popupwindow
        sharePopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
        sharePopup.setFocusable(true);
        sharePopup.showAtLocation(videoFrame, Gravity.BOTTOM, 0, navigationBarH);
        LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.report_linear_parent);
        linearLayout.setVisibility(View.VISIBLE);
        LinearLayout shareReport = (LinearLayout) v.findViewById(R.id.report_linear);
        LinearLayout wechatMoments = (LinearLayout) v.findViewById(R.id.share_wechat_moment_container);
        LinearLayout wechat = (LinearLayout) v.findViewById(R.id.share_wechat_container);
        LinearLayout qq = (LinearLayout) v.findViewById(R.id.share_qq_container);
        LinearLayout zone = (LinearLayout) v.findViewById(R.id.share_zone_container);
        LinearLayout weibo = (LinearLayout) v.findViewById(R.id.share_sina_container);
        Utile.shareChance(this, wechatMoments, wechat, qq, zone, weibo);
        ImageView qzone_icon = (ImageView) v.findViewById(R.id.image_live_share_qzone);
        ImageView qq_icon = (ImageView) v.findViewById(R.id.image_live_share_qq);
        ImageView sina_icon = (ImageView) v.findViewById(R.id.image_live_share_sina);
        ImageView wechat_icon = (ImageView) v.findViewById(R.id.image_live_share_wechat);
        ImageView wechat_moment_icon = (ImageView) v.findViewById(R.id.image_live_share_wechat_moment);
        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
        qzone_icon.setOnClickListener(this);
        qq_icon.setOnClickListener(this);
        sina_icon.setOnClickListener(this);
        wechat_icon.setOnClickListener(this);
        wechat_moment_icon.setOnClickListener(this);
        shareReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("flg", "video");
                bundle.putString("id", classVideoId);
                openActivity(Hh21008_ReportActivity.class, bundle);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
    }

    /**
     * Handles a tap on any share icon. It first asks the server for share content, then configures
     * thirdShare from data.content, pic and shareUrl for the tapped target and starts that share.
     * The view is final so the callback can read its id, and ids other than the five icons fall
     * through without sharing.
     */
    @Override
    public void onClick(final View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("id", classVideoId);
        object.put("flag", "video");
        Api.shareVideo(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                JSONObject obj = response.getJSONObject("data");
                // The first two cases set a share type and pass the link through setUrl, the next
                // two pass it through setTitleUrl, and the sina case sends only text and image.
                switch (view.getId()) {
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(obj.getString("content"));
                        thirdShare.setText(obj.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(obj.getString("pic"));
                        thirdShare.setUrl(obj.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                    case R.id.image_live_share_wechat:
                        thirdShare.setTitle(obj.getString("content"));
                        thirdShare.setText(obj.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(obj.getString("pic"));
                        thirdShare.setUrl(obj.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(obj.getString("content"));
                        thirdShare.setText(obj.getString("content"));
                        thirdShare.setTitleUrl(obj.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(obj.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(obj.getString("content"));
                        thirdShare.setText(obj.getString("content"));
                        thirdShare.setTitleUrl(obj.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(obj.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_sina:
                        thirdShare.setText(obj.getString("content"));
                        thirdShare.setImageUrl(obj.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                }
            }

            @Override
            public void requestFailure(int code, String message) {
                Hh11031_BeforeClassVideoPlayInformActivity.this.toast(message);
                if (504 == code) {
                    Hh11031_BeforeClassVideoPlayInformActivity.this.openActivity(Hh000_ReloginActivity.class);
                    Hh11031_BeforeClassVideoPlayInformActivity.this.finish();
                }
            }
        });
    }

    /**
     * Share results from the SDK are ignored, since all three callbacks are empty.
     */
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
     * Opens the comment list for this video, passing classVideoId under bcid, the key onCreate
     * read it from.
     */
    @OnClick(R.id.comment_image)
    public void comment_image() {
        Bundle bundle = new Bundle();
        bundle.putString("bcid", classVideoId);
        openActivity(Hh41004_BeforeClassVedioCommentListActivity.class, bundle);
    }
}
