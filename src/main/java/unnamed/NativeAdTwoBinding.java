/*
 * Abstract data binding base for the item_native_ad_two layout, holding seven final view
 * references supplied by a subclass constructor. Factory overloads that omit the component use
 * DataBindingUtil.getDefaultComponent(). inflate then creates the tree through
 * ViewDataBinding.inflateInternal, and bind wraps an existing tree through ViewDataBinding.bind,
 * both keyed on this layout id. Either way the returned binding is cast to this type.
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

import com.pridelor.libbase.adlibrary.view.QNetAdLayout;
import com.galvonor.screenrecorder.R;

public abstract class NativeAdTwoBinding extends ViewDataBinding {
  @NonNull
  public final QNetAdLayout adLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView singleImage;

  @NonNull
  public final TextView titleText;

  /**
   * The shown subclass ItemNativeAdTwoBinding passes 0 for _localFieldCount and takes the views
   * from its mapped bindings array.
   */
  public NativeAdTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QNetAdLayout adLayout, ImageButton closeButton, TextView descText, CardView container,
      ImageView logoImage, ImageView singleImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.closeButton = closeButton;
    this.descText = descText;
    this.container = container;
    this.logoImage = logoImage;
    this.singleImage = singleImage;
    this.titleText = titleText;
  }

  @NonNull
  public static NativeAdTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and forwards all other arguments unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NativeAdTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NativeAdTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent is used for layout params; the root is added to it only when attachToParent is true.
    return ViewDataBinding.<NativeAdTwoBinding>inflateInternal(inflater, R.layout.item_native_ad_two, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NativeAdTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root starts detached.
    return ViewDataBinding.<NativeAdTwoBinding>inflateInternal(inflater, R.layout.item_native_ad_two, null, false, component);
  }

  public static NativeAdTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NativeAdTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from item_native_ad_two. The cast assumes the library
    // maps this layout to this type.
    return (NativeAdTwoBinding)bind(component, view, R.layout.item_native_ad_two);
  }
}
