/*
 * Holds final references to the views of the tool_fragment layout and to two bindable variables, a
 * navigation handler and a PayViewModel. Instances come from the inflate overloads, which all
 * route to ViewDataBinding.inflateInternal with R.layout.tool_fragment, or from bind on an
 * existing view. The default component is used whenever none is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.tool.ToolFragment;

/**
 * Abstract data-binding base for R.layout.tool_fragment. The subclass supplies the setters for
 * toolItem and toolModel and the binding logic.
 */
public abstract class ToolFragmentBinding4 extends ViewDataBinding {
  /**
   * Holds a nested NativeAdOneBinding2 binding object rather than a view; that layout's children
   * are reached through its own fields.
   */
  @NonNull
  public final NativeAdOneBinding2 toolbar;

  /**
   * Six card views, cardView1 to cardView6, sit beside only five icons and six titles, so not
   * every card has an iconImage with the same number.
   */
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final ImageView iconImage1;

  @NonNull
  public final ImageView iconImage2;

  @NonNull
  public final ImageView iconImage3;

  @NonNull
  public final ImageView iconImage4;

  @NonNull
  public final ImageView iconImage5;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView titleText1;

  @NonNull
  public final TextView titleText2;

  @NonNull
  public final TextView titleText3;

  @NonNull
  public final TextView titleText4;

  @NonNull
  public final TextView titleText5;

  @NonNull
  public final TextView titleText6;

  /**
   * Navigation handler variable; it is null until assigned, and getToolItem reads it back
   * unchanged.
   */
  @Bindable
  public ToolFragment.NavigationHandler toolItem;

  /**
   * PayViewModel variable, also null until assigned; getToolModel returns the current field value.
   */
  @Bindable
  public PayViewModel toolModel;

  public ToolFragmentBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdOneBinding2 toolbar, CardView cardView1, CardView cardView2,
      CardView cardView3, CardView cardView4, CardView cardView5, CardView cardView6,
      ImageView iconImage1, ImageView iconImage2, ImageView iconImage3, ImageView iconImage4,
      ImageView iconImage5, ConstraintLayout contentLayout, ImageView closeIcon,
      TextView titleText1, TextView titleText2, TextView titleText3, TextView titleText4,
      TextView titleText5, TextView titleText6) {
    // The 20 arguments after _localFieldCount are stored exactly as passed. A subclass that
    // swapped two arguments of the same type would still compile but bind the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.iconImage5 = iconImage5;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.titleText1 = titleText1;
    this.titleText2 = titleText2;
    this.titleText3 = titleText3;
    this.titleText4 = titleText4;
    this.titleText5 = titleText5;
    this.titleText6 = titleText6;
  }

  /**
   * Abstract setters: how a new value reaches toolItem or toolModel, and whether it triggers a
   * refresh, is up to the subclass.
   */
  public abstract void setToolItem(@Nullable ToolFragment.NavigationHandler toolItem);

  public abstract void setToolModel(@Nullable PayViewModel toolModel);

  @Nullable
  public ToolFragment.NavigationHandler getToolItem() {
    return toolItem;
  }

  @Nullable
  public PayViewModel getToolModel() {
    return toolModel;
  }

  /**
   * Uses the default component with no parent and no attachment, so the returned root stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ToolFragmentBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both four-argument paths end here, inflating R.layout.tool_fragment through inflateInternal
   * and returning the binding typed as this class.
   */
  @Deprecated
  @NonNull
  public static ToolFragmentBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentBinding4>inflateInternal(inflater, R.layout.tool_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentBinding4>inflateInternal(inflater, R.layout.tool_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated tool_fragment view, passing the default component to the overload
   * below.
   */
  public static ToolFragmentBinding4 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentBinding4 bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentBinding4)bind(component, view, R.layout.tool_fragment);
  }
}
