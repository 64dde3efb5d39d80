/*
 * Builds the crop panel: it inflates its layout, sends the close, confirm, play and preview
 * buttons to a CropListener, and fills a horizontal RecyclerView with crop-ratio choices built
 * from array resources. When a ratio is chosen in the adapter, its type string is passed on
 * through onCropRatioSelected. setCropRatioType lets the host move the adapter's selection, and
 * setPlaySelect lets it set the play button's state. Each constructor calls its own super variant
 * and then initView.
 */
package com.galvonor.screenrecorder.view.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.R;

import unnamed.RatioAdapter;

public class VideoCropView extends FrameLayout {
    private ImageButton playButton;
    private RatioAdapter cropRatioAdapter;
    private CropListener listener;

    public VideoCropView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VideoCropView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoCropView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

// ========================================
//  初始化方法
// ========================================

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_edit_trim, this, true);
        rootView.findViewById(R.id.ib_editor_close).setOnClickListener(this::onCloseClick);
        rootView.findViewById(R.id.ib_editor_yes).setOnClickListener(this::onConfirmClick);
        playButton = rootView.findViewById(R.id.ib_editor_play);
        playButton.setOnClickListener(this::onPlayClick);
        rootView.findViewById(R.id.tv_video_preview).setOnClickListener(this::onPreviewClick);
        initRatioList(rootView);
    }

    private void initRatioList(View parent) {
        RecyclerView list = parent.findViewById(R.id.rc_list);
        // Both reads use the same array resource; the int array only decides how many entries
        // there are, and the icon ids come from the TypedArray.
        TypedArray ta = getResources().obtainTypedArray(R.array.array_crop_ratio_ic_item);
        final int[] cropRatioResIds = getResources().getIntArray(R.array.array_crop_ratio_ic_item);
        int[] cropRatioIcResIds = new int[cropRatioResIds.length];
        for (int i = 0; i < cropRatioResIds.length; i++) {
            // Entries that are not a resource reference fall back to the free-ratio selector
            // drawable.
            int cropRatioIcResId = ta.getResourceId(i, R.drawable.selector_image_crop_ratio_free);
            cropRatioIcResIds[i] = cropRatioIcResId;
        }
        // Recycled only after the loop, because getResourceId needs the TypedArray to still be
        // open.
        ta.recycle();
        // The label strings and the resolved icon ids are given to the adapter side by side,
        // matched by index.
        cropRatioAdapter = new RatioAdapter(getContext(), getResources().getStringArray(R.array.array_crop_ratio_text_item), cropRatioIcResIds);
        // The selection callback is set before the adapter is attached to the list.
        setupRatioCallback();
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(cropRatioAdapter);
    }
// ========================================
//  事件处理
// ========================================

    private void onCloseClick(View v) {
        if (listener != null) {
            listener.onCloseClicked();
        }
    }

    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirmClicked();
        }
    }

    private void onPlayClick(View v) {
        if (listener != null) {
            playButton.setSelected(!playButton.isSelected());
            listener.onPlayClicked();
        }
    }

    private void onPreviewClick(View v) {
        if (listener != null) {
            listener.onPreviewClicked();
        }
    }

    private void setupRatioCallback() {
        cropRatioAdapter.setListener(new RatioAdapter.OnRatioSelectedListener() {
            @Override
            public void onRatioSelected(String ratioType, int position) {
                // Only the ratio type string is passed on; the position is dropped. Nothing
                // happens if no listener is set.
                if (getListener(VideoCropView.this) != null) getListener(VideoCropView.this).onCropRatioSelected(ratioType);
            }
        });
    }

// ========================================
//  API 方法
// ========================================

    public void setCropRatioType(String cropRatioType) {
        // The adapter is created during construction, so after that the selection is always passed
        // to it.
        if (cropRatioAdapter != null) cropRatioAdapter.selectRatio(cropRatioType);
    }

    public void setListener(CropListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike onPlayClick, this sets the state directly and does not notify the listener, so the
     * host can match the icon to real playback.
     */
    public void setPlaySelect(boolean playing) {
        playButton.setSelected(playing);
    }

    /**
     * Lets the anonymous ratio callback read the current listener when a selection happens, not
     * when the callback was created.
     */
    public static CropListener getListener(VideoCropView videoCropView) {
        return videoCropView.listener;
    }

    public interface CropListener {
        void onPlayClicked();

        void onCloseClicked();

        void onCropRatioSelected(String ratioType);

        void onPreviewClicked();


        void onConfirmClicked();
    }
}
