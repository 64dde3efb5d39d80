/*
 * Abstract data-binding base for the dialog_record_split_setting_qnet layout. It holds the
 * layout's eight views as public final fields and offers static inflate and bind helpers.
 * DialogRecordSplitSettingQnetBinding provides the constructor call and the empty binding logic.
 * Helpers without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which ask ViewDataBinding to inflate or bind the layout and cast the
 * result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public abstract class SplitSettingBinding
        extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView maxLimitText;

    @NonNull
    public final TextView minLimitText;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View titleLine;

    /**
     * The views arrive in the order the subclass takes them from its bindings array.
     * _localFieldCount is the number of observed fields the subclass tracks, which is 0 for the
     * split dialog.
     */
    public SplitSettingBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView closeIcon,
            SeekBar seekBar,
            TextView hintText,
            TextView maxLimitText,
            TextView minLimitText,
            TextView progressText,
            TextView titleText,
            View titleLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.seekBar = seekBar;
        this.hintText = hintText;
        this.maxLimitText = maxLimitText;
        this.minLimitText = minLimitText;
        this.progressText = progressText;
        this.titleText = titleText;
        this.titleLine = titleLine;
    }

    @NonNull
    public static SplitSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplitSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SplitSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplitSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this view is not a
        // SplitSettingBinding.
        return (SplitSettingBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_record_split_setting_qnet);
    }

    @Deprecated
    @NonNull
    public static SplitSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SplitSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_record_split_setting_qnet, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SplitSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the layout is inflated unattached.
        return (SplitSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_record_split_setting_qnet, null, false, bindingComponent);
    }
}
