/*
 * Abstract base holding the six region-record view references and creating bindings for
 * layout_tool_region_record, either by inflation or by binding an existing view. Every factory
 * goes through ViewDataBinding and casts the result to this type, so callers work with either
 * subclass.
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

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.RecordCropView;

public abstract class LayoutToolRegionRecordBinding2 extends ViewDataBinding{

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecordCropView cropView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView sureButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView gifDescText;

  /**
   * Only stores the views; both subclasses pass 0 for _localFieldCount because they observe
   * nothing.
   */
  public LayoutToolRegionRecordBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RecordCropView cropView,
      ImageView closeButton, ImageView sureButton, TextView descText, TextView gifDescText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cropView = cropView;
    this.closeButton = closeButton;
    this.sureButton = sureButton;
    this.descText = descText;
    this.gifDescText = gifDescText;
  }

  @NonNull
  public static LayoutToolRegionRecordBinding2 inflateDefault(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Both inflateDefault overloads pass DataBindingUtil.getDefaultComponent() to the matching
    // inflateWith.
    return inflateWith(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutToolRegionRecordBinding2 inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolRegionRecordBinding2 inflateWith(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached
    // anywhere.
    return (LayoutToolRegionRecordBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tool_region_record, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutToolRegionRecordBinding2 inflateWith(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The new layout is added to root only when root is non-null and attachToRoot is true.
    return (LayoutToolRegionRecordBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tool_region_record, root, attachToRoot, bindingComponent);
  }

  public static LayoutToolRegionRecordBinding2 bindWithDefault(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bindWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolRegionRecordBinding2 bindWith(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind expects a view inflated from layout_tool_region_record; the cast yields whichever
    // subclass the library made for it.
    return (LayoutToolRegionRecordBinding2)bind(bindingComponent, view, R.layout.layout_tool_region_record);
  }

}
