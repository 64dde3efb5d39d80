/*
 * Shows a dialog that cannot be cancelled and has one tappable area; a tap passes a save request
 * to an optional listener and then closes the dialog. The listener is read at tap time, so it must
 * be set before the tap.
 */
package com.pridelor.libbase.appbase.ad.dialog;

import android.os.Bundle;
import android.view.View;

import com.pridelor.libbase.appbase.R;

import unnamed.BasePermissionDialogFragment;

public class VideoSaveDialog extends BasePermissionDialogFragment {
    private static final String TAG = VideoSaveDialog.class.getSimpleName();
    private OnSaveListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.appbase_dialog_video_edit_save;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Only the ll_ad view is wired, so taps anywhere else in the dialog do nothing.
        view.findViewById(R.id.ll_ad)
                .setOnClickListener(this::onSaveClicked);
    }

    @Override
    public boolean isCancelableOutside() {
        return false;
    }

    private void onSaveClicked(View v) {
        if (listener != null) {
            listener.onSave();
        }
        // Runs even when no listener is set, so every tap closes the dialog; the state-loss
        // variant still dismisses after the host has saved its state.
        dismissAllowingStateLoss();
    }

    public void setListener(OnSaveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getKeyPrefix() {
        return "看视频免费保存弹框";
    }

    public interface OnSaveListener {
        void onSave();
    }
}
