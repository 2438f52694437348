/*
 * Shows one video with its owner, like, collect, comment and share controls, and plays it in a
 * KSYMediaPlayer drawn on a SurfaceView. onCreate reads the intent extras, builds the player with
 * its listeners and starts the detail request. That request's success sets the counters and flags,
 * stores workId and hands the first smeta url to the player, and onPrepared then starts playback
 * and the Chronometer. A 200 ms Handler loop keeps the seek bar and time text in step with the
 * player and hides the control skin after a while. Most actions are Api requests whose callbacks
 * swap a pair of visible and gone buttons, and a 504 failure on any of them opens re-login and
 * finishes.
 */
package com.dranoto.look.activity;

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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.excellent_articles.activity.Hh21008_ReportActivity;
import com.dranoto.home.model.VideoItem;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.look.adapter.Hh41002_VideoDetailAdapter;
import com.dranoto.look.model.VideoCommentItem;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 视频详情
 */

public class Hh41002_VideoDetailInformActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {

    /**
     * Anchor view for the share popup, which is shown at the bottom of the window.
     */
    @Bind(R.id.vedio_play_framelayout)
    FrameLayout videoPlayFrameLayout;

    //计时器
    @Bind(R.id.timer)
    Chronometer timer;

    //喜欢
    @Bind(R.id.live_love)
    ImageButton liveLoveButton;

    //已喜欢
    @Bind(R.id.live_loved)
    ImageButton liveLovedButton;
    @Bind(R.id.linear_live_top_user)
    LinearLayout liveTopUserLayout;

    //头像
    @Bind(R.id.live_user_avatar)
    ImageView liveUserAvatar;

    //昵称
    @Bind(R.id.live_user_nicename)
    TextView liveUserNicename;

    //关注
    @Bind(R.id.btn_follow1)
    Button followButton1;

    //已关注
    @Bind(R.id.btn_follow2)
    Button followButton2;

    //收藏
    @Bind(R.id.release)
    ImageButton collectButton;

    //已收藏
    @Bind(R.id.released)
    ImageButton collectedButton;
    /**
     * setVideoParams resizes this container to the screen width with a 16:9 height, or to the full
     * screen height.
     */
    @Bind(R.id.frame_living_root_container)
    FrameLayout livingRootContainer;


    private int screenWidth;
    private int screenHeight;


    //全屏按钮
    @Bind(R.id.full_screen)
    ImageView fullScreenButton;

    //全屏按钮
    @Bind(R.id.full_screen1)
    ImageView fullScreenButton1;
    /**
     * The holder callback attaches and detaches the player's display on this surface, and tapping
     * it toggles the control skin.
     */
    @Bind(R.id.player_surface)
    SurfaceView playerSurface;
    @Bind(R.id.player_progress_bar)
    ProgressBar playerProgressBar;
    @Bind(R.id.player_back)
    TextView playerBack;
    @Bind(R.id.player_time)
    TextView playerTime;
    /**
     * On prepare, the max is set to the duration in milliseconds, so progress values are
     * milliseconds that go straight to seekTo.
     */
    @Bind(R.id.player_seek_bar)
    SeekBar playerSeekBar;

    /**
     * stopButton is visible while the video plays and startButton while it is paused;
     * playerPlayStop always shows exactly one of them.
     */
    @Bind(R.id.stop_vedio)
    ImageView stopButton;

    @Bind(R.id.start_vedio)
    ImageView startButton;

    @Bind(R.id.play_top_layer)
    FrameLayout playTopLayer;
    @Bind(R.id.linear_live_top_user_container)
    LinearLayout playTopContainer;
    /**
     * Must hold a plain decimal integer, because live_love_fram parses it with Integer.parseInt to
     * add one.
     */
    @Bind(R.id.like_num)
    TextView likeNum;
    /**
     * Control overlay that a surface tap toggles and that progressRunnable hides once num passes
     * 20.
     */
    @Bind(R.id.player_skin)
    FrameLayout playerSkin;

