/*
 * Holds direct references to the fourteen child views of the compress-video dialog so callers can
 * read and update them: a close button, a thumbnail, two seek bars, eight text views and two plain
 * views. It has no bindable variables. The static bindView and inflateView overloads produce an
 * instance for R.layout.dialog_compress_video, using DataBindingUtil's default component when none
 * is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public abstract class DialogCompressVideoBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final SeekBar seekVideoBitrate;

  @NonNull
  public final SeekBar seekVideoResolution;

  @NonNull
  public final TextView tvBitrate;

  @NonNull
  public final TextView tvCompress;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvVideoBitrate;

  @NonNull
  public final TextView tvVideoCompress;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoResolution;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final View videoImageBack;

  @NonNull
  public final View viewDivider;

  /**
   * Parameters are in alphabetical order of field name. A subclass must pass the slots in exactly
   * this order: most share the type TextView, so swapping two of them would still compile.
   */
  public DialogCompressVideoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibClose, ImageView ivVideoImage, SeekBar seekVideoBitrate,
      SeekBar seekVideoResolution, TextView tvBitrate, TextView tvCompress, TextView tvResolution,
      TextView tvVideoBitrate, TextView tvVideoCompress, TextView tvVideoDuration,
      TextView tvVideoResolution, TextView tvVideoSize, View videoImageBack, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibClose = ibClose;
    this.ivVideoImage = ivVideoImage;
    this.seekVideoBitrate = seekVideoBitrate;
    this.seekVideoResolution = seekVideoResolution;
    this.tvBitrate = tvBitrate;
    this.tvCompress = tvCompress;
    this.tvResolution = tvResolution;
    this.tvVideoBitrate = tvVideoBitrate;
    this.tvVideoCompress = tvVideoCompress;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoResolution = tvVideoResolution;
    this.tvVideoSize = tvVideoSize;
    this.videoImageBack = videoImageBack;
    this.viewDivider = viewDivider;
  }

  public static DialogCompressVideoBinding2 bindView(@NonNull View view) {
    // Forwards with DataBindingUtil's default component to the deprecated overload that does the
    // binding.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCompressVideoBinding2 bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for this layout is not of this
    // type.
    return (DialogCompressVideoBinding2)bind(component, view, R.layout.dialog_compress_video);
  }

  @NonNull
  public static DialogCompressVideoBinding2 inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompressVideoBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return inflateView(inflater, null, false, component);
  }

  @NonNull
  public static DialogCompressVideoBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, but with DataBindingUtil's default component.
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompressVideoBinding2 inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout id, and casts the result as
    // bindView does.
    return (DialogCompressVideoBinding2)inflateInternal(inflater, R.layout.dialog_compress_video, parent, attachToParent, component);
  }
}
