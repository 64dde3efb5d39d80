/*
 * Abstract base shared by both record-timing bindings: it holds the twelve view references and the
 * two bindable variables, and creates instances by inflating or binding layout_tool_record_timing
 * through ViewDataBinding. Subclasses supply setModel, setTimingListener and the binding logic;
 * the getters here return the stored fields directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.service.RecordTimingService;
import com.galvonor.screenrecorder.view.CircularProgressView;

public abstract class LayoutToolRecordTimingBinding2 extends ViewDataBinding{


  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final FrameLayout timerContainer;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final TextView elapsedText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TimeWheelLayout timeWheel;

  /**
   * Set through setModel, which also marks the change and schedules a rebind; writing this public
   * field directly does neither.
   */
  @Bindable
  public TimingViewModel mModel;

  /**
   * Read on every click by the subclasses' onItemClick, so a change here affects the next click
   * even without a rebind.
   */
  @Bindable
  public RecordTimingService.ClickHandler mTimingListener;

  public LayoutToolRecordTimingBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, CircularProgressView progressView,
      FrameLayout timerContainer, ImageView recordButton, TextView elapsedText,
      TextView hintText, TextView hourText, TextView descText, TextView actionText,
      TextView cancelButton, TextView resetText, TimeWheelLayout timeWheel) {
    // _localFieldCount sizes the observer slots; the record-timing subclasses pass 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.progressView = progressView;
    this.timerContainer = timerContainer;
    this.recordButton = recordButton;
    this.elapsedText = elapsedText;
    this.hintText = hintText;
    this.hourText = hourText;
    this.descText = descText;
    this.actionText = actionText;
    this.cancelButton = cancelButton;
    this.resetText = resetText;
    this.timeWheel = timeWheel;
  }

  @NonNull
  public static LayoutToolRecordTimingBinding2 inflateDefault(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the global default DataBindingComponent.
    return inflateWith(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutToolRecordTimingBinding2 inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolRecordTimingBinding2 inflateWith(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the view comes back unattached, and layout params
    // that only a parent supplies are not applied.
    return (LayoutToolRecordTimingBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tool_record_timing, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutToolRecordTimingBinding2 inflateWith(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The result is cast to this base, so the caller gets whichever subclass the binding library
    // created for the layout.
    return (LayoutToolRecordTimingBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tool_record_timing, root, attachToRoot, bindingComponent);
  }

  public static LayoutToolRecordTimingBinding2 bindWithDefault(@NonNull View view) {
    return bindWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolRecordTimingBinding2 bindWith(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from layout_tool_record_timing instead of inflating a new one.
    return (LayoutToolRecordTimingBinding2)bind(bindingComponent, view, R.layout.layout_tool_record_timing);
  }

  /**
   * Implementations must store the model, mark it dirty and request a rebind, as both subclasses
   * here do.
   */
  public abstract void setModel(@Nullable TimingViewModel model);

  @Nullable
  public TimingViewModel getModel() {
    return mModel;
  }

  /**
   * Implementations only mark the listener dirty; the click path reads mTimingListener directly.
   */
  public abstract void setTimingListener(
      @Nullable RecordTimingService.ClickHandler timingListener);

  @Nullable
  public RecordTimingService.ClickHandler getTimingListener() {
    return mTimingListener;
  }
}
