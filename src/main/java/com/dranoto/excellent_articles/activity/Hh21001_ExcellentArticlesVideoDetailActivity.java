/*
 * Plays one network video in an activity with a custom control layer drawn over a SurfaceView.
 * onCreate builds a KSYMediaPlayer, registers its listeners, hooks the surface callback and starts
 * asynchronous preparation of the url extra. onPrepared then starts playback and the chronometer
 * and sets the seek bar range. A Handler polls every 200 ms to copy the player position to the
 * seek bar and time label, and hides the control layer after a run of idle ticks; taps on the
 * surface show it again. resumePlayback records whether playback should run, and onDestroy
 * releases the player and stops the polling.
 */
package com.dranoto.excellent_articles.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.model.VideoItem;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.SharePrefsUtils;
import com.smart.loginsharesdk.share.ThirdShare;

import java.io.IOException;

/**
 * 优质视频播放
 */

public class Hh21001_ExcellentArticlesVideoDetailActivity extends BaseActivity {
    @Bind(R.id.vedio_play_framelayout)
    FrameLayout videoPlayFrame;
    // 标题
    private String title;
    // 封面路径
    private String thumbPath;
    // 视频id
    private String videoId;
    // 视频url
    private String videoUrl;
    // 作者id
    private String authorId;
    @Bind(R.id.timer)
    Chronometer playTimer;
    @Bind(R.id.image_back)
    ImageView imageBack;
    @Bind(R.id.live_share)
    ImageButton liveShareButton;
    @Bind(R.id.live_love)
    ImageButton liveLoveButton;
    @Bind(R.id.live_loved)
    ImageButton liveLovedButton;
    @Bind(R.id.linear_live_top_user)
    LinearLayout liveTopUserLayout;
    @Bind(R.id.bottom_linear)
    LinearLayout bottomLayout;
    @Bind(R.id.live_user_avatar)
    ImageView liveUserAvatar;
    @Bind(R.id.live_user_nicename)
    TextView liveUserNicename;
    private String shareUrl;
    private String shareContent;

    /**
     * Self-reposting poll created in onCreate and scheduled on handler; onDestroy removes it.
     */
    Runnable progressRunnable;
    @Bind(R.id.btn_follow1)
    Button followButton1;
    @Bind(R.id.btn_follow2)
    Button followButton2;
    @Bind(R.id.release)
    ImageButton releaseButton;
    @Bind(R.id.released)
    ImageButton releasedButton;

    @Bind(R.id.frame_living_root_container)
    FrameLayout livingRootContainer;

    private int screenWidth;
    private int videoHeight;
    @Bind(R.id.full_screen)
    ImageView fullScreenButton;
    @Bind(R.id.full_screen1)
    ImageView fullScreenButton1;
    @Bind(R.id.player_surface)
    SurfaceView playerSurface;


    private SurfaceHolder surfaceHolder;
    /**
     * Counts poll ticks since the last surface tap. PlayerSurface resets it to 0, and the poll
     * hides the control layer once it exceeds 20.
     */
    int num = 0;
    /**
     * Set true when preparation completes and when a tap resumes playback; cleared when a tap
     * pauses it. onResume reads it.
     */
    private boolean resumePlayback = false;

    private KSYMediaPlayer mediaPlayer;
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener;
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
    ThirdShare thirdShare;

    Handler handler;
    private String token;
    private String userId;
    VideoItem videoItem = new VideoItem();

    @Override
    public int getLayoutResource() {
        return R.layout.hh21001_activity_excellent_articles_vedio_detail;
    }

    @Bind(R.id.pic)
    ImageView picImage;

