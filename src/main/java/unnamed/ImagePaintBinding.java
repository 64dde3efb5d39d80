/*
 * Holds typed references to the four views of the image paint tool layout, plus two bindable
 * variables: a RecyclerView adapter and a ColorListViewModel. A concrete subclass turns these
 * variables into view updates. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.layout_tool_image_paint, and uses DataBindingUtil's default component when the caller
 * gives none. The setters are abstract so that the subclass can mark its own dirty flags and
 * schedule a rebind; the getters just return the stored fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.CustomSeekBar;

public abstract class ImagePaintBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final CustomSeekBar seekBar;
    @NonNull
    public final TextView speedText;
    // variables
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    @Bindable
    public ColorListViewModel viewModel;

    /**
     * _localFieldCount is how many observable fields the subclass tracks. The views arrive already
     * cast from the subclass's mapped array, so the subclass must pass them in this parameter
     * order.
     */
    public ImagePaintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , ImageButton closeButton
        , CustomSeekBar seekBar
        , TextView speedText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.seekBar = seekBar;
        this.speedText = speedText;
    }


    @Nullable
    public ColorListViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable ColorListViewModel ViewModel);

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter);

    @NonNull
    public static ImagePaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImagePaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ImagePaintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImagePaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when the binding created for this layout id is an
        // ImagePaintBinding. With attachToRoot false, root only supplies layout parameters.
        return (ImagePaintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tool_image_paint, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ImagePaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ImagePaintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tool_image_paint, null, false, component);
    }
    @Deprecated
    public static ImagePaintBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, so the view must come from the image paint tool
        // layout for the cast to hold.
        return (ImagePaintBinding)bind(component, view, R.layout.layout_tool_image_paint);
    }
}
