/*
 * Abstract data-binding base for the video item layout. It holds the typed views, including the
 * nested native-ad binding, and the bindable videoInfo variable. A subclass implements
 * setVideoInfo and the binding logic. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and delegate to the versions that take one. Both paths end
 * in the library's inflateInternal or bind with the item_video layout id, and the result is cast
 * to this type.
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

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.data.bean.VideoInfo;

public abstract class VideoItemBinding2 extends ViewDataBinding {
  /**
   * Binding of the included native-ad layout. ItemVideoBinding2 passes invalidation, pending
   * checks and execution on to it.
   */
  @NonNull
  public final ItemNativeAdTwoBinding nativeAd;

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

  @Bindable
  public VideoInfo mVideoInfo;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   * ItemVideoBinding2 passes 1, for the ad binding.
   */
  public VideoItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ItemNativeAdTwoBinding nativeAd, CardView cardView, CheckBox cbCheck,
      ConstraintLayout cslItem, FrameLayout flNativeAd, ImageButton ibMore, ImageButton ibShare,
      ImageView ivThumbImage, TextView tvExportVideo, TextView tvIsNewVideo, TextView tvResolution,
      TextView tvTime, TextView tvVideoDuration, TextView tvVideoName, TextView tvVideoSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAd = nativeAd;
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
   * Abstract, so each implementation decides whether a new value also triggers a rebind.
   */
  public abstract void setVideoInfo(@Nullable VideoInfo videoInfo);

  @Nullable
  public VideoInfo getVideoInfo() {
    return mVideoInfo;
  }

  @NonNull
  public static VideoItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  /**
   * Uses the default component. As in the other overloads, attachToParent is passed on unchanged
   * to the library's inflation.
   */
  @NonNull
  public static VideoItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<VideoItemBinding2>inflateInternal(inflater, R.layout.item_video, parent, attachToParent, component);
  }

  /**
   * Uses the default component and binds an already inflated item_video view instead of inflating
   * a new one.
   */
  public static VideoItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoItemBinding2 bind(@NonNull View view,
      @Nullable Object component) {
    return (VideoItemBinding2)bind(component, view, R.layout.item_video);
  }
}
