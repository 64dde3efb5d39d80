/*
 * Declares typed view references for the item_native_ad_one layout and the static ways to obtain
 * them: inflate the layout fresh, or bind to a view already inflated from it. The non-deprecated
 * overloads fill in the default binding component and forward to the deprecated ones. Those call
 * into ViewDataBinding with this layout id, and a concrete subclass supplies the actual view
 * lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrafen.screencorder.finger.R;
import com.pridelor.libbase.adlibrary.view.QNetAdLayout;

public abstract class NativeAdItemBinding2 extends ViewDataBinding {


    @NonNull
    public final QNetAdLayout adLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView descText;

    @NonNull
    public final CardView mediaContainer;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView singleImage;

    @NonNull
    public final TextView titleText;


    /**
     * Only stores views that a subclass has already located. The subclass call must follow this
     * parameter order exactly, because logoImage and singleImage share a type and would still
     * compile if swapped.
     */
    public NativeAdItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                QNetAdLayout adLayout, ImageButton closeButton, TextView descText, CardView mediaContainer, ImageView logoImage, ImageView singleImage, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.closeButton = closeButton;
        this.descText = descText;
        this.mediaContainer = mediaContainer;
        this.logoImage = logoImage;
        this.singleImage = singleImage;
        this.titleText = titleText;
    }

    @NonNull
    public static NativeAdItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NativeAdItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_native_ad_one, null, false, component);
    }

    @NonNull
    public static NativeAdItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NativeAdItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NativeAdItemBinding2>inflateInternal(inflater, R.layout.item_native_ad_one, root, attachToRoot, component);
    }

    public static NativeAdItemBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NativeAdItemBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_native_ad_one, since the library
        // chooses the binding class by this layout id.
        return (NativeAdItemBinding2) ViewDataBinding.bind(component, view, R.layout.item_native_ad_one);
    }

}
