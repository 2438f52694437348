/*
 * Plays one short video taken from the launching Intent and surrounds it with controls for
 * pausing, seeking, following the uploader, liking and sharing. onCreate reads the item, builds a
 * KSYMediaPlayer, hooks up its listeners, ties it to the SurfaceView and starts asynchronous
 * preparation. onPrepared then starts playback and sizes the seek bar, while a repeating Handler
 * task keeps the bar in step. The uploader's details come from Api.getUserInfo. The follow, like
 * and share actions each send an Api request with the saved token. The lifecycle methods pause,
 * resume and finally release the player.
 */
package com.dranoto.home;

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
import com.dranoto.home.model.ShortVideoItem;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

/**
 * 短视频播放控制器
 */

public class VideoPlayer extends BaseActivity implements View.OnClickListener, OnShareStatusListener {
    // dfG: a scrambled name that the code reads and nothing declares; a placeholder, decoded from nothing and never set
    boolean dfG;

    @Bind(R.id.player_surface)
    SurfaceView playerSurface;           //播放 Surface
    @Bind(R.id.player_progress_bar)
    ProgressBar playerProgressBar;      //加载进度条，缓冲时显示
    @Bind(R.id.player_back)
    TextView playerBack;                //返回按钮
    @Bind(R.id.player_time)
    TextView playerTime;                //播放视频时间长度
    @Bind(R.id.player_seek_bar)
    SeekBar playerSeekBar;              //拖动条
    @Bind(R.id.player_play_stop)        //暂停播放
            TextView playerPlayStop;
    @Bind(R.id.play_top_layer)
    FrameLayout playTopLayer;

    @Bind(R.id.linear_live_top_user_container)
    LinearLayout playTopContainer;

    @Bind(R.id.player_title)
    TextView playerTitle;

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

    //金山视频播放控件
    private KSYMediaPlayer mediaPlayer;

    /**
     * This is the holder of playerSurface; the surfaceCallback registered on it attaches and
     * detaches the player's display.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Created in onCreate with progressTask, which moves the seek bar; onDestroy removes the task.
     */
    Handler handler;
    Runnable progressTask;
    /**
     * The login token is read from SharePrefsUtils in onCreate and sent with each of the four Api
     * requests made here.
     */
    private String token;
    /**
     * The uploader's uid from the video item, used for the profile screen, the follow request and
     * the user-info request.
     */
    private String userId;

    int num = 0;

    /**
     * The bottom sheet shown by liveShare; it stays null until the first share tap.
     */
    DialogInterface shareDialog;
    ThirdShare thirdShare;
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
    /**
     * The video id from the item, sent with the share and like requests.
     */
    private String videoId;
    ShortVideoItem videoItem = new ShortVideoItem();

    /**
     * Sent as result_type with the like request.
     */
    private String resultType;

