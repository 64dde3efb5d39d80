/*
 * Abstract data-binding holder for the image_preview_fragment layout: it keeps the layout's seven
 * views as final fields and two bindable values that a subclass stores and applies through the
 * abstract setters. The inflate and bind entry points pass a binding component to ViewDataBinding;
 * the forms without one use DataBindingUtil's default component. Callers set the view model and
 * actions after creating the binding, and the getters read back the stored fields.
 */
package com.pridelor.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.R;
import com.pridelor.libbase.ui.preview.BaseImagePreviewFragment;
import com.pridelor.libbase.ui.preview.ImagePreviewViewModel;
import com.pridelor.libbase.view.HackyViewPager;

public abstract class ImagePreviewFragmentBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ImagePreviewViewModel mPreviewPresenter;

  @Bindable
  public BaseImagePreviewFragment.PreviewActions mCurrentImage;

  /**
   * Views must be passed in this parameter order (backButton, imageView, titleText, countText,
   * saveText, shareText, pager), which differs from the field declaration order; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  public ImagePreviewFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageView imageView, TextView titleText, TextView countText,
      TextView saveText, TextView shareText, HackyViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.imageView = imageView;
    this.titleText = titleText;
    this.countText = countText;
    this.saveText = saveText;
    this.shareText = shareText;
    this.pager = pager;
  }

  /**
   * Left abstract so the subclass decides how a new view model is stored and reflected in the
   * views.
   */
  public abstract void setPreviewPresenter(@Nullable ImagePreviewViewModel previewPresenter);

  @Nullable
  public ImagePreviewViewModel getPreviewPresenter() {
    return mPreviewPresenter;
  }

  public abstract void setCurrentImage(
      @Nullable BaseImagePreviewFragment.PreviewActions currentImage);

  @Nullable
  public BaseImagePreviewFragment.PreviewActions getCurrentImage() {
    return mCurrentImage;
  }

  @NonNull
  public static ImagePreviewFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload, which inflates with no parent and no attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImagePreviewFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagePreviewFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the one below, always with
    // R.layout.image_preview_fragment, so the result has this layout's views.
    return ViewDataBinding.<ImagePreviewFragmentBinding2>inflateInternal(inflater, R.layout.image_preview_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImagePreviewFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImagePreviewFragmentBinding2>inflateInternal(inflater, R.layout.image_preview_fragment, null, false, component);
  }

  public static ImagePreviewFragmentBinding2 bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImagePreviewFragmentBinding2 bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind picks the binding by layout id; the cast expects this class or a
    // subclass of it for image_preview_fragment.
    return (ImagePreviewFragmentBinding2)bind(component, view, R.layout.image_preview_fragment);
  }
}
