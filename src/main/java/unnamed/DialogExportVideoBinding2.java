/*
 * Declares the export-video dialog's views, a bindable ExportDialog.ClickHandler presenter, and an
 * abstract setter that a subclass must implement. The views are a ConstraintLayout named
 * rootLayout, a close button, an icon and six text views, four of them AppCompatTextView. The
 * static bindView and inflateView overloads obtain an instance for R.layout.dialog_export_video.
 * The forms without a component supply DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public abstract class DialogExportVideoBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageButton ibClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvPath;

  @NonNull
  public final TextView tvPathLabel;

  @NonNull
  public final TextView tvFileName;

  /**
   * Public and mutable, and returned as-is by getPresenter. Assigning it directly goes around
   * setPresenter, whose subclass implementation is where any notification would happen.
   */
  @Bindable
  public ExportDialog.ClickHandler presenter;

  /**
   * Six of the nine view parameters are text views of two related types. A subclass must pass each
   * view in the position written here, because several swaps would still compile.
   */
  public DialogExportVideoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageButton ibClose, AppCompatImageView ivIcon,
      AppCompatTextView tvTitle, AppCompatTextView tvHint, AppCompatTextView tvSize,
      AppCompatTextView tvPath, TextView tvPathLabel, TextView tvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ibClose = ibClose;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvHint = tvHint;
    this.tvSize = tvSize;
    this.tvPath = tvPath;
    this.tvPathLabel = tvPathLabel;
    this.tvFileName = tvFileName;
  }

  public abstract void setPresenter(@Nullable ExportDialog.ClickHandler presenter);

  @Nullable
  public ExportDialog.ClickHandler getPresenter() {
    return presenter;
  }

  public static DialogExportVideoBinding2 bindView(@NonNull View view) {
    // Forwards with DataBindingUtil's default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExportVideoBinding2 bindView(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for this layout is not of this
    // type.
    return (DialogExportVideoBinding2)bind(component, view, R.layout.dialog_export_video);
  }

  @NonNull
  public static DialogExportVideoBinding2 inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExportVideoBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return inflateView(inflater, null, false, component);
  }

  @NonNull
  public static DialogExportVideoBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExportVideoBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with the fixed layout id and casts the result
    // to this type.
    return (DialogExportVideoBinding2)inflateInternal(inflater, R.layout.dialog_export_video, parent, attachToParent, component);
  }
}
