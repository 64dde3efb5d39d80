/*
 * Gives typed access to the single RecyclerView of the tutorial_fragment layout and has no
 * bindable variables. Every static inflate and bind overload resolves through ViewDataBinding with
 * R.layout.tutorial_fragment, using the default component when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.R;

public abstract class TutorialFragmentBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public TutorialFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // The recycler is the only view the constructor stores; _localFieldCount and the root go to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates detached, with no parent, through the two-argument overload.
   */
  @NonNull
  public static TutorialFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TutorialFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TutorialFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument inflate arrives here with the default component. root supplies layout
    // parameters, and it also becomes the parent when attachToRoot is true.
    return ViewDataBinding.<TutorialFragmentBinding2>inflateInternal(inflater, R.layout.tutorial_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TutorialFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TutorialFragmentBinding2>inflateInternal(inflater, R.layout.tutorial_fragment, null, false, component);
  }

  public static TutorialFragmentBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialFragmentBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by layout id and casts it to this type.
    return (TutorialFragmentBinding2)bind(component, view, R.layout.tutorial_fragment);
  }
}
