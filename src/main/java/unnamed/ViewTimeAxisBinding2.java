/*
 * Abstract data-binding base for view_time_axis, exposing a SeekBar, a RangeSlider, a TimeLineView
 * and three TextViews as final fields. Overloads without a component pass DataBindingUtil's
 * default one on. All paths meet in the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_time_axis and cast
 * what comes back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.RangeSlider;
import com.galvonor.screenrecorder.view.kt.view.TimeLineView;

public abstract class ViewTimeAxisBinding2 extends ViewDataBinding {

    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final RangeSlider rangeSeekBar;
    @NonNull
    public final TimeLineView timeLine;
    @NonNull
    public final TextView startText;
    @NonNull
    public final TextView endText;
    @NonNull
    public final TextView durationText;

    /**
     * The six view fields are assigned once here from views the subclass supplies and are final
     * afterwards.
     */
    public ViewTimeAxisBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , SeekBar seekBar, RangeSlider rangeSeekBar, TimeLineView timeLine,
        TextView startText, TextView endText, TextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.rangeSeekBar = rangeSeekBar;
        this.timeLine = timeLine;
        this.startText = startText;
        this.endText = endText;
        this.durationText = durationText;
    }
    @NonNull
    public static ViewTimeAxisBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false only uses root for layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewTimeAxisBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTimeAxisBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no root, so the caller must place the returned view in a hierarchy.
        return (ViewTimeAxisBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.view_time_axis, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ViewTimeAxisBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewTimeAxisBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.view_time_axis, root, attachToRoot, component);
    }
    public static ViewTimeAxisBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewTimeAxisBinding2 bind(@NonNull View view, @Nullable Object component) {
        // component may be null; bind returns the binding the runtime associates with this layout
        // for view.
        return (ViewTimeAxisBinding2) ViewDataBinding.bind(component, view, R.layout.view_time_axis);
    }
}
