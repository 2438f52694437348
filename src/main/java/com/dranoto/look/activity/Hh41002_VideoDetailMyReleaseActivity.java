/*
 * Shows one published video: it plays the stream with a KSYMediaPlayer on a SurfaceView and loads
 * the work's counts, cover, like and collect state and the owner's profile and follow state from
 * the server. The user can like, collect, follow, comment, report and share. onCreate wires the
 * player listeners and surface callback, then fires two independent requests whose success
 * callbacks fill the views and set workId and userId, which later click handlers read. A
 * main-thread Handler re-posts a 200 ms runnable that drives the seek bar and time text until
 * onDestroy removes it. Request failures toast the error, and a 504 opens the relogin screen and
 * finishes.
 */
package com.dranoto.look.activity;

import android.graphics.Point;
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

import jp.wasabeef.glide.transformations.CropSquareTransformation;

/**
 * Serves as the click listener for the share popup's platform icons and as the share-status
 * listener registered with ThirdShare.
 */
public class Hh41002_VideoDetailMyReleaseActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {

    @Bind(R.id.vedio_play_framelayout)
    FrameLayout videoPlayFrame;

    @Bind(R.id.timer)
    Chronometer playTimer;

    @Bind(R.id.live_love)
    ImageButton loveButton;

    @Bind(R.id.live_loved)
    ImageButton lovedButton;

    @Bind(R.id.linear_live_top_user)
    LinearLayout topUserLayout; // 顶部主播信息布局

    @Bind(R.id.live_user_avatar)
    ImageView userAvatar; // 主播头像

    @Bind(R.id.live_user_nicename)
    TextView userNicename; // 主播昵称

    @Bind(R.id.pic)
    ImageView coverImage;

    @Bind(R.id.btn_follow1)
    Button followButton;

    @Bind(R.id.btn_follow2)
    Button unfollowButton;

    @Bind(R.id.release)
    ImageButton collectButton;

    @Bind(R.id.released)
    ImageButton collectedButton;

    @Bind(R.id.frame_living_root_container)
    FrameLayout rootContainer;

    /**
     * Example: a 1080 px wide screen gives a videoHeight of 1080 * 3 / 4 = 810.
     */
    private int screenWidth; // 屏幕宽
    private int videoHeight;

    @Bind(R.id.full_screen)
    ImageView fullScreenButton; // 全屏按钮

    @Bind(R.id.full_screen1)
    ImageView fullScreenButtonSecond; // 全屏按钮

    @Bind(R.id.player_surface)
    SurfaceView playerSurface;

    @Bind(R.id.player_progress_bar)
    ProgressBar playerProgressBar;

    @Bind(R.id.player_back)
    TextView playerBackButton; // 返回按钮

    @Bind(R.id.player_time)
    TextView playerTime; // 视频时间展示

    @Bind(R.id.player_seek_bar)
    SeekBar playerSeekBar;

    @Bind(R.id.stop_vedio)
    ImageView stopIcon; // 暂停占位图

    @Bind(R.id.start_vedio)
    ImageView startIcon; // 播放占位图

    @Bind(R.id.play_top_layer)
    FrameLayout playTopLayer;

    @Bind(R.id.linear_live_top_user_container)
    LinearLayout playTopContainer;

    @Bind(R.id.like_num)
    TextView likeNum; // 点赞数

    @Bind(R.id.replay_num)
    TextView replayNum; // 回复数

    @Bind(R.id.player_skin)
    FrameLayout playerSkin;

    private KSYMediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    /**
     * Set only in onPause when the player was playing, and cleared in onResume. A video the user
     * paused by hand therefore stays paused after returning.
     */
    private boolean resumeOnReturn; // 进入后台时正在播放

    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener; // Video Size Changed Listener
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener; // Seek Complete Listener
    private IMediaPlayer.OnErrorListener mOnErrorListener;

    /**
     * Counts progress ticks that found the player playing and is never reset. From the 21st such
     * tick on, about 4.2 s of play at 200 ms per tick, playerSkin is made visible.
     */
    int num = 0;
    private ArrayList<VideoCommentItem> commentItems;
    private Hh41002_VideoDetailAdapter commentAdapter;
    VideoItem videoItem = new VideoItem();

