/*
 * Base data binding for the dashi_mine_fragment layout, holding its views and three bindable
 * variables that a concrete subclass sets. Its static factories come in pairs. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated overloads,
 * which call inflateInternal or bind with this layout id and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.syrafen.screencorder.finger.R;
import com.galvonor.screenrecorder.ui.mine.MineFragment;

/**
 * Abstract binding for dashi_mine_fragment. Its fifteen view fields are set once in the
 * constructor and never change. The three bindable variables, mMineViewModel, mSettingsViewModel and mActions, are
 * written only through the abstract setters of a concrete subclass.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clDarkMode;

  @NonNull
  public final ImageView ivVipBadge;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final ImageView ivLife;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  @NonNull
  public final TextView tvLabelThree;

  /**
   * Null until setMineViewModel runs; getMineViewModel returns it without any check.
   */
  @Bindable
  public MineViewModel mMineViewModel;

  /**
   * Null until setSettingsViewModel runs; getSettingsViewModel returns it as is.
   */
  @Bindable
  public AdViewModel mSettingsViewModel;

  /**
   * Null until setActions runs; getActions returns it as is.
   */
  @Bindable
  public MineFragment.Actions mActions;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks. Each view argument is stored as is, so the subclass must pass the views in this
   * parameter order.
   */
  public MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ConstraintLayout clDarkMode, ImageView ivVipBadge,
      ShapeableImageView sivAvatar, ImageView ivLife, ImageView ivCheck,
      LinearLayout actionsLayout, NestedScrollView contentScroll, TextView tvNickname,
      TextView tvSubtitle, TextView tvUserName, TextView tvHint, TextView tvLabelOne,
      TextView tvLabelTwo, TextView tvLabelThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.clDarkMode = clDarkMode;
    this.ivVipBadge = ivVipBadge;
    this.sivAvatar = sivAvatar;
    this.ivLife = ivLife;
    this.ivCheck = ivCheck;
    this.actionsLayout = actionsLayout;
    this.contentScroll = contentScroll;
    this.tvNickname = tvNickname;
    this.tvSubtitle = tvSubtitle;
    this.tvUserName = tvUserName;
    this.tvHint = tvHint;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvLabelThree = tvLabelThree;
  }

  /**
   * Callers set the variable here; the field is public, but writing it directly skips whatever the
   * subclass does in this setter.
   */
  public abstract void setMineViewModel(@Nullable MineViewModel mineViewModel);

  @Nullable
  public MineViewModel getMineViewModel() {
    return mMineViewModel;
  }

  /**
   * Same contract as setMineViewModel, but for the actions object.
   */
  public abstract void setActions(@Nullable MineFragment.Actions actions);

  @Nullable
  public MineFragment.Actions getActions() {
    return mActions;
  }

  public abstract void setSettingsViewModel(@Nullable AdViewModel settingsViewModel);

  @Nullable
  public AdViewModel getSettingsViewModel() {
    return mSettingsViewModel;
  }

  @NonNull
  public static MineFragmentBinding inflateMineFragment(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's process-wide default component, which stays null unless one was set.
    return inflateMineFragment(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflateMineFragment(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false mean the returned root has no parent and no layout
    // params from one.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.dashi_mine_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static MineFragmentBinding inflateMineFragment(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default-component path as the single-argument overload, but lets the caller choose a
    // parent and whether to attach to it.
    return inflateMineFragment(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflateMineFragment(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout into root as asked and returns the binding created for
    // it.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.dashi_mine_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from this fragment layout, instead of inflating a new
   * one.
   */
  public static MineFragmentBinding bindMineFragment(@NonNull View view) {
    return bindMineFragment(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding bindMineFragment(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind gets the binding for this layout id and view; the cast throws
    // ClassCastException if the binding is of another class.
    return (MineFragmentBinding)bind(bindingComponent, view, R.layout.dashi_mine_fragment);
  }
}
