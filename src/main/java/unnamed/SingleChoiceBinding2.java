/*
 * Abstract binding for the single-choice tool layout: it holds the layout's RecyclerView and three
 * text views, the bindable view model, close callback and list adapter, and static factories that
 * inflate or bind the layout. The getters read the public fields directly while the setters are
 * abstract, so a subclass can mark its dirty bits and request a rebind whenever a variable
 * changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.service.SingleChoiceService;

public abstract class SingleChoiceBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView confirmView;
    @NonNull
    public final android.widget.TextView subTitleView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * The view references arrive already resolved from the subclass's mapped bindings array and
     * are never reassigned.
     */
    public SingleChoiceBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView confirmView
        , android.widget.TextView subTitleView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.confirmView = confirmView;
        this.subTitleView = subTitleView;
        this.titleView = titleView;
    }
    /**
     * An implementation stores the value and schedules a rebind. Writing the public field directly
     * skips that step, so the views would not update.
     */
    public abstract void setViewModel(@Nullable SingleChoiceViewModel ViewModel);
    @Nullable
    public SingleChoiceViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setCallback(@Nullable SingleChoiceService.CloseHandler Callback);
    @Nullable
    public SingleChoiceService.CloseHandler getCallback() {
        return callback;
    }
    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter);
    @Nullable
    public androidx.recyclerview.widget.ListAdapter getAdapter() {
        return adapter;
    }


    // variable values
    @Bindable
    public SingleChoiceViewModel viewModel;
    /**
     * These fields are public and writable, but only the setters mark dirty bits, so changes
     * should go through the setters.
     */
    @Bindable
    public SingleChoiceService.CloseHandler callback;
    @Bindable
    public androidx.recyclerview.widget.ListAdapter adapter;

    @NonNull
    public static SingleChoiceBinding2 inflate(@NonNull LayoutInflater inflater) {
        // This delegates to the deprecated overload, passing the default component from
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SingleChoiceBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (SingleChoiceBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tool_single_choice, null, false, bindingComponent);
    }
    @NonNull
    public static SingleChoiceBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SingleChoiceBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates layout_tool_single_choice and returns the binding that the data
        // binding library maps to it, cast to this base type.
        return (SingleChoiceBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tool_single_choice, root, attachToRoot, bindingComponent);
    }

    public static SingleChoiceBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SingleChoiceBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This attaches a binding to a view already inflated from layout_tool_single_choice,
        // without inflating again.
        return (SingleChoiceBinding2)bind(bindingComponent, view, R.layout.layout_tool_single_choice);
    }
}
