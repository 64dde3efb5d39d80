/*
 * Declares the four views of the save dialog layout as public final fields and offers static entry
 * points that either inflate that layout or bind a view that is already inflated. Every overload
 * ends in the base class's bind or inflateInternal with the dialog_video_edit_save layout ID.
 * Overloads without a component argument supply DataBindingUtil's default component, so the
 * deprecated overloads that take one do the actual work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public abstract class DialogVideoEditSaveBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final View viewCenter;

  /**
   * A concrete subclass calls this after looking the views up; _localFieldCount is the number of
   * observable fields the base class will track.
   */
  public DialogVideoEditSaveBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAd, TextView tvAd, TextView tvVip, View viewCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAd = llAd;
    this.tvAd = tvAd;
    this.tvVip = tvVip;
    this.viewCenter = viewCenter;
  }

  public static DialogVideoEditSaveBinding2 bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVideoEditSaveBinding2 bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding that the base class returns for this layout ID is of this type.
    return (DialogVideoEditSaveBinding2)bind(component, view, R.layout.dialog_video_edit_save);
  }

  @NonNull
  public static DialogVideoEditSaveBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVideoEditSaveBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and gets no layout params derived
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVideoEditSaveBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogVideoEditSaveBinding2)inflateInternal(inflater, R.layout.dialog_video_edit_save, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogVideoEditSaveBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root.
    return (DialogVideoEditSaveBinding2)inflateInternal(inflater, R.layout.dialog_video_edit_save, root, attachToRoot, component);
  }
}
