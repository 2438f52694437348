/*
 * Plays one video passed in through the launching intent and shows its poster, with like, follow,
 * share and profile actions. onCreate reads the serialized item, builds the media player, attaches
 * its callbacks and the surface callback, and starts asynchronous preparation. It also schedules a
 * 200 ms poll that moves the seek bar. onPrepared then starts playback and sizes the seek bar in
 * milliseconds. onPause and onResume stop and restart playback, and onDestroy releases the player
 * and cancels the poll. Network actions go through Api using the token and ids set in onCreate. On
 * failure, each shows the message and, on result 504, opens the relogin screen and finishes.
 */
package com.dranoto.teacher.activity;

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
import com.dranoto.teacher.model.TeacherHomeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

public class Hh11025_BeforeClassVedioDetail extends BaseActivity implements View.OnClickListener, OnShareStatusListener {
    /**
     * handler and updateRunnable are kept in fields so onDestroy can remove the pending poll.
     */
    Handler handler;
    int num = 0;
    /**
     * token comes from shared preferences, and userId and videoId come from the video item, all in
     * onCreate. The request methods below read them.
     */
    private String token, userId, videoId, resultType;
    /**
     * onCreate replaces this with a fresh item, then with the intent's item when extras are
     * present.
     */
    TeacherHomeItem videoItem = new TeacherHomeItem();
    ThirdShare thirdShare;
    Runnable updateRunnable;
    /**
     * liveShare sets this when the share sheet opens, and onClick dismisses it after any choice in
     * the sheet.
     */
    DialogInterface shareDialog;
    @Bind(R.id.player_surface)
    SurfaceView playerSurface;
    @Bind(R.id.player_progress_bar)
    ProgressBar playerProgressBar;
    @Bind(R.id.player_back)
    TextView playerBackButton;
    @Bind(R.id.player_title)
    TextView playerTitle;
    @Bind(R.id.player_time)
    TextView playerTime;
    @Bind(R.id.player_seek_bar)
    SeekBar playerSeekBar;
    @Bind(R.id.player_play_stop)
    TextView playerPlayStopButton;
    @Bind(R.id.play_top_layer)
    FrameLayout playTopLayer;
    @Bind(R.id.linear_live_top_user_container)
    LinearLayout topUserContainer;
    @Bind(R.id.like_num)
    TextView likeNum;
    @Bind(R.id.live_user_avatar)
    CircleImageView liveUserAvatar;
    @Bind(R.id.live_user_nicename)
    TextView liveUserNicename;
    @Bind(R.id.btn_follow)
    Button followButton;
    @Bind(R.id.player_skin)
    RelativeLayout playerSkin;
    /**
     * Created in onCreate and set to null in onDestroy after release. The callbacks check it for
     * null so they do nothing once it is gone.
     */
    private KSYMediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    //尺寸改变回调
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener;
    //播放完毕回调
    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            // Only resets the button label to its play text. isPlaying is then false, so the next
            // tap on the button calls start.
            if (mediaPlayer != null) {
                playerPlayStopButton.setText("播放");
            }
        }
    };
    //Seek完成回调
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
    //预置准备回调
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            // Playback starts as soon as preparation finishes. Duration is in milliseconds, so the
            // seek bar's max and the poll's progress share that unit. For example, a 95000 ms clip
            // gives a max of 95000 and a time label of 1:35.
            if (mediaPlayer != null) {
                mediaPlayer.setVideoScalingMode(2);
                mediaPlayer.start();
                playerTime.setText(formatTime(mediaPlayer.getDuration()));
                playerSeekBar.setMax((int) mediaPlayer.getDuration());
            }
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.activity_videoplayer;
    }


    //信息回调
    public IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int i1) {
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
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
    //错误回调
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    /**
     * The player can draw only once a surface exists, so the display is attached when the surface
     * is created and cleared when it is destroyed.
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
                // Keeps the screen awake for as long as the video plays.
                mediaPlayer.setScreenOnWhilePlaying(true);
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


    @OnClick(R.id.player_play_stop)
    public void playerPlayStop(View view) {
        TextView playBtn = (TextView) view;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playBtn.setText("播放");
            } else {
                mediaPlayer.start();
                playBtn.setText("暂停");
            }
        }
    }

    @OnClick(R.id.btn_follow)
    public void btnFollow() {
        addAttention();
    }

    @OnClick(R.id.live_user_avatar)
    public void avatarClick() {
        Bundle bundle = new Bundle();
        bundle.putString("uid", userId);
        bundle.putString("key", "key");
        openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
    }

    /**
     * Follows the video's poster using the stored token and userId. On success the follow button
     * disappears, so it cannot be pressed again.
     */
    private void addAttention() {
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("userid", userId);
        Api.addAttention(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int result, JSONObject data) {
                // The reply can arrive after the screen has stopped being active, so the view
                // updates are skipped in that case.
                if (!isActive) {
                    return;
                }
                followButton.setVisibility(View.GONE);
                toast("关注成功");

            }

            @Override
            public void requestFailure(int result, String msgInfo) {
                toast(msgInfo);
                // 504: login has expired
                if (504 == result) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.player_back, R.id.live_close})
    public void playerBack() {
        finish();
    }

    @OnClick(R.id.live_share)
    public void liveShare() {
        // Builds the share sheet from its own layout and passes the five target containers to
        // Utile.shareChance. Every target icon and the cancel text route to this activity's
        // onClick, and the shown dialog is kept in shareDialog so onClick can dismiss it.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_shape_dialog, null);

        LinearLayout wechatMomentContainer = (LinearLayout) view.findViewById(R.id.share_wechat_moment_container);
        LinearLayout wechatContainer = (LinearLayout) view.findViewById(R.id.share_wechat_container);
        LinearLayout qqContainer = (LinearLayout) view.findViewById(R.id.share_qq_container);
        LinearLayout qzoneContainer = (LinearLayout) view.findViewById(R.id.share_zone_container);
        LinearLayout sinaContainer = (LinearLayout) view.findViewById(R.id.share_sina_container);
        Utile.shareChance(this, wechatMomentContainer, wechatContainer, qqContainer, qzoneContainer, sinaContainer);

        ImageView qzone = (ImageView) view.findViewById(R.id.image_live_share_qzone);
        ImageView qq = (ImageView) view.findViewById(R.id.image_live_share_qq);
        ImageView sina = (ImageView) view.findViewById(R.id.image_live_share_sina);
        ImageView wechat = (ImageView) view.findViewById(R.id.image_live_share_wechat);
        ImageView wechatMoment = (ImageView) view.findViewById(R.id.image_live_share_wechat_moment);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        qzone.setOnClickListener(this);
        qq.setOnClickListener(this);
        sina.setOnClickListener(this);
        wechat.setOnClickListener(this);
        wechatMoment.setOnClickListener(this);
        cancel.setOnClickListener(this);
        shareDialog = StyledDialog.buildCustomBottomSheet(view).setCancelable(true, true).show();
    }

    @OnClick(R.id.live_love)
    public void liveLove() {
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", videoId);
        params.put("result_type", resultType);
        Api.dolikeWorkLive(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int result, JSONObject data) {
                likeNum.setText((Integer.parseInt(likeNum.getText().toString()) + 1) + "");
            }

            @Override
            public void requestFailure(int result, String msgInfo) {
                toast(msgInfo);
                if (504 == result) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.player_surface)
    public void PlayerSurface() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // playerTitle and likeNum are used right after this call, so the views must already be
        // bound when super.onCreate returns.
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        videoItem = new TeacherHomeItem();
        if (bundle != null) {
            // The item arrives as a Serializable under "videoItem". The title and like count are
            // filled from it straight away.
            videoItem = (TeacherHomeItem) bundle.getSerializable("videoItem");
            playerTitle.setText(videoItem.getDescription());
            likeNum.setText(videoItem.getLikes());
        }

        // Falls back to the given empty default when no token is stored under "user".
        token = (String) SharePrefsUtils.get(this, "user", "token", "");
        userId = videoItem.getUid();
        videoId = videoItem.getId();
        // Built with the application context rather than the activity.
        mediaPlayer = new KSYMediaPlayer.Builder(getApplicationContext()).build();
        /**
         * 设置监听回调
         */
        //播放完成
        mediaPlayer.setOnCompletionListener(mOnCompletionListener);
        //预置准备
        mediaPlayer.setOnPreparedListener(mOnPreparedListener);
        //播放信息
        mediaPlayer.setOnInfoListener(mOnInfoListener);
        //尺寸改变
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
        //播放错误
        mediaPlayer.setOnErrorListener(mOnErrorListener);
        //seekTo完成
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);

        // Registering the callback after the player exists lets surfaceCreated attach the display
        // whenever the surface appears.
        surfaceHolder = playerSurface.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
        // If setDataSource throws, the trace is printed and prepareAsync is skipped. onPrepared
        // then never runs and playback does not start.
        try {
            String playUrl = videoItem.getPlay_url();
            mediaPlayer.setDataSource(playUrl);
            // Returns at once. The player reports readiness later through mOnPreparedListener.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        handler = new Handler();
        updateRunnable = new Runnable() {
            @Override
            public void run() {
                // Every 200 ms while playing, the bar follows the played position (ms, as the max
                // set in onPrepared). It reposts itself until onDestroy removes it.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    playerSeekBar.setProgress((int) mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, 200);
            }
        };
        // The first poll runs 200 ms after onCreate, and every later run schedules the next.
        handler.postDelayed(updateRunnable, 200);
        playerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        });
        // Loads the poster's profile, since userId is the video item's uid.
        getInfo(token, userId);
        // Share results come back to this activity through shareSuccess, shareError and
        // shareCancel.
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        resumePlayback = mediaPlayer != null && mediaPlayer.isPlaying();
        if (resumePlayback) mediaPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback only when onPause paused it; the play label still says playing.
        if (resumePlayback) mediaPlayer.start();
        resumePlayback = false;
    }

    /**
     * Set only in onPause and cleared in onResume after use.
     */
    private boolean resumePlayback;

    /**
     * Shows the poster's avatar through Glide with a circular transform, falling back to a default
     * image on error. It also shows the nickname, and hides the follow button when
     * attention_status is "1".
     */
    public void getInfo(String token, String userid) {
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", userid);
        Api.getUserInfo(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int result, JSONObject data) {
                // As in addAttention, a reply that arrives after the screen is gone is skipped.
                if (!isActive) {
                    return;
                }
                JSONObject dataObj = data.getJSONObject("data");
                Glide.with(Hh11025_BeforeClassVedioDetail.this).load(dataObj.getString("avatar"))
                        .error(R.drawable.icon_avatar_default).transform(new GlideCircleTransform(Hh11025_BeforeClassVedioDetail.this)).into(liveUserAvatar);

                liveUserNicename.setText(dataObj.getString("user_nicename"));
                if ("1".equals(dataObj.getString("attention_status"))) {
                    followButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void requestFailure(int result, String msgInfo) {
                toast(msgInfo);
                if (504 == result) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * The cast applies to time before the division, and seconds are truncated and printed without
     * padding. For example, 65400 ms gives 65 s, so min 1, second 5 and the text "1:5".
     */
    private String formatTime(long time) {
        int totalTime = (int) time / 1000;
        int min = totalTime / 60;
        int second = totalTime % 60;
        return min + ":" + second;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        if (handler != null) {
            handler.removeCallbacks(updateRunnable);
        }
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
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", videoId);
        Api.shareVideo(Hh11025_BeforeClassVedioDetail.this, params, new OnRequestDataListener() {

            @Override
            public void requestSuccess(int result, JSONObject data) {
                // view is final so the callback can still pick the target by its id after the
                // reply arrives.
                JSONObject dataObj = data.getJSONObject("data");
                switch (view.getId()) {
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(dataObj.getString("content"));
                        thirdShare.setText(dataObj.getString("content"));
                        thirdShare.setTitleUrl(dataObj.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(dataObj.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(dataObj.getString("content"));
                        thirdShare.setText(dataObj.getString("content"));
                        thirdShare.setTitleUrl(dataObj.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(dataObj.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(dataObj.getString("content"));
                        thirdShare.setText(dataObj.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(dataObj.getString("pic"));
                        thirdShare.setUrl(dataObj.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                    case R.id.image_live_share_wechat:
                        thirdShare.setTitle(dataObj.getString("content"));
                        thirdShare.setText(dataObj.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(dataObj.getString("pic"));
                        thirdShare.setUrl(dataObj.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;
                    // This target gets only the text and image, with no title or link.
                    case R.id.image_live_share_sina:
                        thirdShare.setText(dataObj.getString("content"));
                        thirdShare.setImageUrl(dataObj.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                    case R.id.tv_cancel:
                        if (shareDialog != null) {
                            shareDialog.dismiss();
                        }
                        break;
                }
            }

            @Override
            public void requestFailure(int result, String msgInfo) {
                toast(msgInfo);
                if (504 == result) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

        // Runs right after the request is sent, so the sheet closes before the server replies.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }

    }
}
