/*
 * Plays one before-class video with a KSYMediaPlayer and adds the social actions around it: like,
 * collect, follow the uploader, share, report and open comments. onCreate builds the player, wires
 * its listeners and registers the surface callback that attaches the display, then requests the
 * video record whose URL feeds prepareAsync; onPrepared starts playback, the Chronometer and the
 * seek bar range. A Handler loop every 200 ms keeps the seek bar and time text in step with the
 * player, while the seek bar listener and playerPlayStop, also used by onPause and onResume, keep
 * the Chronometer base matched to the playback position. Each server call sends the stored token,
 * and a 504 failure opens the relogin screen and closes this one.
 */
package com.dranoto.teacher.activity;

import android.content.DialogInterface;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.excellent_articles.activity.Hh21008_ReportActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.look.activity.Hh41004_BeforeClassVedioCommentListActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.Utile;
import com.smart.loginsharesdk.share.OnShareStatusListener;
import com.smart.loginsharesdk.share.ThirdShare;

import java.io.IOException;

/**
 * Implements View.OnClickListener only for the platform icons in the share popup, and
 * OnShareStatusListener so ThirdShare can report results back.
 */
public class Hh11031_BeforeClassVideoPlayActivity extends BaseActivity implements View.OnClickListener, OnShareStatusListener {
    /**
     * Views filled in by the ViewBinder when the activity is bound; they are null before that and
     * null again once the binder's unbind runs.
     */
    @Bind(R.id.vedio_play_framelayout)
    FrameLayout vedioPlayFramelayout;
    @Bind(R.id.timer)
    Chronometer timer;
    @Bind(R.id.live_love)
    ImageButton liveLove;
    @Bind(R.id.live_loved)
    ImageButton liveLoved;
    @Bind(R.id.linear_live_top_user)
    LinearLayout linearLiveTopUser;
    @Bind(R.id.live_user_avatar)
    ImageView liveUserAvatar;
    @Bind(R.id.live_user_nicename)
    TextView liveUserNicename;
    @Bind(R.id.btn_follow1)
    Button btnFollow1;
    @Bind(R.id.btn_follow2)
    Button btnFollow2;
    @Bind(R.id.release)
    ImageButton release;
    @Bind(R.id.released)
    ImageButton released;
    @Bind(R.id.frame_living_root_container)
    FrameLayout frameLivingRootContainer;
    @Bind(R.id.full_screen)
    ImageView fullScreen;
    @Bind(R.id.full_screen1)
    ImageView fullScreen1;
    @Bind(R.id.player_surface)
    SurfaceView playerSurface;
    @Bind(R.id.player_progress_bar)
    ProgressBar playerProgressBar;
    @Bind(R.id.player_back)
    TextView playerBack;
    @Bind(R.id.player_time)
    TextView playerTime;
    @Bind(R.id.player_seek_bar)
    SeekBar playerSeekBar;
    @Bind(R.id.stop_vedio)
    ImageView stopVedio;
    @Bind(R.id.start_vedio)
    ImageView startVedio;
    @Bind(R.id.play_top_layer)
    FrameLayout playTopLayer;
    @Bind(R.id.linear_live_top_user_container)
    LinearLayout linearLiveTopUserContainer;
    @Bind(R.id.like_num)
    TextView likeNum;
    @Bind(R.id.player_skin)
    FrameLayout playerSkin;
    @Bind(R.id.replay_num)
    TextView replayNum;
    /**
     * Rebuilt on every live_share call; the popup's cancel button dismisses the most recent
     * instance.
     */
    private PopupWindow sharePopup;
    private SurfaceHolder surfaceHolder;
    /**
     * flg_coll value from the video record, where "0" means not yet collected; it decides whether
     * release or released is shown first.
     */
    private String collectFlag;
    /**
     * Created in onCreate, then released and set to null in onDestroy; the callbacks that check it
     * for null do nothing after that point.
     */
    private KSYMediaPlayer player;
    /**
     * Set once in onCreate to the screen width, with screenHeight at three quarters of it, e.g. a
     * width of 1080 gives 810.
     */
    private int screenWidth;
    private int screenHeight;
    private IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;
    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    /**
     * Share helper built at the end of onCreate with this activity as its status listener; onClick
     * fills in its content and picks the platform.
     */
    ThirdShare thirdShare;
    AlertDialog confirmDialog, cancelDialog;
    DialogInterface dialog;
    /**
     * Video id from the launching intent, sent as vid, preid, id or bcid depending on the request
     * or the screen it is passed to.
     */
    private String bcid;
    /**
     * Uploader id from the intent, used for the profile request, as tuid in the video request, for
     * follow and unfollow, and for the avatar's profile screen.
     */
    private String uid;
    /**
     * Handler created on the main thread in onCreate; it drives progressUpdater.
     */
    Handler handler;


