/*
 * Stand-in for the KSY (Kingsoft Cloud) player SDK's KSYMediaPlayer, which no registry serves.
 * A plain player with no decoding and no picture: it accepts a data source and, on the main
 * looper as a real player does, reports prepared, rendering start, seek complete and completion
 * to the listeners that the callers set. The played time runs on SystemClock.uptimeMillis().
 * Settings (system properties): dranoto.player.duration, the length of every source in ms
 * (default 10000); dranoto.player.size, the video size as WIDTHxHEIGHT (default 1280x720).
 */
package com.ksyun.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.IOException;

public class KSYMediaPlayer implements IMediaPlayer {
    /** Info code the callers handle as "the source was reloaded". */
    private static final int MEDIA_INFO_RELOADED = 50001;

    public enum KSYDecodeMode {
        KSY_DECODE_MODE_AUTO
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public KSYMediaPlayer build() {
            return new KSYMediaPlayer();
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnInfoListener onInfoListener;
    private OnSeekCompleteListener onSeekCompleteListener;

    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private boolean renderingReported;
    private long duration;
    private int videoWidth;
    private int videoHeight;
    /** Played time up to startedAt, in ms. */
    private long position;
    private long startedAt;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (looping) {
                position = 0;
                startedAt = SystemClock.uptimeMillis();
                scheduleCompletion();
                return;
            }
            position = duration;
            playing = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(KSYMediaPlayer.this);
            }
        }
    };

    private KSYMediaPlayer() {
    }

    public void setDataSource(String path) throws IOException {
        if (path == null || path.trim().isEmpty()) {
            throw new IOException("no data source");
        }
        handler.removeCallbacksAndMessages(null);
        dataSource = path;
        prepared = false;
        playing = false;
        renderingReported = false;
        position = 0;
    }

    public void prepareAsync() {
        if (dataSource == null) {
            throw new IllegalStateException("prepareAsync called without a data source");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                duration = Long.parseLong(System.getProperty("dranoto.player.duration", "10000").trim());
                String[] size = System.getProperty("dranoto.player.size", "1280x720").trim().split("x");
                videoWidth = Integer.parseInt(size[0].trim());
                videoHeight = Integer.parseInt(size[1].trim());
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(KSYMediaPlayer.this);
                }
            }
        });
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
        if (!renderingReported) {
            renderingReported = true;
            postInfo(MEDIA_INFO_VIDEO_RENDERING_START);
        }
    }

    public void pause() {
        if (!playing) {
            return;
        }
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
    }

    public void seekTo(long msec) {
        if (!prepared) {
            return;
        }
        position = Math.max(0, Math.min(msec, duration));
        if (playing) {
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(KSYMediaPlayer.this);
                }
            }
        });
    }

    /** Plays url from its start in place of the current source, keeping the prepared state. */
    public void reload(String url, boolean flushBuffer) {
        if (url == null || !prepared) {
            return;
        }
        dataSource = url;
        position = 0;
        if (playing) {
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
        postInfo(MEDIA_INFO_RELOADED);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        onPreparedListener = null;
        onCompletionListener = null;
        onInfoListener = null;
        onSeekCompleteListener = null;
        prepared = false;
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        return Math.min(duration, position + SystemClock.uptimeMillis() - startedAt);
    }

    public long getDuration() {
        return prepared ? duration : 0;
    }

    @Override
    public int getVideoWidth() {
        return prepared ? videoWidth : 0;
    }

    @Override
    public int getVideoHeight() {
        return prepared ? videoHeight : 0;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    // Nothing is decoded or drawn: the size never changes after prepare, the whole source counts
    // as buffered and no error is raised, so these listeners and display settings are not used.

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void setVideoScalingMode(int mode) {
    }

    public void setBufferTimeMax(float seconds) {
    }

    public void setTimeout(int prepareTimeout, int readTimeout) {
    }

    public void setDecodeMode(KSYDecodeMode mode) {
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        handler.postDelayed(completion, duration - position);
    }

    private void postInfo(final int what) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onInfoListener != null) {
                    onInfoListener.onInfo(KSYMediaPlayer.this, what, 0);
                }
            }
        });
    }
}
