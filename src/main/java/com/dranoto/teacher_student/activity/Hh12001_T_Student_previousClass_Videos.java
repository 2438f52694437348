/*
 * Plays one recorded class video described by a TeacherStudentHomeItem from the launching intent,
 * and lets the viewer like, share, follow or open the uploader's profile. onCreate builds a
 * KSYMediaPlayer and starts asynchronous preparation. onPrepared then starts playback and sizes
 * the seek bar in milliseconds, and a 200 ms Handler loop moves the bar along. A getUserInfo
 * request fills in the uploader's avatar, nickname and follow state. Each request sends the stored
 * token, and a 504 failure opens Hh000_ReloginActivity and finishes this screen. onDestroy
 * releases and nulls the player, and the callbacks' null checks rely on that.
 */
package com.dranoto.teacher_student.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hss01248.dialog.StyledDialog;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.teacher_student.model.TeacherStudentHomeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

public class Hh12001_T_Student_previousClass_Videos extends BaseActivity implements View.OnClickListener, OnShareStatusListener {

    Runnable progressRunnable;
    /**
     * Bottom sheet opened by liveShare, kept so onClick can close it. It stays set after
     * dismissal, so it refers to the latest sheet shown.
     */
    DialogInterface shareDialog;
    private SurfaceHolder surfaceHolder;

    @Bind(R.id.live_user_nicename)
    TextView userNicename;
    private String resultType;

    @OnClick(R.id.player_play_stop)
    public void playerPlayStop(View view) {
        // The cast assumes the bound view is a TextView. Its label is switched between 播放 (play)
        // and 暂停 (pause) to show what the next tap will do.
        TextView textView = (TextView) view;
        // Does nothing once onDestroy has released and nulled the player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                textView.setText("播放");
            } else {
                mediaPlayer.start();
                textView.setText("暂停");
            }
        }
    }


    int num = 0;
    TeacherStudentHomeItem videoItem = new TeacherStudentHomeItem();
    @Bind(R.id.player_surface)
    SurfaceView playerSurface;
    @Bind(R.id.player_progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.player_back)
    TextView backButton;
    private KSYMediaPlayer mediaPlayer;
    @Bind(R.id.player_time)
    TextView timeText;
    @Bind(R.id.player_seek_bar)
    SeekBar seekBar;
    @Bind(R.id.play_top_layer)
    FrameLayout topLayer;
    @Bind(R.id.linear_live_top_user_container)
    LinearLayout topContainer;
    @Bind(R.id.like_num)
    TextView likeNum;


    private IMediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener;
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
    ThirdShare thirdShare;
    private String videoId;

    private boolean resumePlayback;

    @Override
    protected void onPause() {
        super.onPause();
        // Records whether the video was running when the screen left the foreground, so onResume
        // restarts only playback that this pause stopped. A video the user had already paused
        // stays paused.
        resumePlayback = mediaPlayer != null && mediaPlayer.isPlaying();
        if (resumePlayback) {
            mediaPlayer.pause();
        }
    }

