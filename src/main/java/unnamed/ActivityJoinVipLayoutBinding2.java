/*
 * Declares the public view fields for activity_join_vip_layout and the factory methods that create
 * them. Every inflate and bind overload ends in the data binding library with this layout's id,
 * and the library builds the concrete subclass, returned cast to this type. Overloads without a
 * component use DataBindingUtil's default component.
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

public abstract class ActivityJoinVipLayoutBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final JoinVipIncludeBinding joinvipLayout;

  @NonNull
  public final ResolutionIncludeBinding resolutionLayout;

  @NonNull
  public final WatermarkFinishIncludeBinding watermarkFinishLayout;

  /**
   * Each field is assigned once here from the bindings the subclass resolved; the local field
   * count goes to the library base class, which keeps one observer slot per local field.
   */
  public ActivityJoinVipLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, JoinVipIncludeBinding joinvipLayout, ResolutionIncludeBinding resolutionLayout,
      WatermarkFinishIncludeBinding watermarkFinishLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.joinvipLayout = joinvipLayout;
    this.resolutionLayout = resolutionLayout;
    this.watermarkFinishLayout = watermarkFinishLayout;
  }

  @NonNull
  public static ActivityJoinVipLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJoinVipLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJoinVipLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinVipLayoutBinding2>inflateInternal(inflater, R.layout.activity_join_vip_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself.
   */
  @Deprecated
  @NonNull
  public static ActivityJoinVipLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinVipLayoutBinding2>inflateInternal(inflater, R.layout.activity_join_vip_layout, null, false, component);
  }

  public static ActivityJoinVipLayoutBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id so the library resolves the matching binding for the given view; the
   * cast assumes it comes from activity_join_vip_layout.
   */
  @Deprecated
  public static ActivityJoinVipLayoutBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJoinVipLayoutBinding2)bind(component, view, R.layout.activity_join_vip_layout);
  }
}
