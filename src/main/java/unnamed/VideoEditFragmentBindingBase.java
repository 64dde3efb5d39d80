/*
 * Gives the video_edit_fragment layout a typed binding. It holds twelve view references for the
 * editor screen, with the editor view model and click handler as bindable variables. Instances
 * come from the inflate overloads, which all resolve to inflateInternal with
 * R.layout.video_edit_fragment, or from bindView on a view already inflated from that layout. The
 * getters read the fields directly and return null until a setter has stored a value.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.view.OverView;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Base binding for the video_edit_fragment layout. View references are fixed at construction.
 * mViewModel and mEventHandler are written only through the subclass setters, which must also schedule a
 * rebind.
 */
public abstract class VideoEditFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final FrameLayout panelContainer;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final OverView cropOverlay;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final RelativeLayout textContainer;
    @NonNull
    public final RelativeLayout watermarkContainer;
    @NonNull
    public final RelativeLayout rotateView;
    @NonNull
    public final View divider;
    @NonNull
    public final DefaultTimeBar timeBar;
    @NonNull
    public final TextView titleText;
    @Bindable
    public VideoEditViewModel mViewModel;
    @Bindable
    public VideoEditFragment.EditorClickHandler mEventHandler;

    /**
     * Receives the twelve views already located by the subclass and stores them unchanged.
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass may watch.
     */
    public VideoEditFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CropImageView cropImageView
        , FrameLayout panelContainer
        , ImageView imageView
        , LinearLayout linearContainer
        , OverView cropOverlay
        , PlayerView playerView
        , RelativeLayout textContainer
        , RelativeLayout watermarkContainer
        , RelativeLayout rotateView
        , View divider
        , DefaultTimeBar timeBar
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImageView = cropImageView;
        this.panelContainer = panelContainer;
        this.imageView = imageView;
        this.linearContainer = linearContainer;
        this.cropOverlay = cropOverlay;
        this.playerView = playerView;
        this.textContainer = textContainer;
        this.watermarkContainer = watermarkContainer;
        this.rotateView = rotateView;
        this.divider = divider;
        this.timeBar = timeBar;
        this.titleText = titleText;
    }
    public abstract void setViewModel(@Nullable VideoEditViewModel viewModel);
    @Nullable
    public VideoEditViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setEventHandler(@Nullable VideoEditFragment.EditorClickHandler eventHandler);
    @Nullable
    public VideoEditFragment.EditorClickHandler getEventHandler() {
        return mEventHandler;
    }
    @NonNull
    public static VideoEditFragmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null when none has been set,
        // and forwards everything to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideoEditFragmentBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, so the root view gets no layout
        // params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoEditFragmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Both deprecated overloads pass R.layout.video_edit_fragment, so this type only ever
        // wraps that layout.
        return ViewDataBinding.<VideoEditFragmentBindingBase>inflateInternal(inflater, R.layout.video_edit_fragment, null, false, component);
    }
    @NonNull
    @Deprecated
    public static VideoEditFragmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root as part of inflation.
        return ViewDataBinding.<VideoEditFragmentBindingBase>inflateInternal(inflater, R.layout.video_edit_fragment, root, attachToRoot, component);
    }
    public static VideoEditFragmentBindingBase bindView(@NonNull View view) {
        // Builds the binding around the existing view rather than inflating a new tree.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoEditFragmentBindingBase bindView(@NonNull View view, @Nullable Object component) {
        // bind chooses the binding class registered for video_edit_fragment and wires it to the
        // given view hierarchy. The cast narrows the result to this base type.
        return (VideoEditFragmentBindingBase)bind(component, view, com.galvonor.screenrecorder.R.layout.video_edit_fragment);
    }
}
