/*
 * Base type for the activity_region_record_view binding, exposing only a root ConstraintLayout.
 * The inflate and bind overloads all pass this layout's id to the data binding library, which
 * creates and returns the concrete binding, and the overloads without a component fill in
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public abstract class ActivityRegionRecordViewBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The root field is set once here; the local field count goes straight to the library base
   * class.
   */
  public ActivityRegionRecordViewBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  /**
   * With attachToRoot true and a parent given, the inflated tree is added to that parent;
   * otherwise the caller must place the returned root.
   */
  @NonNull
  public static ActivityRegionRecordViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegionRecordViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegionRecordViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegionRecordViewBinding2>inflateInternal(inflater, R.layout.activity_region_record_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRegionRecordViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegionRecordViewBinding2>inflateInternal(inflater, R.layout.activity_region_record_view, null, false, component);
  }

  public static ActivityRegionRecordViewBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the library returns the binding registered for this layout.
   */
  @Deprecated
  public static ActivityRegionRecordViewBinding2 bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRegionRecordViewBinding2)bind(component, view, R.layout.activity_region_record_view);
  }
}