    ThirdShare thirdShare;
    /**
     * workId and userId stay null until the work-info request succeeds. The like, collect, comment
     * and avatar handlers send whatever value these hold at click time.
     */
    private String workId;
    /**
     * ownerUid and videoId come from the launching intent's 'uid' and 'id' extras and do not
     * change for the life of the screen.
     */
    private String ownerUid; // 视频归属用户id
    private String videoId;
    private String token;
    private String userId;
    private String resultType;
    private String likeFlag;
    private String collectFlag;

    /**
     * Holds only the most recently opened share popup; the cancel button dismisses through this
     * field.
     */
    private PopupWindow sharePopup;

    private String recordUrl;

    AlertDialog alertDialog;
    Handler handler;
    Runnable progressRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, and the code expects the launching intent to
        // carry a bundle with 'uid' and 'id'.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);

        ownerUid = bundle.getString("uid");
        videoId = bundle.getString("id");

        // mOnCompletionListener, mOnPreparedListener and mOnInfoListener are set by field
        // initializers, so they exist before onCreate runs. Playback starts only when onPrepared
        // fires after prepareAsync in the work-info callback.
        mediaPlayer = new KSYMediaPlayer.Builder(this).build();
        mediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mediaPlayer.setOnInfoListener(mOnInfoListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnErrorListener(mOnErrorListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);

        // playerSurface is used right after super.onCreate, so the views must already be bound by
        // then. The callback attaches the player once the surface exists.
        surfaceHolder = playerSurface.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
        String token = (String) SharePrefsUtils.get(Hh41002_VideoDetailMyReleaseActivity.this, "user", "token", "");

        // 获取作品信息
        JSONObject workParams = new JSONObject();
        workParams.put("token", token);
        workParams.put("id", videoId);
        workParams.put("oid", ownerUid);
        Api.getWorkInfoIos_0719(this, workParams, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject response) {

                // Counts are shown as the server sends them; live_love_fram later parses likeNum's
                // text as an integer.
                JSONObject data = response.getJSONObject("data");
                likeNum.setText(data.getString("likenum"));
                replayNum.setText(data.getString("reply_count"));

                collectFlag = data.getString("flg_coll");
                // A flg_coll of "0" shows the collect button; any other value, null included,
                // shows the collected button.
                if("0".equals(collectFlag)) {
                    collectButton.setVisibility(View.VISIBLE);
                } else {
                    collectedButton.setVisibility(View.VISIBLE);
                }

                coverImage.setVisibility(View.VISIBLE);
                Glide.with(Hh41002_VideoDetailMyReleaseActivity.this)
                        .load(data.getString("pic"))
                        .bitmapTransform(new CropSquareTransformation(Hh41002_VideoDetailMyReleaseActivity.this))
                        .error(R.drawable.default_bg)
                        .into(coverImage);

                likeFlag = data.getString("flg_like");
                // Only a flg_like of "1" counts as liked, and the two like buttons are always set
                // to opposite states here.
                if("1".equals(likeFlag)) {
                    lovedButton.setVisibility(View.VISIBLE);
                    loveButton.setVisibility(View.GONE);
                } else {
                    lovedButton.setVisibility(View.GONE);
                    loveButton.setVisibility(View.VISIBLE);
                }


                userId = data.getString("id"); // 视频归属用户id
                workId = data.getString("work_id");
                // Takes the url of the first smeta entry. An empty url shows stopIcon and a toast,
                // and the cover stays visible.
                String url = data.getJSONArray("smeta").getJSONObject(0).getString("url");
                Log.d("url--------------------", url);

                try {
                    if("".equals(url)) {
                        stopIcon.setVisibility(View.VISIBLE);
                        startIcon.setVisibility(View.GONE);
                        toast("视频连接超时");
                    } else {
                        // prepareAsync returns at once and playback begins in mOnPreparedListener.
                        // The cover is hidden now, not when the first frame renders.
                        mediaPlayer.setDataSource(url);
                        mediaPlayer.prepareAsync();
                        coverImage.setVisibility(View.GONE);
                    }
                } catch(IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void requestFailure(int statusCode, String error) {
                toast(error);
                // A 504 status opens Hh000_ReloginActivity and closes this screen; any other
                // failure only shows a toast.
                if (504 == statusCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }

        });

        // 取消全屏占位按钮
        fullScreenButtonSecond.setVisibility(View.GONE);

        videoItem = new VideoItem();

        // token1 reads the same stored token as the earlier token variable and is used for the
        // owner-info request.
        String token1 = (String) SharePrefsUtils.get(Hh41002_VideoDetailMyReleaseActivity.this, "user", "token", "");

        // new Handler() binds to the calling thread's looper, here the main thread, which is why
        // the runnable can touch views.
        handler = new Handler();
        progressRunnable = new Runnable(){
            @Override
            public void run(){ // run 方法自动在主线程中执行
                // Seek bar progress and the time text use the player's millisecond positions;
                // nothing is updated while the player is not playing.
                if(mediaPlayer.isPlaying()) {
                    num++;
                    playerSeekBar.setProgress((int) mediaPlayer.getCurrentPosition());
                    // Example: at 65 000 ms into a 125 000 ms video, the text reads "1:5/2:5".
                    playerTime.setText(formatDuration(mediaPlayer.getCurrentPosition()) + "/" + formatDuration(mediaPlayer.getDuration()));
                }
                if(num > 20) {
                    playerSkin.setVisibility(View.VISIBLE);
                }
                // Re-posting from inside run keeps the loop going until onDestroy removes
                // progressRunnable.
                handler.postDelayed(this, 200); // 每200毫秒执行一次 run 方法
            }
        };
        // The first tick runs 200 ms after onCreate, usually before the player is prepared; ticks
        // do nothing but re-post until isPlaying is true.
        handler.postDelayed(progressRunnable, 200);

        playerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The ticker's setProgress calls arrive with fromUser false, so only drags seek.
                // In both cases the time text and the chronometer base follow the new position.
                if (progress >= 0) {
                    if(fromUser) {
                        mediaPlayer.seekTo(progress);
                    }
                    playerTime.setText(formatDuration(progress) + "/" + formatDuration(mediaPlayer.getDuration()));
                    // Going through formatDuration drops the milliseconds. Example: progress 65
                    // 400 becomes "1:5", which gives a base 65 000 ms before now.
                    playTimer.setBase(parseTimeToBase(formatDuration(progress)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once more to the final thumb position when the drag ends, on top of the
                // per-step seeks above.
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        });

        // The owner-info request runs alongside the work-info request; neither waits for the
        // other.
        getInfo(token1, ownerUid);
        screenWidth = DensityUtils.screenWidth(this);
        videoHeight = screenWidth * 3 / 4;

        // SDK shareChance 第三方分享
        thirdShare = new ThirdShare(this);
        // Registers this activity for ThirdShare's success, error and cancel callbacks.
        thirdShare.setOnShareStatusListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only a video that onPause paused while it was playing. The chronometer is
        // re-based from its frozen text, so it continues from the shown time instead of counting
        // the time spent in the background.
        if (mediaPlayer != null && resumeOnReturn) {
            resumeOnReturn = false;
            mediaPlayer.start();
            playTimer.setBase(parseTimeToBase(playTimer.getText().toString()));
            playTimer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing player is flagged, so a video the user paused stays paused in onResume.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            resumeOnReturn = true;
            mediaPlayer.pause();
            playTimer.stop();
        }
    }

//video start
    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            // Shows the start icon when completion is reported; stopIcon and the chronometer are
            // left as they are.
            if( mediaPlayer!=null ){
                startIcon.setVisibility(View.VISIBLE);
            }
        }
    };

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {}

