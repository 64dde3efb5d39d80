/*
 * Base data binding for the dashi_item_video layout. It holds the row's views, an included ad
 * binding and one bindable video variable. A concrete subclass such as ItemVideoBinding supplies
 * the views through the constructor and implements setVideo. The static overloads without a
 * component use DataBindingUtil's default and delegate to deprecated overloads that inflate or
 * bind this layout id and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrafen.screencorder.finger.R;
import com.galvonor.screenrecorder.data.bean.VideoInfo;

public abstract class VideoItemBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdItemBinding2 nativeAdLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ConstraintLayout cslItem;

  @NonNull
  public final FrameLayout flNativeAd;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageView ivThumbImage;

  @NonNull
  public final TextView tvExportVideo;

  @NonNull
  public final TextView tvIsNewVideo;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoSize;

  /**
   * Null until setVideo runs; getVideo returns it without any check.
   */
  @Bindable
  public VideoInfo mVideo;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is 1 for
   * ItemVideoBinding. Each argument is stored as passed, so the subclass must keep this parameter
   * order.
   */
  public VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdItemBinding2 nativeAdLayout, CardView cardView, CheckBox cbCheck,
      ConstraintLayout cslItem, FrameLayout flNativeAd, ImageButton ibMore, ImageButton ibShare,
      ImageView ivThumbImage, TextView tvExportVideo, TextView tvIsNewVideo, TextView tvResolution,
      TextView tvTime, TextView tvVideoDuration, TextView tvVideoName, TextView tvVideoSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdLayout = nativeAdLayout;
    this.cardView = cardView;
    this.cbCheck = cbCheck;
    this.cslItem = cslItem;
    this.flNativeAd = flNativeAd;
    this.ibMore = ibMore;
    this.ibShare = ibShare;
    this.ivThumbImage = ivThumbImage;
    this.tvExportVideo = tvExportVideo;
    this.tvIsNewVideo = tvIsNewVideo;
    this.tvResolution = tvResolution;
    this.tvTime = tvTime;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoName = tvVideoName;
    this.tvVideoSize = tvVideoSize;
  }

  /**
   * Subclasses decide what setting the video does; ItemVideoBinding only stores it in mVideo.
   */
  public abstract void setVideo(@Nullable VideoInfo video);

  @Nullable
  public VideoInfo getVideo() {
    return mVideo;
  }

  @NonNull
  public static VideoItemBinding inflateVideoItem(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return inflateVideoItem(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoItemBinding inflateVideoItem(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root comes back unattached and without layout
    // params from a parent.
    return ViewDataBinding.<VideoItemBinding>inflateInternal(inflater, R.layout.dashi_item_video, null, false, bindingComponent);
  }

  @NonNull
  public static VideoItemBinding inflateVideoItem(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default-component path, but the caller picks the parent and whether the root is
    // attached to it.
    return inflateVideoItem(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoItemBinding inflateVideoItem(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<VideoItemBinding>inflateInternal(inflater, R.layout.dashi_item_video, root, attachToRoot, bindingComponent);
  }

  public static VideoItemBinding bindVideoItem(@NonNull View view) {
    return bindVideoItem(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoItemBinding bindVideoItem(@NonNull View view, @Nullable Object bindingComponent) {
    // Gets the binding for an already inflated view of this layout; the cast throws
    // ClassCastException if the binding is of another class.
    return (VideoItemBinding)bind(bindingComponent, view, R.layout.dashi_item_video);
  }
}
