/*
 * Plays a collected video on a SurfaceView through a KSYMediaPlayer and lists comments below it,
 * with like, share and collect controls. onCreate sizes the player, sets up the comment list and
 * reads the video item from the intent extras, then prepares the player asynchronously. The
 * prepared listener starts playback, and the surface callback attaches or detaches the display as
 * the surface comes and goes. Comments load 20 at a time, either replacing the list on refresh or
 * appending when the list is scrolled to its end. onResume and onPause start and pause the player,
 * and onDestroy releases it and nulls the field so later callbacks skip their work.
 */
package com.dranoto.own.Hh0002_Own_MyCollection.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hss01248.dialog.StyledDialog;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.adapter.Hh0002_VideoCollectionDetailsAdapter;
import com.dranoto.own.Hh0002_Own_MyCollection.model.Hh0002_Video_collection_CommentItem;
import com.dranoto.own.Hh0002_Own_MyCollection.model.Hh0002_VideosCollectionItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

import java.io.IOException;
import java.util.ArrayList;

public class Hh0002_VideoCollectionDetailsActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener{

    /**
     * View fields are filled by the view binder from another class, which is why they are not
     * private; onCreate uses them right after super.onCreate.
     */
    @Bind(R.id.swipeRefreshLayout_vedio_comment)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView_vedio_comment)
    RecyclerView commentList;
    //评阅集合
    private ArrayList<Hh0002_Video_collection_CommentItem> commentItems;
    //评阅适配器
    private Hh0002_VideoCollectionDetailsAdapter commentAdapter;
    //直播框架
    @Bind(R.id.frame_living_root_container)
    FrameLayout liveRootContainer;

    //播放器控件
    @Bind(R.id.player_surface)
    SurfaceView playerSurface;
    @Bind(R.id.player_progress_bar)
    ProgressBar playerProgressBar;
    @Bind(R.id.player_back)
    TextView playerBackButton;
    @Bind(R.id.player_time)
    TextView playerTimeText;
    @Bind(R.id.player_seek_bar)
    SeekBar playerSeekBar;
    @Bind(R.id.like_num)
    TextView likeNumText;
    @Bind(R.id.linear_live_top_user_container)
    LinearLayout playTopContainer;
    @Bind(R.id.play_top_layer)
    FrameLayout playTopLayer;
    @Bind(R.id.player_play_stop)
    TextView playPauseText;
    /**
     * Holder of playerSurface; surfaceCallback registered on it hands the display to the player.
     */
    private SurfaceHolder surfaceHolder;
    //屏幕宽度
    private int screenWidth;
    //播放器高度
    private int playerHeight;
    Handler handler;
    Runnable pendingTask;
    private String resultType;
    private KSYMediaPlayer mediaPlayer;
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;

    @Bind(R.id.player_title)
    TextView playerTitleText;             //标题
    @Bind(R.id.player_skin)
    RelativeLayout playerSkinLayout;
    private String token;

    @Bind(R.id.release)
    ImageView releaseIcon;
    @Bind(R.id.released)
    ImageView releasedIcon;

    int num = 0;

    /**
     * Replaced in onCreate by the item from the intent extras; its id and uid become videoId and
     * userId.
     */
    Hh0002_VideosCollectionItem videoItem = new Hh0002_VideosCollectionItem();

    //视频id
    private String videoId;
    //用户id
    private String userId;

    /**
     * Created at the end of onCreate and configured per platform in onClick before each share.
     */
    ThirdShare thirdShare;

    /**
     * Kept so onClick can dismiss the bottom sheet that liveShare opens.
     */
    DialogInterface shareDialog;

    /**
     * The bound views must exist in this layout, or binding fails on the first missing id.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_activity_videocollection_details;
    }

    /**
     * The label shows the next action: pausing sets it to the play label and resuming sets it to
     * the pause label, matching what the completion listener writes. Does nothing once onDestroy
     * has nulled the player.
     */
    @OnClick(R.id.player_play_stop)
    public void playerPlayStop(View view){
        TextView textView = (TextView) view;
        if (mediaPlayer != null){
            if (mediaPlayer.isPlaying()){
                mediaPlayer.pause();
                textView.setText("播放");
            }else {
                mediaPlayer.start();
                textView.setText("暂停");
            }
        }
    }

    /**
     * Both the close icon and the player's back button end the activity, which leads to onDestroy
     * releasing the player.
     */
    @OnClick({R.id.live_close, R.id.player_back})
    public void playerBack(){
        finish();
    }

    @OnClick(R.id.live_share)
    public void liveShare(){

        // Inflated without a parent because it becomes the content of a bottom sheet dialog.
        View shareView = LayoutInflater.from(this).inflate(R.layout.layout_shape_dialog, null);

        Utile.shareChance(this,
                (LinearLayout) shareView.findViewById(R.id.share_wechat_moment_container),
                (LinearLayout) shareView.findViewById(R.id.share_wechat_container),
                (LinearLayout) shareView.findViewById(R.id.share_qq_container),
                (LinearLayout) shareView.findViewById(R.id.share_zone_container),
                (LinearLayout) shareView.findViewById(R.id.share_sina_container)
        );

        ImageView shareQzone = (ImageView) shareView.findViewById(R.id.image_live_share_qzone);
        ImageView shareQQ = (ImageView) shareView.findViewById(R.id.image_live_share_qq);
        ImageView shareSina = (ImageView) shareView.findViewById(R.id.image_live_share_sina);
        ImageView shareWechat = (ImageView) shareView.findViewById(R.id.image_live_share_wechat);
        ImageView sharseFriends = (ImageView) shareView.findViewById(R.id.image_live_share_wechat_moment);
        TextView tv_cancel = (TextView) shareView.findViewById(R.id.tv_cancel);
        // Every icon and the cancel text use this activity as their listener, so onClick tells
        // them apart by view id.
        shareQzone.setOnClickListener(this);
        shareQQ.setOnClickListener(this);
        shareSina.setOnClickListener(this);
        shareWechat.setOnClickListener(this);
        sharseFriends.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // The returned handle is kept so onClick can close the sheet.
        shareDialog = StyledDialog.buildCustomBottomSheet(shareView)
                .setCancelable(true, true)
                .show();
    }

    @OnClick(R.id.live_love)
    public void liveLove(){
        // The request carries the login token, the video id and resultType.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        jsonObject.put("id",videoId);
        jsonObject.put("result_type",resultType);

        Api.dolikeWorkLive(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject result) {
                // The count is raised locally from the label, not from the reply, e.g. "12"
                // becomes "13"; the label must hold a plain integer or parseInt throws.
                int likeNum = Integer.parseInt(likeNumText.getText().toString());
                likeNum += 1;
                likeNumText.setText(likeNum+"");
            }

            @Override
            public void requestFailure(int errorCode, String message) {
                toast( message);
                // Error code 504 is treated as an expired login: open the re-login screen and
                // close this one.
                if (504 == errorCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });


    }

    @OnClick(R.id.player_surface)
    public void PlayerSurface(){
    }

    /**
     * Pull-to-refresh reloads the first page, offset 0 with 20 items, and passes refreshLayout so
     * the old list is cleared and the spinner stopped.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
                                            @Override
                                            public void onRefresh() {
                                                loadComments(0, 20, refreshLayout);
                                            }
                                        };  //刷新监听器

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
        // Every click, including the cancel text, first asks the server for share data; the
        // platform is chosen only when the reply arrives.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("id", videoId);
        Api.shareVideo(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject result) {
                // The reply's data object supplies content (title and text), pic (image URL) and
                // shareUrl (link).
                JSONObject object = result.getJSONObject("data");

                switch (view.getId()) {
                    // The two WeChat targets set the link with setUrl, while QQ and QZone set it
                    // with setTitleUrl; Sina gets only text and image.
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
                    case R.id.image_live_share_sina:
                        thirdShare.setText(object.getString("content"));
                        thirdShare.setImageUrl(object.getString("pic"));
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
            public void requestFailure(int errorCode, String message) {
                toast(message);
                if (504 == errorCode){
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

        // The sheet closes right after the request is sent, without waiting for the reply, so the
        // share itself starts after the dialog is gone.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the not-yet-collected icon shows at start; release and released swap the two.
        releasedIcon.setVisibility(View.GONE);
        screenWidth = DensityUtils.screenWidth(this);
        // The player area is three quarters of the screen width in integer math, e.g. a width of
        // 1080 px gives 1080*3/4 = 810 px high.
        playerHeight = screenWidth*3/4;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,playerHeight);
        liveRootContainer.setLayoutParams(params);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        commentList.setLayoutManager(layoutManager);
        // Returning isRefreshing swallows touches on the list while a refresh runs, so the list
        // can't be scrolled into a load-more request during it.
        commentList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshLayout.isRefreshing();
            }
        });

        // The spinner is shown by hand for the first load; loadComments gets refreshLayout so it
        // can stop the spinner when the reply comes.
        refreshLayout.setRefreshing(true);
        commentItems = new ArrayList<>();

        //初始化适配器
        commentAdapter = new Hh0002_VideoCollectionDetailsAdapter(getApplicationContext(), commentItems);
        commentList.setAdapter(commentAdapter);

        loadComments(0, 20, refreshLayout);
        refreshLayout.setOnRefreshListener(refreshListener);
        commentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set by the last onScrolled call: true only if that scroll moved down.
            boolean scrolledDown = false;
                                            @Override
                                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                super.onScrollStateChanged(recyclerView, newState);
                                                Log.e("NewsDetail", "--------onScrollStateChanged");
                                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                                    //加载更多
                                                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                                                    int totalItemNum = layoutManager.getItemCount();
                                                    if (lastVisibleItem == (totalItemNum-1) && scrolledDown){
                                                        loadComments(totalItemNum, 20, null);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                                super.onScrolled(recyclerView, dx, dy);
                                                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                                                if (dy>0){
                                                    scrolledDown = true;
                                                }else {
                                                    scrolledDown = false;
                                                }
                                            }
                                        }
        );

        Bundle bundle = getIntent().getExtras();
        // Without extras the empty item stays, so uid, id and play URL come from a blank item.
        videoItem = new Hh0002_VideosCollectionItem();
        if (bundle != null){
            videoItem = (Hh0002_VideosCollectionItem) bundle.getSerializable("videoItem");
            playerTitleText.setText(videoItem.getDescription());
            likeNumText.setText(videoItem.getLikes());
        }

        // Falls back to an empty string when no token is stored.
        token = (String) SharePrefsUtils.get(this, "user", "token", "");
        userId = videoItem.getUid();
        videoId = videoItem.getId();

        //初始化播放器
        mediaPlayer = new KSYMediaPlayer.Builder(getApplicationContext()).build();
        mediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mediaPlayer.setOnInfoListener(mOnInfoListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnErrorListener(mOnErrorListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        // The display is attached in surfaceCallback once the surface exists, so preparation can
        // start before then.
        surfaceHolder = playerSurface.getHolder();
        surfaceHolder.addCallback(surfaceCallback);

        // prepareAsync returns at once and playback starts in mOnPreparedListener; if
        // setDataSource throws, the error is only printed and the player is never prepared.
        try {
            mediaPlayer.setDataSource(videoItem.getPlay_url());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

        playerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the thumb is released; the bar's max is the duration in
                // milliseconds, so progress is a position in ms.
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        });

        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);
    }

    //加载评论列表
    private void loadComments(int limitBegin, int limitNum, final SwipeRefreshLayout refreshLayout) {
        // Token and user id are read again from preferences, shadowing the fields; if either is
        // empty the user is sent to the login screen and this activity closes.
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");

        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject object = new JSONObject();
            object.put("token", token);
            // limit_begin is the offset and limit_num the page size.
            object.put("limit_begin", limitBegin);
            object.put("limit_num", limitNum);
            Api.getTestList(this, object, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int statusCode, JSONObject result) {
                    // A non-null refreshLayout marks a first load or a refresh: the spinner stops
                    // and the list is replaced. With null, the new items are appended to the
                    // existing ones.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        commentItems.clear();
                    }
                    JSONArray jsonArry = result.getJSONArray("data");
                    for (int i = 0; i < jsonArry.size(); i++) {
                        JSONObject jsonObject = jsonArry.getJSONObject(i);

                        // Only user_nicename comes from each entry; content, date and head image
                        // are fixed values.
                        Hh0002_Video_collection_CommentItem videoCollectionCommentItem = new Hh0002_Video_collection_CommentItem();
                        videoCollectionCommentItem.setComment_content("课讲得不错！课讲得不错！课讲得不错！课讲得不错！课讲得不错！课讲得不错！课讲得不错！课讲得不错！");
                        videoCollectionCommentItem.setComment_user_nickname(jsonObject.getString("user_nicename"));
                        videoCollectionCommentItem.setComment_date("2017-11-17");
                        videoCollectionCommentItem.setComment_head_img(Api.HOST + "comment_head.jpg");

                        commentItems.add(videoCollectionCommentItem);
                    }
                    commentAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int errorCode, String message) {
                    // On a failed refresh the list is emptied; on a failed page load the items
                    // already shown stay.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        commentItems.clear();
                        commentAdapter.notifyDataSetChanged();
                    }
                    if (504 == errorCode){
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        } else {
            openActivity(LoginActivity.class);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback whenever the activity returns to the foreground, pairing with the pause
        // in onPause.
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
    //格式化时长
    private String formatDuration(long time) {
        // The cast applies to time before dividing, so durations above Integer.MAX_VALUE ms wrap.
        // Seconds are not zero-padded: 125000 ms gives s=125, then m=2 and s=5, so "2:5".
        int s = (int) time / 1000;
        int m = s / 60;
        s = s % 60;

        return m + ":" + s;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Nulling the field makes the player callbacks and the play/pause toggle skip their work
        // after release.
        mediaPlayer = null;
        // Removing pendingTask keeps it from running after the activity is gone; skipped when no
        // handler was set.
        if (handler != null){
            handler.removeCallbacks(pendingTask);
        }
    }
    //播放完成
    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            // When playback ends the label goes back to the play label, so the next tap calls
            // start.
            if (mediaPlayer != null){
                playPauseText.setText("播放");
            }
        }
    };
    //准备
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            if (mediaPlayer != null){
                // Starts as soon as preparation ends. The time text shows the total length, not
                // the position, and the seek bar's range becomes the duration in ms.
                mediaPlayer.setVideoScalingMode(2);
                mediaPlayer.start();
                playerTimeText.setText(formatDuration(mediaPlayer.getDuration()));
                playerSeekBar.setMax((int) mediaPlayer.getDuration());
            }
        }
    };

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            // The null checks cover callbacks that arrive after onDestroy has released and nulled
            // the player.
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(surfaceHolder);
                mediaPlayer.setScreenOnWhilePlaying(true);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            if (mediaPlayer != null) {
                // Detached when the surface goes and attached again in surfaceCreated, so the
                // player holds the display only while the surface exists.
                mediaPlayer.setDisplay(null);
            }
        }
    };
    //状态信息改变
    public IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            // The progress bar shows while buffering and hides at buffering end or at the first
            // rendered frame; returning false marks the event as not handled.
            switch (what) {
                case KSYMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    playerProgressBar.setVisibility(View.VISIBLE);
                    break;
                case KSYMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    playerProgressBar.setVisibility(View.INVISIBLE);
                    break;
                case KSYMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    if (playerProgressBar != null) {
                        playerProgressBar.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
            return false;
        }
    };

    @OnClick(R.id.release)
    public void release(View view) {
        // Collecting only swaps the two icons and shows a toast; no request is sent.
        releaseIcon.setVisibility(View.GONE);
        releasedIcon.setVisibility(View.VISIBLE);
        Toast.makeText(this,"收藏",Toast.LENGTH_SHORT).show();
    }
    @OnClick(R.id.released)
    public void released(View view) {
        releaseIcon.setVisibility(View.VISIBLE);
        releasedIcon.setVisibility(View.GONE);
        Toast.makeText(this,"取消收藏",Toast.LENGTH_SHORT).show();
    }


}
