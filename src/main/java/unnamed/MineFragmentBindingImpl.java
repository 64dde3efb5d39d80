/*
 * Binds the mine screen's layout to a MineViewModel, an AdViewModel and a MineFragment.Actions. It
 * finds the views once, watches up to eighteen LiveData values and turns them into visibility,
 * text, image, enabled and selected state. Setters and LiveData change handlers only set bits in
 * mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits and writes
 * only to the views whose bits are set. Bits 0x1 to 0x20000 stand for LiveData local fields 0 to
 * 17, 0x40000, 0x80000 and 0x100000 for the three variables, and 0x200000 for a full invalidate.
 * Clicks go through ClickCallback listeners built with source ids, which onItemClick maps to
 * Actions methods.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.syrafen.screencorder.finger.R;
import com.pridelor.libbase.binding.ImageBindingAdapter;
import com.pridelor.libbase.binding.ViewBindingAdapters;
import com.galvonor.screenrecorder.data.bean.UserInfo;
import com.galvonor.screenrecorder.ui.mine.MineFragment;

/**
 * Implementing ClickCallback.ClickHandler lets this binding be passed as the handler of every
 * ClickCallback built in the constructor, and onItemClick overrides the method that receives the
 * source id.
 */
public class MineFragmentBindingImpl extends MineFragmentBinding implements ClickCallback.ClickHandler {


    /**
     * Stays null because no included layouts are mapped, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that has an id but no binding expression to its slot in
     * the bindings array; the six entries fill slots 28 to 33, the last six of the 34 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 28);
        sViewsWithIds.put(R.id.ll1, 29);
        sViewsWithIds.put(R.id.tv_write_order, 30);
        sViewsWithIds.put(R.id.iv_life, 31);
        sViewsWithIds.put(R.id.tv_life, 32);
        sViewsWithIds.put(R.id.tv_life_hint, 33);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to the 0x200000 bit. Only the low 22 bits, 0x1 to 0x200000,
     * are ever stored here; the higher branch bits are ORed into the local copy inside
     * executeBindings and never written back.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * These private views carry bound expressions or listeners but have no field in the base
     * class. The constructor takes each one from a fixed slot of the bindings array, for example
     * tvTitle from slot 12 and the twelve rlItem rows from slots 16 to 27.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView tvTitle;
    @androidx.annotation.NonNull
    private final android.widget.ImageView ivAvatar;
    @androidx.annotation.NonNull
    private final android.view.View viewDividerA;
    @androidx.annotation.NonNull
    private final android.view.View viewDividerB;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rlItem1;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rlItem2;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rlItem3;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rlItem4;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rlItem5;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rlItem6;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rlItem7;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rlItem8;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rlItem9;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rlItem10;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rlItem11;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rlItem12;
    /**
     * ivArrow and tvAction come from slots 5 and 6, between views that the base class already
     * exposes.
     */
    @androidx.annotation.NonNull
    private final android.widget.ImageView ivArrow;
    @androidx.annotation.NonNull
    private final android.widget.TextView tvAction;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mListener12;
    /**
     * Each listener field holds a ClickCallback whose source id equals its numeric suffix; that
     * suffix, not the field order or the view it is set on, decides which Actions method a click
     * reaches.
     */
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mListener15;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mListener1;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mListener13;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mListener17;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mListener16;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mListener10;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mListener11;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mListener8;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mListener4;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mListener9;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mListener2;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mListener6;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mListener18;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mListener14;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mListener5;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mListener7;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mListener3;

