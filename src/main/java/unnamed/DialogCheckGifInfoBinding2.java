/*
 * Abstract data-binding base for the dialog_check_gif_info layout that holds an icon, four text
 * views and one bindable variable, a GifInfoDialog.Actions. A generated subclass implements
 * setGifInfo and the binding logic. The static inflate and bind methods pass this layout id to the
 * data-binding library, defaulting to the global binding component, and cast the result to this
 * type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public abstract class DialogCheckGifInfoBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView pathText;
    /**
     * Written by the subclass's setGifInfo; assigning the field directly would not mark the
     * binding dirty or request a rebind.
     */
    @Bindable
    public GifInfoDialog.Actions mGifInfo;

    @Nullable
    public GifInfoDialog.Actions getGifInfo() {
        return mGifInfo;
    }

    /**
     * The view fields are filled from the views the subclass collects for the layout, and
     * _localFieldCount is the number of observed fields that subclass tracks.
     */
    public DialogCheckGifInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView titleText
        , TextView sizeText
        , TextView durationText
        , TextView pathText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.sizeText = sizeText;
        this.durationText = durationText;
        this.pathText = pathText;
    }
    /**
     * The subclass stores the value and schedules a rebind so the views reflect it.
     */
    public abstract void setGifInfo(@Nullable GifInfoDialog.Actions gifInfo);
    @NonNull
    public static DialogCheckGifInfoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the globally set default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCheckGifInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogCheckGifInfoBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogCheckGifInfoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The library inflates the layout and builds the binding registered for it; the cast holds
        // only because that binding extends this class.
        return (DialogCheckGifInfoBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_check_gif_info, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogCheckGifInfoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogCheckGifInfoBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_check_gif_info, null, false, bindingComponent);
    }
    @Deprecated
    public static DialogCheckGifInfoBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view tree, which must have been inflated from dialog_check_gif_info
        // for the library to produce a matching binding.
        return (DialogCheckGifInfoBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_check_gif_info);
    }
}
