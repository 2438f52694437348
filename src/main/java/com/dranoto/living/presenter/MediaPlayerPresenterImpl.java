/*
 * Drives a KSYMediaPlayer for watching a live stream and polls the server for the room's real-time
 * numbers. initKsyMediaplayerParams builds the player and wires its listeners. A
 * startPreparePlayer variant then sets the source and prepares it asynchronously, and onPrepared
 * starts playback by itself. A SurfaceHolder callback attaches or detaches the display as the
 * surface comes and goes, while info and error events reload the stored source and update the
 * view. The polling runnable reschedules itself on a main-looper handler until the view goes
 * inactive or the server returns a terminal status, and destroy cancels it and releases the
 * player.
 */
package com.dranoto.living.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.alibaba.fastjson.JSONObject;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.dranoto.base.BasePresenter;
import com.dranoto.home.model.VideoItem;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.living.presenter.interfaces.IMediaPlayerPresenter;
import com.dranoto.living.view.IMediaPlayerView;
import com.dranoto.utils.Api;

import java.io.IOException;

public class MediaPlayerPresenterImpl extends BasePresenter implements IMediaPlayerPresenter {
    private final static String TAG = "MediaPlayerPresenter";
    private IMediaPlayerView mPlayerView;
    /**
     * Null until initKsyMediaplayerParams runs, and again after destroy or closeKsymediaPlayer;
     * most paths check it for null, but onPrepared, onBufferingUpdate, reload and the no-argument
     * startPreparePlayer do not.
     */
    public KSYMediaPlayer mPlayer;
    /**
     * Kept across calls: a null argument to the two-argument startPreparePlayer leaves the
     * previous value in place for later reloads.
     */
    private String mDataSource;
    private Handler placeholderHandler;
    public MediaPlayerPresenterImpl(IMediaPlayerView iMediaPlayerView) {
        super(iMediaPlayerView);
        mPlayerView = iMediaPlayerView;
    }
    @Override
    public void start() {
        // Before initKsyMediaplayerParams or after release this does nothing.
        if (mPlayer != null) {
            mPlayer.start();
            mPaused = false;
        }
    }

    @Override
    public void resume() {
        // Has the same effect as start; both clear mPaused.
        if (mPlayer != null) {
            mPlayer.start();
            mPaused = false;
        }
    }