    //播放器播放完成
    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        // At the end of the video the button label goes back to play, and the next tap starts
        // playback again through playerPlayStop.
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            if (mediaPlayer != null) {
                playerPlayStop.setText("播放");
            }
        }
    };
    /**
     * The surface can appear or vanish on its own schedule, so the display is attached when the
     * surface is created and detached when it is destroyed. The null checks skip a player already
     * released in onDestroy.
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        }

        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(surfaceHolder);
                mediaPlayer.setScreenOnWhilePlaying(true);
            }
        }

        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
        }
    };
    /**
     * Runs once prepareAsync from onCreate finishes. Playback starts, and the duration in ms feeds
     * both the time label and the seek bar's max, so bar progress and seek targets are in ms as
     * well. Example: 95000 ms shows "1:35".
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            if (mediaPlayer != null) {

                //调整显示比例
                mediaPlayer.setVideoScalingMode(2);

                //播放
                mediaPlayer.start();
                playerTime.setText(formatTime(mediaPlayer.getDuration()));
                playerSeekBar.setMax((int) mediaPlayer.getDuration());
            }
        }
    };
    /**
     * The progress bar mirrors buffering: it is shown when buffering starts and hidden when
     * buffering ends or the first frame renders. The method returns false for every code.
     */
    public IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int arg2) {
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START: //开始缓冲
                    playerProgressBar.setVisibility(View.VISIBLE);
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END: //缓冲结束
                    playerProgressBar.setVisibility(View.INVISIBLE);
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: //开始渲染画面
                    if (playerProgressBar != null) {
                        playerProgressBar.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * The toggle follows the player's own isPlaying state rather than the label, so the text just
     * tracks it; nothing happens while no player exists.
     */
    @OnClick(R.id.player_play_stop)
    public void playerPlayStop(View view) {

        TextView tv = (TextView) view;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                tv.setText("播放");
            } else {
                mediaPlayer.start();
                tv.setText("暂停");
            }
        }
    }

    @OnClick(R.id.btn_follow)
    public void btnFollow() {

        followUser();
    }

    /**
     * Opens the uploader's profile, passing userId under the key "uid".
     */
    @OnClick(R.id.live_user_avatar)
    public void avatarClick() {

        Bundle bundle = new Bundle();
        bundle.putString("uid", userId);
        openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
    }

    private void followUser() {

        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("userid", userId);
        Api.addAttention(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {

                // The button is hidden and the toast shown only when dfG is true; otherwise a
                // success reply changes nothing on screen.
                if (dfG) {
                    followButton.setVisibility(View.GONE);
                    toast("关注成功");
                }
            }

            @Override
            public void requestFailure(int code, String msg) {

                toast(msg);
                // Code 504 sends the user to the relogin screen and closes this one; the share,
                // user-info and like requests handle it the same way.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Both player_back and live_close end the activity, which leads to onDestroy releasing the
     * player.
     */
    @OnClick({R.id.player_back, R.id.live_close})
    public void playerBack() {

        finish();
    }

    /**
     * Builds the share sheet from layout_shape_dialog. Utile.shareChance receives the five
     * platform containers, then each icon and the cancel text send their taps to this activity's
     * onClick, which tells them apart by view id.
     */
    @OnClick(R.id.live_share)
    public void liveShare() {

        View dialogContainer = LayoutInflater.from(this).inflate(R.layout.layout_shape_dialog, null);

        LinearLayout shareWechatContainer = (LinearLayout) dialogContainer.findViewById(R.id.share_wechat_container);
        LinearLayout shareWechatMomentContainer = (LinearLayout) dialogContainer.findViewById(R.id.share_wechat_moment_container);
        LinearLayout shareQQContainer = (LinearLayout) dialogContainer.findViewById(R.id.share_qq_container);
        LinearLayout shareQzoneContainer = (LinearLayout) dialogContainer.findViewById(R.id.share_zone_container);
        LinearLayout shareSinaWeibo = (LinearLayout) dialogContainer.findViewById(R.id.share_sina_container);

        Utile.shareChance(this,
                shareWechatMomentContainer,
                shareWechatContainer,
                shareQQContainer,
                shareQzoneContainer,
                shareSinaWeibo);

        ImageView qzoneShare = (ImageView) dialogContainer.findViewById(R.id.image_live_share_qzone);
        ImageView qqShare = (ImageView) dialogContainer.findViewById(R.id.image_live_share_qq);
        ImageView sinaShare = (ImageView) dialogContainer.findViewById(R.id.image_live_share_sina);
        ImageView wechatShare = (ImageView) dialogContainer.findViewById(R.id.image_live_share_wechat);
        ImageView wechatMomentShare = (ImageView) dialogContainer.findViewById(R.id.image_live_share_wechat_moment);

        TextView cancel = (TextView) dialogContainer.findViewById(R.id.tv_cancel);

        qzoneShare.setOnClickListener(this);
        qqShare.setOnClickListener(this);
        sinaShare.setOnClickListener(this);
        wechatShare.setOnClickListener(this);
        wechatMomentShare.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // The returned handle is kept so that onClick can dismiss the sheet.
        shareDialog = StyledDialog.buildCustomBottomSheet(dialogContainer).setCancelable(true, true).show();
    }

    /**
     * Every tap in the sheet, cancel included, first asks the server for share content through
     * Api.shareVideo. The branch for the tapped view runs only when the reply arrives, filling
     * thirdShare from data's content, pic and shareUrl and then calling that platform's share
     * method.
     */
    @Override
    public void onClick(View v) {

        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("id", videoId);
        Api.shareVideo(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {

                JSONObject dataObj = response.getJSONObject("data");

                // v is captured from the outer call, and its id picks the platform.
                switch (v.getId()) {

                    case R.id.image_live_share_wechat:
                        thirdShare.setTitle(dataObj.getString("content"));//标题
                        thirdShare.setText(dataObj.getString("content"));//简介
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(dataObj.getString("pic"));//分享封面的链接
                        thirdShare.setUrl(dataObj.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(dataObj.getString("content"));//标题
                        thirdShare.setText(dataObj.getString("content"));//简介
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(dataObj.getString("pic"));//分享封面的链接
                        thirdShare.setUrl(dataObj.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                    // QQ and Qzone take the link through setTitleUrl instead of setUrl and set no
                    // share type; the Weibo branch sets only text and image.
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(dataObj.getString("content"));//标题
                        thirdShare.setText(dataObj.getString("content"));//简介
                        thirdShare.setTitleUrl(dataObj.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(dataObj.getString("pic"));//分享封面的链接
                        thirdShare.share2QZone();
                        break;
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(dataObj.getString("content"));//标题
                        thirdShare.setText(dataObj.getString("content"));//简介
                        thirdShare.setTitleUrl(dataObj.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(dataObj.getString("pic"));//分享封面的链接
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_sina:
                        thirdShare.setText(dataObj.getString("content"));//简介
                        thirdShare.setImageUrl(dataObj.getString("pic"));//分享封面的链接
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
            public void requestFailure(int code, String msg) {

                toast(msg);
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

        // The sheet closes as soon as the request is sent, without waiting for the reply.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * ThirdShare reports its results here, and all three callbacks ignore them.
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
     * Order matters here: the player must exist before its listeners, the surface callback and the
     * data source are set, and the Handler must exist before progressTask is posted. Views are
     * used right after super.onCreate, so they must already be bound by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        videoItem = new ShortVideoItem();
        // Without extras the screen keeps an empty ShortVideoItem, and uid, id and play URL are
        // read from that empty item.
        if (extras != null) {
            videoItem = (ShortVideoItem) extras.getSerializable("videoItem");
            playerTitle.setText(videoItem.getDescription());
            likeNum.setText(videoItem.getLikes());
        }

        token = (String) SharePrefsUtils.get(this, "user", "token", "");
        userId = videoItem.getUid();
        videoId = videoItem.getId();

        mediaPlayer = new KSYMediaPlayer.Builder(getApplicationContext()).build();

        mediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mediaPlayer.setOnInfoListener(mOnInfoListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
        mediaPlayer.setOnErrorListener(mOnErrorListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);

        surfaceHolder = playerSurface.getHolder();
        // Registering the callback lets surfaceCreated attach the display once the surface is
        // ready, which may happen after prepareAsync below.
        surfaceHolder.addCallback(surfaceCallback);

        try {

            // An IOException from setDataSource is only printed; prepareAsync is then skipped, the
            // player is never prepared and no video plays.
            mediaPlayer.setDataSource(videoItem.getPlay_url());
            //准备就绪
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

        handler = new Handler();
        progressTask = new Runnable() {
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
        handler.postDelayed(progressTask, 200);

        playerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }


            //视频拖动后，跳转到拖动位置
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Progress is in ms, the same unit as the max set in onPrepared, so it goes
                // straight to seekTo. Example: releasing the thumb at 30000 seeks 30 s in.
                mediaPlayer.seekTo(seekBar.getProgress());

            }
        });
        // Fetches the uploader's avatar, nickname and follow state.
        getInfo(token, userId);

        // thirdShare reports back to this activity's shareSuccess, shareError and shareCancel.
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Playback resumes whenever the activity comes back to the foreground, and onPause pauses
        // it.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Loads the uploader's profile. On success the avatar is drawn as a circle with Glide, using
     * the default icon if loading fails, and the follow button is hidden when attention_status is
     * "1".
     */
    public void getInfo(String token, String id) {

        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("id", id);
        Api.getUserInfo(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {

                JSONObject dataObj = response.getJSONObject("data");
                Glide.with(VideoPlayer.this)
                        .load(dataObj.getString("avatar"))
                        .error(R.drawable.icon_avatar_default)
                        .transform(new GlideCircleTransform(VideoPlayer.this))
                        .into(liveUserAvatar);

                liveUserNicename.setText(dataObj.getString("user_nicename"));

                String attentionStatus = dataObj.getString("attention_status");
                if ("1".equals(attentionStatus)) {
                    followButton.setVisibility(View.GONE);
                }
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

    /**
     * 将时间从毫秒变成 分钟:秒。
     */
    private String formatTime(long time) {
        // Example: 65000 ms is 65 s and gives "1:5". Seconds are not zero-padded and minutes keep
        // growing past 59, so 3725000 ms gives "62:5".
        int totalSeconds = (int) time / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return "" + minutes + ":" + seconds;
    }

    /**
     * Taps on the surface are bound but do nothing.
     */
    @OnClick(R.id.player_surface)
    public void PlayerSurface() {
    }

    /**
     * Nulling mediaPlayer after release turns the null-guarded callbacks above into no-ops from
     * this point on.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        if (handler != null) {
            handler.removeCallbacks(progressTask);
        }
    }

    @Override
    public int getLayoutResource() {

        return R.layout.activity_videoplayer;
    }

    /**
     * Sends a like for videoId. On success the server's descrp text is shown and the displayed
     * count goes up by one locally, so "12" becomes "13". The label must hold a plain integer, or
     * parseInt throws.
     */
    @OnClick(R.id.live_love)
    public void liveLove() {

        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("id", videoId);
        object.put("result_type", resultType);
        Api.dolikeWorkLive(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject response) {

                toast(response.getString("descrp"));
                likeNum.setText((Integer.parseInt(likeNum.getText().toString()) + 1) + "");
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
}
