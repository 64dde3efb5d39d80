/*
 * Abstract base for the media selector layout that keeps fifteen view references and two bindable
 * variables. Its static factories bind or inflate R.layout.media_selector_fragment and cast the
 * result to this type. A concrete class supplies the views through the constructor and implements
 * the setters that mark dirty bits and request rebinds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.selector.MediaSelectorFragment;

public abstract class MediaSelectorFragmentBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout selectedLayout;

  @NonNull
  public final RecyclerView gallery;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final View popAnchor;

  @NonNull
  public final RecyclerView selectedList;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView dragHintText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView folderNameText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView selectedCountHint;

  @NonNull
  public final View topView;

  /**
   * Public and writable: assigning viewModel or callback directly skips the setter, so no dirty
   * bit is set and no rebind is requested.
   */
  @Bindable
  public MediaViewModel viewModel;

  @Bindable
  public MediaSelectorFragment.ClickProxy callback;

  /**
   * Parameter order differs from field order. emptyText, folderNameText and confirmText come in
   * that sequence after dragHintText, and selectedLayout comes last. Callers must follow the
   * parameter list, as MediaSelectorFragmentBinding does by passing slot 15 as emptyText and slot
   * 5 as selectedLayout.
   */
  public MediaSelectorFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView gallery, ImageButton closeButton,
      ImageView emptyImage, View popAnchor, RecyclerView selectedList, LinearLayout bottomBar,
      View statusBarView, TextView dragHintText, TextView emptyText, TextView folderNameText,
      TextView confirmText, TextView selectedCountHint, View topView, ConstraintLayout selectedLayout) {
    // _localFieldCount tells the base how many observable slots to reserve, and
    // MediaSelectorFragmentBinding passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.selectedLayout = selectedLayout;
    this.gallery = gallery;
    this.closeButton = closeButton;
    this.emptyImage = emptyImage;
    this.popAnchor = popAnchor;
    this.selectedList = selectedList;
    this.bottomBar = bottomBar;
    this.statusBarView = statusBarView;
    this.dragHintText = dragHintText;
    this.confirmText = confirmText;
    this.folderNameText = folderNameText;
    this.emptyText = emptyText;
    this.selectedCountHint = selectedCountHint;
    this.topView = topView;
  }

  public abstract void setViewModel(@Nullable MediaViewModel viewModel);

  @Nullable
  public MediaViewModel getViewModel() {
    // Null until setViewModel runs or the field is written.
    return viewModel;
  }

  public abstract void setCallback(@Nullable MediaSelectorFragment.ClickProxy callback);

  @Nullable
  public MediaSelectorFragment.ClickProxy getCallback() {
    return callback;
  }

  public static MediaSelectorFragmentBinding2 bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaSelectorFragmentBinding2 bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding created for this layout id is a MediaSelectorFragmentBinding2;
    // any other class makes it throw ClassCastException.
    return (MediaSelectorFragmentBinding2)ViewDataBinding.bind(bindingComponent, view, R.layout.media_selector_fragment);
  }

  @NonNull
  public static MediaSelectorFragmentBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent through so the root gets layout params from it, and attachToRoot decides
    // whether it is also added.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaSelectorFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaSelectorFragmentBinding2 inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent and no attach, so the root is returned detached.
    return (MediaSelectorFragmentBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.media_selector_fragment, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MediaSelectorFragmentBinding2 inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (MediaSelectorFragmentBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.media_selector_fragment, root, attachToRoot, bindingComponent);
  }
}
