/*
 * Abstract binding for the record_fragment layout. It exposes the layout's views and the toolbar
 * include binding as final fields, and keeps three bindable variables (state, handler and
 * viewModel) whose setters the concrete subclass implements to flag changes and request a rebind.
 * Static bind and inflate overloads resolve to ViewDataBinding with R.layout.record_fragment,
 * which creates the concrete binding and calls this constructor with the views it located. The
 * getters return the variables as stored, so each is null until assigned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public abstract class RecordFragmentBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LinearLayout buttonRow;

    /**
     * A binding for the included toolbar layout, not a View; the subclass invalidates it, executes
     * its bindings and passes it the lifecycle owner along with its own.
     */
    @NonNull
    public final IncludeToolbarBinding2 toolbarBinding;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View divider;

    /**
     * Supplies the recordingFlag LiveData that the subclass uses for divider visibility; null
     * until setState runs.
     */
    @Bindable
    public AdViewModel state;

    /**
     * Target of every click listener. The subclass reads it when a click happens, so while it is
     * null, clicks do nothing.
     */
    @Bindable
    public RecordFragment.RecordMenuActions handler;

    /**
     * Source of the text, span and selection LiveData that the subclass observes.
     */
    @Bindable
    public RecordViewModel viewModel;

    /**
     * Arguments arrive in the subclass's slot order; _localFieldCount sizes the base class's table
     * of observed fields.
     */
    public RecordFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameLayout, ConstraintLayout rootLayout, Guideline guideline,
            ImageView firstImage, ImageView secondImage, LinearLayout buttonRow,
            IncludeToolbarBinding2 toolbarBinding, AppCompatTextView titleText,
            AppCompatTextView subtitleText, TextView timeText, TextView durationText,
            TextView sizeText, TextView statusText, TextView hintText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.buttonRow = buttonRow;
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.sizeText = sizeText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.divider = divider;
    }

    /**
     * Abstract so the subclass can flag the change and schedule a rebind as it stores the value.
     */
    public abstract void setHandler(@Nullable RecordFragment.RecordMenuActions handler);

    @Nullable
    public RecordFragment.RecordMenuActions getHandler() {
        return handler;
    }

    public abstract void setViewModel(@Nullable RecordViewModel viewModel);

    @Nullable
    public RecordViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public AdViewModel getState() {
        return state;
    }

    public abstract void setState(@Nullable AdViewModel state);

    /**
     * Uses the default binding component; the cast holds only when the view is the root of a
     * record_fragment layout.
     */
    public static RecordFragmentBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordFragmentBinding2 bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (RecordFragmentBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.record_fragment);
    }

    @NonNull
    public static RecordFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Ends at the two-argument overload with a null parent, so the root is detached and gets
        // no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecordFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The three-argument overload ends here; the one-argument form goes through the overload
        // below instead.
        return (RecordFragmentBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.record_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecordFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecordFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (RecordFragmentBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.record_fragment, null, false, bindingComponent);
    }
}
