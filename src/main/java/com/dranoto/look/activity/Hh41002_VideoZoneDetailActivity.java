/*
 * Shows one video in a detail screen: it plays the stream with KSYMediaPlayer above the uploader's
 * profile, like/collect/follow controls, a paged comment list, a horizontal list of related video
 * ids and a share/report popup. onCreate reads the extras uid, vid, col_id and posi, then
 * initPlayer fetches the video detail and prepares the stream. The prepared listener starts
 * playback and a Chronometer, and a 200 ms Handler loop then copies the player position into the
 * seek bar and time text. Server calls go through Api with the token kept by SharePrefsUtils, and
 * every failure handler reacts to code 504 by opening the relogin screen and finishing. Picking
 * another entry in the video list restarts this activity with the new id; rotating resizes the
 * player through setVideoParams.
 */
package com.dranoto.look.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.excellent_articles.activity.Hh21008_ReportActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.VideoItem;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.look.adapter.Hh41002_VedioZoneAdapter;
import com.dranoto.look.adapter.Hh41002_VideoDetailAdapter;
import com.dranoto.look.model.VideoCommentItem;
import com.dranoto.news.helper.SoftKeyboardStateHelper;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.teacher_student.model.TeacherDirectoryItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 视频详情页
 */
public class Hh41002_VideoZoneDetailActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {

    /**
     * 变量
     */
    private String videoId;// 视频id
    /**
     * Taken from the "uid" extra. It is sent as oid/uid/ouid in the detail, follow, payment and
     * profile requests, and it is passed on unchanged when the activity restarts itself for
     * another video.
     */
    private String ownerId;// 视频上传者
    /**
     * Kept as a string. It starts from the "posi" extra, is overwritten with the tapped index when
     * a video list entry is chosen, and is posted back in playerBack's event.
     */
    private String position;// 列表位置
    /**
     * Holds the detail response's flg_like; "1" means the current user already liked the video.
     */
    private String likeFlag; // 是否已经点赞
    private String collectFlag;// 是否已经收藏
    /**
     * Only avatarClick reads this field. getInfo and loadComments declare locals of the same name
     * holding the logged-in user's id, so changing them never touches this field.
     */
    private String userId; // 视频详情界面，刚进来先填入上传者
    /**
     * Runs updateTask on the main thread. It is created in onCreate, and its pending callbacks are
     * removed in onDestroy.
     */
    Handler handler;
    /**
     * Counts 200 ms ticks of updateTask while the video plays. Once it exceeds 20 the player skin
     * is hidden, and PlayerSurface resets it to zero.
     */
    int num = 0;
    VideoItem videoItem = new VideoItem();
    /**
     * Comma-separated ids from the detail response's "list" field, which parseVideoList turns into
     * list entries.
     */
    String videoListIds;
    private PopupWindow sharePopup;
    private SurfaceHolder surfaceHolder;
    /**
     * From the "col_id" extra. It is sent as column_id with detail requests and passed on when the
     * activity restarts for another video.
     */
    private String columnId;
    private String resultType;

    /**
     * 视频播放器区域
     */
    @Bind(R.id.vedio_play_framelayout)
    FrameLayout playFrameLayout;
    /**
     * 视频评论设置
     */
    @Bind(R.id.comment_on)
    LinearLayout commentOnButton; // 确定评论
    @Bind(R.id.comment_on_linear)
    LinearLayout commentOnLinear;
    @Bind(R.id.comment_circle)
    LinearLayout commentCircle; // 下方圆环
    @Bind(R.id.comment_content)
    EditText commentContent; // 评论内容
    @Bind(R.id.comment_send)
    TextView commentSend; // 发送
    AlertDialog alertDialog;
    @Bind(R.id.comment_linear)
    LinearLayout commentLinear;
    /**
     * 播放中sedkBar的时间
     */
    @Bind(R.id.timer)
    Chronometer timer;


    /**
     * 点赞控件
     */
    @Bind(R.id.live_love)
    ImageButton liveLoveButton;// 点赞按钮
    @Bind(R.id.live_loved)
    ImageButton liveLovedButton;// 取消点赞按钮

    /**
     * 顶部用户信息控件
     */
    @Bind(R.id.linear_live_top_user)
    LinearLayout topUserLayout;
    // 用户头像
    @Bind(R.id.live_user_avatar)
    ImageView userAvatar;
    // 用户名称
    @Bind(R.id.live_user_nicename)
    TextView userNicename;

    /**
     * 评论
     */
    @Bind(R.id.swipeRefreshLayout_vedio_comment)
    SwipeRefreshLayout swipeRefresh;// 下拉刷新布局
    @Bind(R.id.recyclerView_vedio_comment)
    RecyclerView commentRecyclerView;// 视频评论展示列表
    private ArrayList<VideoCommentItem> commentList;
    private Hh41002_VideoDetailAdapter commentAdapter;// 视频评论适配器