    /**
     * mapBindings walks the root view and returns a 34-slot array, indexes 0 to 33, which the
     * private constructor unpacks into fields.
     */
    public MineFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its known view type, so a layout whose views do not match these types
     * fails here with ClassCastException.
     */
    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of local observable fields, matching localFieldId 0 to 17 in
        // onFieldChange and the ids passed to updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 18
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            );
        // Views exposed by the base class were assigned by super; here only the tag each view
        // carried so mapBindings could locate it is cleared.
        this.clHeader.setTag(null);
        this.clDarkMode.setTag(null);
        this.ivVipBadge.setTag(null);
        this.sivAvatar.setTag(null);
        this.ivCheck.setTag(null);
        // Slot 0 is the layout's root LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[12];
        this.tvTitle.setTag(null);
        this.ivAvatar = (android.widget.ImageView) bindings[13];
        this.ivAvatar.setTag(null);
        this.viewDividerA = (android.view.View) bindings[14];
        this.viewDividerA.setTag(null);
        this.viewDividerB = (android.view.View) bindings[15];
        this.viewDividerB.setTag(null);
        this.rlItem1 = (android.widget.RelativeLayout) bindings[16];
        this.rlItem1.setTag(null);
        this.rlItem2 = (android.widget.RelativeLayout) bindings[17];
        this.rlItem2.setTag(null);
        this.rlItem3 = (android.widget.RelativeLayout) bindings[18];
        this.rlItem3.setTag(null);
        this.rlItem4 = (android.widget.RelativeLayout) bindings[19];
        this.rlItem4.setTag(null);
        this.rlItem5 = (android.widget.RelativeLayout) bindings[20];
        this.rlItem5.setTag(null);
        this.rlItem6 = (android.widget.RelativeLayout) bindings[21];
        this.rlItem6.setTag(null);
        this.rlItem7 = (android.widget.RelativeLayout) bindings[22];
        this.rlItem7.setTag(null);
        this.rlItem8 = (android.widget.RelativeLayout) bindings[23];
        this.rlItem8.setTag(null);
        this.rlItem9 = (android.widget.RelativeLayout) bindings[24];
        this.rlItem9.setTag(null);
        this.rlItem10 = (android.widget.RelativeLayout) bindings[25];
        this.rlItem10.setTag(null);
        this.rlItem11 = (android.widget.RelativeLayout) bindings[26];
        this.rlItem11.setTag(null);
        this.rlItem12 = (android.widget.RelativeLayout) bindings[27];
        this.rlItem12.setTag(null);
        this.ivArrow = (android.widget.ImageView) bindings[5];
        this.ivArrow.setTag(null);
        this.tvAction = (android.widget.TextView) bindings[6];
        this.tvAction.setTag(null);
        this.tvUserName.setTag(null);
        this.ivLife.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvHint.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mListener12 = new ClickCallback(this, 12);
        // Listeners are created once here and attached in executeBindings only when bit 0x200000
        // is set. Because onItemClick reads mActions at click time, replacing the Actions later
        // needs no new listeners.
        mListener15 = new ClickCallback(this, 15);
        mListener1 = new ClickCallback(this, 1);
        mListener13 = new ClickCallback(this, 13);
        mListener17 = new ClickCallback(this, 17);
        mListener16 = new ClickCallback(this, 16);
        mListener10 = new ClickCallback(this, 10);
        mListener11 = new ClickCallback(this, 11);
        mListener8 = new ClickCallback(this, 8);
        mListener4 = new ClickCallback(this, 4);
        mListener9 = new ClickCallback(this, 9);
        mListener2 = new ClickCallback(this, 2);
        mListener6 = new ClickCallback(this, 6);
        mListener18 = new ClickCallback(this, 18);
        mListener14 = new ClickCallback(this, 14);
        mListener5 = new ClickCallback(this, 5);
        mListener7 = new ClickCallback(this, 7);
        mListener3 = new ClickCallback(this, 3);
        // Runs last, after every field and listener exists, because the rebind it requests reads
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing: the 0x200000 bit alone is enough, since every mask built from
        // the stored bits includes it, so all LiveData are re-read and all views and listeners are
        // written on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        // requestRebind schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial -1; executeBindings clears the
        // stored bits at its start, so this turns false after a pass unless a change arrives
        // meanwhile.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by the same ids the setters pass to notifyPropertyChanged: 15, 10 and 2. Any
        // other id returns false and changes nothing, and a value of the wrong type fails with
        // ClassCastException at its cast; null is accepted by every branch.
        boolean variableSet = true;
        if (15 == variableId) {
            setMineViewModel((MineViewModel) variable);
        }
        else if (10 == variableId) {
            setSettingsViewModel((AdViewModel) variable);
        }
        else if (2 == variableId) {
            setActions((MineFragment.Actions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMineViewModel(@Nullable MineViewModel MineViewModel) {
        // Every MineViewModel mask in executeBindings includes 0x40000, so a new model makes all
        // of its LiveData be re-read and re-registered. With a null model each value unboxes to
        // false, so, for example, rows driven by a hide flag such as rlItem7 become shown and
        // vipValue is false.
        this.mMineViewModel = MineViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSettingsViewModel(@Nullable AdViewModel SettingsViewModel) {
        // Only the 0x280001 block reads this model, so a new AdViewModel changes rlItem4 and no
        // other view.
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setActions(@Nullable MineFragment.Actions Actions) {
        // No block in executeBindings tests 0x100000, so this rebind changes no view; the new
        // Actions takes effect because onItemClick reads mActions on each click.
        this.mActions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument that executeBindings gave to
        // updateLiveDataRegistration for the changed LiveData, so 7, for example, is
        // mineViewModel.vipEnabled and 14 is mineViewModel.loggedIn. A true result means a dirty
        // bit was set and a rebind is needed; ids outside 0 to 17 return false.
        switch (localFieldId) {
            case 0 :
                return onAdVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onItem7HiddenChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onVipChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onHintChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onRecordingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onLifeHiddenChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onCacheChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onShareChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onAboutChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onDarkModeChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onLanguageChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onRateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onPrivacyChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onAutoSaveChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onUpdateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onUserInfoChanged((androidx.lifecycle.MutableLiveData<com.galvonor.screenrecorder.data.bean.UserInfo>) object, fieldId);
            case 17 :
                return onLogoutChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern: only fieldId 0 counts as a change, and it ORs in
     * the bit 1 << localFieldId, here 0x1 for adVisible of the AdViewModel. Other field ids return
     * false and mark nothing.
     */
    private boolean onAdVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AdVisibleLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItem7HiddenChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Item7HiddenLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 reaches several views, not one, because vipValue gates the header state, the avatar
     * row and ivLife.
     */
    private boolean onVipChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VipLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHintChanged(androidx.lifecycle.MutableLiveData<java.lang.String> HintLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRecordingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RecordingLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TitleLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 belongs to hideAdsMenu, whose value is read only when vip is false, through the
     * 0x40000000 branch bit.
     */
    private boolean onLifeHiddenChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LifeHiddenLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCacheChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CacheLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onShareChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShareLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAboutChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AboutLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDarkModeChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DarkModeLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLanguageChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LanguageLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RateLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPrivacyChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PrivacyLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4000 comes from mineViewModel.loggedIn and drives ivArrow, and its true branch also
     * makes googleHidden be read.
     */
    private boolean onAutoSaveChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AutoSaveLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onUpdateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> UpdateLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10000 refreshes the avatar image and the user name together from one UserInfo.
     */
    private boolean onUserInfoChanged(androidx.lifecycle.MutableLiveData<com.galvonor.screenrecorder.data.bean.UserInfo> UserLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20000 reruns both the vip block and the loggedIn block, since googleHidden feeds the
     * header state and ivArrow.
     */
    private boolean onLogoutChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LogoutLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a change that arrives during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one model for the whole pass even if a setter runs on another thread
        // meanwhile.
        MineViewModel mineViewModel = mMineViewModel;
        AdViewModel settingsViewModel = mSettingsViewModel;
        // A block that does not run leaves its value at this default, which is never applied,
        // because the views it feeds test the same mask as the block.
        boolean vipValue = false;
        java.lang.String hintValue = null;
        java.lang.String titleValue = null;
        boolean showDarkMode = false;
        boolean showUpdate = false;
        boolean showRecording = false;
        boolean cacheSelected = false;
        boolean darkModeValue = false;
        java.lang.String userName = null;
        boolean autoSaveValue = false;
        java.lang.String iconUrl = null;
        boolean showAbout = false;
        boolean showRate = false;
        boolean showPrivacy = false;
        boolean showLanguage = false;
        boolean showShare = false;
        boolean showItem7 = false;
        boolean adInvisible = false;
        boolean lifeHiddenValue = false;
        boolean notLogout = false;

        // 0x27fffe covers bits 0x2 to 0x20000 plus 0x40000 and 0x200000, the MineViewModel
        // sources; 0x1 belongs to the AdViewModel. hideAdsMenu and googleHidden are read further
        // down, since they depend on branch bits chosen in here.
        if ((dirtyFlags & 0x27fffeL) != 0) {
            if ((dirtyFlags & 0x240002L) != 0) {
                LiveData<Boolean> item7HiddenLiveData = null;
                if (mineViewModel != null) {
                    item7HiddenLiveData = mineViewModel.hideFeedbackItem;
                }
                // Re-pointing the registration on every pass keeps the observer on whatever
                // LiveData the current model holds; a null LiveData drops the observer for id 1.
                updateLiveDataRegistration(1, item7HiddenLiveData);
                // A null model, LiveData or value unboxes to false and is inverted, so rlItem7
                // hides only when hideFeedbackItem holds true.
                showItem7 = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(item7HiddenLiveData != null
                        ? item7HiddenLiveData.getValue() : null)));
            }
            // 0x260044 also holds the hideAdsMenu bit 0x40 and the googleHidden bit 0x20000,
            // because vipValue must be known before either of those values is applied.
            if ((dirtyFlags & 0x260044L) != 0) {
                LiveData<Boolean> vipLiveData = null;
                if (mineViewModel != null) {
                    vipLiveData = mineViewModel.isVip;
                }
                updateLiveDataRegistration(2, vipLiveData);
                vipValue = ViewDataBinding.safeUnbox(vipLiveData != null ? vipLiveData.getValue() : null);
                // Records the vip branch: 0x8000000 for true, 0x4000000 for false; 0x8000000 later
                // makes googleHidden be read.
                if ((dirtyFlags & 0x260004L) != 0) {
                    dirtyFlags |= vipValue ? 0x8000000L : 0x4000000L;
                }
                // 0x40000000 for a non-vip user asks for hideAdsMenu to be read; for a vip user
                // ivLife is hidden anyway, so that LiveData is skipped.
                if ((dirtyFlags & 0x240044L) != 0) {
                    if (vipValue) {
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            }
            // vipSlogan text for tvHint; stays null when the model, LiveData or value is missing.
            if ((dirtyFlags & 0x240008L) != 0) {
                LiveData<String> hintLiveData = null;
                if (mineViewModel != null) {
                    hintLiveData = mineViewModel.vipSlogan;
                }
                updateLiveDataRegistration(3, hintLiveData);
                if (hintLiveData != null) {
                    hintValue = hintLiveData.getValue();
                }
            }
            // One inverted hideRecordItem value drives both rlItem2 and rlItem3.
            if ((dirtyFlags & 0x240010L) != 0) {
                LiveData<Boolean> recordingLiveData = null;
                if (mineViewModel != null) {
                    recordingLiveData = mineViewModel.hideRecordItem;
                }
                updateLiveDataRegistration(4, recordingLiveData);
                showRecording = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(recordingLiveData != null
                        ? recordingLiveData.getValue() : null)));
            }
            // vipTitle text goes to tvSubtitle, null when absent.
            if ((dirtyFlags & 0x240020L) != 0) {
                LiveData<String> titleLiveData = null;
                if (mineViewModel != null) {
                    titleLiveData = mineViewModel.vipTitle;
                }
                updateLiveDataRegistration(5, titleLiveData);
                if (titleLiveData != null) {
                    titleValue = titleLiveData.getValue();
                }
            }
            // vipEnabled is used as it is, not inverted, for the selected state of ivCheck.
            if ((dirtyFlags & 0x240080L) != 0) {
                LiveData<Boolean> cacheLiveData = null;
                if (mineViewModel != null) {
                    cacheLiveData = mineViewModel.vipEnabled;
                }
                updateLiveDataRegistration(7, cacheLiveData);
                cacheSelected = ViewDataBinding.safeUnbox(cacheLiveData != null ? cacheLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x240100L) != 0) {
                LiveData<Boolean> shareLiveData = null;
                if (mineViewModel != null) {
                    shareLiveData = mineViewModel.hideShareItem;
                }
                updateLiveDataRegistration(8, shareLiveData);
                showShare = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(shareLiveData != null
                        ? shareLiveData.getValue() : null)));
            }
            if ((dirtyFlags & 0x240200L) != 0) {
                LiveData<Boolean> aboutLiveData = null;
                if (mineViewModel != null) {
                    aboutLiveData = mineViewModel.hideSettingsItem;
                }
                updateLiveDataRegistration(9, aboutLiveData);
                showAbout = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(aboutLiveData != null
                        ? aboutLiveData.getValue() : null)));
            }
            // showHintButton feeds three views: clDarkMode and viewDividerB get the value and
            // viewDividerA gets its inverse, so the two dividers always receive opposite values.
            if ((dirtyFlags & 0x240400L) != 0) {
                LiveData<Boolean> darkModeLiveData = null;
                if (mineViewModel != null) {
                    darkModeLiveData = mineViewModel.showHintButton;
                }
                updateLiveDataRegistration(10, darkModeLiveData);
                darkModeValue = ViewDataBinding.safeUnbox(darkModeLiveData != null ? darkModeLiveData.getValue() : null);
                showDarkMode = ViewDataBinding.safeUnbox(Boolean.valueOf(!darkModeValue));
            }
            if ((dirtyFlags & 0x240800L) != 0) {
                LiveData<Boolean> languageLiveData = null;
                if (mineViewModel != null) {
                    languageLiveData = mineViewModel.hideLanguageItem;
                }
                updateLiveDataRegistration(11, languageLiveData);
                showLanguage = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(languageLiveData != null
                        ? languageLiveData.getValue() : null)));
            }
            // Reads vipHidden; its inverse controls tvAction.
            if ((dirtyFlags & 0x241000L) != 0) {
                LiveData<Boolean> rateLiveData = null;
                if (mineViewModel != null) {
                    rateLiveData = mineViewModel.vipHidden;
                }
                updateLiveDataRegistration(12, rateLiveData);
                showRate = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(rateLiveData != null
                        ? rateLiveData.getValue() : null)));
            }
            // hideNavItem, inverted, controls rlItem10.
            if ((dirtyFlags & 0x242000L) != 0) {
                LiveData<Boolean> privacyLiveData = null;
                if (mineViewModel != null) {
                    privacyLiveData = mineViewModel.hideNavItem;
                }
                updateLiveDataRegistration(13, privacyLiveData);
                showPrivacy = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(privacyLiveData != null
                        ? privacyLiveData.getValue() : null)));
            }
            // 0x264000 includes the googleHidden bit 0x20000 because the arrow depends on both
            // loggedIn and googleHidden.
            long autoSaveFlags = dirtyFlags & 0x264000L;
            if (autoSaveFlags != 0) {
                LiveData<Boolean> autoSaveLiveData = null;
                if (mineViewModel != null) {
                    autoSaveLiveData = mineViewModel.loggedIn;
                }
                updateLiveDataRegistration(14, autoSaveLiveData);
                autoSaveValue = ViewDataBinding.safeUnbox(autoSaveLiveData != null ? autoSaveLiveData.getValue() : null);
                if (autoSaveFlags != 0) {
                    // 0x800000 when loggedIn is true makes the googleHidden block below run;
                    // 0x400000 records the false branch.
                    dirtyFlags |= autoSaveValue ? 0x800000L : 0x400000L;
                }
            }
            if ((dirtyFlags & 0x248000L) != 0) {
                LiveData<Boolean> updateLiveData = null;
                if (mineViewModel != null) {
                    updateLiveData = mineViewModel.hideUpgradeItem;
                }
                updateLiveDataRegistration(15, updateLiveData);
                showUpdate = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(updateLiveData != null
                        ? updateLiveData.getValue() : null)));
            }
            // Name and icon URL stay null when no UserInfo is present, so both adapters receive
            // null.
            if ((dirtyFlags & 0x250000L) != 0) {
                LiveData<UserInfo> userInfoLiveData = null;
                if (mineViewModel != null) {
                    userInfoLiveData = mineViewModel.userInfo;
                }
                updateLiveDataRegistration(16, userInfoLiveData);
                UserInfo userInfoLiveDataValue = null;
                if (userInfoLiveData != null) {
                    userInfoLiveDataValue = userInfoLiveData.getValue();
                }
                if (userInfoLiveDataValue != null) {
                    userName = userInfoLiveDataValue.getName();
                    iconUrl = userInfoLiveDataValue.getIconUrl();
                }
            }
        }
        // Tested outside the MineViewModel block because adVisible comes from the AdViewModel;
        // 0x280001 is its own bit 0x1 plus 0x80000 and 0x200000.
        if ((dirtyFlags & 0x280001L) != 0) {
            LiveData<Boolean> adVisibleLiveData = null;
            if (settingsViewModel != null) {
                adVisibleLiveData = settingsViewModel.adVisible;
            }
            updateLiveDataRegistration(0, adVisibleLiveData);
            // rlItem4 gets the inverse of adVisible, so a null AdViewModel or null value leaves it
            // shown.
            adInvisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(adVisibleLiveData != null
                    ? adVisibleLiveData.getValue() : null)));
        }
        // Set only in the non-vip branch above, so hideAdsMenu is observed and read only then.
        if ((dirtyFlags & 0x40000000L) != 0) {
            LiveData<Boolean> lifeHiddenLiveData = null;
            if (mineViewModel != null) {
                lifeHiddenLiveData = mineViewModel.hideAdsMenu;
            }
            updateLiveDataRegistration(6, lifeHiddenLiveData);
            lifeHiddenValue = ViewDataBinding.safeUnbox(lifeHiddenLiveData != null ? lifeHiddenLiveData.getValue() : null);
        }
        // 0x8800000 is the vip-true bit or the loggedIn-true bit; with both false, notLogout keeps
        // its default false and googleHidden is not read.
        if ((dirtyFlags & 0x8800000L) != 0) {
            LiveData<Boolean> logoutLiveData = null;
            if (mineViewModel != null) {
                logoutLiveData = mineViewModel.googleHidden;
            }
            updateLiveDataRegistration(17, logoutLiveData);
            notLogout = !ViewDataBinding.safeUnbox(logoutLiveData != null ? logoutLiveData.getValue() : null);
        }
        // arrow is shown only while auto save is on and not logged out
        boolean showArrow = (dirtyFlags & 0x264000L) != 0 && autoSaveValue ? notLogout : false;
        // From here notLogout is reused and gated by vip, which is why showArrow above is taken
        // first. Example after invalidateAll with vip false, loggedIn true and googleHidden false:
        // 0x800000 makes notLogout true, showArrow becomes true, then notLogout drops to false
        // here, so clHeader is disabled and the badge, avatar and name are GONE while the arrow
        // shows.
        long vipFlags = dirtyFlags & 0x260004L;
        int userVisibility;
        if (vipFlags != 0) {
            if (!vipValue) {
                notLogout = false;
            }
            if (vipFlags != 0) {
                dirtyFlags |= notLogout ? 0x20000000L : 0x10000000L;
            }
            userVisibility = notLogout ? View.VISIBLE : View.GONE;
        }
        else {
            // These values are never applied, since the views they feed test the same 0x260004
            // mask.
            notLogout = false;
            userVisibility = View.VISIBLE;
        }
        // vip forces ivLife GONE; otherwise it follows hideAdsMenu, so vip false with a null
        // hideAdsMenu value leaves ivLife VISIBLE.
        long lifeFlags = dirtyFlags & 0x240044L;
        int lifeVisibility;
        if (lifeFlags != 0) {
            if (vipValue) {
                lifeHiddenValue = true;
            }
            if (lifeFlags != 0) {
                dirtyFlags |= lifeHiddenValue ? 0x2000000L : 0x1000000L;
            }
            lifeVisibility = lifeHiddenValue ? View.GONE : View.VISIBLE;
        }
        else {
            lifeVisibility = View.VISIBLE;
        }

        // The header, VIP badge, avatar and user name share one state: enabled and visible only
        // when the user is vip and googleHidden is false.
        if ((dirtyFlags & 0x260004L) != 0) {
            ViewBindingAdapters.bindEnabled(this.clHeader, notLogout);
            this.ivVipBadge.setVisibility(userVisibility);
            this.sivAvatar.setVisibility(userVisibility);
            this.tvUserName.setVisibility(userVisibility);
        }
        // Listeners are attached only on a full invalidate and stay set across later partial
        // passes. Ids do not follow the view order: clHeader uses 1, tvAction 2, ivLife 3, and
        // rlItem1 to rlItem12 use 7 to 18.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.clHeader.setOnClickListener(mListener1);
            this.clDarkMode.setOnClickListener(mListener4);
            this.tvTitle.setOnClickListener(mListener5);
            this.ivAvatar.setOnClickListener(mListener6);
            this.rlItem1.setOnClickListener(mListener7);
            this.rlItem2.setOnClickListener(mListener8);
            this.rlItem3.setOnClickListener(mListener9);
            this.rlItem4.setOnClickListener(mListener10);
            this.rlItem5.setOnClickListener(mListener11);
            this.rlItem6.setOnClickListener(mListener12);
            this.rlItem7.setOnClickListener(mListener13);
            this.rlItem8.setOnClickListener(mListener14);
            this.rlItem9.setOnClickListener(mListener15);
            this.rlItem10.setOnClickListener(mListener16);
            this.rlItem11.setOnClickListener(mListener17);
            this.rlItem12.setOnClickListener(mListener18);
            this.tvAction.setOnClickListener(mListener2);
            this.ivLife.setOnClickListener(mListener3);
        }
        if ((dirtyFlags & 0x240400L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.clDarkMode, darkModeValue);
            ViewBindingAdapters.bindVisibleGone(this.viewDividerA, showDarkMode);
            ViewBindingAdapters.bindVisibleGone(this.viewDividerB, darkModeValue);
        }
        // Avatar image and user name come from the same UserInfo read in this pass, so they cannot
        // disagree.
        if ((dirtyFlags & 0x250000L) != 0) {
            ImageBindingAdapter.bindImageUrl(this.sivAvatar, iconUrl, 0, null);
            TextViewBindingAdapter.setText(this.tvUserName, userName);
        }
        if ((dirtyFlags & 0x240080L) != 0) {
            ViewBindingAdapters.bindSelected(this.ivCheck, cacheSelected);
        }
        if ((dirtyFlags & 0x240010L) != 0) {
            // rlItem2 and rlItem3 always share one visibility value.
            ViewBindingAdapters.bindVisibleGone(this.rlItem2, showRecording);
            ViewBindingAdapters.bindVisibleGone(this.rlItem3, showRecording);
        }
        // rlItem4 follows only the AdViewModel, never the MineViewModel.
        if ((dirtyFlags & 0x280001L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.rlItem4, adInvisible);
        }
        if ((dirtyFlags & 0x248000L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.rlItem5, showUpdate);
        }
        // rlItem1, rlItem6 and rlItem12 get only a click listener and no visibility binding.
        if ((dirtyFlags & 0x240002L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.rlItem7, showItem7);
        }
        if ((dirtyFlags & 0x240100L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.rlItem8, showShare);
        }
        if ((dirtyFlags & 0x240800L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.rlItem9, showLanguage);
        }
        if ((dirtyFlags & 0x242000L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.rlItem10, showPrivacy);
        }
        if ((dirtyFlags & 0x240200L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.rlItem11, showAbout);
        }
        // ivArrow is rewritten when loggedIn, googleHidden, the model or a full invalidate
        // changes.
        if ((dirtyFlags & 0x264000L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.ivArrow, showArrow);
        }
        if ((dirtyFlags & 0x241000L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.tvAction, showRate);
        }
        // ivLife takes the visibility derived above through setVisibility rather than through the
        // visible-gone adapter.
        if ((dirtyFlags & 0x240044L) != 0) {
            this.ivLife.setVisibility(lifeVisibility);
        }
        if ((dirtyFlags & 0x240020L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, titleValue);
        }
        if ((dirtyFlags & 0x240008L) != 0) {
            // tvHint gets vipSlogan, and null when none is present.
            TextViewBindingAdapter.setText(this.tvHint, hintValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actions
        MineFragment.Actions actions = mActions;
        // actions != null
        boolean actionsJavaLangObjectNull = false;



        // With no Actions set, the click is ignored; nothing is stored to replay once Actions
        // arrives.
        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {
            // Source ids are those given to each ClickCallback in the constructor; an id outside 1
            // to 18 matches no case and does nothing.
            switch(sourceId) {
                // Source 12 is the listener set on rlItem6.
                case 12: {
                    // actions.onUpdateClick()
                    actions.onUpdateClick();
                    break;
                }
                // Source 15 comes from rlItem9.
                case 15: {
                    // actions.onLanguageClick()
                    actions.onLanguageClick();
                    break;
                }
                // Source 1 comes from clHeader, whose enabled state follows the vip and
                // googleHidden values.
                case 1: {
                    // actions.onProfileClick()
                    actions.onProfileClick();
                    break;
                }
                // Source 13 comes from rlItem7.
                case 13: {
                    // actions.onCacheClick()
                    actions.onCacheClick();
                    break;
                }
                // Source 17 comes from rlItem11.
                case 17: {
                    // actions.onLoginClick()
                    actions.onLoginClick();
                    break;
                }
                // Source 16 comes from rlItem10.
                case 16: {
                    // actions.onThemeClick()
                    actions.onThemeClick();
                    break;
                }
                // Source 10 comes from rlItem4.
                case 10: {
                    // actions.onRateClick()
                    actions.onRateClick();
                    break;
                }
                // Source 11 comes from rlItem5.
                case 11: {
                    // actions.onPrivacyClick()
                    actions.onPrivacyClick();
                    break;
                }
                // Source 8 comes from rlItem2; ids 2 and 8 both reach onVipClick.
                case 8: {
                    // actions.onVipClick()
                    actions.onVipClick();
                    break;
                }
                // Source 4 comes from clDarkMode; ids 4 and 5 both reach onHelpClick.
                case 4: {
                    // actions.onHelpClick()
                    actions.onHelpClick();
                    break;
                }
                // Source 9 comes from rlItem3.
                case 9: {
                    // actions.onShareClick()
                    actions.onShareClick();
                    break;
                }
                // Source 2 comes from tvAction.
                case 2: {
                    // actions.onVipClick()
                    actions.onVipClick();
                    break;
                }
                // Source 6 comes from ivAvatar.
                case 6: {
                    // actions.onFeedbackClick()
                    actions.onFeedbackClick();
                    break;
                }
                // Source 18 comes from rlItem12.
                case 18: {
                    // actions.onLogoutClick()
                    actions.onLogoutClick();
                    break;
                }
                // Source 14 comes from rlItem8.
                case 14: {
                    // actions.onClearClick()
                    actions.onClearClick();
                    break;
                }
                // Source 5 comes from tvTitle.
                case 5: {
                    // actions.onHelpClick()
                    actions.onHelpClick();
                    break;
                }
                // Source 7 comes from rlItem1.
                case 7: {
                    // actions.onAboutClick()
                    actions.onAboutClick();
                    break;
                }
                // Source 3 comes from ivLife.
                case 3: {
                    // actions.onRecordClick()
                    actions.onRecordClick();
                    break;
                }
            }
        }
    }

}
