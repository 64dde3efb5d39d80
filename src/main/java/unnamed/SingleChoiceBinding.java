/*
 * Abstract data binding base for the item_single_choice row: an icon, a root layout, a radio
 * button and a content text, plus a bindable checked flag. Subclasses implement setChecked, and
 * getChecked only reads the field. Factory overloads without a component default to
 * DataBindingUtil.getDefaultComponent(). They inflate through ViewDataBinding.inflateInternal or
 * bind an existing tree with this layout id, then cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public abstract class SingleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView contentText;

  /**
   * Defaults to false. A direct assignment skips setChecked, so nothing is marked for rebinding by
   * it.
   */
  @Bindable
  public boolean checked;

  /**
   * The four views are stored once in final fields; checked is left at its default.
   */
  public SingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ConstraintLayout rootLayout, RadioButton radioButton,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.radioButton = radioButton;
    this.contentText = contentText;
  }

  /**
   * This base fixes no behaviour; the implementation decides how a new value reaches the views.
   */
  public abstract void setChecked(boolean Checked);

  public boolean getChecked() {
    return this.checked;
  }

  @NonNull
  public static SingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and forwards the other arguments.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent provides layout params; the root joins it only when attachToParent is true.
    return ViewDataBinding.<SingleChoiceBinding>inflateInternal(inflater, R.layout.item_single_choice, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, no parent layout params are applied to the root.
    return ViewDataBinding.<SingleChoiceBinding>inflateInternal(inflater, R.layout.item_single_choice, null, false, component);
  }

  public static SingleChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding keyed on item_single_choice; the cast assumes the library maps that
    // layout to this type.
    return (SingleChoiceBinding)bind(component, view, R.layout.item_single_choice);
  }
}