    /**
     * 关注控件
     */
    @Bind(R.id.btn_follow1)
    Button followButton1; // 关注按钮
    @Bind(R.id.btn_follow2)
    Button followButton2; // 取消关注按钮

    /**
     * 收藏控件
     */
    @Bind(R.id.release)
    ImageButton collectButton;// 收藏按钮
    @Bind(R.id.released)
    ImageButton collectedButton;// 已收藏按钮

    /**
     * 根节点
     */
    @Bind(R.id.frame_living_root_container)
    FrameLayout rootContainer;// 根节点
    private int screenWidth;// 屏幕宽度
    /**
     * Set in initViews; for example, a 1920 px tall screen gives 640.
     */
    private int rootContainerHeight;// 屏幕高度的三分之一

    /**
     * 全屏控件
     */
    @Bind(R.id.full_screen)
    ImageView fullScreenButton; // 全屏显示
    @Bind(R.id.full_screen1)
    ImageView fullScreenButton1; // 全屏显示

    /**
     * 视频播放器控件
     */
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
    TextView playPauseButton;
    @Bind(R.id.play_top_layer)
    FrameLayout playTopLayer; // 视频上层
    @Bind(R.id.linear_live_top_user_container)
    LinearLayout playTopContainer;// 顶部信息栏
    @Bind(R.id.like_num)
    TextView likeNum;// 点赞数
    /**
     * Built in initPlayer and released and set to null in onDestroy. The surface, prepared and
     * completion callbacks check for null so they do nothing after destruction.
     */
    private KSYMediaPlayer mediaPlayer;
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener;
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
    ThirdShare thirdShare;
    @Bind(R.id.player_skin)
    RelativeLayout playerSkin;// 视频播放器皮肤
    // 资讯区域根容器
    @Bind(R.id.item_linear_news_container)
    LinearLayout newsContainer;
    // 视频付费标志
    private String userPay;
    // 每200毫秒运行一次的进度更新任务
    Runnable updateTask;


    @Bind(R.id.vedio_colums)
    RecyclerView teacherRecyclerView;

    private Hh41002_VedioZoneAdapter teacherListAdapter;
    private ArrayList<TeacherDirectoryItem> teacherList;

    /**
     * Read once in onCreate for getInfo. Other request methods read the token from preferences
     * again at call time.
     */
    private String token;

    // 离开界面时是否正在播放
    private boolean resumeOnReturn;

