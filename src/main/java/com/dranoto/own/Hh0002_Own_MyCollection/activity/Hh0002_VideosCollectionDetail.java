/*
 * Plays one collected video from a serialized item handed over in the launch extras and shows who
 * uploaded it, with buttons to follow, like and share. onCreate reads the item and the saved
 * token, builds the player, registers its listeners and the surface callback, and starts
 * asynchronous preparation. onPrepared either starts playback or defers it, depending on
 * screenPaused. The screenPaused and resumePlay flags are shared between the lifecycle methods and
 * onPrepared, and a 200 ms handler loop keeps the seek bar on the play position. Network calls
 * share one failure rule: show the message, and on code 504 open the relogin screen and close this
 * one.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.activity;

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
import com.dranoto.own.Hh0002_Own_MyCollection.model.Hh0002_VideosCollectionItem;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

public class  Hh0002_VideosCollectionDetail  extends BaseActivity implements View.OnClickListener,OnShareStatusListener {
    int num=0;
    @Bind(R.id.player_surface)
    SurfaceView playerSurface;
    @Bind(R.id.player_progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.player_back)
    TextView backView;
    @Bind(R.id.player_time)
    TextView timeView;
    @Bind(R.id.player_seek_bar)
    SeekBar seekBar;
    @Bind(R.id.play_top_layer)
    FrameLayout topLayer;
    @Bind(R.id.linear_live_top_user_container)
    LinearLayout topUserContainer;
    @Bind(R.id.live_user_nicename)
    TextView mLiveUserNicename;
    @Bind(R.id.live_user_avatar)
    CircleImageView mLiveUserAvatar;
    @Bind(R.id.player_title)
    TextView titleView;
    @Bind(R.id.like_num)
    TextView mLikeNum;
    @Bind(R.id.btn_follow)
    Button mBtnFollow;
    @Bind(R.id.player_skin)
    RelativeLayout mPlayerSkin;
    Hh0002_VideosCollectionItem videoItem=new Hh0002_VideosCollectionItem();
    private KSYMediaPlayer player;
    private SurfaceHolder surfaceHolder;
    private String token;
    private String userId;
    private String videoId;
    @Bind(R.id.player_play_stop)
    TextView mPlayerPlayStop;
    /**
     * Handle returned when the share bottom sheet is shown; onClick uses it to close the sheet.
     */
    DialogInterface shareDialog;
    private String resultType;
    ThirdShare thirdShare;
    Handler handler;
    /**
     * True from onPause until onResume; onPrepared reads it to decide whether it may start
     * playback.
     */
    private boolean screenPaused;
    /**
     * Set when playback must restart on the next onResume, either because onPause interrupted it
     * or because preparation finished while the screen was paused.
     */
    private boolean resumePlay;
    /**
     * Set in onDestroy so that a user-info response arriving later does not touch views or load
     * images.
     */
    private boolean destroyed;

    /**
     * Toggles playback, and the label always shows the action the next tap will perform: after
     * pausing it reads "播放" (play), after starting it reads "暂停" (pause).
     */
    @OnClick(R.id.player_play_stop)
    public void playerPlayStop(View v) {
        TextView playStop = (TextView) v;
        // player is null once onDestroy has run, and a tap at that point does nothing.
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
                playStop.setText("播放");
            } else {
                player.start();
                playStop.setText("暂停");
            }
        }
    }
    @OnClick(R.id.btn_follow)
    public void btnFollow(){
        followUser();
    }
    @OnClick(R.id.live_user_avatar)
    public void avatarClick(){
        Bundle bundle=new Bundle();
        bundle.putString("uid",userId);
        openActivity(Hh0002_GetPersonalInfoActivity.class , bundle);
    }
    /**
     * Sends the token and uploader id to the follow endpoint. On success the follow button is
     * hidden, but only while isActive holds, so a late reply does not touch a closed screen.
     */
    private void followUser(){
        JSONObject object = new JSONObject();
        object.put("token",token);
        object.put("userid",userId);
        Api.addAttention(Hh0002_VideosCollectionDetail.this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {
                if (isActive) {
                    mBtnFollow.setVisibility(View.GONE);
                    Hh0002_VideosCollectionDetail.this.toast("关注成功");
                }
            }

            @Override
            public void requestFailure(int code, String msg) {
                Hh0002_VideosCollectionDetail.this.toast(msg);
                if(504==code){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }
    /**
     * Both the back text and the close button end the activity.
     */
    @OnClick({R.id.player_back, R.id.live_close})
    public void playerBack() {
        finish();
    }
    /**
     * Builds the share bottom sheet from its layout and passes the five platform containers to
     * Utile.shareChance. All five platform icons and the cancel text use this activity as their
     * listener, so onClick tells them apart by view id. The sheet can be dismissed by back press
     * or by tapping outside it.
     */
    @OnClick(R.id.live_share)
    public void liveShare(){
        View view=LayoutInflater.from(this).inflate(R.layout.layout_shape_dialog,null);
        // 微信
        LinearLayout mWechatContainer;
        // QQ
        LinearLayout mQQContainer;
        //微信朋友
        LinearLayout mWechatMomentsContainer;
        //QQ空间
        LinearLayout mQQZoneContainer;
        //Sina空间
        LinearLayout mSinaContainer;
        mWechatMomentsContainer =view.findViewById(R.id.share_wechat_moment_container);
        mWechatContainer = view.findViewById(R.id.share_wechat_container);
        mQQContainer = view.findViewById(R.id.share_qq_container);
        mQQZoneContainer = view.findViewById(R.id.share_zone_container);
        mSinaContainer = view.findViewById(R.id.share_sina_container);
        Utile.shareChance(this,mWechatMomentsContainer,mWechatContainer,mQQContainer,mQQZoneContainer,mSinaContainer);
        ImageView mShareQzone;
        ImageView mShareQQ;
        //微博
        ImageView mShareSina;
        //微信
        ImageView mShareWechat;
        //朋友圈
        ImageView mShareWechatMoments;
        // 取消分享
        TextView mCancel;
        mShareQzone = view.findViewById(R.id.image_live_share_qzone);
        mShareQQ = view.findViewById(R.id.image_live_share_qq);
        mShareSina = view.findViewById(R.id.image_live_share_sina);
        mShareWechat = view.findViewById(R.id.image_live_share_wechat);
        mShareWechatMoments = view.findViewById(R.id.image_live_share_wechat_moment);
        mCancel = view.findViewById(R.id.tv_cancel);
        mShareQzone.setOnClickListener(this);
        mShareQQ.setOnClickListener(this);
        mShareSina.setOnClickListener(this);
        mShareWechat.setOnClickListener(this);
        mShareWechatMoments.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        shareDialog=StyledDialog.buildCustomBottomSheet(view).setCancelable(true,true).show();
    }
    /**
     * Sends the token, video id and resultType to the like endpoint and, on success, raises the
     * shown count by one without reloading it.
     */
    @OnClick(R.id.live_love)
    public void liveLove(){
        JSONObject object=new JSONObject();
        object.put("token",token);
        object.put("id",videoId);
        object.put("result_type",resultType);
        Api.dolikeWorkLive(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {
                // The count is parsed from the label's own text, so "12" becomes "13"; text that
                // is not an integer, including an empty label, makes parseInt throw a
                // NumberFormatException.
                mLikeNum.setText("" + (Integer.parseInt(mLikeNum.getText().toString()) + 1));
            }

            @Override
            public void requestFailure(int code, String msg) {
                Hh0002_VideosCollectionDetail.this.toast(msg);
                if(504==code){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.player_surface)
    public void PlayerSurface(){

    }
    @Override
    public int getLayoutResource() {
        return R.layout.activity_videoplayer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The item arrives serialized under "videoItem"; without extras the blank item made on the
        // next line stays in use for the ids and play URL.
        Bundle bundle=getIntent().getExtras();
        videoItem=new Hh0002_VideosCollectionItem();
        if(bundle!=null){
            videoItem=(Hh0002_VideosCollectionItem)bundle.getSerializable("videoItem");
            // The title and like count are set right after super.onCreate, so the bound views must
            // exist by that point.
            titleView.setText(videoItem.getDescription());
            mLikeNum.setText(videoItem.getLikes());
        }
        // The token is read from the "user" preferences and falls back to an empty string.
        token= (String) SharePrefsUtils.get(this,"user","token","");
        userId=videoItem.getUid();
        videoId=videoItem.getId();
        // create player
        player = new KSYMediaPlayer.Builder(this.getApplicationContext()).build();
        // set listeners
        player.setOnCompletionListener(mOnCompletionListener);
        player.setOnPreparedListener(mOnPreparedListener);
        player.setOnInfoListener(mOnInfoListener);
        player.setOnVideoSizeChangedListener(videoSizeListener);
        player.setOnErrorListener(mOnErrorListener);
        player.setOnSeekCompleteListener(seekCompleteListener);
        // The surface callback hands the display to the player whenever the surface exists,
        // because preparation and surface creation finish in no fixed order.
        surfaceHolder = playerSurface.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
        try {
            player.setDataSource(videoItem.getPlay_url());
            // prepareAsync returns at once, and playback begins in mOnPreparedListener. If
            // setDataSource throws, the error is only printed, preparation never completes, and
            // the time and seek bar keep their initial values.
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        handler = new Handler();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // Every 200 ms while playing, the bar follows the played position (ms, as the max
                // set in onPrepared). It reposts itself until onDestroy removes it.
                if (player != null && player.isPlaying()) {
                    seekBar.setProgress((int) player.getCurrentPosition());
                }
                handler.postDelayed(this, 200);
            }
        };
        // The first post starts the loop; from then on the runnable reposts itself.
        handler.postDelayed(progressRunnable, 200);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser){

            }
            @Override
            public void onStartTrackingTouch(SeekBar bar){

            }
            @Override
            public void onStopTrackingTouch(SeekBar bar){
                // Seeks only when the finger is lifted. Progress is in milliseconds because
                // onPrepared sets the maximum to the duration, so releasing at 30000 seeks to the
                // 30 s mark.
                player.seekTo(bar.getProgress());
            }
        });
        // Loads the uploader's avatar, nickname and follow state.
        getInfo(token,userId);
        //获取第三方分享实例
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        screenPaused = false;
        if (player != null && resumePlay) {
            resumePlay = false;
            player.start();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        screenPaused = true;
        resumePlay = player != null && player.isPlaying();
        if (resumePlay) {
            player.pause();
        }
    }
    /**
     * Requests the profile for the given user id with the given token and fills the top user bar
     * from the "data" object of the response.
     */
    public void getInfo(String token,String id){
        JSONObject object=new JSONObject();
        object.put("token",token);
        object.put("id",id);
        Api.getUserInfo(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {
                // Without this check, a reply that arrives after onDestroy would start a Glide
                // load on a destroyed activity and write to its views.
                if (destroyed) {
                    return;
                }
                JSONObject obj=jsonObject.getJSONObject("data");
                // A failed avatar load falls back to the default icon, and the image is cropped to
                // a circle.
                Glide.with(Hh0002_VideosCollectionDetail.this).load(obj.getString("avatar"))
                        .error(R.drawable.icon_avatar_default)
                        .transform(new GlideCircleTransform(Hh0002_VideosCollectionDetail.this))
                        .into(mLiveUserAvatar);
                mLiveUserNicename.setText(obj.getString("user_nicename"));
                // An attention_status of "1" hides the follow button, leaving the same state as a
                // successful follow.
                if("1".equals(obj.getString("attention_status"))){
                    mBtnFollow.setVisibility(View.GONE);
                }
            }

            @Override
            public void requestFailure(int code, String msg) {
                Hh0002_VideosCollectionDetail.this.toast(msg);
                if(504==code){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }

            }
        });
    }

    /**
     * When playback ends, the label goes back to "播放" so the next tap starts the video again.
     */
    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (player != null) {
                mPlayerPlayStop.setText("播放");
            }
        }
    };
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (player != null) {
                player.setDisplay(holder);
                player.setScreenOnWhilePlaying(true);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format,
                                   int width, int height) {

        }

        // Detaching the display when the surface goes away keeps the player from drawing to a
        // released surface; surfaceCreated attaches it again.
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (player != null) {
                player.setDisplay(null);
            }
        }
    };
    /**
     * Runs once preparation finishes. It starts playback unless the screen is paused, in which
     * case it leaves resumePlay for onResume to act on, and then sets the duration text and the
     * seek bar range from the duration in milliseconds.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            if (player != null) {
                player.setVideoScalingMode(2);
                if (screenPaused) {
                    resumePlay = true;
                } else {
                    player.start();
                }
                String duration = formatTime(player.getDuration());
                timeView.setText(duration);
                seekBar.setMax((int) player.getDuration());
            }
        }
    };
        /**
         * Shows the spinner while the stream buffers and hides it when buffering ends or the first
         * video frame is drawn. Returning false reports the event as not handled.
         */
        public IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    progressBar.setVisibility(View.INVISIBLE);
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    if (progressBar!=null){
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener;

    private IMediaPlayer.OnErrorListener mOnErrorListener;

    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
    /**
     * The player is released and set to null so the progress loop and the listeners skip it, and
     * the repeating runnable is removed so it stops posting.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        if (player != null) {
            player.release();
        }
        player = null;
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }
    /**
     * Turns milliseconds into minutes and seconds without zero padding: 125000 becomes 125 s,
     * which gives min 2 and sec 5, so the result is "2:5". The cast to int is applied before the
     * division.
     */
    private String formatTime(long time) {
        int temp = (int) time / 1000;
        int min = temp / 60;
        int sec = temp % 60;
        String result = min + ":" + sec;
        return result;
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
     * Every tap in the share sheet, cancel included, first asks the server for share content, and
     * the dialog is closed at once below. The branch for the tapped platform only runs when the
     * reply arrives, using its content, pic and shareUrl fields.
     */
    @Override
    public void onClick(final View view) {
        JSONObject object=new JSONObject();
        object.put("token",token);
        object.put("id",videoId);
        Api.shareVideo(Hh0002_VideosCollectionDetail.this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject jsonObject) {
                JSONObject obj=jsonObject.getJSONObject("data");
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
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(obj.getString("content"));
                        thirdShare.setText(obj.getString("content"));
                        // For the QQ branches the link goes on the title through setTitleUrl
                        // rather than through setUrl.
                        thirdShare.setTitleUrl(obj.getString("shareUrl")); // 标题的超链接
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(obj.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(obj.getString("content"));
                        thirdShare.setText(obj.getString("content"));
                        thirdShare.setTitleUrl(obj.getString("shareUrl")); // 标题的超链接
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(obj.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    // The Sina branch sends only the text and the image.
                    case R.id.image_live_share_sina:
                        thirdShare.setText(obj.getString("content"));
                        thirdShare.setImageUrl(obj.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                    // By the time this reply arrives, the dismissal below has usually already
                    // closed the sheet.
                    case R.id.tv_cancel:
                        if (shareDialog != null) {
                            shareDialog.dismiss();
                        }
                        break;
                }
            }

            @Override
            public void requestFailure(int code, String msg) {
                Hh0002_VideosCollectionDetail.this.toast(msg);
                if(504==code){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

        // Runs right after the request is sent, before any reply, so the sheet closes whichever
        // item was tapped.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * Created in onCreate, reposted every 200 ms, and removed in onDestroy.
     */
    Runnable progressRunnable;
}
