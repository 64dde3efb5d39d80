/*
 * Inflates view_video_control directly into this FrameLayout from each of the three constructors,
 * so the layout's views become its children whether it is created in code or from XML.
 */
package com.galvonor.screenrecorder.media.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.R;

public class VideoControlView extends FrameLayout {
    public VideoControlView(@NonNull Context context) {
        super(context);
        setupView(context);
    }

    private void setupView(Context aCtx) {
        LayoutInflater inflater = LayoutInflater.from(aCtx);
        // Passing true attaches the inflated views to this view instead of only returning them.
        inflater.inflate(R.layout.view_video_control,this,true);
    }

    public VideoControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView(context);

    }

    public VideoControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);

    }
}
