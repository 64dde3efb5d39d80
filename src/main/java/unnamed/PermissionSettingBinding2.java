/*
 * Declares typed view references for the fragment_permission_setting layout. These are four
 * numbered groups of icon, title and hint, four button text views, a constraint layout and a
 * divider view. Static inflate and bind methods create the binding or attach it to an existing
 * view. The non-deprecated overloads forward to the deprecated ones with the default binding
 * component, and a concrete subclass performs the view lookups.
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

import com.syrafen.screencorder.finger.R;

public abstract class PermissionSettingBinding2 extends ViewDataBinding {
    /**
     * Every field is final and non-null. Each one refers to a view inside this binding's root and
     * is set once by the constructor.
     */
    @NonNull
    public final ConstraintLayout backgroundUpLayout;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final TextView backgroundRunningButton;

    @NonNull
    public final TextView backgroundUpButton;

    @NonNull
    public final TextView floatingButton;

    @NonNull
    public final TextView hint1;

    @NonNull
    public final TextView hint2;

    @NonNull
    public final TextView hint3;

    @NonNull
    public final TextView hint4;

    @NonNull
    public final TextView notificationButton;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    @NonNull
    public final TextView title4;

    @NonNull
    public final View backgroundUpDivider;

    /**
     * Parameters are grouped by type rather than by number: the layout, four icons, three buttons,
     * four hints, notificationButton, four titles, then the divider. The subclass must pass views
     * in exactly this order.
     */
    public PermissionSettingBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout backgroundUpLayout,
                                     ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
                                     TextView backgroundRunningButton, TextView backgroundUpButton, TextView floatingButton,
                                     TextView hint1, TextView hint2, TextView hint3, TextView hint4,
                                     TextView notificationButton, TextView title1, TextView title2, TextView title3, TextView title4,
                                     View backgroundUpDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundUpLayout = backgroundUpLayout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.backgroundRunningButton = backgroundRunningButton;
        this.backgroundUpButton = backgroundUpButton;
        this.floatingButton = floatingButton;
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.hint3 = hint3;
        this.hint4 = hint4;
        this.notificationButton = notificationButton;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.backgroundUpDivider = backgroundUpDivider;
    }

    @NonNull
    public static PermissionSettingBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PermissionSettingBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching. Callers that need parent layout params
        // should use the overload that takes a root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_permission_setting, null, false, component);
    }

    @NonNull
    public static PermissionSettingBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PermissionSettingBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets the generic inflateInternal result be returned as this
        // type without a cast.
        return ViewDataBinding.<PermissionSettingBinding2>inflateInternal(inflater, R.layout.fragment_permission_setting, root, attachToRoot, component);
    }

    public static PermissionSettingBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PermissionSettingBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_permission_setting, since the
        // library picks the binding class by this layout id.
        return (PermissionSettingBinding2) ViewDataBinding.bind(component, view, R.layout.fragment_permission_setting);
    }

}
