/*
 * Describes the empty audio list layout as an icon ImageView and a message TextView, exposed as
 * public final fields, with static factories to inflate that layout or bind a view of it that is
 * already inflated. The constructor only stores the views it is given. Overloads without a
 * component use DataBindingUtil's default one and route through the deprecated overloads to the
 * base class with the empty_audio_list layout ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public abstract class EmptyAudioListBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  /**
   * _localFieldCount tells the base class how many observable fields to track.
   */
  public EmptyAudioListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
  }

  public static EmptyAudioListBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyAudioListBinding2 bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout ID yields a binding of this type.
    return (EmptyAudioListBinding2)bind(component, view, R.layout.empty_audio_list);
  }

  @NonNull
  public static EmptyAudioListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyAudioListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyAudioListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag give a detached root, which is what the single-argument
    // inflate expects.
    return (EmptyAudioListBinding2)inflateInternal(inflater, R.layout.empty_audio_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EmptyAudioListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root.
    return (EmptyAudioListBinding2)inflateInternal(inflater, R.layout.empty_audio_list, root, attachToRoot, component);
  }
}
