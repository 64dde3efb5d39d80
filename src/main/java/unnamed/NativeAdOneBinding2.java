/*
 * Abstract data binding base for the item_native_ad_one layout. It holds final references to the
 * seven views a subclass passes in and offers static factories. The inflate overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and reach
 * ViewDataBinding.inflateInternal with the layout id; the bind overloads do the same for an
 * existing view. The library's layout mapping decides which concrete subclass comes back, and the
 * result is cast to this type.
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

public abstract class NativeAdOneBinding2 extends ViewDataBinding {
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
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemNativeAdOneBinding passes 0. Each view reference is final, so it is set once here.
   */
  public NativeAdOneBinding2(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static NativeAdOneBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NativeAdOneBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NativeAdOneBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_native_ad_one and builds its binding in one step. parent supplies layout
    // params and receives the view only when attachToParent is true.
    return ViewDataBinding.<NativeAdOneBinding2>inflateInternal(inflater, R.layout.item_native_ad_one, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NativeAdOneBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is inflated detached and gets no parent layout params.
    return ViewDataBinding.<NativeAdOneBinding2>inflateInternal(inflater, R.layout.item_native_ad_one, null, false, component);
  }

  public static NativeAdOneBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NativeAdOneBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view tree already inflated from item_native_ad_one. The cast
    // assumes the library maps that layout to this type.
    return (NativeAdOneBinding2)bind(component, view, R.layout.item_native_ad_one);
  }
}
