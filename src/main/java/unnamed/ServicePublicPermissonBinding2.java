/*
 * Abstract binding for the service_public_permisson layout with static factories to inflate it or
 * bind an existing view. The short overloads supply DataBindingUtil's default component and
 * forward to the deprecated long forms, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The caller gets the binding typed to this class and
 * reaches the four views through its public final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

/**
 * Holds the icon, title, hint and confirm button of service_public_permisson. The layout has no
 * binding variables.
 */
public abstract class ServicePublicPermissonBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView hint;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView title;

    /**
     * The views arrive already located, in the order icon, hint, confirmButton, title.
     */
    public ServicePublicPermissonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                             ImageView icon, TextView hint, TextView confirmButton, TextView title) {
        // _localFieldCount is passed straight through to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.hint = hint;
        this.confirmButton = confirmButton;
        this.title = title;
    }


    @NonNull
    public static ServicePublicPermissonBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, and attaches to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ServicePublicPermissonBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent, so the inflated view stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ServicePublicPermissonBinding2 inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding created for the newly inflated service_public_permisson view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.service_public_permisson, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ServicePublicPermissonBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach set to false leaves the view detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.service_public_permisson, null, false, component);
    }

    /**
     * Binds a view that already exists, using the default component.
     */
    public static ServicePublicPermissonBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServicePublicPermissonBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to have been inflated from service_public_permisson.
        return (ServicePublicPermissonBinding2) ViewDataBinding.bind(component, view, R.layout.service_public_permisson);
    }
}