    private IMediaPlayer.OnErrorListener mOnErrorListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        // These views are used right after super.onCreate, so they must already be bound by that
        // point.
        liveShareButton.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        playTopContainer.setVisibility(View.GONE);
        // All listeners are registered before prepareAsync, so the prepared and info callbacks
        // cannot fire before they are in place.
        mediaPlayer = new KSYMediaPlayer.Builder(Hh21001_ExcellentArticlesVideoDetailActivity.this).build();
        mediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mediaPlayer.setOnInfoListener(mOnInfoListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
        mediaPlayer.setOnErrorListener(mOnErrorListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        // 设置SurfaceHolder并播放网络串流
        surfaceHolder = playerSurface.getHolder();
        // The display is attached in surfaceCreated rather than here, because the surface may not
        // exist yet at this point.
        surfaceHolder.addCallback(surfaceCallback);
        try {
            // With an empty url the pause image is shown, the play image hidden, a timeout toast
            // shown and onCreate returns. In that case the poll, the seek bar listener and the
            // screen sizes are never set up.
            if (!"".equals(bundle.getString("url"))) {
                mediaPlayer.setDataSource(bundle.getString("url"));
                mediaPlayer.prepareAsync();
                picImage.setVisibility(View.GONE);
            } else {
                stopVideoView.setVisibility(View.VISIBLE);
                startVideoView.setVisibility(View.GONE);
                toast("视频连接超时");
                return;
            }
        } catch (IOException e) {
            // An IOException from setDataSource or prepareAsync is only printed; the rest of
            // onCreate still runs.
            e.printStackTrace();
        }

        fullScreenButton1.setVisibility(View.GONE);
        videoItem = new VideoItem();
        token = (String) SharePrefsUtils.get(Hh21001_ExcellentArticlesVideoDetailActivity.this, "user", "token", "");


        handler = new Handler();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // num only advances while isForeground is set, so the hide delay counts foreground
                // time only. Position and duration are in milliseconds, the same unit as the seek
                // bar max set in onPrepared.
                if (isForeground) {
                    num = num + 1;
                    playerSeekBar.setProgress((int) mediaPlayer.getCurrentPosition());
                    playerTimeView.setText(formatTime(mediaPlayer.getCurrentPosition()) + "/" + formatTime(mediaPlayer.getDuration()));
                }


                // 约4秒无操作后隐藏控制层
                if (num > 20) playerSkinLayout.setVisibility(View.INVISIBLE);

                // The runnable reposts itself every 200 ms until onDestroy removes it; 21 ticks,
                // about 4.2 s after the last tap, hide the layer.
                handler.postDelayed(this, 200);
            }
        };
        handler.postDelayed(progressRunnable, 200);
        playerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress >= 0) {
                    // The poll's own setProgress calls also arrive here, with fromUser false, so
                    // only user drags seek. The label and chronometer are updated in both cases.
                    if (fromUser)
                        mediaPlayer.seekTo(progress);
                    playerTimeView.setText(formatTime(progress) + "/" + formatTime(mediaPlayer.getDuration()));
                    // Going through formatTime and then parseTimeBase drops the milliseconds:
                    // progress 65432 sets the chronometer base to 65 s before now.
                    playTimer.setBase(parseTimeBase(formatTime(progress)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once more to the final position when the drag ends.
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        });
        screenWidth = DensityUtils.screenWidth(Hh21001_ExcellentArticlesVideoDetailActivity.this);
        videoHeight = screenWidth * 3 / 4;
    }

    @Bind(R.id.player_progress_bar)
    ProgressBar playerProgressBar;
    @Bind(R.id.player_back)
    TextView playerBackView;
    @Bind(R.id.player_time)
    TextView playerTimeView;
    @Bind(R.id.player_seek_bar)
    SeekBar playerSeekBar;
    @Bind(R.id.stop_vedio)
    ImageView stopVideoView;//暂停图片
    @Bind(R.id.start_vedio)
    ImageView startVideoView;//播放图片
    @Bind(R.id.play_top_layer)
    FrameLayout playTopLayer;
    @Bind(R.id.linear_live_top_user_container)
    LinearLayout playTopContainer;
    @Bind(R.id.like_num)
    TextView likeNumView;
    @Bind(R.id.player_skin)
    FrameLayout playerSkinLayout;

    /**
     * 视频播放完成监听
     */
    private IMediaPlayer.OnCompletionListener mOnCompletionListener
            = new IMediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            if (mediaPlayer != null) {
                // Completion only shows the play image; resumePlayback and the chronometer are not
                // changed here.
                startVideoView.setVisibility(View.VISIBLE);
            }
        }
    };
    private final SurfaceHolder.Callback surfaceCallback
            = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceholder) {
            if (mediaPlayer != null) {
                // Attaches the player to the surface once it exists. Looping and screen-on are set
                // at the same time, so they are applied again whenever the surface is recreated.
                mediaPlayer.setDisplay(surfaceholder);
                mediaPlayer.setScreenOnWhilePlaying(true);
                mediaPlayer.setLooping(true);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceholder) {
            if (mediaPlayer != null) {
                // Detaches the display when the surface goes away, so the player is not left
                // pointing at it.
                mediaPlayer.setDisplay(null);
            }
        }

    };

    /**
     * 视频播放准备监听
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener
            = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            if (mediaPlayer != null) {
                mediaPlayer.setVideoScalingMode(1);
                // Playback starts as soon as preparation ends, and resumePlayback becomes true so
                // that onResume restarts playback after the activity is paused.
                mediaPlayer.start();
                resumePlayback = true;
                // Setting the base to now makes the chronometer count elapsed play time from zero.
                playTimer.setBase(SystemClock.elapsedRealtime());
                playTimer.start();
                playerTimeView.setText(formatTime(mediaPlayer.getDuration()));
                // The duration in milliseconds becomes the seek bar max, so progress values map
                // directly to seek positions.
                playerSeekBar.setMax((int) mediaPlayer.getDuration());
            }
        }
    };

    public IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
            // Rendering start and buffering end hide the spinner, and buffering start shows it.
            // Other codes are ignored, and returning false reports the event as not handled.
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    if (playerProgressBar != null) {
                        playerProgressBar.setVisibility(View.INVISIBLE);
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    playerProgressBar.setVisibility(View.VISIBLE);
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    playerProgressBar.setVisibility(View.INVISIBLE);
                    break;
            }
            return false;
        }
    };

    @OnClick(R.id.player_play_stop)
    public void playerPlayStop(View view) {
        // Does nothing while the player is null; otherwise toggles between pause and play based on
        // whether it is playing now.
        if (mediaPlayer != null)
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                resumePlayback = false;
                stopVideoView.setVisibility(View.GONE);
                startVideoView.setVisibility(View.VISIBLE);
                playTimer.stop();
            } else {
                mediaPlayer.start();
                resumePlayback = true;

                stopVideoView.setVisibility(View.VISIBLE);
                startVideoView.setVisibility(View.GONE);
                // The base is rebuilt from the chronometer's displayed text, so counting continues
                // from the shown time instead of jumping ahead by the length of the pause.
                playTimer.setBase(parseTimeBase(playTimer.getText().toString()));
                playTimer.start();
            }
    }

    /**
     * Turns an m:ss or h:mm:ss string into a chronometer base, which is elapsed realtime minus
     * that span. For example, "1:05" gives now minus 65000 ms and "1:02:03" gives now minus
     * 3723000 ms. Any other number of parts gives a span of 0, i.e. a base of now, and a
     * non-numeric part throws NumberFormatException.
     */
    protected long parseTimeBase(String str) {
        long timeBase = 0;
        String[] strm = str.split(":");
        if (strm.length == 2) {
            timeBase = Integer.parseInt(strm[0]) * 1000 * 60 + Integer.parseInt(strm[1]) * 1000;

        } else if (strm.length == 3) {
            timeBase = Integer.parseInt(strm[0]) * 1000 * 60 * 60 + Integer.parseInt(strm[1]) * 1000 * 60 + Integer.parseInt(strm[2]) * 1000;
        }

        return SystemClock.elapsedRealtime() - timeBase;
    }

    @OnClick(R.id.image_back)
    public void playerBack() {
        finish();
    }

    @OnClick(R.id.player_surface)
    public void PlayerSurface() {
        // Each tap toggles the control layer and resets the idle count, so a layer that was just
        // shown gets a fresh idle period before the poll hides it.
        if (playerSkinLayout.getVisibility() == View.VISIBLE)
            playerSkinLayout.setVisibility(View.INVISIBLE);
        else playerSkinLayout.setVisibility(View.VISIBLE);
        num = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts playback on resume once prepared, unless the user paused it.
        if (mediaPlayer != null && resumePlayback)
            mediaPlayer.start();
    }

    /**
     * Converts milliseconds to whole seconds, then to minutes:seconds with no zero padding: 65432
     * gives "1:5" and 600000 gives "10:0".
     */
    private String formatTime(long l) {
        l = (int) l / 1000;
        return (l / 60) + ":" + l % 60;
    }


    /**
     * Performs any final cleanup before an activity is destroyed.  This can
     * happen either because the activity is finishing (someone called
     * {@link #finish} on it), or because the system is temporarily destroying
     * this instance of the activity to save space.  You can distinguish
     * between these two scenarios with the {@link #isFinishing} method.
     *
     * <p><em>Note: do not count on this method being called as a place for
     * saving data! For example, if an activity is editing data in a content
     * provider, those edits should be committed in either {@link #onPause} or
     * {@link #onSaveInstanceState}, not here.</em> This method is usually implemented to
     * free resources like threads that are associated with an activity, so
     * that a destroyed activity does not leave such things around while the
     * rest of its application is still running.  There are situations where
     * the system will simply kill the activity's hosting process without
     * calling this method (or any others) in it, so it should not be used to
     * do things that are intended to remain around after the process goes
     * away.
     *
     * <p><em>Derived classes must call through to the super class's
     * implementation of this method.  If they do not, an exception will be
     * thrown.</em></p>
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and nulls the field, so the null checks in the listeners and in
        // playerPlayStop see it as gone. The handler check covers the early return in onCreate,
        // where the handler is never created.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        if (handler != null) {
            // Stops the 200 ms poll so it no longer reads the released player or touches the
            // views.
            handler.removeCallbacks(progressRunnable);
        }

    }

}