    /**
     * Built in onCreate, then released and set to null in onDestroy; the callbacks check it for
     * null before use.
     */
    private KSYMediaPlayer player;
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener;
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
    /**
     * Built once in onCreate; onClick sets its title, text, image and link for each share from the
     * server's reply.
     */
    ThirdShare thirdShare;
    /**
     * videoId is the intent's "id" and is used for the detail, share and report requests. workId
     * is the "work_id" returned by the detail request and is used for like, collect and comments. It
     * stays null until that request succeeds.
     */
    private String videoId, workId, msgId;
    private String resultType;
    /**
     * userId comes from the id in the detail response and opens the profile on an avatar tap.
     * ownerId is the intent's uid and is the subject of the owner info, follow and unfollow
     * requests.
     */
    private String token, userId, ownerId;
    /**
     * Counts progressRunnable ticks since the last surface tap, which resets it to zero.
     */
    int num = 0;
    /**
     * onPause sets this only when it paused a playing video, so onResume restarts only that
     * playback and never starts one the user had paused.
     */
    private boolean resumePlayback;
    AlertDialog alertDialog;
    Handler handler;
    VideoItem videoItem = new VideoItem();
    /**
     * A new popup is built on each share tap; its cancel view dismisses the one it was created
     * with.
     */
    private PopupWindow sharePopup;
    /**
     * Shows reply_count from the detail response.
     */
    @Bind(R.id.replay_num)
    TextView replayNum;
    private SurfaceHolder surfaceHolder;
    /**
     * flg_coll from the detail response: "0" shows the collect button, and any other value shows
     * the collected one.
     */
    private String flagCollect;
    private ArrayList<VideoCommentItem> comments;

    private Hh41002_VideoDetailAdapter commentAdapter;
    /**
     * Intent extra that is returned unchanged, together with read_flag, in the back result.
     */
    private String posi;
    private String flagLike;