        @Override
        public void surfaceCreated(SurfaceHolder surfaceholder) {
            // Attaches the player whenever a surface is created, including when the SurfaceView's
            // surface is recreated after the window becomes visible again. Looping and
            // keep-screen-on are set here as well.
            if ( mediaPlayer!=null ) {
                mediaPlayer.setDisplay(surfaceholder);
                mediaPlayer.setScreenOnWhilePlaying(true);
                mediaPlayer.setLooping(true);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceholder) {
            // Detaching here stops the player from drawing to a surface that no longer exists.
            if ( mediaPlayer!=null )
                mediaPlayer.setDisplay(null);
        }
    };

    @OnClick(R.id.player_play_stop)
    public void playerPlayStop(View view) {
        if(mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                stopIcon.setVisibility(View.GONE);
                startIcon.setVisibility(View.VISIBLE);
                playTimer.stop();
            } else {
                mediaPlayer.start();
                stopIcon.setVisibility(View.VISIBLE);
                startIcon.setVisibility(View.GONE);
                playTimer.setBase(parseTimeToBase(playTimer.getText().toString()));
                playTimer.start();
            }
        }
    }

    /**
     * Turns "m:ss" or "h:mm:ss" text into a Chronometer base. The elapsed time is minutes*60 000 +
     * seconds*1000, plus hours*3 600 000 for three parts, and the base is elapsedRealtime minus
     * that. Example: "2:05" gives 125 000 ms and a base 125 s in the past. Any other part count
     * gives an elapsed time of 0, and a non-numeric part throws NumberFormatException.
     */
    protected long parseTimeToBase(String time) {
        String[] strings = time.split(":");
        long elapsedMillis = 0;
        if (strings.length == 2) {
            elapsedMillis = Integer.parseInt(strings[0]) * 1000 * 60 + Integer.parseInt(strings[1]) * 1000;
        } else if (strings.length == 3) {
            elapsedMillis = Integer.parseInt(strings[0]) * 1000 * 60 * 60 + Integer.parseInt(strings[1]) * 1000 * 60 + Integer.parseInt(strings[2]) * 1000;
        }

        long systemTime = SystemClock.elapsedRealtime();
        long base = systemTime - elapsedMillis;

        return base;
    }

    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {

            // Starts playback and restarts the chronometer from zero. The duration in milliseconds
            // becomes the seek bar's max, which matches the getCurrentPosition values the ticker
            // feeds it.
            if( mediaPlayer!=null ) {
                mediaPlayer.setVideoScalingMode(1);
                mediaPlayer.start();

                playTimer.setBase(SystemClock.elapsedRealtime());
                playTimer.start();

                // 时间格式化
                playerTime.setText(formatDuration(mediaPlayer.getDuration()));

                // 设置seekbar
                playerSeekBar.setMax((int) mediaPlayer.getDuration());
            }
        }
    };



    public IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
            // Shows the spinner while buffering and hides it when buffering ends or the first
            // frame renders. Returning false reports the event as not consumed.
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: { // 开始渲染
                    if( playerProgressBar != null ) {
                        playerProgressBar.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START: { // 开始缓冲
                    playerProgressBar.setVisibility(View.VISIBLE);
                    break;
                }
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END: { // 缓冲结束
                    playerProgressBar.setVisibility(View.INVISIBLE);
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    };



    /**
     * Sizes rootContainer to the screen width and a 16:9 height, or to the full screen height with
     * the window's fullscreen flag when fullScreen is true. It then sizes playerSurface by
     * comparing the container's aspect ratio with the player's video size. Example: a screen 1080
     * px wide, not fullscreen, gives a 1080 × 607 container.
     */
    public void setVideoParams(com.ksyun.media.player.KSYMediaPlayer player, boolean fullScreen){

        ViewGroup.LayoutParams rootLayoutParams = rootContainer.getLayoutParams();
        ViewGroup.LayoutParams surfaceViewParams = playerSurface.getLayoutParams();

        float rootWidth = getResources().getDisplayMetrics().widthPixels;
        float rootHeight = rootWidth * 9.0f / 16.0f;

        // The flag is cleared first, so a call with fullScreen false takes the window out of
        // fullscreen mode.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (fullScreen){
            rootHeight = getResources().getDisplayMetrics().heightPixels;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        rootLayoutParams.width = (int) rootWidth;
        rootLayoutParams.height = (int) rootHeight;

        // Video width and height come from the player, so this method relies on a player that has
        // been prepared.
        int mWidth = player.getVideoWidth();
        int mHeight = player.getVideoHeight();

        float viewRatio = rootWidth / rootHeight;
        float videoRatio = mWidth / mHeight;

        if (viewRatio > videoRatio){
            surfaceViewParams.height = (int) rootHeight;
            surfaceViewParams.width = (int) (rootHeight * viewRatio);
        } else {
            surfaceViewParams.width = (int) rootWidth;
            surfaceViewParams.height = (int) (rootWidth / viewRatio);
        }

        rootContainer.setLayoutParams(rootLayoutParams);
        playerSurface.setLayoutParams(surfaceViewParams);
    }


    @OnClick(R.id.player_back)
    public void playerBack() {
        // Finishing leads to onDestroy, which releases the player and stops the ticker.
        finish();
    }

    /**
     * Sends the like request with workId and resultType. On success it swaps to the liked button
     * and adds one to the shown count locally instead of reloading it, so "12" becomes "13". The
     * parse throws if likeNum does not hold a plain integer.
     */
    @OnClick(R.id.live_love)
    public void live_love_fram() {
        String token = (String) SharePrefsUtils.get(Hh41002_VideoDetailMyReleaseActivity.this, "user", "token", "");
        JSONObject likeVideoParams = new JSONObject();
        likeVideoParams.put("token", token);
        likeVideoParams.put("id", workId); // 视频作品id
        likeVideoParams.put("result_type", resultType);
        Api.dolikeWorkLive(Hh41002_VideoDetailMyReleaseActivity.this, likeVideoParams, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject response) {
                toast("已点赞");
                loveButton.setVisibility(View.GONE);
                lovedButton.setVisibility(View.VISIBLE);
                int count = Integer.parseInt(likeNum.getText().toString()) + 1;
                likeNum.setText(count + "");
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

    @OnClick(R.id.live_user_avatar)
    public void avatarClick() {
        // Opens the profile for userId, taken from the work-info response rather than ownerUid
        // from the intent, and null until that request succeeds.
        Bundle mBundle = new Bundle();
        mBundle.putString("uid", userId);
        openActivity(Hh0002_GetPersonalInfoActivity.class, mBundle);
    }

    /**
     * Loads the owner's avatar, cropped to a circle, and nickname, then sets the follow buttons.
     * For the signed-in user's own work both buttons are hidden. Otherwise an attention_status of
     * "1" shows unfollow and hides follow, and any other value shows follow without changing
     * unfollow.
     */
    public void getInfo(final String token, final String ownerUid) {
        final String selfId = (String) SharePrefsUtils.get(Hh41002_VideoDetailMyReleaseActivity.this, "user", "userId", "");
        JSONObject userParams = new JSONObject();
        userParams.put("token", token);
        userParams.put("oid", ownerUid);
        Api.getOtherInfo_180516(this, userParams, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject response) {
                JSONObject data = response.getJSONObject("data");

                Glide.with(Hh41002_VideoDetailMyReleaseActivity.this).load(data.getString("avatar")).error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(Hh41002_VideoDetailMyReleaseActivity.this)).into(userAvatar);
                userNicename.setText(data.getString("user_nicename"));

                // ownerUid must be non-null here, because equals is called on it.
                if(!ownerUid.equals(selfId)){ // 作品用户不是自己
                    if("1".equals(data.getString("attention_status"))) {
                        followButton.setVisibility(View.GONE);
                        unfollowButton.setVisibility(View.VISIBLE);
                    } else {
                        followButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    followButton.setVisibility(View.GONE);
                    unfollowButton.setVisibility(View.GONE);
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

    /**
     * btnFollow1 follows and btnFollow2 unfollows; getInfo and the request callbacks keep only one
     * of the two visible.
     */
    @OnClick(R.id.btn_follow1)
    public void btnFollow1() {
        followUser();
    }

    @OnClick(R.id.btn_follow2)
    public void btnFollow2() {
        unfollowUser();
    }

    /**
     * Both follow calls send ownerUid from the intent and swap the buttons only after the server
     * confirms, so a failed request leaves the visible state unchanged.
     */
    private void followUser() {
        String token = (String) SharePrefsUtils.get(Hh41002_VideoDetailMyReleaseActivity.this, "user", "token", "");
        JSONObject followParams = new JSONObject();
        followParams.put("token", token);
        followParams.put("uid", ownerUid); //被关注用户id
        Api.addAttentionNew(this, followParams, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject response) {
                followButton.setVisibility(View.GONE);
                unfollowButton.setVisibility(View.VISIBLE);
                toast("关注成功");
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

    private void unfollowUser() {
        String token = (String) SharePrefsUtils.get(Hh41002_VideoDetailMyReleaseActivity.this, "user", "token", "");
        JSONObject unfollowParams = new JSONObject();
        unfollowParams.put("token", token);
        unfollowParams.put("uid", ownerUid); //被关注用户id
        Api.cancelAttentionNew(Hh41002_VideoDetailMyReleaseActivity.this, unfollowParams, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject response) {
                followButton.setVisibility(View.VISIBLE);
                unfollowButton.setVisibility(View.GONE);
                toast("取消关注成功");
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


    /**
     * Converts milliseconds to "minutes:seconds" with no zero padding. 125 000 ms gives sec 125,
     * minute 2 and second 5, so "2:5". Minutes are not rolled into hours, so 3 700 000 ms gives
     * "61:40". The int cast applies to time before the division.
     */
    private String formatDuration(long time) {

        int sec = (int) time / 1000;
        int minute;
        int second;

        minute = sec / 60;
        second = sec % 60;

        return minute + ":" + second;
    }


    @Override
    protected void onDestroy() {
        // Releasing and nulling the player comes before removing the ticker. Both run on the main
        // thread, the runnable's own thread, so no tick can fall between them. Removing
        // progressRunnable stops it from calling isPlaying on the nulled player.
        super.onDestroy();

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        mediaPlayer = null;

        if(handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }



// video end

    @Override
    public int getLayoutResource(){
        // Layout resource id that this override hands to BaseActivity.
        return R.layout.hh41002_activity_video_detail;
    }

    /**
     * release and released send identical parameters to the same Api.videCollect call. Only their
     * success handling differs: release shows the collected button, and released shows the collect
     * button again.
     */
    @OnClick(R.id.release)
    public void release(View view) {
        String token = (String) SharePrefsUtils.get(Hh41002_VideoDetailMyReleaseActivity.this, "user", "token", "");
        JSONObject collectParams = new JSONObject();
        collectParams.put("token", token);
        collectParams.put("id", workId);

        Api.videCollect(Hh41002_VideoDetailMyReleaseActivity.this, collectParams, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject response) {
                toast("收藏成功");
                collectButton.setVisibility(View.GONE);
                collectedButton.setVisibility(View.VISIBLE);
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

    @OnClick(R.id.released)
    public void released(View view) {

        String token = (String) SharePrefsUtils.get(Hh41002_VideoDetailMyReleaseActivity.this, "user", "token", "");
        JSONObject collectParams = new JSONObject();
        collectParams.put("token", token);
        collectParams.put("id", workId); // 视频作品id

        Api.videCollect(Hh41002_VideoDetailMyReleaseActivity.this, collectParams, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject response) {

                toast("取消收藏成功");
                collectButton.setVisibility(View.VISIBLE);
                collectedButton.setVisibility(View.GONE);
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

    /**
     * Builds a new share popup on each click and shows it at the bottom, lifted by the navigation
     * bar height size.y. It also makes the report row visible, passes the five platform containers
     * to Utile.shareChance and sends the five platform icons' clicks to this activity's onClick.
     */
    @OnClick(R.id.live_share)
    public void live_share() {
        // 获取手机底部导航栏高度
        Point size = Utile.getNavigationBarSize(this);

        View contentView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        // 得到加载view的布局参数 ，弹出的popup的大小
        sharePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出的popup的背景
        sharePopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
        //设置点击popup外侧和按下Back键的时候关闭弹框
        sharePopup.setFocusable(true);
        // 设置popupWindow的显示位置
        sharePopup.showAtLocation(videoPlayFrame, Gravity.BOTTOM, 0, size.y);
        ((LinearLayout) contentView.findViewById(R.id.report_linear_parent)).setVisibility(View.VISIBLE);

        LinearLayout reportLinearLayout = (LinearLayout) contentView.findViewById(R.id.report_linear);
        Utile.shareChance(this,
                (LinearLayout) contentView.findViewById(R.id.share_wechat_moment_container),
                (LinearLayout) contentView.findViewById(R.id.share_wechat_container),
                (LinearLayout) contentView.findViewById(R.id.share_qq_container),
                (LinearLayout) contentView.findViewById(R.id.share_zone_container),
                (LinearLayout) contentView.findViewById(R.id.share_sina_container)
        );
        ImageView qzoneButton = (ImageView) contentView.findViewById(R.id.image_live_share_qzone);
        ImageView qqButton = (ImageView) contentView.findViewById(R.id.image_live_share_qq);
        ImageView sinaButton = (ImageView) contentView.findViewById(R.id.image_live_share_sina);
        ImageView wechatButton = (ImageView) contentView.findViewById(R.id.image_live_share_wechat);
        ImageView wechatMomentButton = (ImageView) contentView.findViewById(R.id.image_live_share_wechat_moment);
        TextView shareCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        qzoneButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        sinaButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);
        wechatMomentButton.setOnClickListener(this);


        // Report opens the report screen for videoId with flg "video" and leaves the popup open.
        reportLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 举报
                Bundle mBundle = new Bundle();
                mBundle.putString("flg", "video");
                mBundle.putString("id", videoId);
                openActivity(Hh21008_ReportActivity.class,mBundle);
            }
        });

        // 分享取消
        shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
    }

    /**
     * Each platform icon first records the share through Api.shareVideo for videoId. Only after
     * that succeeds does it fill ThirdShare from the response's content, shareUrl and pic and call
     * the platform's share method, chosen by the clicked view's id. view is final so the callback
     * can read its id once the request returns. A failed request shares nothing.
     */
    @Override
    public void onClick(final View view) {
        String token = (String) SharePrefsUtils.get(Hh41002_VideoDetailMyReleaseActivity.this, "user", "token", "");
        JSONObject shareParams = new JSONObject();
        shareParams.put("token", token);
        shareParams.put("id", videoId); // 视频id
        shareParams.put("flag", "video");
        Api.shareVideo(Hh41002_VideoDetailMyReleaseActivity.this, shareParams, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject response) {
                JSONObject data = response.getJSONObject("data");
                switch (view.getId()) {
                    case R.id.image_live_share_qzone: // QQ空间
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setTitleUrl(data.getString("shareUrl")); // shareUrl
                        thirdShare.setImageType(3);// 设置图片类型为远程链接
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    case R.id.image_live_share_qq: // QQ好友
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setTitleUrl(data.getString("shareUrl")); // shareUrl
                        thirdShare.setImageType(3);// 设置图片类型为远程链接
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    // The Sina Weibo branch sets only the text and image, with no title or link.
                    case R.id.image_live_share_sina: // 新浪微博
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setImageUrl(data.getString("pic"));
                        // false:分享网络图片
                        thirdShare.share2SinaWeibo(false);
                        break;
                    // Both WeChat branches pass the link through setUrl, where the QQ branches use
                    // setTitleUrl.
                    case R.id.image_live_share_wechat: // 微信
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setShareType(3);// 设置类型为网页分享
                        thirdShare.setImageType(3);// 设置图片类型为远程链接
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.setUrl(data.getString("shareUrl"));// shareUrl
                        thirdShare.share2Wechat();

                        break;
                    case R.id.image_live_share_wechat_moment: // 微信朋友圈
                        thirdShare.setTitle(data.getString("content"));// (文字) 设置标题
                        thirdShare.setText(data.getString("content"));// 设置分享内容
                        thirdShare.setShareType(3);// 设置类型为网页分享
                        thirdShare.setImageType(3);// 设置图片类型为远程链接
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.setUrl(data.getString("shareUrl"));// shareUrl
                        thirdShare.share2WechatMoments();
                        break;
                    // Any other view id shares nothing, although the shareVideo request has
                    // already been sent.
                    default:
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

    // 点击留言按钮
    @OnClick(R.id.comment_image)
    public void comment_image() {
        // Passes workId under the key "videoId", not videoId from the intent; it is null until the
        // work info has loaded.
        Bundle mBundle = new Bundle();
        mBundle.putString("videoId", workId); // 视频作品id
        openActivity(Hh41003_VideoCommentListActivity.class,mBundle);
    }

}
