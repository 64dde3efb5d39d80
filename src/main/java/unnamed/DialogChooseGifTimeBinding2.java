/*
 * Declares the four views of the choose-GIF-time layout and the presenter variable, and leaves the
 * setter to a concrete subclass such as DialogChooseGifTimeBinding. The static bindView and
 * inflateView overloads obtain an instance for R.layout.dialog_choose_gif_time, either from an
 * existing view or by inflating. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones, which do the work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.gif.GifWheelLayout;

public abstract class DialogChooseGifTimeBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final GifWheelLayout wheelTime;

  /**
   * Public so that subclasses can assign it. In DialogChooseGifTimeBinding, setPresenter assigns
   * the field and also notifies observers and requests a rebind.
   */
  @Bindable
  public ChooseGifTimeDialog.ClickHandler presenter;

  public DialogChooseGifTimeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, TextView tvTip, TextView tvTitle, GifWheelLayout wheelTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.wheelTime = wheelTime;
  }

  public abstract void setPresenter(@Nullable ChooseGifTimeDialog.ClickHandler presenter);

  @Nullable
  public ChooseGifTimeDialog.ClickHandler getPresenter() {
    return presenter;
  }

  public static DialogChooseGifTimeBinding2 bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseGifTimeBinding2 bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding that bind creates for this layout is not
    // of this type.
    return (DialogChooseGifTimeBinding2)bind(component, view, R.layout.dialog_choose_gif_time);
  }

  @NonNull
  public static DialogChooseGifTimeBinding2 inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseGifTimeBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return inflateView(inflater, null, false, component);
  }

  @NonNull
  public static DialogChooseGifTimeBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseGifTimeBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a non-null parent, the root is inflated against it, and attachToParent decides whether
    // it is also added to it.
    return (DialogChooseGifTimeBinding2)inflateInternal(inflater, R.layout.dialog_choose_gif_time, parent, attachToParent, component);
  }
}
