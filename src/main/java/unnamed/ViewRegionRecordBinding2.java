/*
 * Gives typed access to the view_region_record layout: the root constraint layout, a crop view,
 * left and right handle images and a time label. It declares no bindable variables, so it carries
 * only these view references. The static factories inflate that layout or bind a view already
 * inflated from it. The overloads without a component use the default data-binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.RecordCropView;

public abstract class ViewRegionRecordBinding2 extends ViewDataBinding  {



    /**
     * Every field is final and assigned once in the constructor, so the references never change
     * afterwards.
     */
    @NonNull
    public final  ConstraintLayout rootLayout;
    @NonNull
    public final  RecordCropView cropView;
    @NonNull
    public final  ImageView leftHandle;
    @NonNull
    public final  ImageView rightHandle;
    @NonNull
    public final  TextView timeText;

    public ViewRegionRecordBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , RecordCropView cropView
        , ImageView leftHandle
        , ImageView rightHandle
        , TextView timeText
    ) {
        // The superclass records the root and how many local fields it observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cropView = cropView;
        this.leftHandle = leftHandle;
        this.rightHandle = rightHandle;
        this.timeText = timeText;
    }




@NonNull
public static ViewRegionRecordBinding2 inflateView(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the overload that inflates.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

@NonNull
public static ViewRegionRecordBinding2 inflateView(
        @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
}

public static ViewRegionRecordBinding2 bindView(@NonNull View view) {
    // Binds an existing view using the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
}


    @Deprecated
    @NonNull
    public static ViewRegionRecordBinding2 inflateView(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller decides where the root goes.
    return ViewDataBinding.<ViewRegionRecordBinding2>inflateInternal(
        inflater, R.layout.view_region_record, null, false, component);
    }


         @Deprecated
         @NonNull
       public static ViewRegionRecordBinding2 inflateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
    // The root is attached to its parent only when attachToRoot is true.
    return ViewDataBinding.<ViewRegionRecordBinding2>inflateInternal(
        inflater, R.layout.view_region_record, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewRegionRecordBinding2 bindView(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this class for the view_region_record layout id.
    return (ViewRegionRecordBinding2)bind(component, view, R.layout.view_region_record);
    }
    }
