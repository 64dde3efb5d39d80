/*
 * Binds tab_fragment to a TabViewModel: it passes the view model's tabVisible LiveData to a
 * visibility adapter on the TabLayout. On a full invalidation it also sets the TabLayout's bottom
 * padding and icon height from resources chosen by the boolean home_bottom_tab_active_icon. Dirty
 * bits track what changed: 0x1 for the observed LiveData, 0x2 for a new view model and 0x4 for
 * invalidateAll, while 0x8 to 0x40 are derived inside executeBindings. setViewModel and
 * onFieldChange only mark bits; executeBindings later snapshots and clears the flags, then reads
 * and applies the values.
 */
package com.pridelor.libbase.appbase.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.appbase.R;

public class TabFragmentBinding extends TabFragmentBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewPager, 2);
    sViewsWithIds.put(R.id.bottom_line, 3);
    // Slot 0 is the root and slot 1 is the TabLayout, which is found by its binding tag rather
    // than listed here; these three ids fill slots 2 to 4, matching the casts in the super call.
    sViewsWithIds.put(R.id.iv_center_icon, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public TabFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TabFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable local field, slot 0, which holds the tabVisible LiveData.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (com.pridelor.libbase.view.NoScrollViewPager) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tabLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-invalidation bit; executeBindings treats 0x4 as the signal to re-read
        // the resource boolean and the dimensions.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the id CODE_15 accepts a value, which must be a TabViewModel or null; any other id
    // returns false.
    if (com.pridelor.libbase.appbase.RequestCodes.CODE_15 == variableId) {
      setViewModel((com.pridelor.libbase.appbase.ui.tab.TabViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.pridelor.libbase.appbase.ui.tab.TabViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies property listeners under the same id that setVariable uses, then schedules a rebind
    // that will read tabVisible again.
    notifyPropertyChanged(com.pridelor.libbase.appbase.RequestCodes.CODE_15);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onSelectedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Reached when the LiveData registered at local field 0 changes; only fieldId CODE_0 sets bit
   * 0x1 and returns true, which lets the base class schedule a rebind.
   */
  private boolean onSelectedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTabVisible, int fieldId) {
    if (fieldId == com.pridelor.libbase.appbase.RequestCodes.CODE_0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTabVisibleGetValue = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTabVisible = null;
    com.pridelor.libbase.appbase.ui.tab.TabViewModel ViewModel = mViewModel;
    float tabLayoutAndroidxDatabindingAdapterViewBindingAdapterSetPaddingBottomJavaLangObjectTabLayoutGetResourcesGetDimensionInt0 = 0;
    boolean tabLayoutGetResourcesGetBooleanHome_bottom_tab_active_icon = false;
    float tabLayoutGetResourcesGetDimensionInt = 0;

    synchronized(this) {
      // Taking and zeroing the flags under the lock means changes that arrive during this pass set
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      if ((dirtyFlags & 0x7L) != 0) {

          if (ViewModel != null) {
              // read ViewModel.tabVisible
              ViewModelTabVisible = ViewModel.getTabVisible();
          }
        // Re-registers slot 0 with the current LiveData; passing null when there is no view model
        // drops the earlier registration.
        updateLiveDataRegistration(0, ViewModelTabVisible);


        if (ViewModelTabVisible != null) {
          // read ViewModel.tabVisible.getValue()
          androidxDatabindingViewDataBindingSafeUnboxViewModelTabVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelTabVisible.getValue());
        }
      }

        // Resource values are read only when 0x4 is set, so a new view model (0x2) or a tabVisible
        // change (0x1) leaves padding and icon height untouched.
        if ((dirtyFlags & 0x4L) != 0) {
            // read tabLayout.getResources().getBoolean(R.bool.home_bottom_tab_active_icon)
            tabLayoutGetResourcesGetBooleanHome_bottom_tab_active_icon = tabLayout.getResources().getBoolean(R.bool.home_bottom_tab_active_icon);

            // 0x40L / 0x20L pick the padding, 0x10L / 0x8L the icon height
            if((dirtyFlags & 0x4L) != 0) {
                // Example: after invalidateAll dirtyFlags is 0x4. If the boolean is true, this
                // adds 0x40 and 0x10 for 0x54, which selects the active padding and the active
                // icon height. If it is false, this adds 0x20 and 0x8 for 0x2C, which selects the
                // inactive values.
                if(tabLayoutGetResourcesGetBooleanHome_bottom_tab_active_icon) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x4L) != 0) {
                if(tabLayoutGetResourcesGetBooleanHome_bottom_tab_active_icon) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of bits 0x1, 0x2 or 0x4, since a new LiveData value, a new view model
            // or a full refresh can each change the visibility value.
            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.tabLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelTabVisibleGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            tabLayoutAndroidxDatabindingAdapterViewBindingAdapterSetPaddingBottomJavaLangObjectTabLayoutGetResourcesGetDimensionInt0 = tabLayout.getResources().getDimension(R.dimen.home_bottom_tab_active_icon_padding_bottom);
        }
        else if ((dirtyFlags & 0x20L) != 0) {
            tabLayoutAndroidxDatabindingAdapterViewBindingAdapterSetPaddingBottomJavaLangObjectTabLayoutGetResourcesGetDimensionInt0 = tabLayout.getResources().getDimension(R.dimen.home_bottom_tab_inactive_padding_bottom);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            tabLayoutGetResourcesGetDimensionInt = tabLayout.getResources().getDimension(R.dimen.home_bottom_tab_active_icon_height);
        }
        else if ((dirtyFlags & 0x8L) != 0) {
            tabLayoutGetResourcesGetDimensionInt = tabLayout.getResources().getDimension(R.dimen.home_bottom_tab_inactive_icon_height);
        }
    if ((dirtyFlags & 0x40L) != 0) {
      // Both branches pass the same local, which holds whichever dimension the 0x40 or 0x20 bit
      // selected above.
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.tabLayout, tabLayoutAndroidxDatabindingAdapterViewBindingAdapterSetPaddingBottomJavaLangObjectTabLayoutGetResourcesGetDimensionInt0);
    }
    else if ((dirtyFlags & 0x20L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.tabLayout, tabLayoutAndroidxDatabindingAdapterViewBindingAdapterSetPaddingBottomJavaLangObjectTabLayoutGetResourcesGetDimensionInt0);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      com.pridelor.libbase.appbase.binding.common.CommonBindingAdapters.bindIconHeight(this.tabLayout, tabLayoutGetResourcesGetDimensionInt);
    }
    else if ((dirtyFlags & 0x8L) != 0) {
      com.pridelor.libbase.appbase.binding.common.CommonBindingAdapters.bindIconHeight(this.tabLayout, tabLayoutGetResourcesGetDimensionInt);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
