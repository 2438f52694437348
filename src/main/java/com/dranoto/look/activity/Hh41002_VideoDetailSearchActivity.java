/*
 * Plays one video in a KSYMediaPlayer and shows its details. onCreate reads the intent extras,
 * builds the player and registers its listeners, then fetches the work info, whose first smeta url
 * goes to prepareAsync, and fetches the owner's profile. onPrepared starts playback and the
 * Chronometer. A 200 ms Handler loop copies the player position into the seek bar and time text.
 * playerPlayStop toggles play and pause and is reused by onPause and onResume. The like, follow,
 * collect and share actions each post one Api request; playerBack refetches the work info and
 * returns the like count, position and user_pay through setResult and EventBus before finishing.
 */
package com.dranoto.look.activity;

import android.content.Intent;
import android.graphics.Point;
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

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

/**
 * Implements View.OnClickListener for the share icons inside the popup, and OnShareStatusListener
 * so ThirdShare can report share results back.
 */
public class Hh41002_VideoDetailSearchActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {

    @Bind(R.id.vedio_play_framelayout)
    FrameLayout playerContainer;
    @Bind(R.id.timer)
    Chronometer timer;
    @Bind(R.id.live_love)
    ImageButton loveButton;
    @Bind(R.id.live_loved)
    ImageButton lovedButton;
    @Bind(R.id.linear_live_top_user)
    LinearLayout topUserLayout;
    @Bind(R.id.live_user_avatar)
    ImageView avatarImage;
    @Bind(R.id.live_user_nicename)
    TextView nicenameText;
    @Bind(R.id.pic)
    ImageView coverImage;
    @Bind(R.id.btn_follow1)
    Button followButton1;
    @Bind(R.id.btn_follow2)
    Button followButton2;
    @Bind(R.id.release)
    ImageButton collectButton;
    @Bind(R.id.released)
    ImageButton collectedButton;
    @Bind(R.id.frame_living_root_container)
    FrameLayout livingRootContainer;
    @Bind(R.id.full_screen)
    ImageView fullScreenButton;
    @Bind(R.id.full_screen1)
    ImageView fullScreenButton1;
    @Bind(R.id.player_surface)
    SurfaceView playerSurface;
    @Bind(R.id.player_progress_bar)
    ProgressBar playerProgressBar;
    @Bind(R.id.player_back)
    TextView playerBackText;
    @Bind(R.id.player_time)
    TextView playerTimeText;
    @Bind(R.id.player_seek_bar)
    SeekBar playerSeekBar;
    @Bind(R.id.stop_vedio)
    ImageView stopImage;
    @Bind(R.id.start_vedio)
    ImageView startImage;
    @Bind(R.id.play_top_layer)
    FrameLayout playTopLayer;
    @Bind(R.id.linear_live_top_user_container)
    LinearLayout playTopContainer;
    @Bind(R.id.like_num)
    TextView likeNumText;
    @Bind(R.id.player_skin)
    FrameLayout playerSkin;
    @Bind(R.id.replay_num)
    TextView replayNumText;

    /**
     * videoId comes from the intent and is sent in the work-info, share and report requests.
     * userId and workId are copied from the work-info response and are null until it arrives.
     */
    private String videoId;
    private String userId;
    private String workId;
    private String token;


    private String ownerUid;//视频所有者的id
    private String collectFlag;//收藏的标志，判断是否收藏
    /**
     * Holds flg_like from the work info; "1" shows the liked icon, anything else the unliked one.
     */
    private String likeFlag;
    private String resultType;
    private ArrayList<VideoCommentItem> comments;
    private Hh41002_VideoDetailAdapter commentAdapter;
    /**
     * Holds only the latest popup, and each cancel listener dismisses whatever this field holds
     * when tapped.
     */
    private PopupWindow sharePopup;
    AlertDialog dialog;