    @Override
    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
            mPaused = true;
        }
    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // Cancels any queued poll before releasing the player; nulling mPlayer afterwards turns
        // the null-checking methods into no-ops.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRealTimeNumRunnable);
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }


    // surfaceview回调 获取surface
    private Surface mSurface  = null;
    /**
     * Captured in onPrepared; while either value is 0 the size-change listener ignores its events.
     */
    private int mVideoWidth   = 0;
    private int mVideoHeight  = 0;
    private boolean mPaused   = false;

    @Override
    public void bindSurfaceHolder(SurfaceHolder holder) {
        // Only registers the callback; the display is attached later in surfaceCreated, and only
        // if the player already exists at that moment.
        holder.addCallback(mSurfaceCallback);
    }

    // surfaceview回调 获得视频尺寸改变后设置画面显示模式
    private final SurfaceHolder.Callback mSurfaceCallback =
            new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    Log.d(TAG, "surfaceCreated");
                    // A player built after the surface already exists is not attached here.
                    if (mPlayer != null) {
                        mPlayer.setDisplay(holder);
                        mPlayer.setScreenOnWhilePlaying(true);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder,
                                           int format, int width, int height) {
                    // Re-applies the scaling mode after a resize, but only while playing;
                    // onPrepared applies it for the first frames.
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        mPlayer.setVideoScalingMode(2);
                    }
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    Log.d(TAG, "surfaceDestroyed");
                    // Only the display is dropped and the player is not released, so a later
                    // surfaceCreated can attach the new surface.
                    if (mPlayer != null) {
                        mPlayer.setDisplay(null);
                    }
                }
            };


    @Override
    public void initKsyMediaplayerParams(Context context) {

        // Listeners are registered right after build, before any source is set, so prepare, info
        // and error events from the first prepare reach them.
        mPlayer = new KSYMediaPlayer.Builder(context).build();
        mPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mPlayer.setOnCompletionListener(mOnCompletionListener);
        mPlayer.setOnPreparedListener(mOnPreparedListener);
        mPlayer.setOnInfoListener(mOnInfoListener);
        mPlayer.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mPlayer.setOnErrorListener(mOnErrorListener);
        mPlayer.setOnSeekCompleteListener(mOnSeekCompleteListener);

        mPlayer.setScreenOnWhilePlaying(true);
        mPlayer.setBufferTimeMax(1.f);
        mPlayer.setTimeout(5, 30); // 超时 5s or 30s
        mPlayer.setDecodeMode(
                KSYMediaPlayer.KSYDecodeMode.KSY_DECODE_MODE_AUTO);
    }

    @Override
    public void startPreparePlayer(String dataSource, VideoItem videoItem) {
        // A null argument keeps the stored source, so a caller can pass null to reuse it.
        if (dataSource != null) {
            mDataSource = dataSource;
        }
        // This variant plays the stored source only when the item has no play URL of its own;
        // items with a URL go through the no-argument overload. videoItem must be non-null because
        // getPlay_url is called on it.
        if (mDataSource != null && videoItem.getPlay_url() == null) {
            if(mPlayer != null){
                try {
                    mPlayer.setDataSource(mDataSource);
                    mPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void startPreparePlayer() {
        // Reads the item from the main presenter's live data and needs initKsyMediaplayerParams to
        // have run, since mPlayer is used without a null check.
        VideoItem videoItem = mPlayerView.getMainPresenter().getDataLive().video;
        if (videoItem.getPlay_url() != null) {
            try {
                // The trimmed URL is stored so that later reloads use the same value.
                mDataSource = videoItem.getPlay_url().trim();
                mPlayer.setDataSource(mDataSource);
                mPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void closeKsymediaPlayer() {
        // Unlike destroy, this leaves any poll already scheduled on mHandler in place.
        if (mPlayer != null) {
            mPlayer.release();
        }

        mPlayer = null;
    }

    @Override
    public void reload() {
        // This reuses mDataSource, which both startPreparePlayer variants store. Reloads here, on
        // info code 40020 and on errors all use that stored source.
        mPlayer.reload(mDataSource, false);
    }

    @Override
    public void postDataRunnable() {
        // Runs the first poll right away on the main looper; each run then schedules the next one
        // itself.
        mHandler.post(mRealTimeNumRunnable);
    }

    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(IMediaPlayer mp) {
            // These become the baseline the size-change listener compares against, and their being
            // positive is what enables that listener.
            mVideoWidth = mPlayer.getVideoWidth();
            mVideoHeight = mPlayer.getVideoHeight();

            mPlayer.setVideoScalingMode(2);

            // 准备好后，调用 start 方法播放
            mPlayer.start();
        }
    };


    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener =
            new IMediaPlayer.OnBufferingUpdateListener() {

                @Override
                public void onBufferingUpdate(IMediaPlayer mp, int percent) {

                    long duration = mPlayer.getDuration();
                    // percent is widened to long before the multiply, so a long duration cannot
                    // overflow it; for example, 40 percent of 250000 gives 100000.
                    long progress = percent * duration / 100;
                }
            };

    private IMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener =
            new IMediaPlayer.OnVideoSizeChangedListener() {

                @Override
                public void onVideoSizeChanged(
                        IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
                    // Events that arrive before onPrepared has recorded a positive size are
                    // ignored, including the view update below.
                    if(mVideoWidth > 0 && mVideoHeight > 0) {
                        if (width != mVideoWidth || height != mVideoHeight) {
                            // The new size is read from the player, not from the callback
                            // arguments; for example, a 1280x720 stream that turns into 720x1280
                            // updates both fields and re-applies the scaling mode.
                            mVideoWidth = mp.getVideoWidth();
                            mVideoHeight = mp.getVideoHeight();
                            if (mPlayer != null) {
                                mPlayer.setVideoScalingMode(2);
                            }
                        }
                        // Runs on every size event after prepare, even when the size is unchanged,
                        // so the play background is hidden once a video size is known.
                        mPlayerView.onHidePlayBg();
                    }
                }
            };


    public IMediaPlayer.OnInfoListener mOnInfoListener
            = new IMediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {

            // Every case returns false, including the early return for 50001, so the listener
            // never reports an event as handled.
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    Log.d(TAG, "Buffering Start.");
                    break;

                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    Log.d(TAG, "Buffering End.");
                    break;

                case 50001:
                    Log.d(TAG, "Succeed to reload video.");
                    return false;

                case 40020:
                    // the player suggests reloading the stream
                    Log.d(TAG, "MEDIA_INFO_SUGGEST_RELOAD.");
                    if (mPlayer != null) {
                        mPlayer.reload(mDataSource, false);
                    }
                    break;

                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    Log.d(TAG, "MEDIA_INFO_VIDEO_RENDERING_START.");
                    // Together with the size-change listener, this is one of the two paths that
                    // hide the play background.
                    mPlayerView.onHidePlayBg();
                    break;

                default:
                    break;
            }

            return false;
        }
    };

    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener =
            new IMediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(IMediaPlayer mp) {
                    Log.e(TAG, "onSeekComplete...............");
                }
            };


    private IMediaPlayer.OnCompletionListener mOnCompletionListener =
            new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {

                }
            };

    private IMediaPlayer.OnErrorListener mOnErrorListener =
            new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                    // Both branches only log; the error code does not change the recovery below.
                    switch (what) {
                        case KSYMediaPlayer.MEDIA_ERROR_UNKNOWN:
                            Log.e(TAG, "OnErrorListener, Error Unknown:" + what +",extra:" + extra);
                            break;

                        default:
                            Log.e(TAG, "OnErrorListener, Error:" + what +",extra:" + extra);
                            break;
                    }

                    // Every error triggers a reload of the stored source, so repeated errors lead
                    // to repeated reload attempts.
                    if (mPlayer != null) {
                        mPlayer.reload(mDataSource, false);
                    }
                    return false;
                }
            };


    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(Looper.getMainLooper()){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    Runnable mRealTimeNumRunnable = new Runnable() {
        @Override
        public void run() {
            // The request is built from the live data's token and room id, so the main presenter
            // must already hold live data with room info.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", mPlayerView.getMainPresenter().getDataLive().token);
            jsonObject.put("room_id", mPlayerView.getMainPresenter().getDataLive().roomInfo.getString("room_id"));
            Api.getLiveRealTimeNum(context, jsonObject, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int resultCode, JSONObject result) {
                    // The next poll, 60 seconds later, is scheduled only while the view is active;
                    // once the view is inactive, polling stops.
                    if (mPlayerView.isActive()) {
                        JSONObject data = result.getJSONObject("data");
                        mPlayerView.onSuccessLiveRealTimeNum(data);
                        mHandler.postDelayed(mRealTimeNumRunnable, 60 * 1000);
                    }
                }

                @Override
                public void requestFailure(int resultCode, String result) {
                    switch (resultCode) {
                        // The codes 500, 502, 506 and 507 do not reschedule, so they end polling;
                        // any other code retries after 2 seconds.
                        case 500:
                            toast(result);
                            break;
                        case 506:
                            // For 506 and 502, playback is paused and the view is told the live
                            // has ended; for 507, playback is paused and the screen finishes after
                            // the toast.
                            if (mPlayer != null) {
                                mPlayer.pause();
                            }
                            mPlayerView.onLiveEnd();
                            toast("直播被封禁");
                            break;
                        case 507:
                            if (mPlayer != null) {
                                mPlayer.pause();
                            }
                            toast("余额不足，请充值");
                            mPlayerView.onFinish();
                            break;
                        case 502:
                            if (mPlayer != null) {
                                mPlayer.pause();
                            }
                            mPlayerView.onLiveEnd();
                            toast("直播结束");
                            break;
                        default:
                            mHandler.postDelayed(mRealTimeNumRunnable, 1000 * 2);
                            break;
                    }
                }
            });
        }
    };
}
