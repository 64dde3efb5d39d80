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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.syrafen.screencorder.finger.R;
import com.syrafen.screencorder.finger.ui.video.VideoFragment;
import com.galvonor.screenrecorder.view.CircularProgressView;

/**
 * Holds the views of the dashi_video_fragment layout, even though the class name does not say so.
 * The view fields are final and are set once in the constructor.
 */
public abstract class BaseVideoBinding extends ViewDataBinding {
	@NonNull public final FrameLayout rootFrame;
	@NonNull public final CheckBox selectAllCheck;
	@NonNull public final CircularProgressView loadingProgress;
	@NonNull public final FrameLayout actionFrame;
	@NonNull public final FrameLayout overlayFrame;
	@NonNull public final FrameLayout previewFrame;
	@NonNull public final FrameLayout selectionFrame;
	@NonNull public final FrameLayout emptyState;
	@NonNull public final ImageButton playButton;
	@NonNull public final ImageView deleteIcon;
	@NonNull public final ImageView moreIcon;
	@NonNull public final ImageView shareIcon;
	@NonNull public final ImageView statusIcon;
	@NonNull public final ImageView thumbnailImage;
	/**
	 * This field is a nested VideoIncludeBinding, not a view.
	 */
	@NonNull public final VideoIncludeBinding includedLayout;
	@NonNull public final RecyclerView videoList;
	@NonNull public final SpinKitView spinner;
	@NonNull public final TextView bitrateText;
	@NonNull public final TextView codecText;
	@NonNull public final TextView dateText;
	@NonNull public final TextView durationText;
	@NonNull public final TextView fpsText;
	@NonNull public final TextView nameText;
	@NonNull public final TextView pathText;
	@NonNull public final TextView resolutionText;
	@NonNull public final TextView sizeText;
	/**
	 * This field is typed as a plain View, so anything beyond View methods needs a cast.
	 */
	@NonNull public final View dividerView;
	/**
	 * There are four bindable variables, all null until assigned. mViewModel holds an AdViewModel
	 * while mData holds the VideoViewModel, so getViewModel never returns video data. mAdapter
	 * uses the raw RecyclerView.Adapter type, so any adapter is accepted with no compile-time
	 * check of its view holder type.
	 */
	@Bindable public RecyclerView.Adapter mAdapter;
	@Bindable public VideoViewModel mData;
	@Bindable public AdViewModel mViewModel;
	@Bindable public VideoFragment.ClickHandler mClick;

  /**
   * The parameter list is positional and mirrors the field order. Ten TextViews and several
   * FrameLayouts and ImageViews sit side by side, so a swap between neighbours compiles but
   * misbinds views.
   */
  public BaseVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, CheckBox selectAllCheck, CircularProgressView loadingProgress,
      FrameLayout actionFrame, FrameLayout overlayFrame, FrameLayout previewFrame,
      FrameLayout selectionFrame, FrameLayout emptyState, ImageButton playButton,
      ImageView deleteIcon, ImageView moreIcon, ImageView shareIcon, ImageView statusIcon,
      ImageView thumbnailImage, VideoIncludeBinding includedLayout, RecyclerView videoList,
      SpinKitView spinner, TextView bitrateText, TextView codecText, TextView dateText,
      TextView durationText, TextView fpsText, TextView nameText, TextView pathText,
      TextView resolutionText, TextView sizeText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.selectAllCheck = selectAllCheck;
    this.loadingProgress = loadingProgress;
    this.actionFrame = actionFrame;
    this.overlayFrame = overlayFrame;
    this.previewFrame = previewFrame;
    this.selectionFrame = selectionFrame;
    this.emptyState = emptyState;
    this.playButton = playButton;
    this.deleteIcon = deleteIcon;
    this.moreIcon = moreIcon;
    this.shareIcon = shareIcon;
    this.statusIcon = statusIcon;
    this.thumbnailImage = thumbnailImage;
    this.includedLayout = includedLayout;
    this.videoList = videoList;
    this.spinner = spinner;
    this.bitrateText = bitrateText;
    this.codecText = codecText;
    this.dateText = dateText;
    this.durationText = durationText;
    this.fpsText = fpsText;
    this.nameText = nameText;
    this.pathText = pathText;
    this.resolutionText = resolutionText;
    this.sizeText = sizeText;
    this.dividerView = dividerView;
  }

  /**
   * This setter is abstract, so what a call does with mAdapter depends on the subclass.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setData(@Nullable VideoViewModel data);

  @Nullable
  public VideoViewModel getData() {
    return mData;
  }

  /**
   * The type here is AdViewModel, not VideoViewModel. Video data goes through setData.
   */
  public abstract void setViewModel(@Nullable AdViewModel viewModel);

  @Nullable
  public AdViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable VideoFragment.ClickHandler click);

  @Nullable
  public VideoFragment.ClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static BaseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component. A non-null root supplies layout params, and
    // attachToRoot decides whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate and bind paths must keep naming dashi_video_fragment.
    return ViewDataBinding.<BaseVideoBinding>inflateInternal(inflater, R.layout.dashi_video_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BaseVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BaseVideoBinding>inflateInternal(inflater, R.layout.dashi_video_fragment, null, false, component);
  }

  public static BaseVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Because of the Java cast, a binding of any other class raises ClassCastException.
    return (BaseVideoBinding)bind(component, view, R.layout.dashi_video_fragment);
  }
}
