/*
 * Typed binding for R.layout.video_preview_fragment that exposes its OverView and PlayerView.
 * Every inflate and bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses hand the two views and their local field count
 * to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.OverView;

public abstract class VideoPreviewFragmentBinding extends ViewDataBinding {

    @NonNull
    public final OverView fillOverView;
    @NonNull
    public final PlayerView playerView;

    /**
     * pLocalFieldCount is the number of observable local fields the subclass tracks, passed
     * straight to ViewDataBinding.
     */
    public VideoPreviewFragmentBinding(Object pBindingComponent, View pRoot, int pLocalFieldCount, OverView pFillOverView, PlayerView pPlayerView) {
        super(pBindingComponent, pRoot, pLocalFieldCount);
        this.fillOverView = pFillOverView;
        this.playerView = pPlayerView;
    }

    @NonNull
    public static VideoPreviewFragmentBinding inflate(@NonNull LayoutInflater pInflater, @Nullable ViewGroup pRoot, boolean pAttachToRoot) {
        return inflate(pInflater, pRoot, pAttachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoPreviewFragmentBinding inflate(@NonNull LayoutInflater pInflater, @Nullable ViewGroup pRoot, boolean pAttachToRoot, @Nullable Object pComponent) {
        // With pAttachToRoot true the new views are added to pRoot; with false, pRoot only
        // supplies layout params.
        return ViewDataBinding.<VideoPreviewFragmentBinding>inflateInternal(pInflater, R.layout.video_preview_fragment, pRoot, pAttachToRoot, pComponent);
    }

    @NonNull
    public static VideoPreviewFragmentBinding inflate(@NonNull LayoutInflater pInflater) {
        return inflate(pInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoPreviewFragmentBinding inflate(@NonNull LayoutInflater pInflater, @Nullable Object pComponent) {
        // Inflates without a parent, so no container layout params are applied and the caller must
        // attach the root itself.
        return ViewDataBinding.<VideoPreviewFragmentBinding>inflateInternal(pInflater, R.layout.video_preview_fragment, null, false, pComponent);
    }

    /**
     * Wraps a view already inflated from video_preview_fragment instead of inflating a new one.
     */
    public static VideoPreviewFragmentBinding bind(@NonNull View pView) {
        return bind(pView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoPreviewFragmentBinding bind(@NonNull View pView, @Nullable Object pComponent) {
        return (VideoPreviewFragmentBinding) ViewDataBinding.bind(pComponent, pView, R.layout.video_preview_fragment);
    }
}
