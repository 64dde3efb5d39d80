/*
 * Abstract data binding base for the item_record_audio_setting row. It keeps final references to
 * five views and one bindable boolean, checked. Subclasses supply setChecked, and getChecked just
 * reads the field. The static inflate and bind overloads default the component to
 * DataBindingUtil.getDefaultComponent(). They route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id and cast the result.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

//录制声音设置
public abstract class RecordAudioSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView vipTagImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  public boolean checked;

  public RecordAudioSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkImage, ImageView iconImage, ImageView vipTagImage,
      ConstraintLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = checkImage;
    this.iconImage = iconImage;
    this.vipTagImage = vipTagImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  /**
   * In ItemRecordAudioSettingBinding this stores the value, sets dirty bit 0x1, notifies
   * BR.checked and requests a rebind.
   */
  public abstract void setChecked(boolean Checked);

  public boolean getChecked() {
    return this.checked;
  }

  @NonNull
  public static RecordAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_record_audio_setting with parent used for layout params; the root is attached
    // only when attachToParent is true.
    return ViewDataBinding.<RecordAudioSettingBinding>inflateInternal(inflater, R.layout.item_record_audio_setting, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static RecordAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached.
    return ViewDataBinding.<RecordAudioSettingBinding>inflateInternal(inflater, R.layout.item_record_audio_setting, null, false, component);
  }

  public static RecordAudioSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordAudioSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of item_record_audio_setting. The cast assumes the library
    // mapped it to this type.
    return (RecordAudioSettingBinding)bind(component, view, R.layout.item_record_audio_setting);
  }
}