    /******************** 下拉刷新 ********************/
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadComments(0, 20, swipeRefresh);
        }
    };

    /******************** 控制播放器相关监听 ********************/
    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            if (mediaPlayer == null)
                return;
            // Puts the play/pause control back to its "play" label when the player reports the end
            // of the media.
            playPauseButton.setText("播放");
        }
    };

    /**
     * The player can render only while a surface is attached. The surface is attached when it is
     * created and detached with null when it is destroyed, for example when the window is hidden.
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(surfaceHolder);
                mediaPlayer.setScreenOnWhilePlaying(true);
                // Looping is enabled here rather than when the player is built, so it takes effect
                // once the first surface exists.
                mediaPlayer.setLooping(true);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
        }
    };

    /**
     * Runs once the data source set in initPlayer is ready. It starts playback, restarts the
     * Chronometer at zero and sets the seek bar maximum to the duration in milliseconds, so seek
     * bar progress and player positions share one unit.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            if (mediaPlayer != null) {
                mediaPlayer.setVideoScalingMode(1);
                mediaPlayer.start();
                timer.setBase(SystemClock.elapsedRealtime());
                timer.start();
                // At first the time text shows only the duration; the first playing tick of
                // updateTask replaces it with "position/duration".
                playerTime.setText(formatTime(mediaPlayer.getDuration()));
                playerSeekBar.setMax((int) mediaPlayer.getDuration());
            }
        }
    };

    /**
     * Drives the buffering spinner: buffering start shows it, and rendering start or buffering end
     * hides it. Returning false leaves the info event unconsumed.
     */
    public IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    playerProgressBar.setVisibility(View.VISIBLE);
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    if (playerProgressBar != null) {
                        playerProgressBar.setVisibility(View.INVISIBLE);
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    playerProgressBar.setVisibility(View.INVISIBLE);
                    break;
            }
            return false;
        }
    };

    // 暂停与播放
    @OnClick(R.id.player_play_stop)
    public void playerPlayStop(View view) {
        TextView play_stop = (TextView) view;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                play_stop.setText("播放");
                timer.stop();
            } else {
                mediaPlayer.start();
                play_stop.setText("暂停");
                // Rebuilds the Chronometer base from the time it currently shows, so counting
                // resumes from that value instead of jumping ahead by the paused time. For
                // example, "1:30" gives a base of now minus 90000 ms.
                timer.setBase(toElapsedBase(timer.getText().toString()));
                timer.start();
            }
        }
    }

    /**
     * Converts a displayed "m:s" or "h:m:s" time into milliseconds and subtracts that from
     * elapsedRealtime. A Chronometer started with this base then shows the same time. Example:
     * "1:30" is 90000 ms. Any other number of fields leaves the offset at 0, so the timer restarts
     * at zero, and a non-numeric field throws NumberFormatException.
     */
    protected long toElapsedBase(String elapsed) {
        String[] str = elapsed.split(":");

        // 计时器以开机时间为基准点
        long elapsedBase = 0;

        if (str.length == 2) {//00:00格式
            elapsedBase = ((Integer.parseInt(str[0])) * 1000 * 60) + (Integer.parseInt(str[1])) * 1000;
        } else if (str.length == 3) {//00：00：00格式
            elapsedBase = ((Integer.parseInt(str[0])) * 1000 * 60 * 60) + (Integer.parseInt(str[1])) * 1000 * 60 + (Integer.parseInt(str[2])) * 1000;
        }
        return (SystemClock.elapsedRealtime() - elapsedBase);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setVideoParams(mediaPlayer, true);
            commentLinear.setVisibility(View.GONE);
            topUserLayout.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) newsContainer.getLayoutParams();
            layoutParams.bottomMargin = 0;
            newsContainer.setLayoutParams(layoutParams);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setVideoParams(mediaPlayer, false);
            commentLinear.setVisibility(View.VISIBLE);
            topUserLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sizes the container to the screen width and either a 16:9 height or the full screen height.
     * It then fits the surface inside the container at the video's aspect ratio, so one side fills
     * the container and the other is shorter.
     */
    public void setVideoParams(KSYMediaPlayer mediaPlayer, boolean fullscreen) {
        ViewGroup.LayoutParams containerParams = rootContainer.getLayoutParams();
        ViewGroup.LayoutParams surfaceParams = playerSurface.getLayoutParams();

        float width = this.getResources().getDisplayMetrics().widthPixels;
        // Portrait height is always width × 9/16. For example, 1080 px wide gives 607.5, stored as
        // 607.
        float height = this.getResources().getDisplayMetrics().widthPixels * 9 / (float) 16;

        // The fullscreen flag is cleared first, so the portrait path leaves fullscreen. The
        // landscape path adds it back just below.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (fullscreen) {
            height = this.getResources().getDisplayMetrics().heightPixels;
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        containerParams.width = (int) width;
        containerParams.height = (int) height;

        // Float division does not throw, so a zero video size yields Infinity or NaN here. The
        // check below replaces it with the container's own ratio.
        float ratio = mediaPlayer.getVideoWidth() / (float) mediaPlayer.getVideoHeight();
        if (mediaPlayer.getVideoWidth() == 0 || mediaPlayer.getVideoHeight() == 0) {
            // Size not known yet (not prepared): the surface takes the container's shape.
            ratio = width / height;
        }
        // If the container is wider than the video, the height is filled and the width is
        // shortened. Example: a 1920×1080 container (1.78) with a 4:3 video (1.33) gives a
        // 1440×1080 surface. Otherwise the width is filled; a 16:9 video in a 1080×607 box gives
        // 1080×607.
        if (width / height > ratio) {
            surfaceParams.height = (int) height;
            surfaceParams.width = (int) (height * ratio);
        } else {
            surfaceParams.width = (int) width;
            surfaceParams.height = (int) (width / ratio);
        }

        rootContainer.setLayoutParams(containerParams);
        playerSurface.setLayoutParams(surfaceParams);
    }

    @OnClick(R.id.full_screen)
    public void full_screen(View view) {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            commentLinear.setVisibility(View.VISIBLE);
            topUserLayout.setVisibility(View.VISIBLE);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            commentLinear.setVisibility(View.GONE);
            topUserLayout.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) newsContainer.getLayoutParams();
            layoutParams.bottomMargin = 0;
            newsContainer.setLayoutParams(layoutParams);
        }
    }

    // 返回结束播放
    @OnClick({R.id.player_back, R.id.live_close})
    public void playerBack() {
        EventBus.getDefault().post(new MessageEvent(41000, position + "," + userPay));
        finish();
    }

    // 点赞
    @OnClick(R.id.live_love)
    public void live_love_fram() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("id", videoId);
        jsonObject.put("result_type", resultType);

        Api.dolikeWorkLive(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                toast("已点赞");
                liveLoveButton.setVisibility(View.GONE);
                liveLovedButton.setVisibility(View.VISIBLE);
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

    @OnClick(R.id.player_surface)
    public void PlayerSurface() {
        if (playerSkin.getVisibility() == View.VISIBLE) {
            playerSkin.setVisibility(View.INVISIBLE);
        } else {
            playerSkin.setVisibility(View.VISIBLE);
        }
        num = 0;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadComments(0, 20, swipeRefresh);
    }

    /******************** 初始化播放器及视频内容 ********************/
    private void initPlayer(String videoId) {
        mediaPlayer = new KSYMediaPlayer.Builder(this).build();
        mediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mediaPlayer.setOnInfoListener(mOnInfoListener);
        // All listeners are registered before setDataSource and prepareAsync, so the prepared
        // callback is in place when preparation ends.
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnErrorListener(mOnErrorListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);

        surfaceHolder = playerSurface.getHolder();
        surfaceHolder.addCallback(surfaceCallback);

        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("id", videoId);
        jsonObject.put("oid", ownerId);
        jsonObject.put("column_id", columnId);
        Api.getVideoDetail(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                // The response's data object fills the title, like count, collect and like state,
                // the video list and the pay flag used by playerBack.
                JSONObject data = result.getJSONObject("data");

                // 标题、点赞数
                playerTitle.setText(data.getString("des"));
                likeNum.setText(data.getString("likenum"));
                // 是否已经收藏，未收藏：0
                collectFlag = data.getString("flg_coll");
                // Collect state "0" makes the collect button visible; any other value makes the
                // collected button visible. Only one of the two is changed here.
                if ("0".equals(collectFlag)) {
                    collectButton.setVisibility(View.VISIBLE);
                } else {
                    collectedButton.setVisibility(View.VISIBLE);
                }
                // 是否已经点赞，已点赞：1
                likeFlag = data.getString("flg_like");
                if ("1".equals(likeFlag)) {
                    liveLovedButton.setVisibility(View.VISIBLE);
                    liveLoveButton.setVisibility(View.GONE);
                } else {
                    liveLovedButton.setVisibility(View.GONE);
                    liveLoveButton.setVisibility(View.VISIBLE);
                }
                // 初始化视频列表
                videoListIds = data.getString("list");
                // parseVideoList writes into teacherList and notifies teacherListAdapter, both of
                // which initTeacherList creates.
                parseVideoList(videoListIds);
                JSONArray videoArray = data.getJSONArray("smeta");
                // Only the first smeta entry's url is played. An empty smeta array would make this
                // call throw.
                JSONObject videoObject = videoArray.getJSONObject(0);
                String videoUrl = videoObject.getString("url");
                Log.d("url--------------------", videoUrl);
                userPay = data.getString("user_pay");

                try {
                    mediaPlayer.setDataSource(videoUrl);
                    // prepareAsync returns at once; mOnPreparedListener starts playback when the
                    // stream is ready. An IOException from setDataSource is only printed, which
                    // leaves the player idle.
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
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
     * Sets the player container to one third of the screen height and builds the comment list with
     * pull-to-refresh and paging. It also makes tapping a comment author open that user's profile.
     */
    private void initViews() {
        /**
         * 设置根节点容器高度
         */
        screenWidth = DensityUtils.screenWidth(this);
        rootContainerHeight = DensityUtils.screenHeight(this) * 1 / 3;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rootContainerHeight);
        // These new LinearLayout params are the object that setVideoParams later edits when the
        // orientation changes.
        rootContainer.setLayoutParams(layoutParams);

        /**
         * 评论
         */
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        commentRecyclerView.setLayoutManager(layoutManager);
        commentRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes touches while a refresh is running, so the list cannot
                // be scrolled until the answer arrives.
                return swipeRefresh.isRefreshing();
            }
        });
        // Shows the spinner and loads the first 20 comments. Passing swipeRefresh makes the
        // success handler stop the spinner and replace the list.
        swipeRefresh.setRefreshing(true);
        loadComments(0, 20, swipeRefresh);
        commentList = new ArrayList<>();
        commentAdapter = new Hh41002_VideoDetailAdapter(getApplicationContext(), commentList);
        commentRecyclerView.setAdapter(commentAdapter);
        swipeRefresh.setOnRefreshListener(refreshListener);

        commentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the latest scroll moved the content down (dy > 0). This way an
            // upward bounce at the end does not trigger paging.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    int totalCount = layoutManager.getItemCount();
                    // Paging starts when scrolling stops with the last row visible after a
                    // downward scroll. For example, 20 rows with the last one at index 19 calls
                    // loadComments(20, 20, null), which appends the next page.
                    if (lastVisiblePosition == totalCount - 1 && scrolledDown) {
                        loadComments(totalCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });

        commentAdapter.setmOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                // Opens the profile for the id stored on the tapped comment, which loadComments
                // fills from each comment's "id" field.
                String uid = commentList.get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        super.onCreate(savedInstanceState);
        columnId = bundle.getString("col_id");

        ownerId = bundle.getString("uid");
        // The profile target starts out as the uploader, and avatarClick opens that profile.
        userId = ownerId;
        position = bundle.getString("posi");
        videoId = bundle.getString("vid");
        initPlayer(videoId);

        initTeacherList();

        // 视频进度条变化
        handler = new Handler();
        updateTask = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer.isPlaying()){
                    num++;
                    playerSeekBar.setProgress((int) mediaPlayer.getCurrentPosition());
                    playerTime.setText(formatTime(mediaPlayer.getCurrentPosition()) + "/" + formatTime(mediaPlayer.getDuration()));
                }
                // num only grows while playing, so the skin hides after 21 playing ticks, about
                // 4.2 s. After that, each tick keeps it hidden until PlayerSurface resets the
                // count.
                if (num > 20) {
                    playerSkin.setVisibility(View.INVISIBLE);
                }
                // The task reposts itself, so the loop runs until onDestroy removes it from the
                // handler.
                handler.postDelayed(this, 200);
            }
        };
        handler.postDelayed(updateTask, 200);

        playerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //播放中拖动进度条
                if (progress >= 0) {
                    if (fromUser) {
                        mediaPlayer.seekTo(progress);
                    }
                    playerTime.setText(formatTime(progress) + "/" + formatTime(mediaPlayer.getDuration()));
                    // Progress is in milliseconds. For example, 65000 formats as "1:5", which
                    // toElapsedBase reads back as 65000 ms.
                    timer.setBase(toElapsedBase(formatTime(progress)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //结束拖动进度条
                int progress = seekBar.getProgress();
                mediaPlayer.seekTo(progress);
            }
        });

        // The second fullscreen icon is hidden; only full_screen has a click handler.
        fullScreenButton1.setVisibility(View.GONE);
        videoItem = new VideoItem();

        token = (String) SharePrefsUtils.get(this, "user", "token", "");
        // Loads the uploader's avatar, nickname and follow state for the top bar.
        getInfo(token, ownerId);

        initViews();

        /**
         * 软键盘关闭监听
         */

        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(findViewById(R.id.vedio_play_framelayout));
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                commentCircle.setVisibility(View.GONE);
                commentOnButton.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });

        // Opens comment editing: it gives the text field focus, brings up the keyboard and swaps
        // the entry row for the input ring.
        commentOnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //在点击自定义输入框的时候，设置某种获取焦点的状态
                commentContent.setFocusable(true);
                commentContent.setFocusableInTouchMode(true);
                commentContent.requestFocus();
                commentContent.requestFocusFromTouch();
                //动态弹出系统的输入键盘
                InputMethodManager imm1 = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's state, so it shows the keyboard when it is
                // currently hidden.
                imm1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                commentCircle.setVisibility(View.VISIBLE);
                commentOnButton.setVisibility(View.GONE);
                commentOnLinear.setVisibility(View.GONE);
            }
        });

        // Tapping the input ring cancels editing: the entry row returns and the keyboard is
        // hidden.
        commentCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentCircle.setVisibility(View.GONE);
                commentOnButton.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
                InputMethodManager imm1 = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(commentContent.getWindowToken(), 0); //强制隐藏键盘
            }
        });

        // Sending also restores the entry row at once, whatever the request's outcome.
        commentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendComment();
                InputMethodManager imm1 = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(commentContent.getWindowToken(), 0); //强制隐藏键盘
                commentCircle.setVisibility(View.GONE);
                commentOnButton.setVisibility(View.VISIBLE);
                commentOnLinear.setVisibility(View.VISIBLE);
            }
        });

        // The activity registers itself as the share listener, so ThirdShare reports share results
        // to shareSuccess, shareError and shareCancel.
        thirdShare = new ThirdShare(Hh41002_VideoZoneDetailActivity.this);
        thirdShare.setOnShareStatusListener(Hh41002_VideoZoneDetailActivity.this);
    }

    // 发送评论
    public void sendComment() {
        if (commentContent.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "评论不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            String token = (String) SharePrefsUtils.get(this, "user", "token", "");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            jsonObject.put("id", videoId);
            jsonObject.put("nature", commentContent.getText().toString());

            Api.doCommentVideo(this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject result) {
                    commentContent.setText("");
                    toast("评论成功");
                    InputMethodManager imm1 = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm1.hideSoftInputFromWindow(commentContent.getWindowToken(), 0); //强制隐藏键盘
                    commentCircle.setVisibility(View.GONE);
                    commentOnButton.setVisibility(View.VISIBLE);
                    commentOnLinear.setVisibility(View.VISIBLE);
                    loadComments(0, 20, swipeRefresh);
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Creates the horizontal video list and its adapter around teacherList, which parseVideoList
     * fills later. Tapping an entry fetches that video's detail and decides whether a payment is
     * needed before opening it.
     */
    private void initTeacherList() {
        if (teacherList == null) {
            teacherList = new ArrayList<>();
        }
        teacherList.clear();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        teacherRecyclerView.setLayoutManager(linearLayoutManager);
        teacherListAdapter = new Hh41002_VedioZoneAdapter(this, teacherList);
        teacherRecyclerView.setAdapter(teacherListAdapter);

        teacherListAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int pos) {
                // position is updated before the request, so it changes even if the request fails.
                position = String.valueOf(pos);
                final String vid_new = teacherList.get(pos).getTid();
                Log.e("vid_new", vid_new);

                String token = (String) SharePrefsUtils.get(Hh41002_VideoZoneDetailActivity.this, "user", "token", "");

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", token);
                jsonObject.put("id", vid_new);
                jsonObject.put("oid", ownerId);
                jsonObject.put("column_id", columnId);
                Api.getVideoDetail(Hh41002_VideoZoneDetailActivity.this, jsonObject, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int code, JSONObject result) {
                        JSONObject data = result.getJSONObject("data");
                        // 判断是否付费
                        final String is_pay = data.getString("is_pay");
                        final String pay_price = data.getString("pay_price");
                        final String user_pay = data.getString("user_pay");

                        // Paid video ("1") not yet bought ("0") asks for confirmation and payment.
                        // A paid video already bought, or any free video, opens directly.
                        if ("1".equals(is_pay)) {
                            if ("0".equals(user_pay)) {
                                DialogEnsureUtiles.showConfirm(Hh41002_VideoZoneDetailActivity.this, "该视频需要付费" + pay_price + "金币", new OnCustomClickListener() {
                                    @Override
                                    public void onClick(String txt) {
                                        // Balance and price are compared as integers. For example,
                                        // a balance of "30" against a price of "50" shows the
                                        // top-up message, and a non-integer value in either would
                                        // throw.
                                        String balance = ((MyApplication) getApplication()).getBalance();
                                        if (Integer.parseInt(balance) < Integer.parseInt(pay_price)) {
                                            toast("余额不足，请充值");
                                        } else {
                                            String token = (String) SharePrefsUtils.get(Hh41002_VideoZoneDetailActivity.this, "user", "token", "");

                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("video_id", vid_new);
                                            jsonObject.put("token", token);
                                            jsonObject.put("price", pay_price);
                                            jsonObject.put("ouid", ownerId);

                                            Api.payVideo(Hh41002_VideoZoneDetailActivity.this, jsonObject, new OnRequestDataListener() {
                                                @Override
                                                public void requestSuccess(int code, JSONObject result) {
                                                    toast("付费成功");
                                                    // Opens a new instance of this activity for the new
                                                    // video and finishes the current one. The new intent
                                                    // carries only uid, vid and col_id.
                                                    Intent intent = new Intent(Hh41002_VideoZoneDetailActivity.this, Hh41002_VideoZoneDetailActivity.class);

                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("uid", ownerId);
                                                    bundle.putString("vid", vid_new);
                                                    bundle.putString("col_id", columnId);
                                                    intent.putExtras(bundle);

                                                    startActivity(intent);
                                                    // Zero animations make the swap look like it happens
                                                    // in place.
                                                    overridePendingTransition(0, 0);
                                                    finish();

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
                                });
                            } else {
                                Intent intent = new Intent(Hh41002_VideoZoneDetailActivity.this, Hh41002_VideoZoneDetailActivity.class);

                                Bundle bundle = new Bundle();
                                bundle.putString("uid", ownerId);
                                bundle.putString("vid", vid_new);
                                bundle.putString("col_id", columnId);
                                intent.putExtras(bundle);

                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                finish();
                            }
                        } else {
                            Intent intent = new Intent(Hh41002_VideoZoneDetailActivity.this, Hh41002_VideoZoneDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", ownerId);
                            bundle.putString("vid", vid_new);
                            bundle.putString("col_id", columnId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                            finish();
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
        });
    }

    // 更新视频目录信息
    private void parseVideoList(String videoListIds) {
        // Each comma-separated id becomes one entry whose tid is that id and whose uid is the
        // current videoId. For example, "11,12,13" gives three entries, and an empty string gives
        // one entry with an empty tid.
        String[] videoIdArray = videoListIds.split(",");
        teacherList.clear();
        for (int i = 0; i < videoIdArray.length; i++) {
            TeacherDirectoryItem teacherDirectoryItem = new TeacherDirectoryItem();
            teacherDirectoryItem.setTid(videoIdArray[i]);
            teacherDirectoryItem.setUid(videoId);
            teacherList.add(teacherDirectoryItem);
        }
        teacherListAdapter.notifyDataSetChanged();
    }

    /**
     * Requests limitNumber comments starting at limitBegin. A non-null swipeRefresh means replace
     * mode (stop the spinner and clear the list before adding); null means append mode, used for
     * paging.
     */
    private void loadComments(final int limitBegin, int limitNumber, final SwipeRefreshLayout swipeRefresh) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (StringUtils.isEmpty(token) ||
                StringUtils.isEmpty(userId)) {
            // Without both a token and a user id it opens the login screen and finishes without
            // sending any request.
            openActivity(LoginActivity.class);
            finish();
        } else {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("vid", videoId);
            jsonObject.put("limit_begin", limitBegin);
            jsonObject.put("limit_num", limitNumber);

            Api.commentListVedio(this, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int code, JSONObject result) {
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                        commentList.clear();
                    }


                    // Each entry of data becomes one VideoCommentItem with id, content, nickname,
                    // date and avatar, added in response order.
                    JSONArray newArray = result.getJSONArray("data");
                    for (int i = 0; i < newArray.size(); i++) {
                        JSONObject jsonObject = newArray.getJSONObject(i);
                        VideoCommentItem commentItem = new VideoCommentItem();
                        commentItem.setId(jsonObject.getString("id"));
                        commentItem.setComment_content(jsonObject.getString("content"));
                        commentItem.setComment_user_nickname(jsonObject.getString("user_nicename"));
                        commentItem.setComment_date(jsonObject.getString("create_date"));
                        commentItem.setComment_head_img(jsonObject.getString("avatar"));
                        commentList.add(commentItem);
                    }
                    commentAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int code, String msg) {
                    // In replace mode a failure leaves an empty list; in append mode the loaded
                    // comments stay.
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                        commentList.clear();
                        commentAdapter.notifyDataSetChanged();
                    }
                    if (504 == code) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }

                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback when returning to the screen if it was playing on leaving.
        if (mediaPlayer != null && resumeOnReturn) {
            resumeOnReturn = false;
            mediaPlayer.start();
            timer.setBase(toElapsedBase(timer.getText().toString()));
            timer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumeOnReturn = mediaPlayer != null && mediaPlayer.isPlaying();
        if (resumeOnReturn) {
            mediaPlayer.pause();
            timer.stop();
        }
    }

    /**
     * Fills the top bar from the other-user info request and chooses the follow buttons. Both are
     * hidden when ouid is the logged-in user, since a user cannot follow themselves.
     */
    public void getInfo(String token, String ouid) {
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("oid", ouid);
        Api.getOtherInfo(Hh41002_VideoZoneDetailActivity.this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                JSONObject data = result.getJSONObject("data");
                Glide.with(Hh41002_VideoZoneDetailActivity.this)
                        .load(data.getString("avatar"))
                        .error(R.drawable.icon_avatar_default)
                        .transform(new GlideCircleTransform(Hh41002_VideoZoneDetailActivity.this))
                        .into(userAvatar);
                userNicename.setText(data.getString("user_nicename"));
                if (ouid.equals(userId)) {
                    followButton1.setVisibility(View.GONE);
                    followButton2.setVisibility(View.GONE);
                } else {
                    if ("1".equals(data.getString("attention_status"))) {
                        followButton1.setVisibility(View.GONE);
                        followButton2.setVisibility(View.VISIBLE);
                    } else {
                        // Only the follow button is made visible here; the unfollow button keeps
                        // whatever visibility it had.
                        followButton1.setVisibility(View.VISIBLE);
                    }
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

    @OnClick(R.id.live_user_avatar)
    public void avatarClick() {
        Bundle bundle = new Bundle();
        bundle.putString("uid", userId);
        openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
    }

    @OnClick(R.id.btn_follow1)
    public void btnFollow1() {
        followUser();
    }

    @OnClick(R.id.btn_follow2)
    public void btnFollow2() {
        unfollowUser();
    }

    /**
     * Follows the uploader; on success it swaps to the unfollow button.
     */
    private void followUser() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("uid", ownerId);

        Api.addAttentionNew(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                followButton1.setVisibility(View.GONE);
                followButton2.setVisibility(View.VISIBLE);
                toast("关注成功");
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
     * Unfollows the uploader; on success it swaps back to the follow button.
     */
    private void unfollowUser() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("uid", ownerId);

        Api.cancelAttentionNew(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {

                followButton1.setVisibility(View.VISIBLE);
                followButton2.setVisibility(View.GONE);
                toast("取消关注成功");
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
     * 格式化时间（毫秒转为 分:秒）
     */
    private String formatTime(long millSec) {
        int sec = (int) millSec / 1000;
        return sec / 60 + ":" + sec % 60;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        if (handler != null)
            handler.removeCallbacks(updateTask);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh41002_activity_video_zone_detail;
    }

    /**
     * 收藏点击事件
     */
    @OnClick(R.id.release)
    public void release(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("id", videoId);
        Api.videCollect(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                toast("收藏成功");
                collectButton.setVisibility(View.GONE);
                collectedButton.setVisibility(View.VISIBLE);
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
     * 取消收藏点击事件
     */
    @OnClick(R.id.released)
    public void released(View view) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("id", videoId);
        Api.videCollect(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                toast("取消收藏成功");
                collectButton.setVisibility(View.VISIBLE);
                collectedButton.setVisibility(View.GONE);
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

    @OnClick(R.id.live_share)
    public void live_share() {
        Point point = Utile.getNavigationBarSize(this);
        int navBarHeight = point.y;
        View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A translucent black background drawable, which also lets the focusable popup close on an
        // outside touch.
        sharePopup.setBackgroundDrawable(new ColorDrawable(0x50000000));
        sharePopup.setFocusable(true);
        //设置弹框的布局位置
        sharePopup.showAtLocation(playFrameLayout, Gravity.BOTTOM, 0, navBarHeight);
        // 将举报按钮设置为可见
        LinearLayout linear_report_linear_parent = (LinearLayout) view.findViewById(R.id.report_linear_parent);
        linear_report_linear_parent.setVisibility(View.VISIBLE);
        LinearLayout linear_report_linear = (LinearLayout) view.findViewById(R.id.report_linear);

        LinearLayout linearLayoutWechatMoment = (LinearLayout) view.findViewById(R.id.share_wechat_moment_container);
        LinearLayout linearLayoutWechat = (LinearLayout) view.findViewById(R.id.share_wechat_container);
        LinearLayout linearLayoutQQFriend = (LinearLayout) view.findViewById(R.id.share_qq_container);
        LinearLayout linearLayoutQzone = (LinearLayout) view.findViewById(R.id.share_zone_container);
        LinearLayout linearLayoutSina = (LinearLayout) view.findViewById(R.id.share_sina_container);
        Utile.shareChance(this, linearLayoutWechatMoment, linearLayoutWechat, linearLayoutQQFriend, linearLayoutQzone, linearLayoutSina);
        ImageView imageViewShareQzon = (ImageView) view.findViewById(R.id.image_live_share_qzone);
        ImageView imageViewShareQQ = (ImageView) view.findViewById(R.id.image_live_share_qq);
        ImageView imageViewShareSina = (ImageView) view.findViewById(R.id.image_live_share_sina);
        ImageView imageViewShareWechat = (ImageView) view.findViewById(R.id.image_live_share_wechat);
        ImageView imageViewShareWechatMoment = (ImageView) view.findViewById(R.id.image_live_share_wechat_moment);
        TextView textViewCancel = (TextView) view.findViewById(R.id.tv_cancel);
        // The five share icons use this activity as their listener, and onClick tells them apart
        // by view id.
        imageViewShareQzon.setOnClickListener(this);
        imageViewShareQQ.setOnClickListener(this);
        imageViewShareSina.setOnClickListener(this);
        imageViewShareWechat.setOnClickListener(this);
        imageViewShareWechatMoment.setOnClickListener(this);

        // 举报
        linear_report_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("flg", "video");
                bundle.putString("id", videoId);
                openActivity(Hh21008_ReportActivity.class, bundle);
            }
        });

        // 取消
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
            }
        });
    }

    @Override
    public void onClick(final View v) {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("id", videoId);
        jsonObject.put("flag", "video");
        Api.shareVideo(this, jsonObject, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                JSONObject data = result.getJSONObject("data");
                switch (v.getId()) {
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.setUrl(data.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                    case R.id.image_live_share_wechat:
                        thirdShare.setTitle(data.getString("content"));
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.setUrl(data.getString("shareUrl"));
                        thirdShare.share2Wechat();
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
                    // The Sina share sets only text and image; title and link fields keep whatever
                    // earlier shares set on the same ThirdShare.
                    case R.id.image_live_share_sina:
                        thirdShare.setText(data.getString("content"));
                        thirdShare.setImageUrl(data.getString("pic"));
                        thirdShare.share2SinaWeibo(false);
                        break;
                    default:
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
     * 播放错误监听
     */
    private IMediaPlayer.OnErrorListener mOnErrorListener;

}
