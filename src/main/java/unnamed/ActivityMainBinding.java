/*
 * Binds the activity_main layout to an AdViewModel: the constructor resolves thirteen view slots,
 * one of them an included toolbar binding, and clears the lookup tags. Setting the view model, or
 * a change in one of its observed LiveData fields, sets a bit in mDirtyFlags and requests a
 * rebind; executeBindings then takes and clears those bits under the lock, re-reads only the
 * values whose bits are set, re-registers their observers and updates only the views that depend
 * on them. The toolbar binding shares the lifecycle owner, invalidation and pending check, and
 * runs at the end of each pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pridelor.libbase.binding.ViewBindingAdapters;
import com.galvonor.screenrecorder.R;

public class ActivityMainBinding extends ActivityMainBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in all; the view in slot 1 contains one include, the include_toolbar
        // layout, whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar"},
            new int[] {5},
            new int[] {R.layout.include_toolbar});
        // Slots 6 to 12 are views found by these ids; slots 0 to 4 are the views the layout tags
        // directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_tool_bar, 6);
        sViewsWithIds.put(R.id.cl_image_check_title_bar, 7);
        sViewsWithIds.put(R.id.ib_close, 8);
        sViewsWithIds.put(R.id.tv_check_count, 9);
        sViewsWithIds.put(R.id.ib_delete, 10);
        sViewsWithIds.put(R.id.ib_share, 11);
        sViewsWithIds.put(R.id.nav_host_fragment, 12);
    }
    /**
     * The slot-1 view that holds the included toolbar; here it is used only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 6 covers observer ids 0 to 5 used by updateLiveDataRegistration
        // and onFieldChange; the argument order must match the base constructor's parameters.
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[7]
            , (LinearLayout) bindings[0]
            , (FrameLayout) bindings[6]
            , (AppCompatImageButton) bindings[8]
            , (AppCompatImageButton) bindings[10]
            , (AppCompatImageButton) bindings[11]
            , (ImageView) bindings[3]
            , (FragmentContainerView) bindings[12]
            , (BottomNavigationView) bindings[2]
            , (IncludeToolbarBinding2) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            );
        // Clearing the tags on slots 0 to 4 removes the markers that mapBindings used to find
        // these views.
        this.bottomLayout.setTag(null);
        this.ivCheckImage.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mainBottomNavigation.setTag(null);
        // Links the included toolbar binding to this one as its container, so the toolbar's rebind
        // requests go through this binding.
        setContainedBinding(this.toolbar);
        this.titleText.setTag(null);
        setRootTag(root);
        // Called last, after every field and tag is set, because it requests a rebind that reads
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is in every mask in executeBindings, so this forces every view to
                // refresh. Dirty bits: 0x1 popupVisible, 0x2 toolbar, 0x4 blinkEnabled, 0x8 recordingFlag, 0x10
                // timeText, 0x20 barVisible, 0x40 viewModel, 0x80 all. Derived bits: 0x100/0x200
                // recordingFlag false/true, and 0x400/0x800 blinkEnabled false/true.
                mDirtyFlags = 0x80L;
        }
        // The toolbar is invalidated too, so its own views also refresh on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or the included toolbar still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every mask in executeBindings, so a new view model makes every observed field
     * be read again and re-registered against it. With a null view model every LiveData is null,
     * so each Boolean state becomes false and the title text null.
     */
    @Override
    public void setViewModel(@Nullable AdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Passes the owner on to the toolbar binding so its LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids match the indices given to updateLiveDataRegistration: 0 popupVisible, 2
     * blinkEnabled, 3 recordingFlag, 4 timeText, 5 barVisible, and 1 the toolbar. A true return
     * tells the base class a rebind is needed; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOpen((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludeToolbar((IncludeToolbarBinding2) object, fieldId);
            case 2 :
                return onChangeViewModelIsSelect((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowTitle((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsEdit((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change, BR._all, marks bit 0x1; any other field id is ignored and returns
     * false.
     */
    private boolean onChangeViewModelIsOpen(MutableLiveData<Boolean> ViewModelIsOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is left out of 0xfd and of every view mask, so a toolbar change reaches only the
     * executeBindingsOn call at the end.
     */
    private boolean onChangeIncludeToolbar(IncludeToolbarBinding2 IncludeToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in both the check image mask 0xc5 and the title visibility mask 0xcc.
     */
    private boolean onChangeViewModelIsSelect(MutableLiveData<Boolean> ViewModelIsSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is picked up by 0xcc and 0xc8, so both the title visibility and the check image's
     * selected state refresh.
     */
    private boolean onChangeViewModelShowTitle(MutableLiveData<Boolean> ViewModelShowTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Of the view masks, only 0xd0 contains bit 0x10, so only the title text is set again.
     */
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Of the view masks, only 0xe0 contains bit 0x20, so only the toolbar's visibility changes.
     */
    private boolean onChangeViewModelIsEdit(MutableLiveData<Boolean> ViewModelIsEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass, and is not lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdViewModel viewModel = mViewModel;
        LiveData viewModelIsOpen;
        Boolean viewModelIsOpenGetValue;
        LiveData viewModelIsSelect;
        Boolean viewModelIsSelectGetValue;
        boolean safeUnboxViewModelIsSelect;
        boolean safeUnboxViewModelShowTitle;
        String viewModelTitleGetValue;
        boolean safeUnboxViewModelIsEdit;
        boolean safeUnboxViewModelIsOpen;

        // 0xfd is every base bit except the toolbar's 0x2; example: flags 0x2 alone skip this
        // block, every value takes its default and only the toolbar is executed.
        if ((dirtyFlags & 0xfdL) != 0) {
            // 0xc1 = popupVisible, viewModel or all.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    viewModelIsOpen = viewModel.popupVisible;
                } else {
                    viewModelIsOpen = null;
                }
                // Registering observer 0 on each read moves it to the current view model's
                // LiveData, or drops it when that is null.
                updateLiveDataRegistration(0, viewModelIsOpen);
                if (viewModelIsOpen != null) {
                    viewModelIsOpenGetValue = (Boolean) viewModelIsOpen.getValue();
                } else {
                    viewModelIsOpenGetValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a LiveData without a value counts
                // as false.
                safeUnboxViewModelIsOpen = ViewDataBinding.safeUnbox(viewModelIsOpenGetValue);
            } else {
                safeUnboxViewModelIsOpen = false;
                viewModelIsOpen = null;
                viewModelIsOpenGetValue = null;
            }
            // 0xc5 includes popupVisible (0x1), because the check image depends on both popupVisible and
            // blinkEnabled.
            long isSelectDirty = dirtyFlags & 0xc5L;
            if (isSelectDirty != 0) {
                if (viewModel != null) {
                    viewModelIsSelect = viewModel.blinkEnabled;
                } else {
                    viewModelIsSelect = null;
                }
                updateLiveDataRegistration(2, viewModelIsSelect);
                if (viewModelIsSelect != null) {
                    viewModelIsSelectGetValue = (Boolean) viewModelIsSelect.getValue();
                } else {
                    viewModelIsSelectGetValue = null;
                }
                safeUnboxViewModelIsSelect = ViewDataBinding.safeUnbox(viewModelIsSelectGetValue);
                // Records blinkEnabled's value as a derived bit; later steps test only 0x800, to
                // decide whether popupVisible must be read again.
                if (isSelectDirty != 0) {
                    if (safeUnboxViewModelIsSelect) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                safeUnboxViewModelIsSelect = false;
                viewModelIsSelect = null;
                viewModelIsSelectGetValue = null;
            }
            // 0xcc includes blinkEnabled (0x4), because the title visibility needs both values.
            long showTitleDirty = dirtyFlags & 0xccL;
            if (showTitleDirty != 0) {
                LiveData viewModelShowTitle;
                if (viewModel != null) {
                    viewModelShowTitle = viewModel.recordingFlag;
                } else {
                    viewModelShowTitle = null;
                }
                updateLiveDataRegistration(3, viewModelShowTitle);
                safeUnboxViewModelShowTitle = ViewDataBinding.safeUnbox(viewModelShowTitle != null ? (Boolean) viewModelShowTitle.getValue() : null);
                if (showTitleDirty != 0) {
                    if (safeUnboxViewModelShowTitle) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                safeUnboxViewModelShowTitle = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.timeText;
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = (String) viewModelTitle.getValue();
                } else {
                    viewModelTitleGetValue = null;
                }
            } else {
                viewModelTitleGetValue = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData viewModelIsEdit;
                if (viewModel != null) {
                    viewModelIsEdit = viewModel.barVisible;
                } else {
                    viewModelIsEdit = null;
                }
                updateLiveDataRegistration(5, viewModelIsEdit);
                safeUnboxViewModelIsEdit = ViewDataBinding.safeUnbox(viewModelIsEdit != null ? (Boolean) viewModelIsEdit.getValue() : null);
            } else {
                safeUnboxViewModelIsEdit = false;
            }
        } else {
            // Reached when no base bit other than 0x2 is set; the derived bits are set only inside
            // the block above, so every mask below fails and no view of this layout is touched.
            viewModelIsOpen = null;
            safeUnboxViewModelShowTitle = false;
            viewModelIsSelect = null;
            safeUnboxViewModelIsEdit = false;
            viewModelTitleGetValue = null;
            viewModelIsOpenGetValue = null;
            safeUnboxViewModelIsOpen = false;
            viewModelIsSelectGetValue = null;
            safeUnboxViewModelIsSelect = false;
        }
        // When recordingFlag is true, blinkEnabled is needed even if it was not dirty. Example: flags 0x8
        // with recordingFlag true gives 0x8 & 0xc5 = 0, so blinkEnabled is read only here.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                viewModelIsSelect = viewModel.blinkEnabled;
            }
            updateLiveDataRegistration(2, viewModelIsSelect);
            // When the LiveData is null, the value read in the block above is the fallback.
            safeUnboxViewModelIsSelect = ViewDataBinding.safeUnbox(viewModelIsSelect != null ? (Boolean) viewModelIsSelect.getValue() : viewModelIsSelectGetValue);
            // The derived bit is recorded only when blinkEnabled's own mask matched; example:
            // flags 0x8 with recordingFlag true leave 0x800 unset, so popupVisible is not read
            // again.
            if ((dirtyFlags & 0xc5L) != 0) {
                if (safeUnboxViewModelIsSelect) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // Example: flags 0x8 with recordingFlag and blinkEnabled both true give showTitleFlags
        // 0x8, so titleTextVisible takes blinkEnabled's value, true.
        long showTitleFlags = 0xccL & dirtyFlags;
        // the title text is shown only while both recordingFlag and blinkEnabled are true
        boolean titleTextVisible = showTitleFlags != 0 && safeUnboxViewModelShowTitle ? safeUnboxViewModelIsSelect : false;
        boolean checkImageVisible;
        // When blinkEnabled is true, popupVisible is re-read so checkImageVisible uses its current value.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                viewModelIsOpen = viewModel.popupVisible;
            }
            // checkImageVisible starts false in both branches, and only the step below can set it.
            checkImageVisible = false;
            updateLiveDataRegistration(0, viewModelIsOpen);
            safeUnboxViewModelIsOpen = ViewDataBinding.safeUnbox(viewModelIsOpen != null ? (Boolean) viewModelIsOpen.getValue() : viewModelIsOpenGetValue);
        } else {
            checkImageVisible = false;
        }
        // Example: flags 0x1 with blinkEnabled true and popupVisible false: 0x1 & 0xc5 is 0x1,
        // blinkEnabled is read and sets 0x800, popupVisible is read again as false, and the check
        // image is hidden.
        long isSelectFlags = dirtyFlags & 0xc5L;
        // The check image is visible only when both blinkEnabled and popupVisible are true.
        if (isSelectFlags != 0 && safeUnboxViewModelIsSelect) {
            checkImageVisible = safeUnboxViewModelIsOpen;
        }
        if ((0xc8L & dirtyFlags) != 0) {
            // 0xc8 = recordingFlag, viewModel or all. The selected state follows recordingFlag.
            ViewBindingAdapters.bindSelected(this.ivCheckImage, safeUnboxViewModelShowTitle);
        }
        if (isSelectFlags != 0) {
            ViewBindingAdapters.bindVisibleGone(this.ivCheckImage, checkImageVisible);
        }
        // The bottom navigation's visibility follows popupVisible alone.
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.mainBottomNavigation, safeUnboxViewModelIsOpen);
        }
        if ((0xe0L & dirtyFlags) != 0) {
            // The included toolbar is visible only while barVisible is true.
            ViewBindingAdapters.bindVisibleGone(this.toolbar.getRoot(), safeUnboxViewModelIsEdit);
        }
        // Example: flags 0x10 alone match only this view mask, so in that pass the title text is
        // the only view of this layout that is updated.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if (showTitleFlags != 0) {
            ViewBindingAdapters.bindVisibleGone(this.titleText, titleTextVisible);
        }
        // Gives the included toolbar its own pass at the end; this is the only work done when bit
        // 0x2 alone was set.
        executeBindingsOn(toolbar);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80 before
     * any pass; zero means nothing is pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
