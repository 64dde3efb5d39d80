/*
 * Holds typed references to the views of the dashi_video_fragment layout and four data-binding
 * variables, and offers static factories that inflate that layout or bind an existing view tree to
 * it. The inflate and bind overloads that take no component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which hand the layout id to ViewDataBinding.
 * View references are set once in the constructor. The variables have abstract setters that a
 * concrete subclass must supply, and plain getters that return the fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.syrafen.screencorder.finger.R;
import com.syrafen.screencorder.finger.ui.video.VideoFragment;
import com.galvonor.screenrecorder.view.CircularProgressView;

public abstract class BaseVideoBinding extends ViewDataBinding {
	@NonNull public final FrameLayout permissionView;
	@NonNull public final CheckBox checkAllBox;
	@NonNull public final CircularProgressView progressBar;
	@NonNull public final FrameLayout recordLayout;
	@NonNull public final FrameLayout cameraBackground;
	@NonNull public final FrameLayout timerButton;
	@NonNull public final FrameLayout cameraSwitch;
	@NonNull public final FrameLayout cameraButton;
	@NonNull public final ImageButton allButton;
	@NonNull public final ImageView audioSettingView;
	@NonNull public final ImageView moreIcon;
	@NonNull public final ImageView cameraIcon;
	@NonNull public final ImageView statusIcon;
	@NonNull public final ImageView thumbnailImage;
	/**
	 * This field is the nested layout_record_permission_banner binding, not a view.
	 */
	@NonNull public final ViewBindingUtils includedLayout;
	@NonNull public final RecyclerView videoList;
	@NonNull public final SpinKitView progressSpinner;
	@NonNull public final TextView functionRecord;
	@NonNull public final TextView storageButton;
	@NonNull public final TextView storageText;
	@NonNull public final TextView timeText;
	@NonNull public final TextView fullscreenText;
	@NonNull public final TextView nameText;
	@NonNull public final TextView functionText;
	@NonNull public final TextView cameraText;
	@NonNull public final TextView sizeText;
	@NonNull public final View dividerView;
	/**
	 * The four bindable variables, all null until assigned: the video list view model, the shared
	 * ad settings, the click handler and the list adapter.
	 */
	@Bindable public RecyclerView.Adapter adapter;
	/**
	 * These fields are public, so code can assign them directly and skip whatever the subclass
	 * setter does; the getters return whatever was stored last either way.
	 */
	@Bindable public VideoViewModel viewModel;
	@Bindable public AdViewModel settings;
	@Bindable public VideoFragment.ClickHandler clickHandler;

  /**
   * The parameters after _localFieldCount map one to one, in order, onto the view fields. Nine are
   * TextView and six are FrameLayout, so swapping two same-typed arguments still compiles but
   * points a field at the wrong view.
   */
  public BaseVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout permissionView, CheckBox checkAllBox, CircularProgressView progressBar,
      FrameLayout recordLayout, FrameLayout cameraBackground, FrameLayout timerButton,
      FrameLayout cameraSwitch, FrameLayout cameraButton, ImageButton allButton,
      ImageView audioSettingView, ImageView moreIcon, ImageView cameraIcon, ImageView statusIcon,
      ImageView thumbnailImage, ViewBindingUtils includedLayout, RecyclerView videoList,
      SpinKitView progressSpinner, TextView functionRecord, TextView storageButton, TextView storageText,
      TextView timeText, TextView fullscreenText, TextView nameText, TextView functionText,
      TextView cameraText, TextView sizeText, View dividerView) {
    // Java requires this call first; ViewDataBinding receives the binding component, the root view
    // and the count of observed local fields before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionView = permissionView;
    this.checkAllBox = checkAllBox;
    this.progressBar = progressBar;
    this.recordLayout = recordLayout;
    this.cameraBackground = cameraBackground;
    this.timerButton = timerButton;
    this.cameraSwitch = cameraSwitch;
    this.cameraButton = cameraButton;
    this.allButton = allButton;
    this.audioSettingView = audioSettingView;
    this.moreIcon = moreIcon;
    this.cameraIcon = cameraIcon;
    this.statusIcon = statusIcon;
    this.thumbnailImage = thumbnailImage;
    this.includedLayout = includedLayout;
    this.videoList = videoList;
    this.progressSpinner = progressSpinner;
    this.functionRecord = functionRecord;
    this.storageButton = storageButton;
    this.storageText = storageText;
    this.timeText = timeText;
    this.fullscreenText = fullscreenText;
    this.nameText = nameText;
    this.functionText = functionText;
    this.cameraText = cameraText;
    this.sizeText = sizeText;
    this.dividerView = dividerView;
  }

  /**
   * Abstract, so whether the adapter is stored in the field and what rebinding follows are up to
   * the subclass.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  /**
   * Like setAdapter, the subclass decides how viewModel gets stored.
   */
  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setSettings(@Nullable AdViewModel settings);

  @Nullable
  public AdViewModel getSettings() {
    return settings;
  }

  /**
   * This setter pairs with getCallback below, which reads the clickHandler field, so the property
   * name and the field name differ.
   */
  public abstract void setCallback(@Nullable VideoFragment.ClickHandler callback);

  @Nullable
  public VideoFragment.ClickHandler getCallback() {
    return clickHandler;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless one was set, to the
   * four-argument overload.
   */
  @NonNull
  public static BaseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a parent itself.
   */
  @NonNull
  public static BaseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil; when attachToRoot is true and
    // root is non-null the new tree is added to root, which also supplies layout params.
    return ViewDataBinding.<BaseVideoBinding>inflateInternal(inflater, R.layout.dashi_video_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BaseVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BaseVideoBinding>inflateInternal(inflater, R.layout.dashi_video_fragment, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from dashi_video_fragment, since that layout id
   * is what the base bind receives.
   */
  public static BaseVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic binding, hence the cast.
    return (BaseVideoBinding)bind(component, view, R.layout.dashi_video_fragment);
  }
}
