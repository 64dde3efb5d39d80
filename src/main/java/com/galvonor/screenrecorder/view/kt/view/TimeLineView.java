package com.galvonor.screenrecorder.view.kt.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of frames taken evenly across a video, as the background of a trim bar.
 */
public class TimeLineView extends View {

    private final List<Bitmap> frames = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Uri videoUri;

    public TimeLineView(Context context) {
        super(context);
    }

    public TimeLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the frames off the main thread once the view has a size.
     */
    public void setVideo(Uri videoUri) {
        this.videoUri = videoUri;
        if (getWidth() > 0 && getHeight() > 0) {
            loadFrames(getWidth(), getHeight());
        } else {
            post(() -> {
                if (getWidth() > 0 && getHeight() > 0) {
                    loadFrames(getWidth(), getHeight());
                }
            });
        }
    }

    private void loadFrames(int width, int height) {
        Uri uri = videoUri;
        Context context = getContext().getApplicationContext();
        new Thread(() -> {
            List<Bitmap> loaded = new ArrayList<>();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
                String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long durationUs = durationText == null ? 0 : Long.parseLong(durationText) * 1000L;
                int count = Math.max(1, (int) Math.ceil(width / (float) height));
                for (int i = 0; i < count; i++) {
                    Bitmap frame = retriever.getFrameAtTime(durationUs * i / count,
                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null) {
                        loaded.add(frame);
                    }
                }
            } catch (RuntimeException e) {
                // unreadable video: the bar stays empty
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            mainHandler.post(() -> {
                if (uri == videoUri) {
                    frames.clear();
                    frames.addAll(loaded);
                    invalidate();
                }
            });
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frames.isEmpty()) {
            return;
        }
        float frameWidth = getWidth() / (float) frames.size();
        Rect dst = new Rect();
        for (int i = 0; i < frames.size(); i++) {
            dst.set((int) (i * frameWidth), 0, (int) ((i + 1) * frameWidth), getHeight());
            canvas.drawBitmap(frames.get(i), null, dst, null);
        }
    }
}
