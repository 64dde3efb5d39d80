/*
 * Exposes the six child views of the evaluate dialog as final public fields and provides static
 * bindView and inflateView factories for R.layout.dialog_evaluate. The overloads without a
 * component argument supply DataBindingUtil's default component and forward to the deprecated
 * ones, which do the work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public abstract class DialogEvaluateBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageButton ibCancel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvEvaluateBtn;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvEvaluateFeedback;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order differs from the field order, with feedback before hint. Swapping those
   * two TextView arguments would still compile, so callers must match them by name.
   */
  public DialogEvaluateBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibCancel, ImageView ivIcon, TextView tvEvaluateBtn,
      TextView tvEvaluateFeedback, TextView tvHint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibCancel = ibCancel;
    this.ivIcon = ivIcon;
    this.tvEvaluateBtn = tvEvaluateBtn;
    this.tvEvaluateFeedback = tvEvaluateFeedback;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  public static DialogEvaluateBinding2 bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEvaluateBinding2 bindView(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for this layout is not of this
    // type.
    return (DialogEvaluateBinding2)bind(component, view, R.layout.dialog_evaluate);
  }

  @NonNull
  public static DialogEvaluateBinding2 inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEvaluateBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return inflateView(inflater, null, false, component);
  }

  @NonNull
  public static DialogEvaluateBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEvaluateBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed. The result is whatever binding inflateInternal creates for that
    // layout, cast to this type.
    return (DialogEvaluateBinding2)inflateInternal(inflater, R.layout.dialog_evaluate, parent, attachToParent, component);
  }
}