    /**
     * Shows the start icon when the player reports that the media has ended.
     */
    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            if (player != null) {
                startVedio.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Attaches the player to the surface each time the surface is created and detaches it when the
     * surface is destroyed, so the player is not left drawing to a surface that no longer exists.
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (player != null) {
                player.setDisplay(holder);
                player.setScreenOnWhilePlaying(true);
                // With looping on, playback restarts from the beginning at the end of the media
                // instead of stopping.
                player.setLooping(true);
            }

        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (player != null) {
                player.setDisplay(null);
            }

        }
    };
    /**
     * Runs once prepareAsync from the video request finishes: starts playback, starts the
     * Chronometer from zero, and sizes the seek bar in milliseconds so progress values can be
     * passed straight to seekTo.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            if (player != null) {
                player.setVideoScalingMode(1);
                player.start();
                timer.setBase(SystemClock.elapsedRealtime());
                timer.start();
                // Only the duration is shown until the progress loop replaces it with
                // position/duration text.
                playerTime.setText(formatTime(player.getDuration()));
                playerSeekBar.setMax((int) player.getDuration());
            }
        }
    };
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    /**
     * Toggles playback: a pause stops the Chronometer, and a resume rebuilds its base from the
     * text it stopped at, so it continues from the shown value instead of jumping ahead by the
     * paused interval. onPause and onResume call this with a null view, which is harmless because
     * v is never read.
     */
    @OnClick(R.id.player_play_stop)
    public  void playerPlayStop(View v){
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
                stopVedio.setVisibility(View.GONE);
                startVedio.setVisibility(View.VISIBLE);
                timer.stop();
            } else {
                player.start();
                stopVedio.setVisibility(View.VISIBLE);
                startVedio.setVisibility(View.GONE);
                // For example, a stopped text of 01:30 parses to 90000 ms, so the base becomes now
                // minus 90000 and the display carries on from 01:30.
                timer.setBase(parseTimeBase(timer.getText().toString()));
                timer.start();
            }
        }
    }
    /**
     * Turns Chronometer-style text into a base for setBase: M:S or H:M:S is converted to elapsed
     * milliseconds and subtracted from elapsedRealtime. Text with any other number of
     * colon-separated parts counts as zero elapsed time, and non-numeric parts throw
     * NumberFormatException.
     */
    protected long parseTimeBase(String base) {
        String[] strings = base.split(":");
        long time = 0;

        if (strings.length == 2) {
            // E.g. 2:05 gives 2*60000 + 5*1000 = 125000 ms.
            time = Integer.parseInt(strings[0]) * 1000 * 60 + Integer.parseInt(strings[1]) * 1000;
        } else if (strings.length == 3) {
            // E.g. 1:02:03 gives 3600000 + 120000 + 3000 = 3723000 ms.
            time = Integer.parseInt(strings[0]) * 1000 * 60 * 60 + Integer.parseInt(strings[1]) * 1000 * 60
                    + Integer.parseInt(strings[2]) * 1000;
        }

        return SystemClock.elapsedRealtime() - time;
    }
    /**
     * Sizes the video container and surface for portrait or landscape: in portrait the container
     * spans the screen width at a 16:9 height, and in landscape it takes the full screen height
     * and the window goes fullscreen.
     */
    public void setVideoParams(KSYMediaPlayer player, boolean isLanscape) {
        ViewGroup.LayoutParams containerParams = frameLivingRootContainer.getLayoutParams();
        ViewGroup.LayoutParams surfaceParams = playerSurface.getLayoutParams();

        float currentWidth = getResources().getDisplayMetrics().widthPixels;
        // E.g. a 1080 px wide screen gives a container height of 607.5, which the int cast below
        // turns into 607.
        float currentHeight = getResources().getDisplayMetrics().widthPixels * 9f / 16f;

        // The fullscreen flag is cleared first, so a call for portrait removes a flag that an
        // earlier landscape call had added.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (isLanscape) {
            currentHeight = getResources().getDisplayMetrics().heightPixels;

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        containerParams.width = (int) currentWidth;
        containerParams.height = (int) currentHeight;

        // With a 1080 by 607.5 container (ratio about 1.78) and a 4:3 video (1.33), the first
        // branch runs, giving a surface 607 px tall and about 1080 px wide. A video height of zero
        // makes videoRatio infinite or NaN, and either value sends the code to the else branch.
        float videoRatio = (float) player.getVideoWidth() / player.getVideoHeight();
        float containerRatioR = currentWidth / currentHeight;
        if (containerRatioR > videoRatio) {
            surfaceParams.height = (int) currentHeight;
            surfaceParams.width = (int) (currentHeight * containerRatioR);
        } else {
            surfaceParams.width = (int) currentWidth;
            surfaceParams.height = (int) (currentWidth / containerRatioR);
        }
        frameLivingRootContainer.setLayoutParams(containerParams);
        playerSurface.setLayoutParams(surfaceParams);
    }


    @OnClick(R.id.player_back)
    public void playerBack() {
        this.finish();
    }

    /**
     * Sends a like for this video and, on success, swaps the like button for the liked one and
     * raises the counter locally instead of fetching it again.
     */
    @OnClick(R.id.live_love)
    public void live_love_fram() {
        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("preid", bcid);
        Api.doLikeBeforeClass(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int resultCode, JSONObject data) {
                toast("已点赞");
                liveLove.setVisibility(View.GONE);
                liveLoved.setVisibility(View.VISIBLE);
                // Expects the label to hold a plain integer from the video record, e.g. 12 becomes
                // 13; any other text throws NumberFormatException.
                likeNum.setText(Integer.parseInt(likeNum.getText().toString()) + 1 + "");
            }

            @Override
            public void requestFailure(int resultCode, String message) {
                toast(message);
                // 504 is handled as an expired login: the relogin screen opens and this activity
                // finishes. Every request below handles it the same way.
                if (504 == resultCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Tap on the video: leaves the player skin visible and resets num, so progressUpdater starts
     * counting its ticks again from zero.
     */
    @OnClick(R.id.player_surface)
    public void PlayerSurface() {

        if (playerSkin.getVisibility()==View.VISIBLE) {
            playerSkin.setVisibility(View.VISIBLE);
        } else {
            playerSkin.setVisibility(View.VISIBLE);
        }
        num = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The launching intent must carry extras, since bundle is read directly for bcid, uid and
        // msg_id; they are read here, before super.onCreate.
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        // The listeners are registered before any data source is set, so onPrepared and onInfo are
        // already in place when prepareAsync completes later.
        player = new KSYMediaPlayer.Builder(getApplicationContext()).build();
        player.setOnCompletionListener(mOnCompletionListener);
        player.setOnPreparedListener(mOnPreparedListener);
        player.setOnInfoListener(mOnInfoListener);

        player.setOnVideoSizeChangedListener(onVideoSizeChangedListener);
        player.setOnErrorListener(mOnErrorListener);
        player.setOnSeekCompleteListener(onSeekCompleteListener);

        // playerSurface must already be bound by this point; surfaceCreated later hands its holder
        // to the player.
        surfaceHolder = playerSurface.getHolder();
        surfaceHolder.addCallback(surfaceCallback);

        bcid = bundle.getString("bcid");
        uid = bundle.getString("uid");
        String msg_id = bundle.getString("msg_id");

        String token = (String) SharePrefsUtils.get(Hh11031_BeforeClassVideoPlayActivity.this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("vid", bcid);
        params.put("tuid", uid);
        params.put("msg_id",msg_id);
        // Fetches the video record; the counters, the like and collect buttons and the media URL
        // all come from the first element of its data array.
        Api.getCurrentOClass(Hh11031_BeforeClassVideoPlayActivity.this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int resultCode, JSONObject data) {
                JSONArray newsArry = data.getJSONArray("data");
                JSONObject jsonObject = newsArry.getJSONObject(0);
                likeNum.setText(jsonObject.getString("like_num"));
                replayNum.setText(jsonObject.getString("reply_count"));

                // Only one of release and released is shown here: "0" shows release, and any other
                // value shows released.
                collectFlag = jsonObject.getString("flg_coll");
                if ("0".equals(collectFlag)) {
                    release.setVisibility(View.VISIBLE);
                } else {
                    released.setVisibility(View.VISIBLE);
                }
                // Any flg_like value other than "0" counts as already liked.
                if (!"0".equals(jsonObject.getString("flg_like"))) {
                    liveLoved.setVisibility(View.VISIBLE);
                    liveLove.setVisibility(View.GONE);
                } else {
                    liveLoved.setVisibility(View.GONE);
                    liveLove.setVisibility(View.VISIBLE);
                }
                String url = jsonObject.getString("smeta");
                Log.d("url--------------------", url);
                try {
                    // An empty smeta URL skips preparing and shows a toast; otherwise prepareAsync
                    // runs and playback begins in mOnPreparedListener. An IOException from
                    // setDataSource is only printed.
                    if ("".equals(url)) {
                        stopVedio.setVisibility(View.VISIBLE);
                        startVedio.setVisibility(View.GONE);
                        toast("视频连接超时");
                    } else {
                        player.setDataSource(url);
                        player.prepareAsync();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void requestFailure(int resultCode, String message) {
                toast(message);
                if (504 == resultCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });

        fullScreen1.setVisibility(View.GONE);

        screenWidth = DensityUtils.screenWidth(Hh11031_BeforeClassVideoPlayActivity.this);
        screenHeight = screenWidth * 3 / 4;

        handler = new Handler();
        // Updates the seek bar and position/duration text every 200 ms; shows the player skin after 20 ticks
        progressUpdater = new Runnable() {
            @Override
            public void run() {
                // isForeground comes from the base activity; while it is false the seek bar and
                // time text are left alone and num does not grow, but the loop keeps rescheduling
                // itself.
                if (isForeground) {
                    num++;
                    playerSeekBar.setProgress((int) player.getCurrentPosition());
                    playerTime.setText(formatTime(player.getCurrentPosition()) + "/" + formatTime(player.getDuration()));
                }
                // num > 20 needs 21 counted ticks, about 4.2 s at 200 ms each, since the last
                // reset by PlayerSurface.
                if (num > 20) {
                    playerSkin.setVisibility(View.VISIBLE);
                }
                // Reposts itself every time it runs; only removeCallbacks in onDestroy stops the
                // loop.
                handler.postDelayed(this, 200);
            }
        };
        handler.postDelayed(progressUpdater, 200);

        // Progress is in milliseconds because onPrepared set the max to the duration. Every
        // change, whether from the user or from the progress loop, refreshes the time text and
        // moves the Chronometer base to the new position, but only user drags seek while tracking.
        playerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress >= 0) {
                    if (fromUser) {
                        player.seekTo(progress);
                    }
                    playerTime.setText(formatTime(progress) + "/" + formatTime(player.getDuration()));

                    // formatTime followed by parseTimeBase keeps the position to whole seconds,
                    // e.g. 125400 ms becomes 2:5 and then a base of now minus 125000.
                    timer.setBase(parseTimeBase(formatTime(progress)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A final seek to the release point of the drag, in addition to the seeks made
                // while dragging.
                player.seekTo(seekBar.getProgress());
            }
        });
        getInfo(uid);
        thirdShare = new ThirdShare(this);
        thirdShare.setOnShareStatusListener(this);

    }
    /**
     * Created in onCreate and kept as a field so onDestroy can remove it from the handler.
     */
    Runnable progressUpdater;
    /**
     * Tick counter for progressUpdater; PlayerSurface sets it back to zero.
     */
    int num = 0;
    /**
     * True only between an onPause that paused playback and the onResume that follows it.
     */
    private boolean resumePlayback;

    @Override
    protected void onPause() {
        super.onPause();
        // While the player is playing, passing null to playerPlayStop takes its pause branch,
        // which also stops the Chronometer.
        resumePlayback = player != null && player.isPlaying();
        if (resumePlayback) playerPlayStop(null);
    }

    /**
     * Resumes playback on return to the screen only when onPause paused it.
     */
    @Override
    protected void onResume() {

        super.onResume();
        if (resumePlayback) playerPlayStop(null);
        resumePlayback = false;
    }

    /**
     * Loads the uploader's profile for the header: the avatar through Glide with a circular
     * transform and a default image on error, the nickname, and which follow button to show. oid
     * is the uploader id passed from onCreate.
     */
    public void getInfo(String oid) {

        String token = (String) SharePrefsUtils.get(Hh11031_BeforeClassVideoPlayActivity.this, "user", "token", "");

        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("oid", oid);
        Api.getOtherInfo_180516(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int resultCode, JSONObject data) {
                JSONObject userInfoObj = data.getJSONObject("data");
                Glide.with(Hh11031_BeforeClassVideoPlayActivity.this)
                        .load(userInfoObj.getString("avatar"))
                        .error(R.drawable.icon_avatar_default)
                        .transform(new GlideCircleTransform(Hh11031_BeforeClassVideoPlayActivity.this))
                        .into(liveUserAvatar);

                liveUserNicename.setText(userInfoObj.getString("user_nicename"));
                // "1" means already followed, so the unfollow button replaces the follow button;
                // any other value shows the follow button.
                if ("1".equals(userInfoObj.getString("attention_status"))) {
                    btnFollow1.setVisibility(View.GONE);
                    btnFollow2.setVisibility(View.VISIBLE);
                } else {
                    btnFollow1.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void requestFailure(int resultCode, String message) {
                toast(message);
                if (504 == resultCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Shows the progress bar while the player buffers and hides it when buffering ends or the
     * first frame is rendered; every event, handled or not, returns false.
     */
    public IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    playerProgressBar.setVisibility(View.VISIBLE);

                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    playerProgressBar.setVisibility(View.INVISIBLE);
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    if (playerProgressBar != null)
                        playerProgressBar.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * btnFollow1 is the follow action and btnFollow2 the unfollow action; each request swaps the
     * visible button to the other on success.
     */
    @OnClick(R.id.btn_follow1)
    public void btnFollow1() {
        addAttention();
    }

    @OnClick(R.id.btn_follow2)
    public void btnFollow2() {
        cancelAttention();
    }

    /**
     * Opens the uploader's profile screen with the uid and a fixed key extra.
     */
    @OnClick(R.id.live_user_avatar)
    public void avatarClick() {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("key", "key");
        openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
    }

    /**
     * Follows the uploader given by the uid field; the request carries the stored token and that
     * uid, and success shows the unfollow button.
     */
    private void addAttention() {

        String token = (String) SharePrefsUtils.get(Hh11031_BeforeClassVideoPlayActivity.this, "user", "token", "");
        String uid1 = (String) SharePrefsUtils.get(Hh11031_BeforeClassVideoPlayActivity.this, "user", "userId", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("uid", uid);
        Api.addAttentionNew(Hh11031_BeforeClassVideoPlayActivity.this, params, new OnRequestDataListener() {


            @Override
            public void requestSuccess(int resultCode, JSONObject data) {
                btnFollow1.setVisibility(View.GONE);
                btnFollow2.setVisibility(View.VISIBLE);
                toast("关注成功");
            }

            @Override
            public void requestFailure(int resultCode, String message) {
                toast(message);
                if (504 == resultCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Same as addAttention but with the unfollow endpoint; success shows the follow button again.
     */
    private void cancelAttention() {
        String token = (String) SharePrefsUtils.get(Hh11031_BeforeClassVideoPlayActivity.this, "user", "token", "");
        String uid1 = (String) SharePrefsUtils.get(Hh11031_BeforeClassVideoPlayActivity.this, "user", "userId", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("uid", uid);


        Api.cancelAttentionNew(Hh11031_BeforeClassVideoPlayActivity.this, params, new OnRequestDataListener() {


            @Override
            public void requestSuccess(int resultCode, JSONObject data) {
                btnFollow1.setVisibility(View.VISIBLE);
                btnFollow2.setVisibility(View.GONE);
                toast("取消关注成功");
            }

            @Override
            public void requestFailure(int resultCode, String message) {
                toast(message);
                if (504 == resultCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }


    /**
     * Formats milliseconds as minutes:seconds without zero padding, e.g. 65000 gives 1:5 and
     * 3725000 gives 62:5; parseTimeBase can read both, because it only splits on the colon.
     */
    private String formatTime(long time) {
        int seconds = (int) time / 1000;
        return "" + seconds / 60 + ":" + seconds % 60;
    }

    /**
     * Releases the player and sets it to null so the callbacks that check for null stop acting,
     * then removes progressUpdater, which would otherwise keep reposting itself.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        player = null;
        if (handler != null) {
            handler.removeCallbacks(progressUpdater);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh41002_activity_video_detail;
    }

    /**
     * Collect action: sends doCollectBeforeClass with the video id and, on success, hides release
     * and shows released.
     */
    @OnClick(R.id.release)
    public void release(View view) {

        String token = (String) SharePrefsUtils.get(Hh11031_BeforeClassVideoPlayActivity.this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", bcid);
        Api.doCollectBeforeClass(Hh11031_BeforeClassVideoPlayActivity.this, params, new OnRequestDataListener() {


            @Override
            public void requestSuccess(int resultCode, JSONObject data) {
                toast("已收藏");
                release.setVisibility(View.GONE);
                released.setVisibility(View.VISIBLE);
            }

            @Override
            public void requestFailure(int resultCode, String message) {
                toast(message);
                if (504 == resultCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Sends the same doCollectBeforeClass request as release; only the local result differs,
     * showing release again on success.
     */
    @OnClick(R.id.released)
    public void released(View view) {


        String token = (String) SharePrefsUtils.get(Hh11031_BeforeClassVideoPlayActivity.this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", bcid);
        Api.doCollectBeforeClass(Hh11031_BeforeClassVideoPlayActivity.this, params, new OnRequestDataListener() {


            @Override
            public void requestSuccess(int resultCode, JSONObject data) {
                toast("已取消收藏");
                release.setVisibility(View.VISIBLE);
                released.setVisibility(View.GONE);
            }

            @Override
            public void requestFailure(int resultCode, String message) {
                toast(message);
                if (504 == resultCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Builds and shows the share popup at the bottom of the screen, raised by the navigation bar
     * height, with the report row made visible. Utile.shareChance receives the five platform
     * containers; the platform icons go to onClick, the report row opens the report screen for
     * this video, and cancel dismisses the popup.
     */
    @OnClick(R.id.live_share)
    public void live_share() {
        /*分享弹窗*/
        int height = Utile.getNavigationBarSize(this).y;
        //构造PopupWindow
        View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_share, null);
        sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        sharePopup.setBackgroundDrawable(new ColorDrawable(0x50000000));

        sharePopup.setFocusable(true);
        sharePopup.showAtLocation(vedioPlayFramelayout, Gravity.BOTTOM, 0, height);
        LinearLayout layoutAble = (LinearLayout) view.findViewById(R.id.report_linear_parent);
        layoutAble.setVisibility(View.VISIBLE);
        LinearLayout report_linear = (LinearLayout) view.findViewById(R.id.report_linear);
        LinearLayout LinearLayout1 = (LinearLayout) view.findViewById(R.id.share_wechat_moment_container);
        LinearLayout LinearLayout2 = (LinearLayout) view.findViewById(R.id.share_wechat_container);
        LinearLayout LinearLayout3 = (LinearLayout) view.findViewById(R.id.share_qq_container);
        LinearLayout LinearLayout4 = (LinearLayout) view.findViewById(R.id.share_zone_container);
        LinearLayout LinearLayout5 = (LinearLayout) view.findViewById(R.id.share_sina_container);
        ImageView image_live_share_qzone = (ImageView) view.findViewById(R.id.image_live_share_qzone);
        ImageView image_live_share_qq = (ImageView) view.findViewById(R.id.image_live_share_qq);
        ImageView image_live_share_sina = (ImageView) view.findViewById(R.id.image_live_share_sina);
        ImageView image_live_share_wechat = (ImageView) view.findViewById(R.id.image_live_share_wechat);
        ImageView image_live_share_wechat_moment = (ImageView) view.findViewById(R.id.image_live_share_wechat_moment);
        Utile.shareChance(Hh11031_BeforeClassVideoPlayActivity.this, LinearLayout1, LinearLayout2, LinearLayout3, LinearLayout4, LinearLayout5);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        image_live_share_qzone.setOnClickListener(this);
        image_live_share_qq.setOnClickListener(this);
        image_live_share_sina.setOnClickListener(this);
        image_live_share_wechat.setOnClickListener(this);
        image_live_share_wechat_moment.setOnClickListener(this);
        report_linear.setOnClickListener(new View.OnClickListener() {//舉報
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("flg", "video");
                bundle.putString("id", bcid);
                openActivity(Hh21008_ReportActivity.class, bundle);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {//消失
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
    }

    /**
     * Handles the five platform icons: it first requests share data for this video, then in the
     * callback picks the platform by the clicked view's id; v is final so the callback can still
     * read it after the request returns.
     */
    @Override
    public void onClick(final View v) {

        String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("id", bcid);
        params.put("flag", "video");
        Api.shareVideo(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int resultCode, JSONObject data) {

                JSONObject dataResponse = data.getJSONObject("data");
                // The WeChat targets use setUrl with share and image types set, QQ and QZone pass
                // the link through setTitleUrl instead, and Sina Weibo gets only the text and the
                // image.
                switch (v.getId()) {
                    case R.id.image_live_share_wechat_moment:
                        thirdShare.setTitle(dataResponse.getString("content"));
                        thirdShare.setText(dataResponse.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(dataResponse.getString("pic"));
                        thirdShare.setUrl(dataResponse.getString("shareUrl"));
                        thirdShare.share2WechatMoments();
                        break;
                    case R.id.image_live_share_wechat:
                        thirdShare.setTitle(dataResponse.getString("content"));
                        thirdShare.setText(dataResponse.getString("content"));
                        thirdShare.setShareType(3);
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(dataResponse.getString("pic"));
                        thirdShare.setUrl(dataResponse.getString("shareUrl"));
                        thirdShare.share2Wechat();
                        break;
                    case R.id.image_live_share_qq:
                        thirdShare.setTitle(dataResponse.getString("content"));
                        thirdShare.setText(dataResponse.getString("content"));
                        thirdShare.setTitleUrl(dataResponse.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(dataResponse.getString("pic"));
                        thirdShare.share2QQ();
                        break;
                    case R.id.image_live_share_qzone:
                        thirdShare.setTitle(dataResponse.getString("content"));
                        thirdShare.setText(dataResponse.getString("content"));
                        thirdShare.setTitleUrl(dataResponse.getString("shareUrl"));
                        thirdShare.setImageType(3);
                        thirdShare.setImageUrl(dataResponse.getString("pic"));
                        thirdShare.share2QZone();
                        break;
                    case R.id.image_live_share_sina:
                        thirdShare.setText( dataResponse.getString("content"));
                        thirdShare.setImageUrl(dataResponse.getString("pic"));
                        thirdShare.share2SinaWeibo(false);


                        break;
                    default:

                        break;
                }

            }

            @Override
            public void requestFailure(int resultCode, String message) {
                toast(message);

                if (504 == resultCode) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * ThirdShare's success, error and cancel callbacks leave the screen unchanged.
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
     * Opens the comment list for this video, passing bcid.
     */
    @OnClick(R.id.comment_image)
    public void comment_image() {
        Bundle bundle = new Bundle();
        bundle.putString("bcid", bcid);
        openActivity(Hh41004_BeforeClassVedioCommentListActivity.class, bundle);

    }
}
