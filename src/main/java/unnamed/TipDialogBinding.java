/*
 * Abstract binding for the tip dialog layout: it keeps the content layout and the confirm, cancel
 * and title text views, the bindable TimingViewModel and click handler, and static ways to inflate
 * or bind the layout. The getters return the public fields, and the abstract setters leave it to
 * the subclass to mark what changed and schedule a rebind.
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
import com.galvonor.screenrecorder.service.TipService;

public abstract class TipDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView confirmView;
    @NonNull
    public final android.widget.TextView cancelView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks; the
     * dialog subclass in this package passes 3, one for each LiveData text.
     */
    public TipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView confirmView
        , android.widget.TextView cancelView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.confirmView = confirmView;
        this.cancelView = cancelView;
        this.titleView = titleView;
    }
    /**
     * Changing the view model through this setter, rather than through the field, is what marks
     * the texts dirty and schedules a rebind in the subclass.
     */
    public abstract void setViewModel(@Nullable TimingViewModel ViewModel);
    @Nullable
    public TimingViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setCallback(@Nullable TipService.ClickHandler Callback);
    @Nullable
    public TipService.ClickHandler getCallback() {
        return callback;
    }


    // variable values
    @Bindable
    public TimingViewModel viewModel;
    /**
     * A handler change takes effect without a rebind, because the subclass reads this field each
     * time a click arrives.
     */
    @Bindable
    public TipService.ClickHandler callback;

    @NonNull
    public static TipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates to the deprecated overload, passing the default component from
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TipDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tool_tip_dialog, null, false, bindingComponent);
    }
    @NonNull
    public static TipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot are passed straight through when layout_tool_tip_dialog is
        // inflated.
        return (TipDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tool_tip_dialog, root, attachToRoot, bindingComponent);
    }

    public static TipDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TipDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This wraps a view already inflated from layout_tool_tip_dialog instead of creating a new
        // one.
        return (TipDialogBinding)bind(bindingComponent, view, R.layout.layout_tool_tip_dialog);
    }
}
