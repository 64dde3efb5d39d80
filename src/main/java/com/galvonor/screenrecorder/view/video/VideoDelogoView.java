/*
 * Builds the delogo panel: it inflates its layout and sends the close, delogo and play buttons to
 * a DelogoListener. The play button flips its selected state on each click, but only while a
 * listener is set.
 */
package com.galvonor.screenrecorder.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.R;

public class VideoDelogoView extends FrameLayout {
    private static final String TAG = VideoDelogoView.class.getSimpleName();

    private ImageButton playButton;
    private DelogoListener listener;
    private Context context;

    public VideoDelogoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoDelogoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so the layout is inflated once.
     */
    public VideoDelogoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

// ========================================
//  初始化方法
// ========================================

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_edit_delogo, this, true);
        rootView.findViewById(R.id.ib_editor_close).setOnClickListener(this::onCloseClick);
        rootView.findViewById(R.id.tv_delogo_bt).setOnClickListener(this::onDelogoClick);
        playButton = rootView.findViewById(R.id.ib_editor_play);
        playButton.setOnClickListener(this::onPlayClick);
    }

// ========================================
//  事件处理
// ========================================

    private void onCloseClick(View v) {
        if (listener != null) listener.onClose();
    }

    private void onDelogoClick(View v) {
        if (listener != null) listener.onDelogoClicked();
    }

    private void onPlayClick(View v) {
        if (listener != null) {
            // Flipping happens only with a listener set, so the icon state changes together with
            // the callback.
            playButton.setSelected(!playButton.isSelected());
            listener.onPlayClicked();
        }
    }


// ========================================
//  API 方法
// ========================================

    public void setOnAddWatemarkClickListener(DelogoListener listener) {
        this.listener = listener;
    }

    public interface DelogoListener {
        void onPlayClicked();

        void onDelogoClicked();

        void onClose();
    }
}
