/*
 * Exposes the 24 views of the function dialog layout as public final fields and offers static
 * factories that inflate that layout or bind a view of it that is already inflated. A concrete
 * binding looks the views up and passes them to the constructor, which only stores them. Every
 * factory ends in the base class's bind or inflateInternal with the dialog_video_function layout
 * ID. When the caller gives no component, DataBindingUtil's default component is added.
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

public abstract class DialogVideoFunctionBinding2 extends ViewDataBinding {
  /**
   * Receives the view with ID cl1, and clRoot2 likewise receives the view with ID cl2.
   */
  @NonNull
  public final ConstraintLayout clRoot1;

  @NonNull
  public final ConstraintLayout clRoot2;

  /**
   * Receives the view with ID cl_record_direction, and clRecordSettingRoot receives the view with
   * ID cl_record_setting.
   */
  @NonNull
  public final ConstraintLayout clRecordDirectionRoot;

  @NonNull
  public final ConstraintLayout clRecordSettingRoot;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFunctionRecDirection;

  @NonNull
  public final ImageView ivFunctionRecSetting;

  /**
   * The six fields from here to llTimingRecord hold CustomFunctionView instances.
   */
  @NonNull
  public final CustomFunctionView llCamera;

  @NonNull
  public final CustomFunctionView llCropRecord;

  @NonNull
  public final CustomFunctionView llGifRecord;

  @NonNull
  public final CustomFunctionView llScreenPen;

  @NonNull
  public final CustomFunctionView llSelfCamera;

  @NonNull
  public final CustomFunctionView llTimingRecord;

  /**
   * Holds the dialog's only ToggleButton, taken from the view with ID tb1.
   */
  @NonNull
  public final ToggleButton tb1;

  @NonNull
  public final TextView tvFunctionRecDirection;

  @NonNull
  public final TextView tvFunctionRecSetting;

  @NonNull
  public final TextView tvFunctionRecSettingHint;

  @NonNull
  public final TextView tvFunctionScreenDirection;

  @NonNull
  public final TextView tvFunctionSoundSource;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Parameters come in field declaration order, and many of them share a type. A caller that swaps
   * two views of the same type still compiles but stores them in the wrong fields.
   */
  public DialogVideoFunctionBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot1, ConstraintLayout clRoot2,
      ConstraintLayout clRecordDirectionRoot, ConstraintLayout clRecordSettingRoot,
      ImageView ivArrow1, ImageView ivArrow2, ImageView ivClose, ImageView ivFunctionRecDirection,
      ImageView ivFunctionRecSetting, CustomFunctionView llCamera, CustomFunctionView llCropRecord,
      CustomFunctionView llGifRecord, CustomFunctionView llScreenPen,
      CustomFunctionView llSelfCamera, CustomFunctionView llTimingRecord, ToggleButton tb1,
      TextView tvFunctionRecDirection, TextView tvFunctionRecSetting,
      TextView tvFunctionRecSettingHint, TextView tvFunctionScreenDirection,
      TextView tvFunctionSoundSource, TextView tvTitle, TextView tvTitle2, TextView tvTitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot1 = clRoot1;
    this.clRoot2 = clRoot2;
    this.clRecordDirectionRoot = clRecordDirectionRoot;
    this.clRecordSettingRoot = clRecordSettingRoot;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivClose = ivClose;
    this.ivFunctionRecDirection = ivFunctionRecDirection;
    this.ivFunctionRecSetting = ivFunctionRecSetting;
    this.llCamera = llCamera;
    this.llCropRecord = llCropRecord;
    this.llGifRecord = llGifRecord;
    this.llScreenPen = llScreenPen;
    this.llSelfCamera = llSelfCamera;
    this.llTimingRecord = llTimingRecord;
    this.tb1 = tb1;
    this.tvFunctionRecDirection = tvFunctionRecDirection;
    this.tvFunctionRecSetting = tvFunctionRecSetting;
    this.tvFunctionRecSettingHint = tvFunctionRecSettingHint;
    this.tvFunctionScreenDirection = tvFunctionScreenDirection;
    this.tvFunctionSoundSource = tvFunctionSoundSource;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  public static DialogVideoFunctionBinding2 bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated, using DataBindingUtil's default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVideoFunctionBinding2 bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the view and the layout ID to the base class; the cast assumes the binding it returns
    // is of this type.
    return (DialogVideoFunctionBinding2)bind(component, view, R.layout.dialog_video_function);
  }

  @NonNull
  public static DialogVideoFunctionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated root is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVideoFunctionBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout params derived from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVideoFunctionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag here are what the single-argument inflate relies on.
    return (DialogVideoFunctionBinding2)inflateInternal(inflater, R.layout.dialog_video_function, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogVideoFunctionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends either here or at the overload above, with the same layout ID.
    return (DialogVideoFunctionBinding2)inflateInternal(inflater, R.layout.dialog_video_function, root, attachToRoot, component);
  }
}
