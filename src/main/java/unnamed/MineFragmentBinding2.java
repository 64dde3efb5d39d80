/*
 * Binds a layout's views to LiveData fields of a MineViewModel and to click handlers, and tracks
 * which inputs changed in one long bit mask, mDirtyFlags. The setters and the onVmField*Changed
 * observers OR bits into the mask under the object lock and request a rebind. executeBindings
 * later takes and clears the mask, reads only the LiveData values whose bits are set, registers an
 * observer for each by slot number, and pushes text, images, selection and visibility onto the
 * views. Five ClickCallback listeners send clicks back through onItemClick to whichever
 * MineFragment.Actions handler is current. Bits 0–10 match observer slots, bit 11 is the view
 * model, 13 the handler and 14 a full invalidation; higher bits record branch results within one
 * pass.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pridelor.libbase.binding.ImageBindingAdapter;
import com.pridelor.libbase.binding.ViewBindingAdapters;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.data.bean.UserInfo;

public class MineFragmentBinding2 extends MineBindingBase implements ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings finds these two views by id through this table and stores them at slots 13
        // and 14 of its 15-slot array. The other slots are filled from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.rv_mine, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootView;
    @NonNull
    private final android.widget.TextView mTextView1;
    @NonNull
    private final android.widget.ImageView mImageView1;
    @NonNull
    private final android.widget.TextView mTextView2;
    /**
     * Each listener carries the number passed to ClickCallback, and that number comes back as
     * sourceId in onItemClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener3;
    @Nullable
    private final android.view.View.OnClickListener mClickListener4;
    @Nullable
    private final android.view.View.OnClickListener mClickListener5;
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;
    @Nullable
    private final android.view.View.OnClickListener mClickListener2;

    public MineFragmentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to the base is the number of observed LiveData slots. It has to stay one more
     * than the highest slot given to updateLiveDataRegistration (10) and has to match the cases in
     * onFieldChange.
     */
    private MineFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a fixed slot of the mapped array. These slot numbers must agree with the
        // layout's binding tags and with sViewsWithIds, or a cast fails or picks the wrong view.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // mapBindings has already used the binding tags to place each view, so the tags are
        // cleared here.
        this.mLayout1.setTag(null);
        this.mLayout2.setTag(null);
        this.mLayout3.setTag(null);
        this.mImageView2.setTag(null);
        this.mImageView3.setTag(null);
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mTextView1 = (android.widget.TextView) bindings[12];
        this.mTextView1.setTag(null);
        this.mImageView1 = (android.widget.ImageView) bindings[5];
        this.mImageView1.setTag(null);
        this.mTextView2 = (android.widget.TextView) bindings[6];
        this.mTextView2.setTag(null);
        this.mTextView3.setTag(null);
        this.mView1.setTag(null);
        this.mTextView4.setTag(null);
        this.mTextView5.setTag(null);
        // setRootTag stores this binding on the root view so the binding can be fetched back from
        // that view later.
        setRootTag(root);
        // listeners
        mClickListener3 = new ClickCallback(this, 3);
        mClickListener4 = new ClickCallback(this, 4);
        mClickListener5 = new ClickCallback(this, 5);
        mClickListener1 = new ClickCallback(this, 1);
        mClickListener2 = new ClickCallback(this, 2);
        // This first invalidation makes the first executeBindings pass set every view and attach
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 14 (0x4000) is part of every mask that guards
                // a view update in executeBindings, so it alone recomputes every view and any
                // other pending bit adds nothing.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is read under the same lock the setters use, and any non-zero value means a
            // pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes a generic variable to the typed setter chosen by its BR3 id. It returns false for any
     * other id, so the caller can tell the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR3.viewModel == variableId) {
            setViewModel((MineViewModel) variable);
        }
        else if (BR3.adViewModel == variableId) {
            setPresenter((AdViewModel) variable);
        }
        else if (BR3.handler == variableId) {
            setHandler((com.galvonor.screenrecorder.ui.mine.MineFragment.Actions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.galvonor.screenrecorder.ui.mine.MineFragment.Actions Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 13 is set for the handler. No section in executeBindings tests 0x2000, so this
            // rebind repaints nothing by itself. onItemClick reads mHandler at click time, so a
            // new handler still takes effect.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR3.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 11 (0x800) is included in every per-field mask in executeBindings. A new view
            // model therefore makes the next pass re-read the LiveData fields it needs and move
            // each observer registration onto the new instances.
            mDirtyFlags |= 0x800L;
        }
        // notifyPropertyChanged reports the variable change to callbacks listening on this
        // binding, separately from the view rebind requested next.
        notifyPropertyChanged(BR3.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable AdViewModel Presenter) {
        this.mPresenter = Presenter;
    }
    /**
     * localFieldId is the slot that was given to updateLiveDataRegistration for that LiveData, and
     * slot n sets bit 1<<n (slot 4 sets 0x10). An unknown slot returns false and marks nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmField0Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onVmField1Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onVmField2Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onVmField3Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onVmField4Changed((androidx.lifecycle.MutableLiveData<com.galvonor.screenrecorder.data.bean.UserInfo>) object, fieldId);
            case 5 :
                return onVmField5Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onVmField6Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onVmField7Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onVmField8Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onVmField9Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onVmField10Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR3._all) marks the bit and returns true. Any other fieldId
     * returns false and leaves the mask untouched. The ten handlers below follow the same pattern,
     * each with its own bit.
     */
    private boolean onVmField0Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmField, int fieldId) {
        if (fieldId == BR3._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmField1Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmField, int fieldId) {
        if (fieldId == BR3._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmField2Changed(androidx.lifecycle.MutableLiveData<java.lang.String> VmField, int fieldId) {
        if (fieldId == BR3._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmField3Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmField, int fieldId) {
        if (fieldId == BR3._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmField4Changed(androidx.lifecycle.MutableLiveData<com.galvonor.screenrecorder.data.bean.UserInfo> VmField, int fieldId) {
        if (fieldId == BR3._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmField5Changed(androidx.lifecycle.MutableLiveData<java.lang.String> VmField, int fieldId) {
        if (fieldId == BR3._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 observes googleHidden, which slot 0 also observes. While both are registered, one
     * change to it sets 0x1 and 0x40 together.
     */
    private boolean onVmField6Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmField, int fieldId) {
        if (fieldId == BR3._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 observes isVip, as slot 3 does, so one change can mark both 0x8 and 0x80 and refresh
     * both the badge and the selected icon.
     */
    private boolean onVmField7Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmField, int fieldId) {
        if (fieldId == BR3._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmField8Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmField, int fieldId) {
        if (fieldId == BR3._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmField9Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmField, int fieldId) {
        if (fieldId == BR3._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmField10Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmField, int fieldId) {
        if (fieldId == BR3._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when a rebind is requested. It computes only the values whose input bits are set, then
     * applies each one under the same mask, so views whose inputs did not change are left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit and schedules another pass instead of being lost. The local copy also
        // collects branch bits from 0x8000 upward, and these never go back to the field.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once for the whole pass. If it is null, every LiveData is null,
        // Booleans unbox to false and texts stay null, so promptVisible, for example, ends up
        // true.
        MineViewModel viewModel = mViewModel;
        boolean promptVisible = false;
        boolean viewModelShowUserInfo = false;
        String viewModelDetailText = null;
        boolean viewModelShowBadge = false;
        String userInfoIconUrl = null;
        String viewModelTitleText = null;
        boolean viewModelIconSelected = false;
        int entryVisibility = 0;
        String userInfoName = null;

        // 0x4fff covers bits 0–11 and 14, so a pass triggered only by the handler bit skips all
        // field reads.
        if ((dirtyFlags & 0x4fffL) != 0) {
            if ((dirtyFlags & 0x4801L) != 0) {
                LiveData<Boolean> viewModelHidePrompt = null;
                if (viewModel != null) {
                    viewModelHidePrompt = viewModel.googleHidden;
                }
                // Moves the slot 0 observer to this LiveData and drops the one left from the
                // previous view model; a null LiveData just removes it.
                updateLiveDataRegistration(0, viewModelHidePrompt);
                // safeUnbox turns null into false, so an unset googleHidden leaves the prompt
                // shown.
                promptVisible = !ViewDataBinding.safeUnbox(viewModelHidePrompt != null ? viewModelHidePrompt.getValue() : null);
            }

            // 0x4b42 combines the inputs of the user-group section (bits 1, 8, 9) and of the panel
            // section (bits 1, 6, 8) with bits 11 and 14, because both results depend on loggedIn.
            if ((dirtyFlags & 0x4b42L) != 0) {
                LiveData<Boolean> viewModelShowUserInfoData = null;
                if (viewModel != null) {
                    viewModelShowUserInfoData = viewModel.loggedIn;
                }
                updateLiveDataRegistration(1, viewModelShowUserInfoData);
                viewModelShowUserInfo = ViewDataBinding.safeUnbox(viewModelShowUserInfoData != null ? viewModelShowUserInfoData.getValue() : null);
                // When the user is logged in, branch bit 0x10000 is set, and that makes the pass
                // read vipHidden below.
                if ((dirtyFlags & 0x4b02L) != 0) {
                    if (viewModelShowUserInfo) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // For the panel, 0x8000000 (not logged in) makes the pass read googleHidden at
                // slot 6, because panelHidden looks at googleHidden only when loggedIn is false.
                if ((dirtyFlags & 0x4942L) != 0) {
                    if (viewModelShowUserInfo) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            }

            if ((dirtyFlags & 0x4804L) != 0) {
                LiveData<String> viewModelDetailTextData = null;
                if (viewModel != null) {
                    viewModelDetailTextData = viewModel.vipSlogan;
                }
                updateLiveDataRegistration(2, viewModelDetailTextData);
                if (viewModelDetailTextData != null) {
                    viewModelDetailText = viewModelDetailTextData.getValue();
                }
            }

            // When isVip is true, 0x1000000 is set, which also makes the pass read vipHidden,
            // because the badge needs that value only in this case.
            if ((dirtyFlags & 0x4a08L) != 0) {
                LiveData<Boolean> viewModelShowBadgeData = null;
                if (viewModel != null) {
                    viewModelShowBadgeData = viewModel.isVip;
                }
                updateLiveDataRegistration(3, viewModelShowBadgeData);
                viewModelShowBadge = ViewDataBinding.safeUnbox(viewModelShowBadgeData != null ? viewModelShowBadgeData.getValue() : null);
                if (viewModelShowBadge) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }

            // If the LiveData or its UserInfo is null, the name and icon URL stay null and are
            // still passed to the views below.
            if ((dirtyFlags & 0x4810L) != 0) {
                LiveData<UserInfo> viewModelUserInfo = null;
                if (viewModel != null) {
                    viewModelUserInfo = viewModel.userInfo;
                }
                updateLiveDataRegistration(4, viewModelUserInfo);
                UserInfo userInfo = null;
                if (viewModelUserInfo != null) {
                    userInfo = viewModelUserInfo.getValue();
                }
                if (userInfo != null) {
                    userInfoName = userInfo.getName();
                    userInfoIconUrl = userInfo.getIconUrl();
                }
            }

            if ((dirtyFlags & 0x4820L) != 0) {
                LiveData<String> viewModelTitleTextData = null;
                if (viewModel != null) {
                    viewModelTitleTextData = viewModel.vipTitle;
                }
                updateLiveDataRegistration(5, viewModelTitleTextData);
                if (viewModelTitleTextData != null) {
                    viewModelTitleText = viewModelTitleTextData.getValue();
                }
            }

            if ((dirtyFlags & 0x4880L) != 0) {
                LiveData<Boolean> viewModelIconSelectedData = null;
                if (viewModel != null) {
                    viewModelIconSelectedData = viewModel.isVip;
                }
                updateLiveDataRegistration(7, viewModelIconSelectedData);
                viewModelIconSelected = ViewDataBinding.safeUnbox(viewModelIconSelectedData != null ? viewModelIconSelectedData.getValue() : null);
            }

            // 0x4c00 is bit 10 together with bits 11 and 14.
            if ((dirtyFlags & 0x4c00L) != 0) {
                LiveData<Boolean> viewModelShowEntry = null;
                if (viewModel != null) {
                    viewModelShowEntry = viewModel.showHintButton;
                }
                updateLiveDataRegistration(10, viewModelShowEntry);
                boolean showEntry = ViewDataBinding.safeUnbox(viewModelShowEntry != null ? viewModelShowEntry.getValue() : null);
                if (showEntry) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
                // INVISIBLE rather than GONE keeps the entry's space in the layout while it is
                // hidden.
                entryVisibility = showEntry ? View.VISIBLE : View.INVISIBLE;
            }
        }

        boolean viewModelHidePanel = false;
        if ((dirtyFlags & 0x8000000L) != 0) {
            LiveData<Boolean> viewModelHidePanelData = null;
            if (viewModel != null) {
                viewModelHidePanelData = viewModel.googleHidden;
            }
            updateLiveDataRegistration(6, viewModelHidePanelData);
            viewModelHidePanel = ViewDataBinding.safeUnbox(viewModelHidePanelData != null ? viewModelHidePanelData.getValue() : null);
        }

        boolean detailsShown = false;
        // vipHidden is read only when one of its two users needs it: the logged-in user group
        // (0x10000) or a shown badge (0x1000000). Otherwise detailsShown stays false, and neither
        // result depends on it.
        if ((dirtyFlags & 0x1010000L) != 0) {
            LiveData<Boolean> viewModelHideDetails = null;
            if (viewModel != null) {
                viewModelHideDetails = viewModel.vipHidden;
            }
            updateLiveDataRegistration(9, viewModelHideDetails);
            // The value is inverted, so a null or false vipHidden gives detailsShown true.
            detailsShown = !ViewDataBinding.safeUnbox(viewModelHideDetails != null ? viewModelHideDetails.getValue() : null);
        }

        // user info shown and details not hidden
        boolean userGroupShown = false;
        if ((dirtyFlags & 0x4b02L) != 0) {
            // Example: loggedIn true with vipHidden false gives true and sets 0x4000000. loggedIn
            // false gives false and sets 0x2000000, which makes the pass read vipStatusVisible
            // below.
            userGroupShown = viewModelShowUserInfo ? detailsShown : false;
            if (userGroupShown) {
                dirtyFlags |= 0x4000000L;
            }
            else {
                dirtyFlags |= 0x2000000L;
            }
        }

        // badge shown and details not hidden
        boolean badgeVisible = detailsShown;
        // Example: isVip true with vipHidden true leaves detailsShown false, so the badge is
        // hidden. When 0x4a08 is clear the value is forced to false, but it is not applied in that
        // case either.
        if ((dirtyFlags & 0x4a08L) == 0 || !viewModelShowBadge) {
            badgeVisible = false;
        }

        boolean panelHidden = false;
        if ((dirtyFlags & 0x4942L) != 0) {
            // A logged-in user always hides the panel; otherwise googleHidden decides. Bit
            // 0x200000 (panel not hidden) makes the pass read vipStatusVisible.
            panelHidden = viewModelShowUserInfo ? true : viewModelHidePanel;
            if (panelHidden) {
                dirtyFlags |= 0x400000L;
            }
            else {
                dirtyFlags |= 0x200000L;
            }
        }

        boolean viewModelUserInfoVisible = false;
        // This is read only for the two results that fall through to it: a user group that is not
        // shown (0x2000000) or a panel that is not hidden (0x200000).
        if ((dirtyFlags & 0x2200000L) != 0) {
            LiveData<Boolean> viewModelUserInfoVisibleData = null;
            if (viewModel != null) {
                viewModelUserInfoVisibleData = viewModel.vipStatusVisible;
            }
            updateLiveDataRegistration(8, viewModelUserInfoVisibleData);
            viewModelUserInfoVisible = ViewDataBinding.safeUnbox(viewModelUserInfoVisibleData != null ? viewModelUserInfoVisibleData.getValue() : null);
        }

        int panelVisibility = 0;
        if ((dirtyFlags & 0x4942L) != 0) {
            // Example: loggedIn false, googleHidden false and vipStatusVisible true give GONE. If
            // vipStatusVisible is also false, the panel is VISIBLE.
            boolean panelGone = panelHidden ? true : viewModelUserInfoVisible;
            if (panelGone) {
                dirtyFlags |= 0x40000000L;
            }
            else {
                dirtyFlags |= 0x20000000L;
            }
            panelVisibility = panelGone ? View.GONE : View.VISIBLE;
        }

        int userGroupVisibility = 0;
        if ((dirtyFlags & 0x4b02L) != 0) {
            // Example: loggedIn false with vipStatusVisible true still shows the group. loggedIn
            // true with vipHidden false shows it without reading vipStatusVisible.
            boolean userGroupVisible = userGroupShown ? true : viewModelUserInfoVisible;
            if (userGroupVisible) {
                dirtyFlags |= 0x100000L;
            }
            else {
                dirtyFlags |= 0x80000L;
            }
            userGroupVisibility = userGroupVisible ? View.VISIBLE : View.GONE;
        }

        // Listeners are attached only on a full invalidation, which the constructor triggers.
        // Because the listener fields are final, the same objects stay in place for later passes.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.mLayout1.setOnClickListener(mClickListener1);
            this.mLayout2.setOnClickListener(mClickListener4);
            this.mTextView1.setOnClickListener(mClickListener5);
            this.mTextView2.setOnClickListener(mClickListener2);
            this.mView1.setOnClickListener(mClickListener3);
        }
        // Each view update is guarded by the same mask that computed its value, so it never
        // applies a default left by a skipped section.
        if ((dirtyFlags & 0x4c00L) != 0) {
            this.mLayout2.setVisibility(entryVisibility);
        }
        // mLayout3, the icon and the name share one visibility value.
        if ((dirtyFlags & 0x4b02L) != 0) {
            this.mLayout3.setVisibility(userGroupVisibility);
            this.mImageView2.setVisibility(userGroupVisibility);
            this.mTextView3.setVisibility(userGroupVisibility);
        }
        if ((dirtyFlags & 0x4810L) != 0) {
            // The icon URL and the name come from the same UserInfo read, so they always change
            // together.
            ImageBindingAdapter.bindImageUrl(this.mImageView2, userInfoIconUrl, 0, null);
            TextViewBindingAdapter.setText(this.mTextView3, userInfoName);
        }
        if ((dirtyFlags & 0x4880L) != 0) {
            ViewBindingAdapters.bindSelected(this.mImageView3, viewModelIconSelected);
        }
        if ((dirtyFlags & 0x4a08L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.mImageView1, badgeVisible);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.mTextView2, promptVisible);
        }
        if ((dirtyFlags & 0x4942L) != 0) {
            this.mView1.setVisibility(panelVisibility);
        }
        if ((dirtyFlags & 0x4820L) != 0) {
            TextViewBindingAdapter.setText(this.mTextView4, viewModelTitleText);
        }
        if ((dirtyFlags & 0x4804L) != 0) {
            TextViewBindingAdapter.setText(this.mTextView5, viewModelDetailText);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galvonor.screenrecorder.ui.mine.MineFragment.Actions handler = mHandler;
        // mHandler is read once, so one click uses a single handler from start to end. With no
        // handler set, the click does nothing.
        boolean ifHandler = false;
        // sourceId is the number given to each ClickCallback: 1 is mLayout1, 2 mTextView2, 3
        // mView1, 4 mLayout2 and 5 mTextView1.
        switch(sourceId) {
            case 3: {
                ifHandler = (handler != null);
                if (ifHandler) {
                                    handler.onPanelClick();
                }
                break;
            }
            case 4: {
                ifHandler = (handler != null);
                if (ifHandler) {
                                    handler.onEntryClick();
                }
                break;
            }
            // Source 5 (mTextView1) calls the same onEntryClick as source 4 (mLayout2), so both
            // views trigger one handler method.
            case 5: {
                ifHandler = (handler != null);
                if (ifHandler) {
                                    handler.onEntryClick();
                }
                break;
            }
            case 1: {
                ifHandler = (handler != null);
                if (ifHandler) {
                                    handler.onHeaderClick();
                }
                break;
            }
            case 2: {
                ifHandler = (handler != null);
                if (ifHandler) {
                                    handler.onPromptClick();
                }
                break;
            }
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hidePrompt
        flag 1 (0x2L): viewModel.showUserInfo
        flag 2 (0x4L): viewModel.detailText
        flag 3 (0x8L): viewModel.showBadge
        flag 4 (0x10L): viewModel.userInfo
        flag 5 (0x20L): viewModel.titleText
        flag 6 (0x40L): viewModel.hidePanel
        flag 7 (0x80L): viewModel.iconSelected
        flag 8 (0x100L): viewModel.userInfoVisible
        flag 9 (0x200L): viewModel.hideDetails
        flag 10 (0x400L): viewModel.showEntry
        flag 11 (0x800L): viewModel
        flag 13 (0x2000L): handler
        flag 14 (0x4000L): invalidate all
        higher flags: branch results inside executeBindings
    flag mapping end*/
}
