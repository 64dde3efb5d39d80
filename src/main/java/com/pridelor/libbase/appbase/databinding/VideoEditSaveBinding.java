/*
 * Defines typed fields for the save dialog's ll_ad and tv_ad views and static factories that
 * inflate or bind R.layout.appbase_dialog_video_edit_save. AppbaseDialogVideoEditSaveBinding
 * extends it with the concrete binding logic.
 */
package com.pridelor.libbase.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.appbase.R;

public abstract class VideoEditSaveBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llAd;
    @NonNull
    public final TextView tvAd;

    public VideoEditSaveBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAd, TextView tvAd) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both views come from the subclass's mapped array and are final, so they stay fixed for
        // the binding's lifetime.
        this.llAd = llAd;
        this.tvAd = tvAd;
    }

    @NonNull
    public static VideoEditSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default DataBindingComponent; the
        // one-argument form does the same with no parent and no attachment.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoEditSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoEditSaveBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back detached and the caller
        // must add it to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.appbase_dialog_video_edit_save, null, false, component);
    }

    @Deprecated
    @NonNull
    public static VideoEditSaveBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.appbase_dialog_video_edit_save, root, attachToRoot, component);
    }

    /**
     * Binds a view that is already inflated, without inflating it again.
     */
    public static VideoEditSaveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoEditSaveBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from appbase_dialog_video_edit_save,
        // because the base bind picks the binding class from that layout id.
        return (VideoEditSaveBinding) bind(component, view, R.layout.appbase_dialog_video_edit_save);
    }
}
