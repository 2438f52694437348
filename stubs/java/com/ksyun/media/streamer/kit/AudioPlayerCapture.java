/*
 * Stand-in for the background-music player of the KSY (Kingsoft Cloud) streamer SDK, which no
 * registry serves (reached through KSYStreamer.getAudioPlayerCapture()). It holds the
 * KSYMediaPlayer stand-in that plays the music's timeline; no sound is mixed into a stream.
 */
package com.ksyun.media.streamer.kit;

import android.content.Context;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;

import java.io.IOException;

public class AudioPlayerCapture {
    private final KSYMediaPlayer mediaPlayer;

    AudioPlayerCapture(Context context) {
        mediaPlayer = new KSYMediaPlayer.Builder(context).build();
        mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                mediaPlayer.start();
            }
        });
    }

    public KSYMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setVolume(float volume) {
    }

    public void setMute(boolean mute) {
    }

    void start(String path, boolean loop) {
        try {
            mediaPlayer.setDataSource(path);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mediaPlayer.setLooping(loop);
        mediaPlayer.prepareAsync();
    }

    void stop() {
        mediaPlayer.pause();
    }
}
