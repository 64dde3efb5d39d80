/*
 * Binds the dashi_tool_fragment layout. It keeps typed references to the layout's views and to a
 * header of type NativeAdItemBinding2. It also keeps two bindable variables: a PayViewModel and a
 * ToolFragment.NavigationHandler held in toolState. Static inflate and bind overloads supply
 * DataBindingUtil's default component when none is given and pass the layout id to
 * ViewDataBinding. Views are fixed at construction, while the variables are set through abstract
 * setters that a concrete subclass provides and read through plain getters.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrafen.screencorder.finger.R;
import com.galvonor.screenrecorder.ui.tool.ToolFragment;

public abstract class ToolFragmentBinding3 extends ViewDataBinding {
	@NonNull public final NativeAdItemBinding2 headerInclude;
	@NonNull public final ConstraintLayout actionsLayout;
	@NonNull public final ConstraintLayout bannerLayout;
	@NonNull public final ConstraintLayout footerLayout;
	@NonNull public final FrameLayout contentFrame;
	@NonNull public final ConstraintLayout searchLayout;
	@NonNull public final ConstraintLayout toolListLayout;
	@NonNull public final ImageView backIcon;
	@NonNull public final ImageView badgeIcon;
	@NonNull public final ImageView closeIcon;
	@NonNull public final ImageView menuIcon;
	@NonNull public final ImageView settingsIcon;
	@NonNull public final ConstraintLayout toolbarLayout;
	@NonNull public final ImageView shareIcon;
	@NonNull public final TextView descriptionText;
	@NonNull public final TextView hintText;
	@NonNull public final TextView statusText;
	@NonNull public final TextView subtitleText;
	@NonNull public final TextView timeText;
	@NonNull public final TextView titleText;
	/**
	 * Both variables are null by default until assigned. The setToolState and getToolState pair
	 * reads and writes toolState.
	 */
	@Bindable public PayViewModel viewModel;
	/**
	 * Despite its name, toolState holds a ToolFragment.NavigationHandler.
	 */
	@Bindable public ToolFragment.NavigationHandler toolState;

  /**
   * Arguments map to fields by position. toolbarLayout sits between settingsIcon and shareIcon, so
   * the ImageView parameters are not contiguous, and swapping two same-typed arguments would
   * compile while misassigning fields.
   */
  public ToolFragmentBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdItemBinding2 headerInclude, ConstraintLayout actionsLayout,
      ConstraintLayout bannerLayout, ConstraintLayout footerLayout, FrameLayout contentFrame,
      ConstraintLayout searchLayout, ConstraintLayout toolListLayout, ImageView backIcon,
      ImageView badgeIcon, ImageView closeIcon, ImageView menuIcon, ImageView settingsIcon,
      ConstraintLayout toolbarLayout, ImageView shareIcon, TextView descriptionText,
      TextView hintText, TextView statusText, TextView subtitleText, TextView timeText,
      TextView titleText) {
    // Must come first; it hands the component, the root view and the observed-field count to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.actionsLayout = actionsLayout;
    this.bannerLayout = bannerLayout;
    this.footerLayout = footerLayout;
    this.contentFrame = contentFrame;
    this.searchLayout = searchLayout;
    this.toolListLayout = toolListLayout;
    this.backIcon = backIcon;
    this.badgeIcon = badgeIcon;
    this.closeIcon = closeIcon;
    this.menuIcon = menuIcon;
    this.settingsIcon = settingsIcon;
    this.toolbarLayout = toolbarLayout;
    this.shareIcon = shareIcon;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * Abstract; storing into viewModel and any rebinding are up to the subclass.
   */
  public abstract void setViewModel(@Nullable PayViewModel viewModel);

  @Nullable
  public PayViewModel getViewModel() {
    // Returns the field as stored, null until something assigns it.
    return viewModel;
  }

  /**
   * This setter is abstract, so what a call does with toolState depends on the subclass.
   */
  public abstract void setToolState(@Nullable ToolFragment.NavigationHandler toolState);

  @Nullable
  public ToolFragment.NavigationHandler getToolState() {
    return toolState;
  }

  @NonNull
  public static ToolFragmentBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentBinding3 inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dashi_tool_fragment and attaches it only when root is
    // non-null and attachToRoot is true.
    return ViewDataBinding.<ToolFragmentBinding3>inflateInternal(inflater, R.layout.dashi_tool_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentBinding3>inflateInternal(inflater, R.layout.dashi_tool_fragment, null, false, component);
  }

  public static ToolFragmentBinding3 bind(@NonNull View view) {
    // The view should be the root of a tree inflated from dashi_tool_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentBinding3 bind(@NonNull View view, @Nullable Object component) {
    // The base bind is generic, hence the cast.
    return (ToolFragmentBinding3)bind(component, view, R.layout.dashi_tool_fragment);
  }
}
