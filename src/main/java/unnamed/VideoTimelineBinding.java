/*
 * Abstract data-binding base for view_video_timeline, exposing three TextViews and a LinearLayout
 * as final fields. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout ID, using DataBindingUtil's default component when none is passed. Each then
 * casts the result, which is the concrete subclass the data-binding runtime maps to the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public abstract class VideoTimelineBinding extends ViewDataBinding {

    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final LinearLayout timelineContainer;

    /**
     * Called by that subclass with views it has already found; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    public VideoTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView startTimeText, TextView endTimeText, TextView durationText,
        LinearLayout timelineContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.durationText = durationText;
        this.timelineContainer = timelineContainer;
    }
    @NonNull
    public static VideoTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideoTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is null unless one was set app-wide through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoTimelineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent the view comes back detached, and the caller must add it to a hierarchy.
        return (VideoTimelineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_video_timeline, null, false, component);
    }
    @NonNull
    @Deprecated
    public static VideoTimelineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (VideoTimelineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_video_timeline, root, attachToRoot, component);
    }
    public static VideoTimelineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoTimelineBinding bind(@NonNull View view, @Nullable Object component) {
        // view must come from view_video_timeline; the layout ID tells the runtime which binding
        // to build.
        return (VideoTimelineBinding) ViewDataBinding.bind(component, view, R.layout.view_video_timeline);
    }
}
