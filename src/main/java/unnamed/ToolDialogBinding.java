/*
 * Declares the data-binding holder for layout_tool_dialog: six CustomFunctionView buttons, six
 * ImageViews, three ToggleButtons, five ConstraintLayout sections and eleven TextViews, each set
 * once in the constructor. A subclass such as LayoutToolDialogBinding supplies the views. The
 * static inflate and bind overloads reach ViewDataBinding with layout_tool_dialog and fill in
 * DataBindingUtil's default component when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.CustomFunctionView;

public abstract class ToolDialogBinding extends ViewDataBinding {

  /**
   * In LayoutToolDialogBinding the six buttons come from ll_camera, ll_crop_record, ll_gif_record,
   * ll_screen_pen, ll_self_camera and ll_timing_record, in this field order.
   */
  @NonNull
  public final CustomFunctionView cameraButton;

  @NonNull
  public final CustomFunctionView cropRecordButton;

  @NonNull
  public final CustomFunctionView gifRecordButton;

  @NonNull
  public final CustomFunctionView screenPenButton;

  @NonNull
  public final CustomFunctionView selfCameraButton;

  @NonNull
  public final CustomFunctionView timingRecordButton;

  /**
   * LayoutToolDialogBinding fills arrowOne and arrowTwo from iv_arrow1 and iv_arrow2, and
   * closeIcon from iv_close.
   */
  @NonNull
  public final ImageView arrowOne;

  @NonNull
  public final ImageView arrowTwo;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView functionThreeIcon;

  @NonNull
  public final ImageView recordDirectionIcon;

  @NonNull
  public final ImageView recordSettingIcon;

  /**
   * The fields are declared in the order One, Three, Two. The constructor takes toggleOne,
   * toggleTwo and toggleThree and assigns each by name, so declaration order has no effect.
   */
  @NonNull
  public final ToggleButton toggleOne;

  @NonNull
  public final ToggleButton toggleThree;

  @NonNull
  public final ToggleButton toggleTwo;

  /**
   * These two map to cl_record_direction and cl_record_setting, while cl1, cl2 and cl3 fill
   * firstSection, secondSection and thirdSection.
   */
  @NonNull
  public final ConstraintLayout recordDirectionSection;

  @NonNull
  public final ConstraintLayout recordSettingSection;

  @NonNull
  public final TextView functionThreeHintText;

  @NonNull
  public final TextView functionThreeText;

  @NonNull
  public final TextView recordDirectionText;

  /**
   * Filled from tv_function_rec_setting_hint2, which is slot 23 in the id table and is listed
   * among the rec_direction views rather than next to tv_function_rec_setting_hint.
   */
  @NonNull
  public final TextView recordSettingHint2Text;

  @NonNull
  public final TextView recordSettingHintText;

  @NonNull
  public final TextView recordSettingText;

  @NonNull
  public final TextView screenDirectionText;

  @NonNull
  public final TextView soundSourceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleThreeText;

  @NonNull
  public final TextView titleTwoText;

  @NonNull
  public final ConstraintLayout firstSection;

  @NonNull
  public final ConstraintLayout secondSection;

  @NonNull
  public final ConstraintLayout thirdSection;

  /**
   * Subclasses must follow this parameter order, which differs from the field declaration order:
   * sections first, then ImageViews, CustomFunctionViews, ToggleButtons and TextViews, each group
   * in its own order. Many neighbouring parameters share a type, so passing two views in swapped
   * positions still compiles.
   */
  public ToolDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout firstSection, ConstraintLayout secondSection,
      ConstraintLayout thirdSection, ConstraintLayout recordDirectionSection,
      ConstraintLayout recordSettingSection, ImageView arrowOne, ImageView arrowTwo,
      ImageView closeIcon, ImageView functionThreeIcon, ImageView recordDirectionIcon,
      ImageView recordSettingIcon, CustomFunctionView cameraButton,
      CustomFunctionView cropRecordButton, CustomFunctionView gifRecordButton,
      CustomFunctionView screenPenButton, CustomFunctionView selfCameraButton,
      CustomFunctionView timingRecordButton, ToggleButton toggleOne, ToggleButton toggleTwo,
      ToggleButton toggleThree, TextView functionThreeText, TextView functionThreeHintText,
      TextView recordDirectionText, TextView recordSettingText, TextView recordSettingHintText,
      TextView recordSettingHint2Text, TextView screenDirectionText, TextView soundSourceText,
      TextView titleText, TextView titleTwoText, TextView titleThreeText) {
    // The views are stored as given with no null check here, so the @NonNull promise depends on
    // the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraButton = cameraButton;
    this.cropRecordButton = cropRecordButton;
    this.gifRecordButton = gifRecordButton;
    this.screenPenButton = screenPenButton;
    this.selfCameraButton = selfCameraButton;
    this.timingRecordButton = timingRecordButton;
    this.arrowOne = arrowOne;
    this.arrowTwo = arrowTwo;
    this.closeIcon = closeIcon;
    this.functionThreeIcon = functionThreeIcon;
    this.recordDirectionIcon = recordDirectionIcon;
    this.recordSettingIcon = recordSettingIcon;
    this.toggleOne = toggleOne;
    this.toggleThree = toggleThree;
    this.toggleTwo = toggleTwo;
    this.recordDirectionSection = recordDirectionSection;
    this.recordSettingSection = recordSettingSection;
    this.functionThreeHintText = functionThreeHintText;
    this.functionThreeText = functionThreeText;
    this.recordDirectionText = recordDirectionText;
    this.recordSettingHint2Text = recordSettingHint2Text;
    this.recordSettingHintText = recordSettingHintText;
    this.recordSettingText = recordSettingText;
    this.screenDirectionText = screenDirectionText;
    this.soundSourceText = soundSourceText;
    this.titleText = titleText;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.titleThreeText = titleThreeText;
    this.titleTwoText = titleTwoText;
  }

  @Deprecated
  @NonNull
  public static ToolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Deprecated form that takes an explicit component; the three-argument overload calls it with
    // the default component.
    return ViewDataBinding.<ToolDialogBinding>inflateInternal(inflater, R.layout.layout_tool_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static ToolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the deprecated two-argument overload, so the result has no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolDialogBinding>inflateInternal(inflater, R.layout.layout_tool_dialog, null, false, component);
  }

  @Deprecated
  public static ToolDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The object returned for layout_tool_dialog must be a ToolDialogBinding, or the cast throws
    // ClassCastException.
    return (ToolDialogBinding)bind(component, view, R.layout.layout_tool_dialog);
  }

  public static ToolDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
