/*
 * Plays one video item passed in the launch intent, using a KSY media player drawn on a
 * SurfaceView, above a pull-to-refresh comment list, with like, share and a favorite toggle.
 * onCreate sizes the player area, starts the first comment load, reads the item from the extras,
 * then builds the player, registers its listeners and starts async preparation. The prepared
 * listener fills the duration text and seek range and starts playback unless the screen is paused;
 * the prepared and paused flags are shared between it and onResume/onPause. Comments load in pages
 * of 20, replacing the list on refresh and appending at the bottom. Share and like requests send
 * the token and video id cached in onCreate, and a 504 failure tag opens the relogin screen and
 * closes this one.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.activity;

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
import com.dranoto.own.Hh0002_Own_MyRelease.adapter.Hh0002_VideoReleaseDetailsAdapter;
import com.dranoto.own.Hh0002_Own_MyRelease.model.Hh0002_Video_Release_CommentItem;
import com.dranoto.own.Hh0002_Own_MyRelease.model.Hh0002_VideosReleaseItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Acts as the click listener for the share sheet's icons. Its share status callbacks are left
 * empty.
 */
public class Hh0002_VideoReleaseDetailsActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {
    /**
     * releaseButton and releasedButton form a toggle. onCreate hides releasedButton, and each
     * click handler swaps which of the two is visible.
     */
    @Bind(R.id.release)
    ImageView releaseButton;
    @Bind(R.id.released)
    ImageView releasedButton;
    /**
     * Every binding is required, so each id bound in this class must exist in this layout.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_activity_videocollection_details;
    }

    /**
     * Only swaps the two buttons and shows a toast. No request is sent, so the state lasts only as
     * long as this screen.
     */
    @OnClick(R.id.release)
    public void release(View view) {
        releaseButton.setVisibility(View.GONE);
        releasedButton.setVisibility(View.VISIBLE);
        Toast.makeText(Hh0002_VideoReleaseDetailsActivity.this, "收藏", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reverses release: shows releaseButton again and hides releasedButton.
     */
    @OnClick(R.id.released)
    public void released(View view) {
        releaseButton.setVisibility(View.VISIBLE);
        releasedButton.setVisibility(View.GONE);
        Toast.makeText(Hh0002_VideoReleaseDetailsActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
    }

    @Bind(R.id.swipeRefreshLayout_vedio_comment)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView_vedio_comment)
    RecyclerView commentRecyclerView;

    @Bind(R.id.frame_living_root_container)//视频区
    FrameLayout rootContainer;

    @Bind(R.id.player_surface)
    SurfaceView playerSurface;
    @Bind(R.id.player_progress_bar)
    ProgressBar progressBar;

    @Bind(R.id.player_back) //返回函数
    TextView playerBackButton;
    @Bind(R.id.player_time)
    TextView timeText;
    @Bind(R.id.player_seek_bar)
    SeekBar seekBar;
    @Bind(R.id.play_top_layer)
    FrameLayout topLayer;
    @Bind(R.id.linear_live_top_user_container)  //播放头部容器
    LinearLayout topContainer;
    @Bind(R.id.like_num) //播放界面点赞数
    TextView likeNumText;

    @Bind(R.id.player_title)
    TextView titleText; //头部标题
    @Bind(R.id.player_play_stop)
    TextView playStopText;
    @Bind(R.id.player_skin)
    RelativeLayout playerSkin;

    private SurfaceHolder surfaceHolder;
    private KSYMediaPlayer mediaPlayer;
    /**
     * screenWidth comes from DensityUtils, and videoHeight is derived from it in onCreate.
     */
    private int screenWidth, videoHeight;
    /**
     * prepared is set once in onPrepared and never reset. paused follows onPause and onResume.
     */
    private boolean prepared, paused;
    Handler handler;
    Runnable delayedTask;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener;
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
    int num = 0;
    /**
     * The adapter is given this same list, so adding to or clearing it followed by
     * notifyDataSetChanged changes what the RecyclerView shows.
     */
    private ArrayList<Hh0002_Video_Release_CommentItem> commentItems;
    private Hh0002_VideoReleaseDetailsAdapter commentAdapter;
    Hh0002_VideosReleaseItem videoItem = new Hh0002_VideosReleaseItem();
  /**
   * A pull-down reloads the first 20 comments. Passing refreshLayout selects replace mode, which
   * also stops the spinner when the request ends.
   */
  private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            Hh0002_VideoReleaseDetailsActivity.this.loadComments(0, 20, refreshLayout);
        }
    };

    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            if (mediaPlayer != null) {
                // Resets the label after playback ends, so the next tap on it calls start.
                playStopText.setText("播放");
            }
        }
    };
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                // The player can only draw once the surface exists, so the display is attached
                // here rather than in onCreate. surfaceDestroyed detaches it again.
                mediaPlayer.setDisplay(holder);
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
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            if (mediaPlayer != null) {
                // 设置以SurfaceView自带的大小来绘制视频
                mediaPlayer.setVideoScalingMode(2);
                // prepared is set before the paused check so that a later onResume can start
                // playback. If preparation finishes while the screen is in the background, start
                // waits for onResume.
                prepared = true;
                if (!paused) {
                    mediaPlayer.start();
                }
                // Duration is in milliseconds: 125000 gives the text 2:5. The seek bar's max uses
                // the same unit, which matches the seekTo call made when the user drops the thumb.
                timeText.setText(formatDuration(mediaPlayer.getDuration()));
                seekBar.setMax((int) mediaPlayer.getDuration());
            }
        }
    };
    public IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
            // Only buffering start, rendering start and buffering end change the spinner. Buffering
            // start shows it, the other two hide it, and all other codes are ignored.
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    if (progressBar != null)
                        progressBar.setVisibility(View.INVISIBLE);
                    break;

                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    progressBar.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen starts in the not-favorited state, with only releaseButton visible.
        releasedButton.setVisibility(View.GONE);
        screenWidth = DensityUtils.screenWidth(this);
        // Multiplying before dividing keeps integer precision. For example, 1080 * 3 = 3240, and
        // 3240 / 4 = 810 pixels tall.
        videoHeight = screenWidth * 3 / 4;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, videoHeight);
        rootContainer.setLayoutParams(layoutParams);
        //下拉刷新
        refreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        commentRecyclerView.setLayoutManager(layoutManager);
        // Returning true consumes the touch, so while a refresh is running the list cannot be
        // scrolled or tapped.
        commentRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return refreshLayout.isRefreshing();
            }
        });

        refreshLayout.setRefreshing(true);
        commentItems = new ArrayList<>();
        commentAdapter = new Hh0002_VideoReleaseDetailsAdapter(getApplicationContext(), commentItems);
        commentRecyclerView.setAdapter(commentAdapter);

        this.loadComments(0, 20, refreshLayout);
        refreshLayout.setOnRefreshListener(refreshListener);

        // More comments load only when scrolling settles with the last item visible and the most
        // recent scroll moved toward the end. For example, with 20 items and position 19 visible,
        // this calls loadComments(20, 20, null), which appends the next page.
        commentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();//获取最后一个可见item的位置
                    int count = layoutManager.getItemCount();//获取总的item数目
                    // count is the number of items already in the adapter, so it serves directly
                    // as the offset of the next page.
                    if (lastVisiblePosition == (count - 1) && loadMore) {//当最后一个数据可见时，加载更多数据
                        Hh0002_VideoReleaseDetailsActivity.this.loadComments(count, 20, null);
                    }
                }
            }

            // Each onScrolled call overwrites this flag. A final call with dY of 0 or less clears
            // it, and then no page is loaded.
            boolean loadMore = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dX, int dY) {
                super.onScrolled(recyclerView, dX, dY);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dX + "---dy=" + dY);
                if (dY > 0) {//判断RecyclerView向上滑动
                    loadMore = true;
                } else { //向下滑动
                    loadMore = false;
                }
            }
        });
        //初始化ksy
        Bundle bundle = this.getIntent().getExtras();
        videoItem = new Hh0002_VideosReleaseItem();
        // Without extras, videoItem stays a fresh empty item, and the title and like count are
        // left as laid out.
        if (bundle != null) {
            videoItem = (Hh0002_VideosReleaseItem) bundle.getSerializable("videoItem");
            titleText.setText(videoItem.getDescription());
            likeNumText.setText(videoItem.getLikes());
        }
        // These three fields feed the share and like requests. loadComments reads its own token
        // and user id from preferences instead.
        token = (String) SharePrefsUtils.get(this, "user", "token", "");
        userId = videoItem.getUid();
        videoId = videoItem.getId();

        mediaPlayer = new KSYMediaPlayer.Builder(getApplicationContext()).build();
        mediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mediaPlayer.setOnInfoListener(mOnInfoListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnErrorListener(mOnErrorListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        surfaceHolder = playerSurface.getHolder();
        // The callback is added after the player exists, so surfaceCreated always finds a player
        // to attach.
        surfaceHolder.addCallback(surfaceCallback);
        try {
            mediaPlayer.setDataSource(videoItem.getPlay_url());
            // prepareAsync returns at once, and setup finishes in onPrepared. If setDataSource
            // throws, the error is only printed, prepared stays false, and onResume never starts
            // playback.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the thumb is released, not on every progress change
                // while dragging.
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        });

        // Share outcomes are reported to this activity's share callbacks.
        thirdShare = new ThirdShare(Hh0002_VideoReleaseDetailsActivity.this);
        thirdShare.setOnShareStatusListener(this);

    }

    //加载评论数据
    private void loadComments(int offset, int length, SwipeRefreshLayout refreshLayout) {
        // A non-null refreshLayout selects replace mode: on success the list is cleared before the
        // page is added and the spinner is stopped. Null selects append mode. Token and user id are
        // read from preferences here, not from the fields. If either is empty, the login screen
        // opens and this screen finishes without any request.
        String token = (String) SharePrefsUtils.get(Hh0002_VideoReleaseDetailsActivity.this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(Hh0002_VideoReleaseDetailsActivity.this, "user", "userId", "");

        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {

           // limit_begin is the offset and limit_num the page size. For example, offset 20 and
           // length 20 request the second page of 20.
           JSONObject param = new JSONObject();
            param.put("token", token);
            param.put("limit_begin", offset);
            param.put("limit_num", length);
            Api.getTestList(Hh0002_VideoReleaseDetailsActivity.this, param, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int tag, JSONObject jsonObject) {
                    // This refreshLayout is the parameter, not the field, so it is null in append
                    // mode and neither the spinner nor the list is reset.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        commentItems.clear();
                    }
                    // Each element of data becomes one comment. Only user_nicename is taken from
                    // the response; the text, date and avatar path are fixed values.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        Hh0002_Video_Release_CommentItem item = new Hh0002_Video_Release_CommentItem();
                        item.setComment_content("课讲得不错！课讲得不错！课讲得不错！课讲得不错！课讲得不错！课讲得不错！课讲得不错！课讲得不错！");
                        item.setComment_user_nickname(object.getString("user_nicename"));
                        item.setComment_date("2017-11-17");
                        item.setComment_head_img(Api.HOST + "avatar/head.jpg");
                        commentItems.add(item);
                    }
                    commentAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int tag, String msgInf) {
                    // In replace mode a failure empties the list. In append mode the rows already
                    // shown stay.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        commentItems.clear();
                        commentAdapter.notifyDataSetChanged();
                    }
                    // Tag 504 sends the user to the relogin screen, and finish keeps this screen
                    // off the back stack.
                    if (504 == tag) {
                        Hh0002_VideoReleaseDetailsActivity.this.openActivity(Hh000_ReloginActivity.class);
                        Hh0002_VideoReleaseDetailsActivity.this.finish();
                    }
                }
            });
        } else {
            Hh0002_VideoReleaseDetailsActivity.this.openActivity(LoginActivity.class);
            Hh0002_VideoReleaseDetailsActivity.this.finish();
        }
    }

    @OnClick(R.id.player_play_stop)
    public void playerPlayStop(View view) {
        // The label shows the action the next tap will take. After onDestroy has nulled the
        // player, taps do nothing.
        TextView textView = (TextView) view;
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

    @Override
    protected void onResume() {
        super.onResume();
        // Once prepared, playback restarts on every return to the foreground, even if the user
        // paused before leaving.
        paused = false;
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // paused is set before the prepared check. This way a preparation that completes while in
        // the background will not start playback.
        paused = true;
        if (mediaPlayer != null && prepared) {
            mediaPlayer.pause();
        }
    }

    /**格式化视频时长*/
    private String formatDuration(long duration) {
        // Whole seconds become minutes and remaining seconds, with no zero padding. For example,
        // 65000 ms gives s=65, then m=1 and s=5, so the result is 1:5.
        int s = (int) duration / 1000;
        int m = s / 60;
        s = s % 60;
        return m + ":" + s;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null)
            mediaPlayer.release();
        // Nulling after release makes the completion, prepared, surface and play/stop handlers
        // skip the player, since each of them checks for null.
        mediaPlayer = null;
        if (handler != null) {
            handler.removeCallbacks(delayedTask);
        }
    }

    /**
     * Success, error and cancel all leave the screen's state unchanged.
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

    @OnClick(R.id.live_share)
    public void liveShare() {
        // Builds a bottom sheet from layout_shape_dialog. The five platform containers are passed
        // to Utile.shareChance, and each icon plus cancel reports its click to onClick.
        View view = LayoutInflater.from(Hh0002_VideoReleaseDetailsActivity.this).inflate(R.layout.layout_shape_dialog, null);
        LinearLayout wechatMomentLayout = (LinearLayout) view.findViewById(R.id.share_wechat_moment_container);
        LinearLayout wechatLayout = (LinearLayout) view.findViewById(R.id.share_wechat_container);
        LinearLayout qqLayout = (LinearLayout) view.findViewById(R.id.share_qq_container);
        LinearLayout qzoneLayout = (LinearLayout) view.findViewById(R.id.share_zone_container);
        LinearLayout sinaLayout = (LinearLayout) view.findViewById(R.id.share_sina_container);
        Utile.shareChance(Hh0002_VideoReleaseDetailsActivity.this, wechatMomentLayout, wechatLayout, qqLayout, qzoneLayout, sinaLayout);
        ImageView qzone = (ImageView) view.findViewById(R.id.image_live_share_qzone);
        ImageView qq = (ImageView) view.findViewById(R.id.image_live_share_qq);
        ImageView sina = (ImageView) view.findViewById(R.id.image_live_share_sina);
        ImageView wechat = (ImageView) view.findViewById(R.id.image_live_share_wechat);
        ImageView wechat_moment = (ImageView) view.findViewById(R.id.image_live_share_wechat_moment);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        qzone.setOnClickListener(this);
        qq.setOnClickListener(this);
        sina.setOnClickListener(this);
        wechat.setOnClickListener(this);
        wechat_moment.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // The dialog is stored so onClick can dismiss it.
        shareDialog = StyledDialog.buildCustomBottomSheet(view).setCancelable(true, true).show();
    }

    @Override
    public void onClick(final View view) {
        // Every click from the sheet, including cancel, first sends shareVideo with the token and
        // video id. The share runs only in the success callback, using the returned content,
        // shareUrl and pic.
        JSONObject param = new JSONObject();
        param.put("token", token);
        param.put("id", videoId);

        Api.shareVideo(Hh0002_VideoReleaseDetailsActivity.this, param, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int tag, JSONObject jsonObject) {
                JSONObject object = jsonObject.getJSONObject("data");
                // view is final so the callback can branch on which icon was tapped once the
                // response arrives.
                switch (view.getId()) {
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(object.getString("content"));
                        thirdShare.setText(object.getString("content"));
                        thirdShare.setTitleUrl(object.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(object.getString("content"));
                        thirdShare.setText(object.getString("content"));
                        thirdShare.setTitleUrl(object.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_sina:
                        // The Sina branch sets only text and image and sets no title or link.
                        thirdShare.setText(object.getString("content"));
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                    case R.id.image_live_share_wechat:
                        thirdShare.setTitle(object.getString("content"));
                        thirdShare.setText(object.getString("content"));
                        // Both WeChat branches put the link through setUrl with share type 3,
                        // where the QQ branches use setTitleUrl.
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.setUrl(object.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(object.getString("content"));
                        thirdShare.setText(object.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(object.getString("pic"));
                        thirdShare.setUrl(object.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                    case R.id.tv_cancel:
                        if (shareDialog != null) {
                            shareDialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void requestFailure(int tag, String msgInf) {
                toast(msgInf);
                if (504 == tag) {
                    Hh0002_VideoReleaseDetailsActivity.this.openActivity(Hh000_ReloginActivity.class);
                    Hh0002_VideoReleaseDetailsActivity.this.finish();
                }
            }
        });
        // Runs right after Api.shareVideo returns, so the sheet closes without waiting for the
        // response.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }


    }

    @OnClick(R.id.live_love)
    public void liveLove() {
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("id", videoId);
        object.put("result_type", resultType);
        Api.dolikeWorkLive(Hh0002_VideoReleaseDetailsActivity.this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int tag, JSONObject jsonObject) {
                // On success the shown count is bumped locally instead of being reloaded, so "12"
                // becomes "13".
                likeNumText.setText("" + (Integer.parseInt(likeNumText.getText().toString()) + 1));
            }

            @Override
            public void requestFailure(int tag, String msgInf) {
                toast(msgInf);
                if (504 == tag) {
                    Hh0002_VideoReleaseDetailsActivity.this.openActivity(Hh000_ReloginActivity.class);
                    Hh0002_VideoReleaseDetailsActivity.this.finish();
                }
            }
        });
    }

    @OnClick({R.id.player_back, R.id.live_close}) //返回函数
    public void playerBack() {
        Hh0002_VideoReleaseDetailsActivity.this.finish();
    }
    ThirdShare thirdShare;
    DialogInterface shareDialog;
    /**
     * videoId and token are set in onCreate from the intent item and preferences, and are read by
     * the share and like requests.
     */
    private String videoId;
    private String userId;
    private String token;
    private String resultType;

    @OnClick(R.id.player_surface)
    public void PlayerSurface() {
    }
}
