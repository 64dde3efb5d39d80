/*
 * Holds the eleven views of the mine_fragment layout as final public fields, filled once by the
 * constructor, and offers static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.mine_fragment and casts the result, so the
 * binding class made for that layout has to extend this one. The overloads without a component
 * argument fill in DataBindingUtil's default component.
 */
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
 * Base binding for R.layout.mine_fragment with three bindable variables: presenter of type
 * AdViewModel, viewModel of type MineViewModel, and the click handler. The setters are abstract. Each getter
 * returns whatever the field holds, which is null until something is set.
 */
public abstract class MineBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mLayout1;

  @NonNull
  public final ConstraintLayout mLayout2;

  @NonNull
  public final ImageView mImageView3;

  @NonNull
  public final ShapeableImageView mImageView2;

  @NonNull
  public final ImageView mLayout3;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView mTextView3;

  @NonNull
  public final TextView mTextView4;

  @NonNull
  public final TextView mTextView5;

  @NonNull
  public final TextView mView1;

  /**
   * These variables are public, so writing one directly bypasses the abstract setter and whatever
   * rebind an implementation ties to it.
   */
  @Bindable
  public AdViewModel mPresenter;

  @Bindable
  public MineFragment.Actions mHandler;

  @Bindable
  public MineViewModel mViewModel;

  /**
   * Parameters arrive in the same order the fields are declared, and each is stored unchanged.
   */
  public MineBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mLayout1, ConstraintLayout mLayout2, ImageView mImageView3,
      ShapeableImageView mImageView2, ImageView mLayout3, RecyclerView menuList,
      NestedScrollView scrollView, TextView mTextView3, TextView mTextView4, TextView mTextView5,
      TextView mView1) {
    // _localFieldCount is forwarded so the base can size its observer slots for the concrete
    // class.
    super(_bindingComponent, _root, _localFieldCount);
    this.mLayout1 = mLayout1;
    this.mLayout2 = mLayout2;
    this.mImageView3 = mImageView3;
    this.mImageView2 = mImageView2;
    this.mLayout3 = mLayout3;
    this.menuList = menuList;
    this.scrollView = scrollView;
    this.mTextView3 = mTextView3;
    this.mTextView4 = mTextView4;
    this.mTextView5 = mTextView5;
    this.mView1 = mView1;
  }

  public abstract void setPresenter(@Nullable AdViewModel presenter);

  @Nullable
  public AdViewModel getPresenter() {
    return mPresenter;
  }

  public abstract void setHandler(@Nullable MineFragment.Actions handler);

  @Nullable
  public MineFragment.Actions getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  public static MineBindingBase bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineBindingBase bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast fails with ClassCastException if the binding made for this view is of another type.
    return (MineBindingBase)ViewDataBinding.bind(bindingComponent, view, R.layout.mine_fragment);
  }

  @NonNull
  public static MineBindingBase inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineBindingBase inflateWithComponentAndParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Shared end point for the parent-taking overload: root supplies layout params, and
    // attachToRoot decides whether the new view is added to it.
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
    // Same as the overload above, with a null parent and attachToRoot false.
    return (MineBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.mine_fragment, null, false, bindingComponent);
  }
}