//恢复暂停页面，播放视频
    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null && resumePlayback) {
            mediaPlayer.start();
        }
        // Cleared after use so a later resume without a fresh onPause does not restart playback.
        resumePlayback = false;
    }

    @Bind(R.id.player_title)
    TextView titleText;
    @Bind(R.id.player_play_stop)
    TextView playStopButton;
    @Bind(R.id.live_user_avatar)
    CircleImageView avatarImage;
    @Bind(R.id.btn_follow)
    Button followButton;

    @OnClick(R.id.btn_follow)
    public void btnFollow() {
        followUser();
    }

    @OnClick(R.id.live_user_avatar)
    public void avatarClick() {
        Bundle bundle = new Bundle();
        // The profile screen receives the uploader's id under uid, plus a key extra whose value is
        // the literal text key.
        bundle.putString("uid", userId);
        bundle.putString("key", "key");
        openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
    }

    private void followUser() {
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("userid", userId);
        Api.addAttention(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int resultCode, JSONObject resultData) {
                // This is the same isActive check as in getInfo. On success the follow button is
                // hidden, which matches what getInfo does when attention_status is 1.
                if (isActive) {
                    followButton.setVisibility(View.GONE);
                    toast("关注成功");
                }
            }

            @Override
            public void requestFailure(int resultCode, String resultMsg) {
                toast(resultMsg);
                // 504 is treated as an expired login: the relogin screen opens and this one
                // finishes, the same as in the other three requests here.
                if (504 == resultCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }

        });
    }

    @Bind(R.id.player_skin)
    RelativeLayout skinLayout;
    Handler handler;
    @OnClick({R.id.player_back, R.id.live_close})
    public void playerBack() {
        finish();
    }

    @OnClick(R.id.live_share)
    public void liveShare() {
        // The sheet is inflated fresh on each tap, so its listeners and the shareDialog reference
        // are rebuilt each time. Utile.shareChance receives the five platform containers before
        // the sheet is shown.
        View shareView = LayoutInflater.from(this).inflate(R.layout.layout_shape_dialog, null);
        Utile.shareChance(this, (LinearLayout) shareView.findViewById(R.id.share_wechat_moment_container),
                (LinearLayout) shareView.findViewById(R.id.share_wechat_container),
                (LinearLayout) shareView.findViewById(R.id.share_qq_container),
                (LinearLayout) shareView.findViewById(R.id.share_zone_container),
                (LinearLayout) shareView.findViewById(R.id.share_sina_container));
        ImageView image_live_share_qzone = (ImageView) shareView.findViewById(R.id.image_live_share_qzone);
        ImageView image_live_share_qq = (ImageView) shareView.findViewById(R.id.image_live_share_qq);
        ImageView image_live_share_sina = (ImageView) shareView.findViewById(R.id.image_live_share_sina);
        ImageView image_live_share_wechat = (ImageView) shareView.findViewById(R.id.image_live_share_wechat);
        ImageView image_live_share_wechat_moment = (ImageView) shareView.findViewById(R.id.image_live_share_wechat_moment);
        TextView tv_cancel = (TextView) shareView.findViewById(R.id.tv_cancel);

        // All six buttons report to this activity's onClick, which tells them apart by view id.
        image_live_share_qzone.setOnClickListener(this);
        image_live_share_qq.setOnClickListener(this);
        image_live_share_sina.setOnClickListener(this);
        image_live_share_wechat.setOnClickListener(this);
        image_live_share_wechat_moment.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);


        // The returned handle is kept in shareDialog so onClick can dismiss the sheet after a tap.
        shareDialog = StyledDialog.buildCustomBottomSheet(shareView)
                .setCancelable(true, true)
                .show();

    }


    @OnClick(R.id.live_love)
    public void liveLove() {
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("id", videoId);
        object.put("result_type",resultType);
        Api.dolikeWorkLive(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int resultCode, JSONObject resultData) {
                // Bumps the shown count by one locally instead of reading a total from the reply;
                // a label of 12 becomes 13. The label must hold a plain integer, which onCreate
                // sets from getLikes.
                likeNum.setText((Integer.parseInt(likeNum.getText().toString()) + 1) + "");
            }

            @Override
            public void requestFailure(int resultCode, String resultMsg) {
                toast(resultMsg);
                if (504 == resultCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Bound to taps on the video surface but has an empty body, so tapping the video has no
     * effect.
     */
    @OnClick(R.id.player_surface)
    public void PlayerSurface() {
    }

    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private String token;
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//上个页面传值
        Bundle bundle = getIntent().getExtras();
        // Starts from an empty item so the getUid, getId and getPlay_url calls below have an
        // object to call when the intent carries no extras.
        videoItem = new TeacherStudentHomeItem();
        if (bundle != null) {
            videoItem = (TeacherStudentHomeItem) bundle.getSerializable("videoItem");
            // titleText and likeNum are used right after super.onCreate, so the views must already
            // be bound when it returns.
            titleText.setText(videoItem.getDescription());
            likeNum.setText(videoItem.getLikes());
        }
        // Token read from the user preferences, or empty if none is stored. Every request in this
        // class sends it.
        token = (String) SharePrefsUtils.get(this, "user", "token", "");
        userId = videoItem.getUid();

        videoId = videoItem.getId();


        // The listeners are set before setDataSource and prepareAsync, so onPrepared and onInfo
        // are in place before preparation can finish.
        mediaPlayer = new KSYMediaPlayer.Builder(getApplicationContext()).build();

        mediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mediaPlayer.setOnInfoListener(mOnInfoListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
        mediaPlayer.setOnErrorListener(mOnErrorListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);

        // The surface may not exist yet. surfaceCallback hands it to the player whenever it is
        // created, independent of preparation.
        surfaceHolder = playerSurface.getHolder();
        surfaceHolder.addCallback(surfaceCallback);

        try {
            mediaPlayer.setDataSource(videoItem.getPlay_url());
            mediaPlayer.prepareAsync();//异步准备视频
        } catch (IOException e) {
            // If setDataSource throws, prepareAsync is skipped, so onPrepared never fires and the
            // seek bar and time text are never filled in.
            e.printStackTrace();
        }
        handler = new Handler();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // Every 200 ms while playing, the bar follows the played position (ms, as the max
                // set in onPrepared). It reposts itself until onDestroy removes it.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    seekBar.setProgress((int) mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, 200);
            }
        };
        // The first run comes after 200 ms. Before onPrepared, the isPlaying check keeps it from
        // touching the bar.
        handler.postDelayed(progressRunnable, 200);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in milliseconds because onPrepared set the max to the duration, so
                // releasing at 30000 seeks to 30 s. Dragging itself does not seek; only the
                // release does.
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        });
        // Loads the uploader's details while the video is still preparing; userId comes from the
        // item's uid.
        getInfo(token, userId);
        // Created once and reused by onClick for every platform. Share results come back to
        // shareSuccess, shareError and shareCancel, whose bodies are empty.
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);

    }

    public void getInfo(String token, String userId) {
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("id", userId);
        Api.getUserInfo(this, object, new OnRequestDataListener() {

            @Override
            public void requestSuccess(int resultCode, JSONObject resultData) {
                // As in followUser, a reply that arrives after the screen is gone is skipped.
                if (!isActive) {
                    return;
                }
                // The reply's data object supplies avatar, user_nicename and attention_status. A
                // failed avatar load falls back to icon_avatar_default, and the image is drawn
                // circular.
                JSONObject result = resultData.getJSONObject("data");
                Glide.with(Hh12001_T_Student_previousClass_Videos.this).load(result.getString("avatar"))
                        .error(R.drawable.icon_avatar_default)
                        .transform(new GlideCircleTransform(Hh12001_T_Student_previousClass_Videos.this)).into(avatarImage);
                userNicename.setText(result.getString("user_nicename"));
                // Only the exact string 1 hides the follow button. Any other status, or a missing
                // one, leaves it visible.
                if ("1".equals(result.getString("attention_status"))) {
                    followButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void requestFailure(int resultCode, String resultMsg) {
                toast(resultMsg);
                if (504 == resultCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

    }

    //视频播放完成监听事件——设置button为播放状态
    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (mediaPlayer != null) {
                // Resets the button label to 播放 so it matches the stopped player.
                playStopButton.setText("播放");
            }
        }
    };
    //视频绑到播放器
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            // Each newly created surface is handed to the player, so video shows again after the
            // surface is recreated.
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(surfaceHolder);
                mediaPlayer.setScreenOnWhilePlaying(true);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            if (mediaPlayer != null) {
                // Detaching here keeps the player from drawing into a surface that no longer
                // exists.
                mediaPlayer.setDisplay(null);
            }
        }
    };
    //视频播放就绪开始播放
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Playback begins here rather than in onCreate. The duration in ms drives both the
            // time label and the seek bar range; 130000 ms shows 2:10 and allows positions 0 to
            // 130000.
            if (mediaPlayer != null) {
                // 设置播放的画面的缩放模式
                mediaPlayer.setVideoScalingMode(2);
                mediaPlayer.start();//开始播放
                timeText.setText(formatDuration(mediaPlayer.getDuration()));
                seekBar.setMax((int) mediaPlayer.getDuration());
            }
        }
    };
    //播放过程中，信息监听
    public IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            // Toggles the loading spinner: it shows while buffering and hides once the first frame
            // renders or buffering ends. Other info codes are ignored.
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    if (progressBar != null) {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    progressBar.setVisibility(View.INVISIBLE);
                    break;
            }
            // Reports the event as not handled.
            return false;
        }
    };


    private String formatDuration(long duration) {
        // Cuts the duration to whole seconds, then splits it into minutes and seconds with no
        // padding: 130000 ms gives 2:10, and 65000 ms gives 1:5.
        int seconds = (int) duration / 1000;
        return seconds / 60 + ":" + seconds % 60;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Frees the player's resources. Nulling the field afterwards makes the null checks in
            // the callbacks and the play button skip their work.
            mediaPlayer.release();
        }
        mediaPlayer = null;
        if (handler != null) {
            // Stops the progress loop from reposting itself. handler is null here only if onCreate
            // never reached the point where it is created.
            handler.removeCallbacks(progressRunnable);
        }

    }

    @Override
    public int getLayoutResource() {
        // Layout that holds every view the ViewBinder looks up.
        return R.layout.activity_videoplayer;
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


    @Override
    public void onClick(final View view) {
        // Any tap in the share sheet, cancel included, first asks the server for share content for
        // this video. The platform is chosen only when the reply arrives, which is why view is
        // captured as final.
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("id", videoId);

        Api.shareVideo(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int resultCode, JSONObject resultData) {
                // data supplies content, shareUrl and pic. QQ and QZone take the link through
                // setTitleUrl, WeChat and Moments take it through setUrl, and Sina Weibo gets only
                // the text and the image.
                JSONObject result = resultData.getJSONObject("data");
                switch (view.getId()) {
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(result.getString("content"));
                        thirdShare.setText(result.getString("content"));
                        thirdShare.setTitleUrl(result.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(result.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(result.getString("content"));
                        thirdShare.setText(result.getString("content"));
                        thirdShare.setTitleUrl(result.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(result.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_sina:
                        thirdShare.setText(result.getString("content"));
                        thirdShare.setImageUrl(result.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                    case R.id.image_live_share_wechat:
                        thirdShare.setTitle(result.getString("content"));
                        thirdShare.setText(result.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(result.getString("pic"));
                        thirdShare.setUrl(result.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(result.getString("content"));
                        thirdShare.setText(result.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(result.getString("pic"));
                        thirdShare.setUrl(result.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                    case R.id.tv_cancel:
                        if (shareDialog != null) {
                            shareDialog.dismiss();
                        }
                        break;
                }
            }

            @Override
            public void requestFailure(int resultCode, String resultMsg) {
                toast(resultMsg);
                if (504 == resultCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

        // Runs right after the request is sent and before any reply, so the sheet closes at once
        // on every tap.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }
}
