/*
 * Abstract base for the include_toolbar binding. It exposes the Toolbar as a final field, and its
 * inflate and bind overloads resolve the concrete binding registered for R.layout.include_toolbar.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent(). The class has
 * no bindable variables, so it declares no getters or setters.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public abstract class IncludeToolbarBinding2 extends ViewDataBinding {

  @NonNull
  public final Toolbar toolbar;

  /**
   * The Toolbar is the layout's root view, passed in by the subclass from bindings[0].
   */
  public IncludeToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static IncludeToolbarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached and has no parent layout params.
    return ViewDataBinding.<IncludeToolbarBinding2>inflateInternal(inflater, R.layout.include_toolbar, null, false, component);
  }

  @NonNull
  public static IncludeToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root as part of inflation.
    return ViewDataBinding.<IncludeToolbarBinding2>inflateInternal(inflater, R.layout.include_toolbar, root, attachToRoot, component);
  }

  public static IncludeToolbarBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeToolbarBinding2 bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the binding looked up for this layout id to this type.
    return (IncludeToolbarBinding2) ViewDataBinding.bind(component, view, R.layout.include_toolbar);
  }
}
