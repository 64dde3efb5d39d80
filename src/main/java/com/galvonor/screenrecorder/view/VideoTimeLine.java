/*
 * Timeline strip that inflates its layout into itself when it is constructed. setVideoUri returns
 * the same instance, so callers can chain calls onto it.
 */
package com.galvonor.screenrecorder.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.R;

public class VideoTimeLine extends FrameLayout {
    private static final int DEFAULT_FRAME_COUNT = 8;

    private Context context;
    private int position;

    public VideoTimeLine(@NonNull Context context) {
        this(context, null);
    }

    public VideoTimeLine(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTimeLine(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, the layout's views become children of this view and the
        // returned view is this view.
        View view = inflater.inflate(R.layout.view_video_timeline, this, true);
        LinearLayout frameList = view.findViewById(R.id.video_frame_list);
    }

    public VideoTimeLine setVideoUri(Uri uri) {

        return this;
    }
}
