/*
 * Holds typed references to the icon, title and message views of the view_empty layout, plus four
 * bindable values: text, an action item and the selected and checked flags. A concrete subclass
 * supplies the setters, and the getters read the fields directly. The static factories either
 * inflate the layout or attach to a view that is already inflated. Overloads without a component
 * fall through to the default data-binding component.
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

public abstract class ViewEmptyBinding extends ViewDataBinding  {



    @NonNull
    public final  ImageView emptyIcon;
    @NonNull
    public final  TextView titleText;
    @NonNull
    public final  TextView messageText;

    /**
     * Backing fields for the getters; the abstract setters below are meant to write them.
     */
    @Bindable
    public String mText;
    @Bindable
    public VideoFragment2.Actions mItem;
        @Bindable
    public boolean mSelected;
        @Bindable
    public boolean mChecked;

    public ViewEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView emptyIcon
        , TextView titleText
        , TextView messageText
    ) {
        // The superclass keeps the root and the count of observed local fields; the three views
        // arrive already resolved.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyIcon = emptyIcon;
        this.titleText = titleText;
        this.messageText = messageText;
    }


    /**
     * Each setter is abstract, so the concrete subclass decides how a new value reaches the views.
     */
    public abstract void setText(@Nullable String text);
    @Nullable
    public String getText() {
        return mText;
    }

    public abstract void setItem(@Nullable VideoFragment2.Actions item);
    @Nullable
    public VideoFragment2.Actions getItem() {
        return mItem;
    }

    public abstract void setSelected(boolean selected);
    public boolean getSelected() {
        return mSelected;
    }

    public abstract void setChecked(boolean checked);
    public boolean getChecked() {
        return mChecked;
    }


@NonNull
public static ViewEmptyBinding inflateView(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload, which does the
    // inflation.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

@NonNull
public static ViewEmptyBinding inflateView(
        @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result anywhere.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
}

public static ViewEmptyBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
}


    @Deprecated
    @NonNull
    public static ViewEmptyBinding inflateView(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the inflater gives the new root no layout params from a container.
    return ViewDataBinding.<ViewEmptyBinding>inflateInternal(
        inflater, R.layout.view_empty, null, false, component);
    }


         @Deprecated
         @NonNull
       public static ViewEmptyBinding inflateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyBinding>inflateInternal(
        inflater, R.layout.view_empty, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewEmptyBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind returns the base binding type for this layout id, and the cast narrows it to this
    // class.
    return (ViewEmptyBinding)bind(component, view, R.layout.view_empty);
    }
    }
