/*
 * Plays one posted video passed in the intent extras under "videoItem" and lets the viewer open
 * the poster's profile, follow them, like the video and share it. onCreate reads the item and the
 * saved token, builds a KSYMediaPlayer, registers its listeners and the surface callback, starts
 * async preparation and starts a 200 ms loop that moves the seek bar. onPrepared then starts
 * playback and sizes the bar to the duration. Profile lookup, follow, like and share each send the
 * token with a user or video id through Api, and on code 504 they open the relogin screen and
 * close this one. onDestroy releases the player and stops the loop.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.activity;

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
import com.dranoto.own.Hh0002_Own_MyRelease.model.Hh0002_VideosReleaseItem;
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
 * 播放用户发布的视频，并提供关注、点赞和分享
 */
public class Hh0002_VideosReleaseDetail extends BaseActivity implements View.OnClickListener ,OnShareStatusListener{
    // dfG: a scrambled name that the code reads and nothing declares; a placeholder, decoded from nothing and never set
    boolean dfG;

    /**
     * Sent as result_type with each like request.
     */
    private String resultType;


    /**
     * 播放内核播放位置显示SurfaceView
     */
    @Bind(R.id.player_surface)
    SurfaceView playerSurface;
    /**
     * 播放进度条
     */
    @Bind(R.id.player_progress_bar)
    ProgressBar playerProgressBar;
    /**
     * 返回按键
     */
    @Bind(R.id.player_back)
    TextView backButton;
    /**
     * 视频标题
     */
    @Bind(R.id.player_title)
    TextView playerTitle;
    /**
     * 视频播放时长
     */
    @Bind(R.id.player_time)
    TextView playerTime;
    /**
     * 视频拖拽播放SeekBar
     */
    @Bind(R.id.player_seek_bar)
    SeekBar seekBar;
    /**
     * 播放暂停键
     */
    @Bind(R.id.player_play_stop)
    TextView playPauseButton;
    @Bind(R.id.play_top_layer)
    FrameLayout playTopLayer;
    @Bind(R.id.linear_live_top_user_container)
    LinearLayout topUserContainer;
    /**
     * 点赞总数
     */
    @Bind(R.id.like_num)
    TextView likeNum;
    /**
     * 主播的头像
     */
    @Bind(R.id.live_user_avatar)
    CircleImageView avatarView;
    /**
     * 主播昵称
     */
    @Bind(R.id.live_user_nicename)
    TextView nicknameText;
    //关注按钮
    @Bind(R.id.btn_follow)
    Button followButton;
    /**
     * A tap on the follow button sends the follow request at once.
     */
    @OnClick(R.id.btn_follow)
    public void btnFollow(){
        followUser();
    }
    /**
     * 视频播放皮肤
     */
    @Bind(R.id.player_skin)
    RelativeLayout playerSkin;

    /**
     * Holder of playerSurface. The registered callback uses it to attach the player's display when
     * the surface exists and detach it when the surface is destroyed.
     */
    private SurfaceHolder surfaceHolder;

    /**
     * Built in onCreate and set to null after release in onDestroy, which is why its callbacks
     * test it for null before use.
     */
    private KSYMediaPlayer mediaPlayer;

    Runnable progressRunnable;

    int num=0;
    @OnClick({R.id.player_back, R.id.live_close})
    public void playerBack() {
        finish();
    }
    @OnClick(R.id.player_surface)
    public void PlayerSurface() {

    }

    /**
     * Created in onCreate on the main thread, so the progress runnable it posts also runs there
     * and may update the seek bar.
     */
    Handler handler;

