package com.galvonor.screenrecorder.media;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.File;

/**
 * Plays one local video in a PlayerView, whole or a clip of it, and follows the owner's
 * lifecycle: paused on pause, released on destroy.
 */
public class VideoPlayer implements DefaultLifecycleObserver {

    /**
     * Told when the video is ready to play and when its size is known.
     */
    public interface Listener {
        void onPrepared();

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
    }

    private final PlayerView playerView;
    private final String videoPath;
    private ExoPlayer player;
    private Listener listener;
    private float speed = 1f;

    public VideoPlayer(PlayerView playerView, String videoPath) {
        this.playerView = playerView;
        this.videoPath = videoPath;
        player = new ExoPlayer.Builder(playerView.getContext()).build();
        playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_READY && listener != null) {
                    listener.onPrepared();
                }
            }

            @Override
            public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
                if (listener != null) {
                    listener.onVideoSizeChanged(videoSize.width, videoSize.height,
                            videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio);
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (player != null) {
            player.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    public void playFullVideo() {
        play(MediaItem.fromUri(Uri.fromFile(new File(videoPath))));
    }

    /**
     * Plays only the part between the two times (milliseconds).
     */
    public void playClip(long startMs, long endMs) {
        MediaItem item = new MediaItem.Builder()
                .setUri(Uri.fromFile(new File(videoPath)))
                .setClippingConfiguration(new MediaItem.ClippingConfiguration.Builder()
                        .setStartPositionMs(startMs)
                        .setEndPositionMs(endMs)
                        .build())
                .build();
        play(item);
    }

    private void play(MediaItem item) {
        if (player == null) {
            return;
        }
        player.setMediaItem(item);
        player.setPlaybackParameters(new PlaybackParameters(speed));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}