    /**
     * Counts progress-loop ticks while the activity is active. After 21 ticks, about 4.2 s at 200
     * ms each, the player skin is made visible, and the count is never reset.
     */
    int num=0;
    /**
     * True only between an onPause that paused a playing video and the next onResume.
     */
    private boolean resumePlayback;
    private SurfaceHolder surfaceHolder;
    private KSYMediaPlayer mediaPlayer;
    private int screenWidth;
    /**
     * Position string received as "posi" and sent back unchanged when leaving through playerBack.
     */
    private String playPosition;
    /**
     * Nulling mediaPlayer after release makes the listeners' null checks skip their work. Removing
     * progressRunnable stops the loop, which would otherwise keep reposting itself and reading the
     * player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }
    /**
     * Shows the play icon when the player reports completion; the null check skips this once
     * onDestroy has cleared the player.
     */
    private IMediaPlayer.OnCompletionListener mOnCompletionListener =
            new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    if (mediaPlayer != null) {
                        //如果不循环播放就显示播放按钮
                        startImage.setVisibility(View.VISIBLE);
                    }
                }
            };
    /**
     * Attaches the player to the SurfaceView only while its surface exists. Creation sets the
     * display, keeps the screen on and turns on looping. Destruction detaches the display so the
     * player keeps no reference to a released surface.
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
                mediaPlayer.setScreenOnWhilePlaying(true);
                mediaPlayer.setLooping(true);//设置自动循环播放
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }


        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
        }
    };
    /**
     * Runs once prepareAsync, called from the work-info callback, has finished. It resets the
     * Chronometer base to now so it counts from 0:00, and sets the seek bar maximum to the
     * duration in milliseconds, the same unit the progress loop writes.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            if (mediaPlayer != null) {
                mediaPlayer.setVideoScalingMode(1);
                mediaPlayer.start();//播放
                //开始播放先给总时间和seekbar最大值赋值
                timer.setBase(SystemClock.elapsedRealtime());
                timer.start();
                playerTimeText.setText(formatTime(mediaPlayer.getDuration()));
                playerSeekBar.setMax((int) mediaPlayer.getDuration());
            }
        }
    };

    /**
     * Shows the buffering spinner between buffering start and end, and hides it once rendering
     * starts. Returning false tells the player the info was not consumed.
     */
    public IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int code, int extra) {
            switch (code) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START://开始缓冲
                    playerProgressBar.setVisibility(View.VISIBLE);
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END://缓冲结束
                    playerProgressBar.setVisibility(View.INVISIBLE);
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START://开始渲染画面
                    if (playerProgressBar != null) {
                        playerProgressBar.setVisibility(View.INVISIBLE);
                    }

                    break;
            }
            return false;
        }
    };


    /**
     * Toggles between pause and play; view is never read, so onPause and onResume pass null. On
     * resume it rebuilds the Chronometer base from its own displayed text. For example, "01:30"
     * gives 90000 ms and a base of now minus 90000, so the count continues from 1:30 and leaves
     * out the paused time.
     */
    @OnClick(R.id.player_play_stop)
    public void playerPlayStop(View view) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                stopImage.setVisibility(View.GONE);
                startImage.setVisibility(View.VISIBLE);
                timer.stop();
            } else {
                mediaPlayer.start();

                stopImage.setVisibility(View.VISIBLE);
                startImage.setVisibility(View.GONE);
                //基时为时长的基时+现在系统开机的基时
                timer.setBase(toElapsedBase(timer.getText().toString()));
                timer.start();
            }
        }
    }

    // 将时分秒的string转换称时长的毫秒值的long，并加上系统开机的基时
    protected long toElapsedBase(String str) {
        String[] strings = str.split(":");
        long duration = 0;

        if (strings.length == 2) {
            duration = Integer.parseInt(strings[0]) * 1000 * 60
                    + Integer.parseInt(strings[1]) * 1000;
        } else if (strings.length == 3) {
            duration = Integer.parseInt(strings[0]) * 1000 * 60 * 60 +
                    Integer.parseInt(strings[1]) * 1000 * 60 + Integer.parseInt(strings[2]) * 1000;
        }
        // A Chronometer shows elapsedRealtime minus its base, so this base makes it read exactly
        // the parsed duration at this moment.
        return SystemClock.elapsedRealtime() - duration;
    }

    /**
     * 设置播放器的大小
     *
     * @param player 视频播放器
     * @param fullScreen 视频大小：false表示原始大小，true全屏的大小
     */
    public void setVideoParams(KSYMediaPlayer player, boolean fullScreen) {
        // The container width is always the screen width. The height is 16:9 of that width, e.g.
        // 1080 px wide gives 607 px, or the full screen height when fullScreen is true.
        ViewGroup.LayoutParams rootParams = livingRootContainer.getLayoutParams();
        ViewGroup.LayoutParams surfaceParams = playerSurface.getLayoutParams();
        float videoWidth = getResources().getDisplayMetrics().widthPixels;
        float videoHeight = getResources().getDisplayMetrics().widthPixels * 9.0F / 16.0F;
        // The fullscreen window flag is cleared on every call and added back only when fullScreen
        // is true, so switching back to the original size drops it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (fullScreen) {
            videoHeight = getResources().getDisplayMetrics().heightPixels;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The root container always takes the computed width and height; the surface size comes
        // from the ratio branch below.
        rootParams.width = (int) videoWidth;
        rootParams.height = (int) videoHeight;
        float videoSize = player.getVideoWidth() / player.getVideoHeight();//视频的大小
        float screenSize = videoWidth / videoHeight;//屏幕的大小比例
        if (screenSize > videoSize) {//如果屏幕大于视频，就让视频全屏
            surfaceParams.height = (int) videoHeight;
            surfaceParams.width = (int) (videoHeight * screenSize);
        } else {
            surfaceParams.width = (int) videoWidth;
            surfaceParams.height = (int) (videoWidth / screenSize);
        }
        livingRootContainer.setLayoutParams(rootParams);
        playerSurface.setLayoutParams(surfaceParams);
    }

    /**
     * Refetches the work info so the caller receives the current like count and user_pay, not
     * values held here. finish runs only in the success callback, so after a failure other than
     * 504 the screen stays open with just a toast.
     */
    @OnClick(R.id.player_back)
    public void playerBack() {
        Log.e("当前播放视频 位置",playPosition);
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", videoId);
        params.put("oid", ownerUid);

        Api.getWorkInfoIos_0719(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                JSONObject object = response.getJSONObject("data");
                String likeNum = object.getString("likenum");
                String user_pay1 = object.getString("user_pay");
                Intent intent = new Intent();

                intent.putExtra("love_num", likeNum);
                intent.putExtra("posi", playPosition);
                intent.putExtra("user_pay", user_pay1);
                // The EventBus payload joins position, user_pay and like count with commas in that
                // order. For example, position 3, user_pay 1 and 12 likes give "3,1,12", and a
                // receiver must split it in the same order.
                EventBus.getDefault().post(new MessageEvent(41002,playPosition+","+user_pay1+","+likeNum));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void requestFailure(int code, String error) {
                toast(error);

                // Code 504 sends the user to the relogin screen and closes this one; every request
                // in this class handles failure the same way.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

    }

    /**
     * The layout whose ids the ViewBinder looks up.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.hh41002_activity_video_detail;
    }

    /**
     * Likes workId together with resultType. On success it swaps to the liked icon and adds one to
     * the shown count, so "12" becomes "13". This relies on like_num holding the plain integer set
     * from likenum.
     */
    @OnClick(R.id.live_love)
    public void live_love_fram() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", workId);//作品id
        params.put("result_type", resultType);
        Api.dolikeWorkLive(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                toast("已点赞");
                loveButton.setVisibility(View.GONE);
                lovedButton.setVisibility(View.VISIBLE);
                //点赞一次数加一
                likeNumText.setText((Integer.parseInt(likeNumText.getText().toString()) + 1) + "");
            }

            @Override
            public void requestFailure(int code, String error) {
                toast(error);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Extras are read before super.onCreate, but playerSurface and the other views are used after
     * it, so the views must be bound by the time super.onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        Bundle extras = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        playPosition = extras.getString("posi");
        Log.e("当前播放视频 位置",playPosition);
        ownerUid = extras.getString("uid");
        String msg_id = extras.getString("msg_id");
        // All listeners are registered before any data source exists, so they are in place when
        // prepareAsync later runs in the work-info callback.
        mediaPlayer = new KSYMediaPlayer.Builder(this).build();
        mediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mediaPlayer.setOnInfoListener(mOnInfoListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnErrorListener(mOnErrorListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        // The surface callback gives the player a display whenever the SurfaceView's surface is
        // created, whether that happens before or after preparation finishes.
        surfaceHolder = playerSurface.getHolder();
        surfaceHolder.addCallback(surfaceCallback);

        videoId = extras.getString("id");

        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", videoId);
        params.put("oid", ownerUid);
        params.put("msg_id", msg_id);
        Api.getWorkInfoIos_0719(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                // The response supplies counts, flags, ids and the media list. The flags are
                // compared as strings: "0" for flg_coll means not collected and "1" for flg_like
                // means liked.
                JSONObject object = response.getJSONObject("data");
                likeNumText.setText(object.getString("likenum"));
                replayNumText.setText(object.getString("reply_count"));
                collectFlag = object.getString("flg_coll");
                if ("0".equals(collectFlag)) {
                    collectButton.setVisibility(View.VISIBLE);
                } else {
                    collectedButton.setVisibility(View.VISIBLE);
                }

                coverImage.setVisibility(View.VISIBLE);
                // The cover is shown while the media loads and is hidden again only after
                // prepareAsync has been called for a non-empty url.
                Glide.with(Hh41002_VideoDetailSearchActivity.this).load(object.getString("pic"))
                        .bitmapTransform(new CropSquareTransformation(Hh41002_VideoDetailSearchActivity.this))
                        .error(R.drawable.default_bg)
                        .into(coverImage);
                likeFlag = object.getString("flg_like");
                if ("1".equals(likeFlag)) {
                    lovedButton.setVisibility(View.VISIBLE);
                    loveButton.setVisibility(View.GONE);
                } else {
                    lovedButton.setVisibility(View.GONE);
                    loveButton.setVisibility(View.VISIBLE);
                }
                // userId feeds avatarClick, and workId feeds liking, collecting and comment_image,
                // so those actions send null if used before this response arrives.
                userId = object.getString("id");
                workId = object.getString("work_id");
                JSONArray array = object.getJSONArray("smeta");
                // Only the first smeta entry is played, so the response needs at least one entry
                // for getJSONObject(0) to return one.
                JSONObject object1 = array.getJSONObject(0);
                String url = object1.getString("url");
                Log.d("url--------------------", url);

                try {
                    // An empty url leaves the player unprepared and shows the stop icon with a
                    // timeout toast. Otherwise prepareAsync returns at once, and onPrepared starts
                    // playback later.
                    if ("".equals(url)) {
                        stopImage.setVisibility(View.VISIBLE);
                        startImage.setVisibility(View.GONE);
                        toast("视频连接超时");

                    } else {
                        mediaPlayer.setDataSource(url);
                        //通知播放器做准备工作。一般在设置好视频源后就调用，否则后面无法进行
                        mediaPlayer.prepareAsync();
                        coverImage.setVisibility(View.GONE);

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(int code, String error) {
                toast(error);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        fullScreenButton1.setVisibility(View.GONE);
        videoItem = new VideoItem();

        String token1 = (String) SharePrefsUtils.get(this, "user", "token", "");
        // The Handler loop reposts itself every 200 ms from here until onDestroy removes it. While
        // the inherited isActive flag is true, it pushes the current position to the seek bar and
        // time text; for example, 65000 of 180000 ms shows "1:5/3:0".
        handler = new Handler();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                //重置下Runable的时间
                if (isActive) {
                    num++;
                    playerSeekBar.setProgress((int) mediaPlayer.getCurrentPosition());
                    playerTimeText.setText(formatTime(mediaPlayer.getCurrentPosition()) + "/" + formatTime(mediaPlayer.getDuration()));
                }
                if (num>20){
                    playerSkin.setVisibility(View.VISIBLE);
                }
                handler.postDelayed(this, 200);
            }
        };

        handler.postDelayed(progressRunnable, 200);
        // setProgress from the loop also arrives here with fromUser false, so only a drag by the
        // user seeks. Both paths rewrite the time text and move the Chronometer base to the new
        // position.
        playerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress >= 0) {
                    if (fromUser) {
                        mediaPlayer.seekTo(progress);
                    }
                    playerTimeText.setText(formatTime(progress) + "/" + formatTime(mediaPlayer.getDuration()));
                    timer.setBase(toElapsedBase(formatTime(progress)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks once more to the final thumb position when the drag ends.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        });
        // Loads the owner's avatar, nickname and follow state for the ownerUid taken from the
        // intent.
        getInfo(token1, ownerUid);
        screenWidth = DensityUtils.screenWidth(this);
        // playerHeight is three quarters of the screen width, for example 810 px for a 1080 px
        // screen.
        playerHeight = screenWidth * 3 / 4;
        //第三方分享
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);
        // onFling tests horizontal travel before vertical and only logs the direction. It returns
        // false when no axis moves more than SWIPE_THRESHOLD.
        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = true;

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
                    result = false;
                }
                return result;
            }
        });
    }

    /**
     * Coordinates kept from ACTION_DOWN until the matching ACTION_UP in onTouchEvent.
     */
    float downX = 0;
    float upX = 0;
    float downY = 0;
    float upY = 0;

    /**
     * Classifies a touch by comparing its ACTION_DOWN and ACTION_UP coordinates, testing vertical
     * before horizontal. Down at (100,100) and up at (200,30) therefore counts as upward, since 70
     * > 50, even though x moved 100. It only logs, and the event always goes on to super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();//得到按下时的坐标
            downY = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            upX = event.getX();//得到抬起时的坐标
            upY = event.getY();
            if (downY - upY > SWIPE_THRESHOLD) {
                Log.e("TAG", "向上.");
            } else if (upY - downY > SWIPE_THRESHOLD) {
                Log.e("TAG", "向下.");
                String token = (String) SharePrefsUtils.get(this, "user", "token", "");
            } else if (downX - upX > SWIPE_THRESHOLD) {//按下时的坐标比抬起时的坐标大，证明是从右向左滑动。
                Log.e("TAG", "向左.");
            } else if (upX - downX > SWIPE_THRESHOLD) {//抬起时的坐标比按下时的坐标大，证明是从左向右滑动。
                Log.e("TAG", "向右.");
            }
        }
        return super.onTouchEvent(event);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only what onPause paused, through the button so icons and timer follow.
        if (resumePlayback) playerPlayStop(null);
        // Clearing the flag keeps a later resume from restarting a video the user paused by hand.
        resumePlayback = false;

    }

    /**
     * Pauses only if the video is playing, and records that fact, so a video the user had already
     * paused stays paused after returning.
     */
    @Override
    protected void onPause() {
        super.onPause();
        resumePlayback = mediaPlayer != null && mediaPlayer.isPlaying();
        if (resumePlayback) playerPlayStop(null);
    }


    VideoItem videoItem = new VideoItem();
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    Handler handler;
    Runnable progressRunnable;
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;

    ThirdShare thirdShare;

    /**
     * The local userId is the logged-in user's id from preferences and hides the field of the same
     * name. When it equals uid, both follow buttons are hidden because the video is the user's
     * own. Otherwise attention_status "1" shows the unfollow button and any other value shows the
     * follow button.
     */
    public void getInfo(String token, String uid) {

        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("oid", uid);//对方用户id

        Api.getOtherInfo_180516(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                JSONObject object = response.getJSONObject("data");
                Glide.with(Hh41002_VideoDetailSearchActivity.this).load(object.getString("avatar"))
                        .error(R.drawable.icon_avatar_default)
                        .transform(new GlideCircleTransform(Hh41002_VideoDetailSearchActivity.this))
                        .into(avatarImage);
                nicenameText.setText(object.getString("user_nicename"));
                if (uid.equals(userId)) {
                    followButton1.setVisibility(View.GONE);
                    followButton2.setVisibility(View.GONE);
                } else {
                    if ("1".equals(object.getString("attention_status"))) {
                        followButton1.setVisibility(View.GONE);
                        followButton2.setVisibility(View.VISIBLE);
                    } else {
                        followButton1.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void requestFailure(int code, String error) {
                toast(error);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Sends userId under the key "uid", the key the profile screen is opened with.
     */
    @OnClick(R.id.live_user_avatar)
    public void avatarClick() {
        Bundle bundle = new Bundle();
        bundle.putString("uid", userId);
        openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
    }

    /**
     * Follow and unfollow both act on ownerUid, and swap followButton1 and followButton2 only
     * after the server confirms the change.
     */
    @OnClick(R.id.btn_follow1)
    public void btnFollow1() {
        followUser();
    }

    @OnClick(R.id.btn_follow2)
    public void btnFollow2() {
        unfollowUser();
    }

    private void followUser() {

        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("uid", ownerUid);
        Api.addAttentionNew(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                followButton1.setVisibility(View.GONE);
                followButton2.setVisibility(View.VISIBLE);
                toast("关注成功");
            }

            @Override
            public void requestFailure(int code, String error) {
                toast(error);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    private void unfollowUser() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("uid", ownerUid);
        Api.cancelAttentionNew(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                followButton1.setVisibility(View.VISIBLE);
                followButton2.setVisibility(View.GONE);
                toast("取消关注成功");
            }

            @Override
            public void requestFailure(int code, String error) {
                toast(error);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }


    /**
     * Converts milliseconds to minutes and seconds, with no zero padding and no hours; for
     * example, 3725000 gives "62:5". toElapsedBase parses this two-part form back.
     */
    private String formatTime(long time) {
        int t = (int) time;
        int minute = t / 1000 / 60;
        int seconds = t / 1000 % 60;
        return minute + ":" + seconds;
    }

    GestureDetector gestureDetector;
    /**
     * Minimum travel in pixels along one axis for onTouchEvent and onFling to treat a move as a
     * swipe.
     */
    protected static final float SWIPE_THRESHOLD = 50;
    private int playerHeight;

    /**
     * Collects workId; on success it hides collectButton and shows collectedButton.
     */
    @OnClick(R.id.release)
    public void release(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", workId);
        Api.videCollect(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                toast("收藏成功");
                collectButton.setVisibility(View.GONE);
                collectedButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void requestFailure(int code, String error) {
                toast(error);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Sends the same videCollect request with the same body as release; only the toast and the
     * button swap, back to the uncollected state, differ.
     */
    @OnClick(R.id.released)
    public void released(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", workId);
        Api.videCollect(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                toast("取消收藏成功");
                collectButton.setVisibility(View.VISIBLE);
                collectedButton.setVisibility(View.GONE);
            }

            @Override
            public void requestFailure(int code, String error) {
                toast(error);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Builds a new popup on every tap and places it at the bottom of the window, raised by the
     * navigation bar height in outSize.y. It has a partly transparent black background and is
     * focusable, so it takes input until dismissed.
     */
    @OnClick(R.id.live_share)
    public void live_share() {
        Point outSize = Utile.getNavigationBarSize(this);
        View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
        sharePopup.setFocusable(true);
        sharePopup.showAtLocation(playerContainer, Gravity.BOTTOM, 0, outSize.y);
        LinearLayout reportLinearLayout = (LinearLayout) view.findViewById(R.id.report_linear_parent);
        reportLinearLayout.setVisibility(View.VISIBLE);
        LinearLayout reportLinear = (LinearLayout) view.findViewById(R.id.report_linear);//举报
        //分享
        LinearLayout wechatLinear = (LinearLayout) view.findViewById(R.id.share_wechat_moment_container);//朋友圈
        LinearLayout wechatContactsLinear = (LinearLayout) view.findViewById(R.id.share_wechat_container);//微信
        LinearLayout qqLinear = (LinearLayout) view.findViewById(R.id.share_qq_container);//qq
        LinearLayout qzoneLinear = (LinearLayout) view.findViewById(R.id.share_zone_container);//空间
        LinearLayout weiboLinear = (LinearLayout) view.findViewById(R.id.share_sina_container);//微博

        Utile.shareChance(Hh41002_VideoDetailSearchActivity.this, wechatLinear, wechatContactsLinear, qqLinear, qzoneLinear, weiboLinear);

        ImageView qzone = (ImageView) view.findViewById(R.id.image_live_share_qzone);
        ImageView qq = (ImageView) view.findViewById(R.id.image_live_share_qq);
        ImageView sina = (ImageView) view.findViewById(R.id.image_live_share_sina);
        ImageView wechat = (ImageView) view.findViewById(R.id.image_live_share_wechat);
        ImageView wechat_moment = (ImageView) view.findViewById(R.id.image_live_share_wechat_moment);

        TextView cancelText = (TextView) view.findViewById(R.id.tv_cancel);//取消

        // The five share icons route to this activity's onClick, which tells them apart by view
        // id.
        qzone.setOnClickListener(this);
        qq.setOnClickListener(this);
        sina.setOnClickListener(this);
        wechat.setOnClickListener(this);
        wechat_moment.setOnClickListener(this);
        // Opens the report screen with flg "video" and the intent's videoId.
        reportLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("flg", "video");
                bundle.putString("id", videoId);
                openActivity(Hh21008_ReportActivity.class, bundle);

            }
        });


        //取消分享
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
            }
        });
    }


    /**
     * Every share tap first asks the server for share content for videoId. Only in the success
     * callback does it fill ThirdShare for the tapped icon with the returned content, pic and
     * shareUrl. An id outside the five cases shares nothing, and the Weibo case sets only text and
     * image.
     */
    @Override
    public void onClick(View v) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", videoId);
        params.put("flag", "video");
        Api.shareVideo(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {
                JSONObject object = response.getJSONObject("data");

                switch (v.getId()) {
                    case R.id.image_live_share_wechat://设置微信朋友的参数
                        thirdShare.setTitle(object.getString("content"));
                        thirdShare.setText(object.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.setUrl(object.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;
                    case R.id.image_live_share_wechat_moment://设置微信朋友圈的参数
                        thirdShare.setTitle(object.getString("content"));
                        thirdShare.setText(object.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.setUrl(object.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                    case R.id.image_live_share_qq://设置QQ的参数
                        thirdShare.setTitle(object.getString("content"));
                        thirdShare.setText(object.getString("content"));
                        thirdShare.setTitleUrl(object.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_qzone://设置QQ空间的参数
                        thirdShare.setTitle(object.getString("content"));
                        thirdShare.setText(object.getString("content"));
                        thirdShare.setTitleUrl(object.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    case R.id.image_live_share_sina://设置微博的参数
                        thirdShare.setText(object.getString("content"));
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                }
            }

            @Override
            public void requestFailure(int code, String error) {
                toast(error);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

    }

    /**
     * Share results reported by ThirdShare are not acted on.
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
     * Opens the comment list with workId, not the intent's videoId, under the key "videoId";
     * workId is null until the work info loads.
     */
    @OnClick(R.id.comment_image)
    public void comment_image(){
        Bundle bundle = new Bundle();
        bundle.putString("videoId",workId);
        openActivity(Hh41003_VideoCommentListActivity.class,bundle);
    }
}
