/*
 * Holds the view references and the bindable view model for activity_main, along with the factory
 * methods. Every inflate and bind overload reaches the data binding library with this layout's id,
 * and the library builds the concrete subclass that fills these fields and implements
 * setViewModel. Overloads without a component use DataBindingUtil's default component. The field
 * named root holds the ConstraintLayout that the subclass passes from its slot 7, while the
 * layout's outermost view arrives as bottomLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galvonor.screenrecorder.R;

public abstract class ActivityMainBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout flToolBar;

  @NonNull
  public final AppCompatImageButton ibClose;

  @NonNull
  public final AppCompatImageButton ibDelete;

  @NonNull
  public final AppCompatImageButton ibShare;

  @NonNull
  public final ImageView ivCheckImage;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final BottomNavigationView mainBottomNavigation;

  @NonNull
  public final IncludeToolbarBinding2 toolbar;

  @NonNull
  public final TextView tvCheckCount;

  @NonNull
  public final TextView titleText;

  /**
   * Read by the subclass's executeBindings; set it through setViewModel, which also marks the
   * binding dirty, because assigning the field directly triggers no rebind.
   */
  @Bindable
  public AdViewModel mViewModel;

  /**
   * Every field is final and set once here from the views the subclass resolved; the parameter
   * order must match the subclass's super call.
   */
  public ActivityMainBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, LinearLayout bottomLayout, FrameLayout flToolBar,
      AppCompatImageButton ibClose, AppCompatImageButton ibDelete, AppCompatImageButton ibShare,
      ImageView ivCheckImage, FragmentContainerView navHostFragment,
      BottomNavigationView mainBottomNavigation, IncludeToolbarBinding2 toolbar,
      TextView tvCheckCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.flToolBar = flToolBar;
    this.ibClose = ibClose;
    this.ibDelete = ibDelete;
    this.ibShare = ibShare;
    this.ivCheckImage = ivCheckImage;
    this.navHostFragment = navHostFragment;
    this.mainBottomNavigation = mainBottomNavigation;
    this.toolbar = toolbar;
    this.tvCheckCount = tvCheckCount;
    this.titleText = titleText;
  }

  /**
   * The subclass stores the model, marks its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable AdViewModel viewModel);

  @Nullable
  public AdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding2>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Creates an unattached view tree with no parent; the caller adds the root.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding2>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds or creates the binding for a view inflated from activity_main; the cast relies on the
   * library returning a binding for this layout.
   */
  @Deprecated
  public static ActivityMainBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding2)bind(component, view, R.layout.activity_main);
  }
}
