/*
 * Declares the data-binding holder for layout_save_gif and exposes its DualProgressBar as
 * savingBar. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with layout_save_gif. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.gif.DualProgressBar;

public abstract class SaveGifBinding extends ViewDataBinding {

  @NonNull
  public final DualProgressBar savingBar;

  /**
   * savingBar must be the view with id dual_progress; the subclass passes it by position.
   */
  public SaveGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DualProgressBar savingBar) {
    // _localFieldCount is the number of observed fields; LayoutSaveGifBinding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.savingBar = savingBar;
  }

  @Deprecated
  @NonNull
  public static SaveGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates layout_save_gif under parent and returns the binding for its root.
    return ViewDataBinding.<SaveGifBinding>inflateInternal(inflater, R.layout.layout_save_gif, parent, attachToParent, component);
  }

  @NonNull
  public static SaveGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SaveGifBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument form, which inflates with no parent and
    // attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SaveGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SaveGifBinding>inflateInternal(inflater, R.layout.layout_save_gif, null, false, component);
  }

  @Deprecated
  public static SaveGifBinding bind(@NonNull View view, @Nullable Object component) {
    // The object returned for this layout must be a SaveGifBinding, or this cast throws
    // ClassCastException.
    return (SaveGifBinding)bind(component, view, R.layout.layout_save_gif);
  }

  public static SaveGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