    /**
     * Toggles between play and pause. Called with null from onPause and onResume, which works
     * because view is never read.
     */
    @OnClick(R.id.player_play_stop)
    public void playerPlayStop(View view) {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            stopButton.setVisibility(View.GONE);
            startButton.setVisibility(View.VISIBLE);
            timer.stop();
        } else {
            player.start();
            stopButton.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.GONE);
            // Rebases the Chronometer from its own text, so it resumes from the shown time and
            // leaves out the paused interval. For example, the text 1:05 gives a base 65 000 ms
            // before now, so the display carries on from 1:05.
            timer.setBase(timeStringToBase(timer.getText().toString()));
            timer.start();
        }


    }

    //将如mm:ss的时间字符串转化成基于开机时间的毫秒数
    protected long timeStringToBase(String s){
        // Text with no colon or more than two gives time 0, so the base is now and the Chronometer
        // shows 0:00. A part that is not a number makes parseInt throw NumberFormatException.
        long time=0;
        String[] split = s.split(":");
        if(split.length==2){//如mm:ss
            // For 02:30: 2*60000 + 30*1000 = 150000 ms.
            time = Integer.parseInt(split[0])*1000*60+Integer.parseInt(split[1])*1000;
        }else if(split.length==3){//如hh:mm:ss
            // For 1:02:03: 3600000 + 120000 + 3000 = 3723000 ms.
            time = Integer.parseInt(split[0])*1000*60*60
                    +Integer.parseInt(split[1])*1000*60
                    +Integer.parseInt(split[2])*1000;
        }
        // Subtracting the elapsed time from elapsedRealtime gives a Chronometer base that shows
        // that elapsed time at once.
        return SystemClock.elapsedRealtime() - time;
    }

    /**
     * Sizes the container to the screen width with a 16:9 height, or to the full screen height
     * with the window's fullscreen flag added, then sizes the surface from the container's ratio.
     */
    public void setVideoParams(KSYMediaPlayer player, boolean fullscreen) {
        ViewGroup.LayoutParams params = livingRootContainer.getLayoutParams();

        ViewGroup.LayoutParams surfaceParams = playerSurface.getLayoutParams();

        float width = getResources().getDisplayMetrics().widthPixels;
        // For a screen 1080 px wide this gives 607.5, which becomes 607 when cast for the layout.
        float height = getResources().getDisplayMetrics().widthPixels * 9f / 16f;

        // Clearing the flag first means that a call with fullscreen false undoes an earlier
        // fullscreen call.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (fullscreen) {
            height = getResources().getDisplayMetrics().heightPixels;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        params.width = (int) (width);
        params.height = (int) (height);

        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();

        float aspectRatio = videoWidth / videoHeight;
        float layoutRatio = width / height;

        if (layoutRatio > aspectRatio) {
            surfaceParams.height = (int) (height);
            surfaceParams.width = (int) (height * layoutRatio);
        } else {
            surfaceParams.width = (int) (width);
            surfaceParams.height = (int) (width / layoutRatio);
        }

        livingRootContainer.setLayoutParams(params);
        playerSurface.setLayoutParams(surfaceParams);
    }


    //返回键监听
    @OnClick(R.id.player_back)
    public void playerBack() {
        // Back does not finish at once. The activity closes only after the server answers the read
        // flag request for msgId.
        JSONObject object = new JSONObject();
        object.put("msg_id", msgId);

        // This request marks msgId as read. Each tap sends a new request, because nothing guards
        // against a second press before the reply.
        Api.getLkInfoList_180522(Hh41002_VideoDetailInformActivity.this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject object) {
                JSONObject jsonObject = object.getJSONObject("data");
                String flag = jsonObject.getString("flag");
                // read_flag is the string in data.flag, returned with posi under RESULT_OK.
                // setResult has to come before finish for the caller to receive it.
                Intent intent = new Intent();
                //获取返回值
                //把返回数据存入Intent
                intent.putExtra("read_flag", flag);
                intent.putExtra("posi", posi);
                //设置返回数据
                setResult(RESULT_OK, intent);

                finish();
            }

            @Override
            public void requestFailure(int code, String message) {
                // A 504 code sends the user to re-login. Any other failure closes the activity
                // with no result and shows no message.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    //直播喜欢的监听事件
    @OnClick(R.id.live_love)
    public void live_love_fram() {

        // The token is read from the user preferences on each tap, as in every request method
        // here; the token field is not used.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");

        JSONObject object = new JSONObject();

        object.put("token", token);
        // workId stays null until the detail request succeeds, so a tap before then sends a null
        // id.
        object.put("id", workId);
        object.put("result_type", resultType);

        Api.dolikeWorkLive(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject object) {
                toast("已点赞");
                // Only a server success swaps in the liked button and adds one to the shown count,
                // so 12 becomes 13. The liked button has no click handler, so a like cannot be
                // undone from this screen.
                liveLoveButton.setVisibility(View.GONE);
                liveLovedButton.setVisibility(View.VISIBLE);
                int likeCount = Integer.parseInt(likeNum.getText().toString()) + 1;
                likeNum.setText(likeCount + "");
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

    //显示播放器皮肤
    @OnClick(R.id.player_surface)
    public void PlayerSurface() {
        if (playerSkin.getVisibility() == View.VISIBLE) {
            playerSkin.setVisibility(View.INVISIBLE);
        } else {
            playerSkin.setVisibility(View.VISIBLE);
        }
        // Resetting num restarts the auto-hide countdown in progressRunnable, so the skin stays up
        // about four seconds after each tap.
        num = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The extras are read before super.onCreate. The intent must carry extras, because
        // getString is called on the bundle directly.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        posi = bundle.getString("posi");
        ownerId = bundle.getString("uid");
        msgId = bundle.getString("msg_id");
        // The listeners are set right after the player is built and before any data source, so the
        // prepared callback is ready when prepareAsync completes.
        player = (new KSYMediaPlayer.Builder(this)).build();
        //设置播放结束监听
        player.setOnCompletionListener(Hh41002_VideoDetailInformActivity.this.mOnCompletionListener);
        //设置缓冲完成监听
        player.setOnPreparedListener(Hh41002_VideoDetailInformActivity.this.mOnPreparedListener);
        //设置一些参数信息回调
        player.setOnInfoListener(Hh41002_VideoDetailInformActivity.this.mOnInfoListener);
        //设置视频分辨率变化监听
        player.setOnVideoSizeChangedListener(Hh41002_VideoDetailInformActivity.this.videoSizeChangedListener);
        //设置出错监听
        player.setOnErrorListener(Hh41002_VideoDetailInformActivity.this.mOnErrorListener);
        //设置视频跳转完成监听
        player.setOnSeekCompleteListener(Hh41002_VideoDetailInformActivity.this.seekCompleteListener);
        //设置播放器界面
        surfaceHolder = playerSurface.getHolder();
        // The player gets its display only in surfaceCreated, which can fire after the detail
        // request has already set the data source.
        surfaceHolder.addCallback(surfaceCallback);


        videoId = bundle.getString("id");

        String token = (String) SharePrefsUtils.get(this, "user", "token", "");

        JSONObject object = new JSONObject();

        object.put("token", token);
        object.put("id", videoId);
        object.put("msg_id", msgId);

        //获取视频详情
        Api.getWorkInfoIos_0719(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject object) {

                // Expected keys in "data": likenum, reply_count, flg_coll, flg_like, id, work_id and
                // smeta.
                JSONObject jsonObject = object.getJSONObject("data");
                likeNum.setText(jsonObject.getString("likenum"));
                replayNum.setText(jsonObject.getString("reply_count"));
                //看是否收藏
                flagCollect = jsonObject.getString("flg_coll");
                // Only one button of the collect pair is set to visible here; the other keeps the
                // visibility it has in the layout.
                if ("0".equals(flagCollect)) { //未收藏
                    collectButton.setVisibility(View.VISIBLE);
                } else {    //已收藏
                    collectedButton.setVisibility(View.VISIBLE);
                }
                //看是否喜欢
                flagLike = jsonObject.getString("flg_like");
                // Unlike the collect pair, both like buttons are set explicitly, and any value
                // other than "1" counts as not liked.
                if ("1".equals(flagLike)) { //已喜欢
                    liveLovedButton.setVisibility(View.VISIBLE);
                    liveLoveButton.setVisibility(View.GONE);
                } else {    //未喜欢
                    liveLovedButton.setVisibility(View.GONE);
                    liveLoveButton.setVisibility(View.VISIBLE);
                }
                userId = jsonObject.getString("id");
                // Once workId is set, the like, collect and comment actions send a real id.
                workId = jsonObject.getString("work_id");
                JSONArray array = jsonObject.getJSONArray("smeta");
                // Only the url of the first smeta entry is played.
                String url = array.getJSONObject(0).getString("url");
                Log.d("url--------------------", url);

                try {
                    // An empty url shows the stop button and a timeout toast, and the player is
                    // never started.
                    if ("".equals(url)) {
                        stopButton.setVisibility(View.VISIBLE);
                        startButton.setVisibility(View.GONE);
                        toast("视频连接超时");
                    } else {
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

        //全屏按钮
        fullScreenButton1.setVisibility(View.GONE);

        videoItem = new VideoItem();

        String userToken = (String) SharePrefsUtils.get(this, "user", "token", "");

        //模拟计数
        handler = new Handler();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // isActive gates only the position update. The skin check and the rescheduling run
                // on every tick, so the loop keeps going until onDestroy removes it.
                if (isActive) {
                    num++;
                    // getCurrentPosition is in milliseconds, the same unit as the seek bar max set
                    // in onPrepared.
                    playerSeekBar.setProgress((int) player.getCurrentPosition());
                    playerTime.setText(formatTime(player.getCurrentPosition()) + "/" + formatTime(player.getDuration()));
                }
                // 21 ticks at 200 ms is about 4.2 s. From then on the skin is hidden on every
                // tick until num is reset.
                if (num > 20) {
                    playerSkin.setVisibility(View.INVISIBLE);
                }
                handler.postDelayed(this, 200);
            }
        };
        handler.postDelayed(progressRunnable, 200);

        playerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires both for user drags and for setProgress calls from progressRunnable. Only
                // user changes seek, but both rebase the timer so it agrees with the bar. For
                // example, progress 65000 formats as 1:5, which timeStringToBase reads back as
                // 65000 ms.
                if (progress >= 0) {
                    if (fromUser) {
                        player.seekTo(progress);
                    }

                    playerTime.setText(formatTime(progress) + "/" + formatTime(player.getDuration()));
                    timer.setBase(timeStringToBase(formatTime(progress)));

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once more to the final position when the drag ends, after the seeks made
                // on each change during the drag.
                player.seekTo(seekBar.getProgress());
            }
        });

        getInfo(userToken, ownerId);
        screenWidth = DensityUtils.screenWidth(this);
        screenHeight = screenWidth * 3 / 4;

        // This activity receives the share outcomes through its shareSuccess, shareError and
        // shareCancel callbacks.
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);

    }

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (player != null) {
                // Attaching here and detaching in surfaceDestroyed means the player draws only
                // while the surface exists.
                player.setDisplay(holder);
                player.setScreenOnWhilePlaying(true);
                // Looping and keeping the screen on while playing are set again each time the
                // surface is created.
                player.setLooping(true);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

            if (player != null) {
                player.setDisplay(null);
            }

        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // playerPlayStop toggles, so it is called only while the video plays, which makes the call
        // a pause.
        resumePlayback = player != null && player.isPlaying();
        if (resumePlayback) playerPlayStop(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback only when onPause paused it.
        if (resumePlayback) playerPlayStop(null);
        // The flag is cleared so that a later resume does not toggle playback again.
        resumePlayback = false;
    }

    public void getInfo(String token, final String ownerId) {
        //获取userId
        final String loginUserId = (String) SharePrefsUtils.get(this, "user", "userId", "");

        JSONObject object = new JSONObject();

        object.put("token", token);
        object.put("oid", ownerId);

        Api.getOtherInfo_180516(Hh41002_VideoDetailInformActivity.this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject object) {
                JSONObject jsonObject = object.getJSONObject("data");
                //头像
                Glide.with(Hh41002_VideoDetailInformActivity.this)
                        .load(jsonObject.getString("avatar"))
                        .error(R.drawable.icon_avatar_default)
                        .transform(new GlideCircleTransform(Hh41002_VideoDetailInformActivity.this))
                        .into(liveUserAvatar);

                //昵称
                liveUserNicename.setText(jsonObject.getString("user_nicename"));

                //关注状态
                if (ownerId.equals(loginUserId)) {
                    followButton1.setVisibility(View.GONE);
                    followButton2.setVisibility(View.GONE);
                } else {
                    if ("1".equals(jsonObject.getString("attention_status"))) {
                        followButton1.setVisibility(View.GONE);
                        followButton2.setVisibility(View.VISIBLE);
                    } else {
                        // When the owner is not followed, only the follow button is made visible;
                        // the followed button keeps the visibility it has in the layout.
                        followButton1.setVisibility(View.VISIBLE);
                    }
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

    //头像点击事件
    @OnClick(R.id.live_user_avatar)
    public void avatarClick() {
        Bundle bundle = new Bundle();
        // userId is null until the detail request succeeds.
        bundle.putString("uid", userId);
        openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
    }

    //加关注
    @OnClick(R.id.btn_follow1)
    public void btnFollow1() {
        followUser();
    }

    //取消关注
    @OnClick(R.id.btn_follow2)
    public void btnFollow2() {
        unfollowUser();
    }

    /**
     * The buttons change only after the server confirms, so on a failure the pair stays as it was.
     */
    private void followUser() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");

        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("uid", ownerId);

        Api.addAttentionNew(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject object) {
                followButton1.setVisibility(View.GONE);
                followButton2.setVisibility(View.VISIBLE);
                toast("关注成功");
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

    private void unfollowUser() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");

        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("uid", ownerId);

        Api.cancelAttentionNew(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject object) {
                followButton1.setVisibility(View.VISIBLE);
                followButton2.setVisibility(View.GONE);
                toast("取消关注成功");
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



    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            //播放结束
            if (player != null) {
                // Only the start button is shown; stopButton and the timer are left as they are.
                startButton.setVisibility(View.VISIBLE);
            }

        }
    };

    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            if (player != null) {
                player.setVideoScalingMode(1);
                player.start();
                //计时开始
                timer.setBase(SystemClock.elapsedRealtime());
                timer.start();
                // The time text shows only the duration until the next progressRunnable tick
                // writes position/duration.
                playerTime.setText(formatTime(player.getDuration()));
                // The long duration in milliseconds is cast to int for the seek bar;
                // progressRunnable's positions use the same unit.
                playerSeekBar.setMax((int) player.getDuration());


            }
        }
    };

    public IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    // The progress spinner stays visible while buffering and is hidden at
                    // buffering end or when the first frame renders.
                    playerProgressBar.setVisibility(View.VISIBLE);
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    playerProgressBar.setVisibility(View.INVISIBLE);
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    if (playerProgressBar != null) {
                        playerProgressBar.setVisibility(View.INVISIBLE);
                    }
                    break;
            }

            return false;
        }
    };

    /**
     * Assigned in onCreate; onDestroy uses this reference to cancel the loop.
     */
    Runnable progressRunnable;


    /**
     * Seconds are not zero-padded, and minutes are not carried into hours. So 65000 ms gives 1:5,
     * 605000 gives 10:5 and 3723000 gives 62:3.
     */
    private String formatTime(long millis) {
        int seconds = (int) millis / 1000;
        return (seconds / 60) + ":" + (seconds % 60);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        // Nulling the player makes the null checks in the callbacks skip any call that arrives
        // after release.
        player = null;

        if (handler != null) {
            // Stops the 200 ms loop, which reads the player on each active tick and would
            // otherwise keep rescheduling itself.
            handler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh41002_activity_video_detail;
    }

    /**
     * Collects the work; workId is null if the detail request has not yet succeeded.
     */
    @OnClick(R.id.release)
    public void release(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");

        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("id", workId);

        Api.videCollect(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject object) {
                toast("收藏成功");
                collectButton.setVisibility(View.GONE);
                collectedButton.setVisibility(View.VISIBLE);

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
     * Sends the same videCollect request with the same fields as release; only the success handler
     * differs, swapping back to the collect button.
     */
    @OnClick(R.id.released)
    public void released(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");

        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("id", workId);

        Api.videCollect(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject object) {
                toast("取消收藏成功");
                collectButton.setVisibility(View.VISIBLE);
                collectedButton.setVisibility(View.GONE);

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


    @OnClick(R.id.live_share)
    public void live_share() {
        // The popup is raised by the navigation bar height so that it sits above the on-screen
        // keys.
        int height = Utile.getNavigationBarSize(this).y; //获取虚拟按键的高度
        View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        sharePopup = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        sharePopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
        // Being focusable lets the popup take touches and key events, so the back key can dismiss
        // it.
        sharePopup.setFocusable(true);
        sharePopup.showAtLocation(videoPlayFrameLayout, Gravity.BOTTOM, 0, height);

        LinearLayout reportLinearParent = (LinearLayout) view.findViewById(R.id.report_linear_parent);
        reportLinearParent.setVisibility(View.VISIBLE);
        LinearLayout reportLinear = (LinearLayout) view.findViewById(R.id.report_linear);


        LinearLayout wechatMoment = (LinearLayout) view.findViewById(R.id.share_wechat_moment_container);
        LinearLayout wechat = (LinearLayout) view.findViewById(R.id.share_wechat_container);
        LinearLayout qq = (LinearLayout) view.findViewById(R.id.share_qq_container);
        LinearLayout qZone = (LinearLayout) view.findViewById(R.id.share_zone_container);
        LinearLayout sina = (LinearLayout) view.findViewById(R.id.share_sina_container);

        Utile.shareChance(this, wechatMoment, wechat, qq, qZone, sina);
        ImageView share_qzone = (ImageView) view.findViewById(R.id.image_live_share_qzone);
        ImageView share_qq = (ImageView) view.findViewById(R.id.image_live_share_qq);
        ImageView share_sina = (ImageView) view.findViewById(R.id.image_live_share_sina);
        ImageView share_wechat = (ImageView) view.findViewById(R.id.image_live_share_wechat);
        ImageView share_wechat_moment = (ImageView) view.findViewById(R.id.image_live_share_wechat_moment);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);

        // All five platform icons go to this activity's onClick, which tells them apart by view
        // id.
        share_qzone.setOnClickListener(this);
        share_qq.setOnClickListener(this);
        share_sina.setOnClickListener(this);
        share_wechat.setOnClickListener(this);
        share_wechat_moment.setOnClickListener(this);
        //对举报布局中的点击事件进行监听
        reportLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("flg", "video");
                // The report screen gets videoId, not workId.
                bundle.putString("id", videoId);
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

    @Override
    public void onClick(final View view) {
        // Each icon tap first requests share content for videoId. The platform is chosen from the
        // tapped view's id only after the reply, and the popup stays open during this.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");

        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("id", videoId);
        object.put("flag", "video");

        Api.shareVideo(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject object) {
                JSONObject jsonObject = object.getJSONObject("data");
                // view is final so that the callback can switch on its id after the request
                // returns.
                switch (view.getId()) {
                    // 微信朋友圈
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(jsonObject.getString("content"));
                        thirdShare.setText(jsonObject.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(jsonObject.getString("pic"));
                        thirdShare.setUrl(jsonObject.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                    // 微信好友
                    case R.id.image_live_share_wechat:
                        thirdShare.setTitle(jsonObject.getString("content"));
                        thirdShare.setText(jsonObject.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(jsonObject.getString("pic"));
                        thirdShare.setUrl(jsonObject.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;
                    // QQ好友
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(jsonObject.getString("content"));
                        thirdShare.setText(jsonObject.getString("content"));
                        // QQ and QZone take the link through setTitleUrl instead of setUrl, and
                        // set no share type.
                        thirdShare.setTitleUrl(jsonObject.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(jsonObject.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    // QQ空间
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(jsonObject.getString("content"));
                        thirdShare.setText(jsonObject.getString("content"));
                        thirdShare.setTitleUrl(jsonObject.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(jsonObject.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    // 微博
                    case R.id.image_live_share_sina:
                        // Weibo gets only text and an image, with no title or link.
                        thirdShare.setText(jsonObject.getString("content"));
                        thirdShare.setImageUrl(jsonObject.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                    // An unknown id makes no share call, even though the share request has already
                    // been sent.
                    default:
                        break;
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
     * All three share outcomes are ignored, with no toast and no server call.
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

    @OnClick(R.id.comment_image)
    public void comment_image() {
        Bundle bundle = new Bundle();
        // Passes workId, not videoId, under the key "videoId"; it is null before the detail
        // request succeeds.
        bundle.putString("videoId", workId);
        openActivity(Hh41003_VideoCommentListActivity.class, bundle);
    }

    private IMediaPlayer.OnErrorListener mOnErrorListener;


}
