/*
 * Abstract data-binding holder for R.layout.image_edit_fragment. It keeps final references to a
 * crop view, a doodle container, a nested paint binding, a loading spinner and a placeholder view,
 * plus five bindable variables whose setters a subclass must supply. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id,
 * which picks the concrete subclass registered for it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class ImageEditFragmentBinding2 extends ViewDataBinding {

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final FrameLayout doodleContainer;

  /**
   * A nested binding for an included layout rather than a plain view, so its own views are reached
   * through this object.
   */
  @NonNull
  public final ImageEditPaintBinding strokeLayout;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final View placeholder;

  /**
   * The getters below return these fields directly, but a change is made through the matching
   * abstract setter that the subclass implements.
   */
  @Bindable
  public ImageEditFragment.ToolActions cropHandler;

  @Bindable
  public ImageEditFragment.DoodleActions filterHandler;

  @Bindable
  public ImageEditFragment.CropActions colorHandler;

  @Bindable
  public RecyclerView.Adapter adapter;

  @Bindable
  public ToolbarViewModel viewModel;

  /**
   * Receives views that have already been resolved from the inflated tree; _localFieldCount tells
   * ViewDataBinding how many observable slots to track.
   */
  public ImageEditFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImageView, FrameLayout doodleContainer, ImageEditPaintBinding strokeLayout,
      SpinKitView loadingView, View placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImageView = cropImageView;
    this.doodleContainer = doodleContainer;
    this.strokeLayout = strokeLayout;
    this.loadingView = loadingView;
    this.placeholder = placeholder;
  }

  @NonNull
  public static ImageEditFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageEditFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view detached, and no parent layout
    // params are applied to it.
    return ViewDataBinding.<ImageEditFragmentBinding2>inflateInternal(inflater, R.layout.image_edit_fragment, null, false, component);
  }

  @NonNull
  public static ImageEditFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageEditFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageEditFragmentBinding2>inflateInternal(inflater, R.layout.image_edit_fragment, root, attachToRoot, component);
  }

  public static ImageEditFragmentBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageEditFragmentBinding2 bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding registered for this layout id, and the cast
    // narrows the result to this type.
    return (ImageEditFragmentBinding2) ViewDataBinding.bind(component, view, R.layout.image_edit_fragment);
  }

  @Nullable
  public ImageEditFragment.ToolActions getCropHandler() {
    return cropHandler;
  }

  /**
   * Abstract so that the concrete binding can record the change and schedule the views to be
   * updated.
   */
  public abstract void setCropHandler(
      @Nullable ImageEditFragment.ToolActions cropHandler);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public ImageEditFragment.DoodleActions getFilterHandler() {
    return filterHandler;
  }

  public abstract void setFilterHandler(
      @Nullable ImageEditFragment.DoodleActions filterHandler);

  @Nullable
  public ImageEditFragment.CropActions getColorHandler() {
    return colorHandler;
  }

  public abstract void setColorHandler(
      @Nullable ImageEditFragment.CropActions colorHandler);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);
}
