package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.mine.MineFragment;

/**
 * Base binding for R.layout.mine_fragment with three bindable variables: viewModel of type
 * AdViewModel, userInfo of type MineViewModel, and callback. The setters are abstract. Each getter
 * returns whatever the field holds, which is null until something is set.
 */
public abstract class MineBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView statusText;

  @Bindable
  public AdViewModel viewModel;

  @Bindable
  public MineFragment.Actions callback;

  @Bindable
  public MineViewModel userInfo;

  /**
   * Views are taken in parameter order and assigned by name. The subclass must pass them in
   * exactly this sequence, since several arguments share a type and a swap would compile.
   */
  public MineBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, ImageView settingsIcon,
      ShapeableImageView avatarImage, ImageView backgroundImage, RecyclerView menuList,
      NestedScrollView scrollView, TextView nameText, TextView idText, TextView followText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.settingsIcon = settingsIcon;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.menuList = menuList;
    this.scrollView = scrollView;
    this.nameText = nameText;
    this.idText = idText;
    this.followText = followText;
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable AdViewModel viewModel);

  @Nullable
  public AdViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setCallback(@Nullable MineFragment.Actions callback);

  @Nullable
  public MineFragment.Actions getCallback() {
    return callback;
  }

  public abstract void setUserInfo(@Nullable MineViewModel userInfo);

  @Nullable
  public MineViewModel getUserInfo() {
    return userInfo;
  }

  public static MineBindingBase bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineBindingBase bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
    return (MineBindingBase)ViewDataBinding.bind(bindingComponent, view, R.layout.mine_fragment);
  }

  @NonNull
  public static MineBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, the new view takes its layout params from it. With attachToRoot true it
   * is also added to that root.
   */
  @Deprecated
  @NonNull
  public static MineBindingBase inflateWithComponentAndParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (MineBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MineBindingBase inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponentAndParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineBindingBase inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and no attach, so the root gets no layout params from a container.
    return (MineBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.mine_fragment, null, false, bindingComponent);
  }
}
