/*
 * Abstract binding base for R.layout.image_fragment. It holds the RecyclerView and spinner views
 * plus the bindable viewModel and listener variables. The inflate and bind overloads resolve the
 * concrete binding through ViewDataBinding, using the default component when none is given. In
 * ImageFragmentBinding the setters store the value, mark it dirty and request a rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.image.ImageFragment;

public abstract class ImageFragmentBinding2 extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpinKitView loadingView;

  @Bindable
  public ImageViewModel viewModel;

  @Bindable
  public ImageFragment.RetryAction listener;

  /**
   * The views arrive already resolved by the subclass from its mapped bindings array.
   */
  public ImageFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SpinKitView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  @NonNull
  public static ImageFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ImageFragmentBinding2>inflateInternal(inflater, R.layout.image_fragment, null, false, component);
  }

  @NonNull
  public static ImageFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageFragmentBinding2>inflateInternal(inflater, R.layout.image_fragment, root, attachToRoot, component);
  }

  public static ImageFragmentBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageFragmentBinding2 bind(@NonNull View view,
      @Nullable Object component) {
    return (ImageFragmentBinding2) ViewDataBinding.bind(component, view, R.layout.image_fragment);
  }

  @Nullable
  public ImageViewModel getViewModel() {
    return viewModel;
  }

  /**
   * ImageFragmentBinding implements this by setting flag 0x10, which makes the next pass re-read
   * all four LiveData values.
   */
  public abstract void setViewModel(@Nullable ImageViewModel viewModel);

  @Nullable
  public ImageFragment.RetryAction getListener() {
    return listener;
  }

  /**
   * ImageFragmentBinding implements this by setting flag 0x20, which only updates the included
   * binding's item.
   */
  public abstract void setListener(@Nullable ImageFragment.RetryAction listener);
}