    /**
     * Id of the played video, taken from the item and sent with the share and like requests.
     */
    private String videoId;
    @OnClick(R.id.player_play_stop)
    public void playerPlayStop(View view) {
        TextView v = (TextView) view;
        // Before the player is built, or after onDestroy nulls it, a tap does nothing.
        if (mediaPlayer == null)
            return;
        // The label always names the action the next tap will take: it offers play after pausing
        // and pause after starting.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            v.setText("播放");
        } else {
            mediaPlayer.start();
            v.setText("暂停");
        }
    }
    /**
     * Uid of the video's poster, taken from the item. It feeds the profile screen, the follow
     * request and getInfo.
     */
    private String userId;
    @OnClick(R.id.live_user_avatar)
    public void avatarClick(){
        // The profile screen receives the poster's id under the key "uid".
        Bundle bundle = new Bundle();
        bundle.putString("uid", userId);
        openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
    }
    /**
     * 关注
     */
    private void followUser() {
        // The follow request carries the stored token and the poster's id as "userid".
        JSONObject jsonMy = new JSONObject();
        jsonMy.put("token", token);
        jsonMy.put("userid", userId);
        Api.addAttention(this, jsonMy, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                if (dfG){
                    followButton.setVisibility(View.GONE);
                    toast("关注成功");
                }
            }

            @Override
            public void requestFailure(int code, String msg) {
                // Every failure first shows the server's message as a toast.
                toast(msg);
                if (504==code){
                    //非法token，需要重新登录。
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }

            }
        });
    }
    /**
     * Also replaced in onCreate. When the intent has no extras this empty item stays, and its
     * getters supply the user id, video id and play URL.
     */
    Hh0002_VideosReleaseItem videoItem = new Hh0002_VideosReleaseItem();
    private String token;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getIntent().getExtras();
        videoItem = new Hh0002_VideosReleaseItem();
        // When extras exist they must hold a videoItem. A missing key makes getSerializable return
        // null, and the next line then throws.
        if (data != null) {
             videoItem= (Hh0002_VideosReleaseItem) data.getSerializable("videoItem");
            playerTitle.setText(videoItem.getDescription());
            likeNum.setText(videoItem.getLikes());
        }
         // Read through SharePrefsUtils under "user" and "token". It is sent with every Api
         // request on this screen.
         token=(String) SharePrefsUtils.get(this, "user", "token", "");
         userId=videoItem.getUid();
         videoId=videoItem.getId();
        // All listeners are registered before prepareAsync below, so the prepared and info events
        // are not missed.
        mediaPlayer = new KSYMediaPlayer.Builder(getApplicationContext()).build();

        // 设置播放完成Listener
        mediaPlayer.setOnCompletionListener(mOnCompletionListener);

        // 设置Prepare Listener
        mediaPlayer.setOnPreparedListener(mOnPreparedListener);

        // 设置Info Listener
        mediaPlayer.setOnInfoListener(mOnInfoListener);

        // 设置视频尺寸变化通知
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);

        // 设置错误Listener
        mediaPlayer.setOnErrorListener(mOnErrorListener);

        // 设置Seek完成Listener
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);

        // 设置接收SurfaceView
        surfaceHolder = playerSurface.getHolder();
        // The surface may be created before or after preparation finishes, so the display is
        // attached from surfaceCreated rather than here.
        surfaceHolder.addCallback(surfaceCallback);
        // If setDataSource throws, the error is only logged. Preparation never starts, so
        // onPrepared never runs and the time label and bar range stay unset.
        try {
            mediaPlayer.setDataSource(videoItem.getPlay_url());
            // 异步准备，准备完成后在onPrepared中开始播放
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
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
        // The first post starts the self-reposting loop, which ticks even while paused and only
        // moves the bar during playback.
        handler.postDelayed(progressRunnable, 200);

        // 设置进度条
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar's values are milliseconds once onPrepared sets the max to the duration,
                // so the release point can go straight to seekTo. Seeking happens only when the
                // drag ends, not on every progress change.
                mediaPlayer.seekTo(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
        // Loads the poster's avatar, nickname and follow status for the top bar.
        getInfo(token,userId);
        // Share results come back to this activity's shareSuccess, shareError and shareCancel, all
        // of which are empty.
        thirdShare=new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback follows visibility: it resumes here and pauses in onPause.
        if (mediaPlayer != null)
            mediaPlayer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null)
            mediaPlayer.pause();
    }
    /**
     * Sends the token and the poster's id as "id". The reply's data object must hold avatar,
     * user_nicename and attention_status.
     */
    public void getInfo( String token, String userId) {
        JSONObject jsonMy = new JSONObject();
        jsonMy.put("token", token);
        jsonMy.put("id", userId);

        Api.getUserInfo(this, jsonMy, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                JSONObject data = result.getJSONObject("data");
                // A failed avatar load falls back to the default icon, and the loaded image is
                // cropped to a circle.
                Glide.with(Hh0002_VideosReleaseDetail.this)
                        .load(data.getString("avatar"))
                        .error(R.drawable.icon_avatar_default)
                        .transform(new GlideCircleTransform(Hh0002_VideosReleaseDetail.this))
                        .into(avatarView);
                nicknameText.setText(data.getString("user_nicename"));
                String status=data.getString("attention_status");//关注状态
                //获取到状态已经关注的情况下，就隐藏按钮
                if ("1".equals(status)){
                    followButton.setVisibility(View.GONE);
                }


            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
                if (504 == code) {
                    //非法token，需要重新登录。
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }
    /**
     * 把毫秒数格式化为 分:秒
     * @param mills 毫秒数
     */
    private String formatTime(long mills) {
        int minute = 0;
        int second = 0;
        // The cast applies to mills before dividing. For example, 125,000 ms gives 125 s, so
        // minute 2 and second 5, returned as "2:5"; seconds are not zero-padded.
        int secondTotal = (int) mills / 1000;
        minute = secondTotal / 60;
        second = secondTotal % 60;
        return minute + ":" + second;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放mediaPlayer资源
        if (mediaPlayer != null)
            mediaPlayer.release();
        // Nulling after release makes the null checks in the callbacks and the click handler skip
        // the released player.
        mediaPlayer = null;

        if (handler != null) {
            // Without this the runnable would keep reposting itself every 200 ms after the
            // activity ends.
            handler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_videoplayer;
    }

    /**
     * 播放完成监听
     */
    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            // When playback ends, the button is relabelled to offer play again.
            if (mediaPlayer != null) {
                playPauseButton.setText("播放");
            }
        }
    };

    /**
     * 获取SurfaceView接收播放显示内容的上下文
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Rendering goes to the surface only while it exists, and the screen is kept on during
            // playback.
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
                mediaPlayer.setScreenOnWhilePlaying(true);
            }

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                // Detaching here stops the player from drawing into a destroyed surface.
                mediaPlayer.setDisplay(null);
            }
        }
    };

    /**
     * 播放器对视频的尺寸监听事件
     */
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener;

    /**
     * 当前程序出现错误:Error
     */
    private IMediaPlayer.OnErrorListener mOnErrorListener;

    /**
     * 影片拖拽完成监听:Warning
     */
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;

    /**
     * 通告Prepared完成可以直接start:Info
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            if (mediaPlayer != null) {
                mediaPlayer.setVideoScalingMode(2);
                // Playback starts as soon as preparation finishes, whether or not the activity is
                // resumed.
                mediaPlayer.start();

                // The duration is in milliseconds, so formatTime turns it into minutes and seconds
                // for the label.
                playerTime.setText(
                        formatTime(mediaPlayer.getDuration()));
                // The bar's max uses the same millisecond unit as getCurrentPosition and seekTo,
                // so progress and position map one to one.
                seekBar.setMax((int) mediaPlayer.getDuration());
            }
        }
    };


    /**
     * 播放器相关的信息状态通知
     */
    public IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
            // The spinner shows while buffering and hides when buffering ends or the first frame
            // renders. INVISIBLE keeps its layout space.
            switch (what) {
                // 开始缓冲
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    playerProgressBar.setVisibility(View.VISIBLE);
                    break;
                // 缓冲结束
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    playerProgressBar.setVisibility(View.INVISIBLE);
                    break;
                // 开始渲染
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    if (playerProgressBar != null) {
                        playerProgressBar.setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };
    ThirdShare thirdShare;
    /**
     * Holds the open share sheet so onClick can dismiss it.
     */
    DialogInterface shareDialog;
    @OnClick(R.id.live_share)
    public void liveShare() {
        // Builds the share sheet from its layout. The five platform icons and the cancel text all
        // route their clicks to this activity's onClick.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_shape_dialog, null);
        LinearLayout pengyouquan = (LinearLayout) view.findViewById(R.id.share_wechat_moment_container);
        LinearLayout weixin = (LinearLayout) view.findViewById(R.id.share_wechat_container);
        LinearLayout qq = (LinearLayout) view.findViewById(R.id.share_qq_container);
        LinearLayout qzone = (LinearLayout) view.findViewById(R.id.share_zone_container);
        LinearLayout weibo = (LinearLayout) view.findViewById(R.id.share_sina_container);
        Utile.shareChance(this, pengyouquan, weixin, qq, qzone, weibo);
        ImageView image_live_share_qzone = (ImageView) view.findViewById(R.id.image_live_share_qzone);
        ImageView image_live_share_qq = (ImageView) view.findViewById(R.id.image_live_share_qq);
        ImageView image_live_share_sina = (ImageView) view.findViewById(R.id.image_live_share_sina);
        ImageView image_live_share_wechat = (ImageView) view.findViewById(R.id.image_live_share_wechat);
        ImageView image_live_share_wechat_moment = (ImageView) view.findViewById(R.id.image_live_share_wechat_moment);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        image_live_share_qzone.setOnClickListener(this);
        image_live_share_qq.setOnClickListener(this);
        image_live_share_sina.setOnClickListener(this);
        image_live_share_wechat.setOnClickListener(this);
        image_live_share_wechat_moment.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // The sheet can be closed by back or by an outside tap, as well as by cancel.
        shareDialog = StyledDialog.buildCustomBottomSheet(view).setCancelable(true, true).show();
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
    public void onClick(View v) {
        // Every tap in the sheet, cancel included, first requests the share content for this
        // video. The reply's data, with content, pic and shareUrl, then fills the share for the
        // platform whose view was tapped.
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("token", token);
        jsonParam.put("id", videoId);
        Api.shareVideo(Hh0002_VideosReleaseDetail.this, jsonParam, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                JSONObject data = result.getJSONObject("data");
                switch (v.getId()) {
                    case R.id.image_live_share_sina:
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                    // Both WeChat targets pass the link through setUrl, while QQ and QZone pass it
                    // through setTitleUrl. Sina gets only text and a picture.
                    case R.id.image_live_share_wechat:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.setUrl(data.getString("shareUrl"));
                        thirdShare.share2Wechat();

                        break;
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.setUrl(data.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setTitleUrl(data.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setTitleUrl(data.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    // For cancel, the reply is used only to dismiss the sheet.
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
                    //非法token，需要重新登录。
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
        // The sheet is dismissed right after the request is sent, without waiting for the reply.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }
    @OnClick(R.id.live_love)
     public void liveLove(){
        // The like request sends the token, the video id and resultType.
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("token", token);
        jsonParam.put("id", videoId);
        jsonParam.put("result_type", resultType);
        Api.dolikeWorkLive(Hh0002_VideosReleaseDetail.this, jsonParam, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                // On success the shown count goes up by one, for example "12" becomes "13".
                // parseInt throws if the label does not hold a plain integer.
                likeNum.setText((Integer.parseInt(likeNum.getText().toString())+1)+"");
            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
                if (504 == code) {
                    //非法token，需要重新登录。
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }
}
