/*
 * Holds the discover fragment layout's four views as public final fields and provides static ways
 * to inflate that layout or bind a view of it that is already inflated. Overloads without a
 * component supply DataBindingUtil's default one and delegate to the deprecated overloads. Those
 * overloads call the base class with the discover_fragment layout ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public abstract class DiscoverFragmentBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDiscoverEmpty;

  /**
   * Stores the views that the concrete binding found; _localFieldCount goes to the base class,
   * which tracks that many observable fields.
   */
  public DiscoverFragmentBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, LinearLayout llWeb, ProgressBar progressBar,
      TextView tvDiscoverEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llWeb = llWeb;
    this.progressBar = progressBar;
    this.tvDiscoverEmpty = tvDiscoverEmpty;
  }

  public static DiscoverFragmentBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverFragmentBinding2 bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base class returns a binding of this type for this layout ID.
    return (DiscoverFragmentBinding2)bind(component, view, R.layout.discover_fragment);
  }

  @NonNull
  public static DiscoverFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params derived
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DiscoverFragmentBinding2)inflateInternal(inflater, R.layout.discover_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root.
    return (DiscoverFragmentBinding2)inflateInternal(inflater, R.layout.discover_fragment, root, attachToRoot, component);
  }
}
