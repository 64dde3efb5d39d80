/*
 * Abstract data-binding base for item_color_panel. It holds two ImageView swatches and a
 * ConstraintLayout as final fields and declares no bindable variables. Its inflate and bind
 * overloads resolve the concrete binding through ViewDataBinding for R.layout.item_color_panel,
 * and the overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public abstract class ItemColorPanelBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageView rightSwatch;

  @NonNull
  public final ImageView leftSwatch;

  @NonNull
  public final ConstraintLayout panelLayout;

  /**
   * The three views arrive already resolved by the subclass from its mapped bindings.
   */
  public ItemColorPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rightSwatch, ImageView leftSwatch, ConstraintLayout panelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightSwatch = rightSwatch;
    this.leftSwatch = leftSwatch;
    this.panelLayout = panelLayout;
  }

  @NonNull
  public static ItemColorPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ItemColorPanelBinding2>inflateInternal(inflater, R.layout.item_color_panel, null, false, component);
  }

  @NonNull
  public static ItemColorPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, inflation itself adds the new view to root.
    return ViewDataBinding.<ItemColorPanelBinding2>inflateInternal(inflater, R.layout.item_color_panel, root, attachToRoot, component);
  }

  public static ItemColorPanelBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorPanelBinding2 bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the binding registered for this layout id to this type.
    return (ItemColorPanelBinding2) ViewDataBinding.bind(component, view, R.layout.item_color_panel);
  }
}
