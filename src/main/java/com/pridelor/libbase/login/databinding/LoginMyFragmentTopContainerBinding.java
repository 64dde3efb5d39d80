/*
 * Drives the top container of the "my" screen from a MyTopViewModel: user info and username
 * visibility, the avatar image, the username text, and the VIP block's texts, selected states and
 * visibility. Five LiveData values from the view model are observed as local fields 0 to 4. Each
 * change, and each call to setViewModel, setClickHandler or invalidateAll, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock,
 * derives branch bits while computing values, and updates only the views whose input bits are set.
 * Four ClickCallback listeners read the current clickHandler when clicked.
 */
package com.pridelor.libbase.login.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridelor.libbase.binding.ViewBindingAdapters;
import com.pridelor.libbase.libvipinfo.http.entity.VipInfoEntity;
import com.pridelor.libbase.login.LoginCodes;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.binding.viewadapter.image.ImageViewBindingAdapter;
import com.pridelor.libbase.login.generated.callback.ClickCallback;
import com.pridelor.libbase.login.http.entity.bean.UserInfoBean;
import com.pridelor.libbase.login.ui.my.MyTopFragment;
import com.pridelor.libbase.login.ui.my.MyTopViewModel;

public class LoginMyFragmentTopContainerBinding extends MyTopFragmentBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The center-line view has an id but no expression, so it is mapped to slot 10 of the
        // eleven-slot array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.csl_vip_container_center_line, 10);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.view.View vipContainerBackground;
    /**
     * These four listeners are created once in the constructor with source ids 3, 2, 1 and 4. They
     * are attached to views only when the full-invalidate bit 0x80 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public LoginMyFragmentTopContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Local field 2, the avatar size. Only a notification whose fieldId equals LoginCodes.CODE_0
     * sets bit 0x4 and returns true, which schedules a rebind. Any other fieldId leaves the flags
     * unchanged.
     */
    private boolean onChangeViewModelAvatarSizeLiveData(MutableLiveData<Integer> avatarSizeLiveData, int fieldId) {
        if (fieldId == LoginCodes.CODE_0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0, hidesLogin, bit 0x1. This bit feeds the masks for user info visibility
     * (0xa1), the avatar (0xb5) and the username text (0xb1).
     */
    private boolean onChangeViewModelHidesLoginLiveData(MutableLiveData<Boolean> hidesLoginLiveData, int fieldId) {
        if (fieldId == LoginCodes.CODE_0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelVipInfoLiveData(MutableLiveData<VipInfoEntity> vipInfoLiveData, int fieldId) {
        if (fieldId == LoginCodes.CODE_0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 4, user info, bit 0x10. Because the bit is in masks 0xb5 and 0xb1, a user info
     * change also recomputes the avatar and the username text.
     */
    private boolean onChangeViewModelUserInfoLiveData(MutableLiveData<UserInfoBean> userInfoLiveData, int fieldId) {
        if (fieldId == LoginCodes.CODE_0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelOfflineLiveData(MutableLiveData<Boolean> offlineLiveData, int fieldId) {
        if (fieldId == LoginCodes.CODE_0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Source ids 1 (layoutUserInfo) and 2 (tvUsername) both go to onUserInfoClick; ids 3
     * (clVipContainer) and 4 (tvVipMore) both go to onVipClick. The handler is read at click time,
     * so a null handler makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        switch (sourceId) {
            case 1: {
                MyTopFragment.ClickHandler clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onUserInfoClick();
                }
                break;
            }
            case 2: {
                MyTopFragment.ClickHandler clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onUserInfoClick();
                }
                break;
            }
            case 3: {
                MyTopFragment.ClickHandler clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onVipClick();
                }
                break;
            }
            case 4: {
                MyTopFragment.ClickHandler clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onVipClick();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Bit 0x20 is in every observed-field mask (0xb5, 0xa1, 0xb1, 0xa2, 0xa8). A new view model
     * therefore recomputes every bound value and re-registers all five LiveData observers.
     */
    @Override
    public void setViewModel(@Nullable MyTopViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(LoginCodes.CODE_15);
        super.requestRebind();
    }

    /**
     * executeBindings tests no mask that contains 0x40. The listeners already attached pick up the
     * new handler because _internalCallbackOnClick reads this field on each click.
     */
    @Override
    public void setClickHandler(@Nullable MyTopFragment.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(LoginCodes.CODE_2);
        super.requestRebind();
    }

    /**
     * Snapshotting and clearing the flags under the lock means changes that arrive during the pass
     * set bits for the next rebind instead of being lost. Bits 0x1 to 0x80 come from inputs.
     * Higher bits are set inside this method to record which branch a value took and to gate later
     * reads.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MyTopViewModel viewModel = this.viewModel;
        boolean usernameVisible = false;
        boolean hidesLogin;
        int avatarSize;
        String vipSlogan;
        boolean isVip;
        String vipTitle;
        String vipMoreText;
        boolean showVipContainer;
        boolean userInfoVisible;
        // 0xbf is every input bit except 0x40. When only the click handler changed, all values
        // keep their defaults and none of the guarded view updates below run.
        if ((dirtyFlags & 0xbfL) != 0L) {
            // Any of hidesLogin, avatar size, user info, view model or full invalidate re-reads
            // hidesLogin and the avatar size, because both the avatar and the username text depend
            // on hidesLogin.
            long avatarDirtyFlags = dirtyFlags & 0xb5L;
            if (avatarDirtyFlags != 0L) {
                LiveData<Boolean> hidesLoginLiveData;
                LiveData<Integer> avatarSizeLiveData;
                if (viewModel != null) {
                    hidesLoginLiveData = viewModel.hidesLoginLiveData;
                    avatarSizeLiveData = viewModel.avatarSizeLiveData;
                } else {
                    hidesLoginLiveData = null;
                    avatarSizeLiveData = null;
                }
                // The registration ties local ids 0 and 2 to the current view model's LiveData, so
                // later changes reach onFieldChange. With no view model, null is passed for both.
                updateLiveDataRegistration(0, hidesLoginLiveData);
                updateLiveDataRegistration(2, avatarSizeLiveData);
                Boolean hidesLoginValue = hidesLoginLiveData != null ? hidesLoginLiveData.getValue() : null;
                Integer avatarSizeValue = avatarSizeLiveData != null ? avatarSizeLiveData.getValue() : null;
                hidesLogin = ViewDataBinding.safeUnbox(hidesLoginValue);
                avatarSize = ViewDataBinding.safeUnbox(avatarSizeValue);
                // Records the hidesLogin branch: 0x800 for true, 0x400 for false. 0x400 later
                // enables reading the icon URL and the user info through mask 0x10400.
                if (avatarDirtyFlags != 0L) {
                    if (hidesLogin) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xa1L) != 0L) {
                    if (hidesLogin) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                // 0x10000, the false branch of hidesLogin, is what later allows the login state to
                // be read and a user name or logged-out text to be chosen.
                if ((dirtyFlags & 0xb1L) != 0L) {
                    if (hidesLogin) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // User info and username are shown only when login is not hidden and the
                // isOpenLoginVip resource is true. If hidesLogin is true, both stay false.
                if ((dirtyFlags & 0xa1L) != 0L) {
                    if (hidesLogin) {
                        userInfoVisible = false;
                    } else {
                        userInfoVisible = layoutUserInfo.getResources().getBoolean(R.bool.isOpenLoginVip);
                    }
                    if (!hidesLogin) {
                        usernameVisible = tvUsername.getResources().getBoolean(R.bool.isOpenLoginVip);
                    }
                } else {
                    userInfoVisible = false;
                    usernameVisible = false;
                }
            } else {
                userInfoVisible = false;
                usernameVisible = false;
                hidesLogin = false;
                avatarSize = 0;
            }
            // VIP values are re-read only for a vipInfo change, a new view model or a full
            // invalidate. A null VipInfoEntity gives null texts and isVip false, so the more text
            // uses the unselected string.
            long vipDirtyFlags = dirtyFlags & 0xa2L;
            if (vipDirtyFlags != 0L) {
                LiveData<VipInfoEntity> vipInfoLiveData;
                if (viewModel != null) {
                    vipInfoLiveData = viewModel.vipInfoLiveData;
                } else {
                    vipInfoLiveData = null;
                }
                updateLiveDataRegistration(1, vipInfoLiveData);
                VipInfoEntity vipInfo;
                if (vipInfoLiveData != null) {
                    vipInfo = vipInfoLiveData.getValue();
                } else {
                    vipInfo = null;
                }
                if (vipInfo != null) {
                    vipSlogan = vipInfo.slogan;
                    isVip = vipInfo.isVip;
                    vipTitle = vipInfo.title;
                } else {
                    vipTitle = null;
                    vipSlogan = null;
                    isVip = false;
                }
                if (vipDirtyFlags != 0L) {
                    dirtyFlags |= isVip ? 0x2000L : 0x1000L;
                }
                vipMoreText = isVip ? tvVipMore.getResources().getString(R.string.my_vip_container_more_text_selected)
                        : tvVipMore.getResources().getString(R.string.my_vip_container_more_text_unselected);
            } else {
                vipTitle = null;
                vipSlogan = null;
                vipMoreText = null;
                isVip = false;
            }
            if ((dirtyFlags & 0xa8L) != 0L) {
                LiveData<Boolean> offlineLiveData;
                if (viewModel != null) {
                    offlineLiveData = viewModel.offlineLiveData;
                } else {
                    offlineLiveData = null;
                }
                updateLiveDataRegistration(3, offlineLiveData);
                // The offline value itself, with null treated as false, is what gets passed as
                // clVipContainer's visibility below.
                showVipContainer = ViewDataBinding.safeUnbox(offlineLiveData != null ? offlineLiveData.getValue() : null);
            } else {
                showVipContainer = false;
            }
        } else {
            userInfoVisible = false;
            vipTitle = null;
            vipSlogan = null;
            vipMoreText = null;
            showVipContainer = false;
            usernameVisible = false;
            hidesLogin = false;
            avatarSize = 0;
            isVip = false;
        }
        UserInfoBean userInfo;
        String iconUrl;
        boolean login;
        // User info is read only when this pass took the hidesLogin false branch (0x400 or
        // 0x10000). Otherwise userInfo, iconUrl and login keep null or false.
        if ((dirtyFlags & 0x10400L) != 0L) {
            LiveData<UserInfoBean> userInfoLiveData;
            if (viewModel != null) {
                userInfoLiveData = viewModel.userInfoLiveData;
            } else {
                userInfoLiveData = null;
            }
            updateLiveDataRegistration(4, userInfoLiveData);
            if (userInfoLiveData != null) {
                userInfo = userInfoLiveData.getValue();
            } else {
                userInfo = null;
            }
            iconUrl = (dirtyFlags & 0x400L) != 0L && userInfo != null ? userInfo.getIconUrl() : null;
            long loginDirtyFlags = dirtyFlags & 0x10000L;
            // Login is recorded as 0x200000 when logged in or 0x100000 when logged out. These bits
            // choose between the real user name and the logged-out text further down.
            if (loginDirtyFlags != 0L) {
                if (userInfo != null) {
                    login = userInfo.isLogin();
                } else {
                    login = false;
                }
                if (loginDirtyFlags != 0L) {
                    if (login) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                login = false;
            }
        } else {
            userInfo = null;
            iconUrl = null;
            login = false;
        }
        // no avatar url is shown while login is hidden
        if ((dirtyFlags & 0xb5L) == 0L || hidesLogin) {
            iconUrl = null;
        }
        // For a logged-out user, the isOpenLoginVip resource picks the text. True sets 0x200, so
        // the view model's title is used; false sets 0x100, and the welcome string is used.
        long welcomeDirtyFlags = dirtyFlags & 0x100000L;
        if (welcomeDirtyFlags != 0L) {
            boolean openLoginVip = tvUsername.getResources().getBoolean(R.bool.isOpenLoginVip);
            if (welcomeDirtyFlags != 0L) {
                if (openLoginVip) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        String userName = (dirtyFlags & 0x200000L) != 0L && userInfo != null ? userInfo.getUserName() : null;
        String loggedOutText = (dirtyFlags & 0x200L) != 0L && viewModel != null ? viewModel.getTitle() : null;
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (!tvUsername.getResources().getBoolean(R.bool.isOpenLoginVip)) {
                loggedOutText = tvUsername.getResources().getString(R.string.text_welcome_use);
            }
        } else {
            loggedOutText = null;
        }
        // Example: after invalidateAll, with hidesLogin false, a logged-out user and
        // isOpenLoginVip true, bits 0x400, 0x10000, 0x100000 and 0x200 get set. userName therefore
        // becomes viewModel.getTitle(). With isOpenLoginVip false, it becomes the text_welcome_use
        // string instead.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (!login) {
                userName = loggedOutText;
            }
        } else {
            userName = null;
        }
        long usernameTextDirtyFlags = dirtyFlags & 0xb1L;
        // When hidesLogin is true, the username shows the welcome string whatever the login state.
        String usernameText = usernameTextDirtyFlags != 0L
                ? hidesLogin ? tvUsername.getResources().getString(R.string.text_welcome_use) : userName
                : null;
        // Listeners and the VIP background's visibility depend on no observed data, so they are
        // set only on a full invalidate.
        if ((dirtyFlags & 0x80L) != 0L) {
            clVipContainer.setOnClickListener(mCallback3);
            layoutUserInfo.setOnClickListener(mCallback1);
            View vipContainerBackground = this.vipContainerBackground;
            ViewBindingAdapters.bindVisibleGone(vipContainerBackground,
                    vipContainerBackground.getResources().getBoolean(R.bool.is_show_vip_container_background_spit));
            tvVipMore.setOnClickListener(mCallback4);
            tvUsername.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xa8L) != 0L) {
            ViewBindingAdapters.bindVisibleGone(clVipContainer, showVipContainer);
        }
        if ((dirtyFlags & 0xb5L) != 0L) {
            // The avatar size is used as both width and height.
            ImageViewBindingAdapter.setImageUrl(ivAvatar, iconUrl, avatarSize, avatarSize);
        }
        if ((0xa2L & dirtyFlags) != 0L) {
            ViewBindingAdapters.bindSelected(ivVipBackground, isVip);
            ViewBindingAdapters.bindSelected(ivVipIcon, isVip);
            TextViewBindingAdapter.setText(tvVipMore, vipMoreText);
            ViewBindingAdapters.bindSelected(tvVipMore, isVip);
            TextViewBindingAdapter.setText(tvVipSlogan, vipSlogan);
            ViewBindingAdapters.bindSelected(tvVipSlogan, isVip);
            TextViewBindingAdapter.setText(tvVipTitle, vipTitle);
            ViewBindingAdapters.bindSelected(tvVipTitle, isVip);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            ViewBindingAdapters.bindVisibleGone(layoutUserInfo, userInfoVisible);
            ViewBindingAdapters.bindVisibleGone(tvUsername, usernameVisible);
        }
        if (usernameTextDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(tvUsername, usernameText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * The flags are replaced with 0x80, not ORed, and every value mask contains 0x80, so this
     * forces a full pass including listener setup.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration: 0 hidesLogin, 1 vipInfo, 2
     * avatar size, 3 offline, 4 user info. The result tells the framework whether to schedule a
     * rebind.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHidesLoginLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelVipInfoLiveData((MutableLiveData<VipInfoEntity>) object, fieldId);
            case 2:
                return onChangeViewModelAvatarSizeLiveData((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelOfflineLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelUserInfoLiveData((MutableLiveData<UserInfoBean>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * CODE_15 sets the view model and CODE_2 sets the click handler; any other id returns false. A
     * variable of the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (LoginCodes.CODE_15 == variableId) {
            setViewModel((MyTopViewModel) variable);
        } else {
            if (LoginCodes.CODE_2 != variableId) {
                return false;
            }
            setClickHandler((MyTopFragment.ClickHandler) variable);
        }
        return true;
    }

    /**
     * Slot 0 is the root ConstraintLayout, slot 3 the VIP background view kept in this class, and
     * slot 10 the center line from sViewsWithIds. The 5 passed to super is the number of
     * observable local fields.
     */
    private LoginMyFragmentTopContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[4], (View) bindings[10],
                (ShapeableImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[6],
                (ConstraintLayout) bindings[0], (TextView) bindings[9], (TextView) bindings[2],
                (TextView) bindings[8], (TextView) bindings[7]);
        clVipContainer.setTag(null);
        ivAvatar.setTag(null);
        ivVipBackground.setTag(null);
        ivVipIcon.setTag(null);
        layoutUserInfo.setTag(null);
        vipContainerBackground = (View) bindings[3];
        vipContainerBackground.setTag(null);
        tvVipMore.setTag(null);
        tvUsername.setTag(null);
        tvVipSlogan.setTag(null);
        tvVipTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 3);
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        mCallback4 = new ClickCallback(this, 4);
        // invalidateAll runs last, after the listeners exist, so the first rebind is a full pass
        // that can attach them.
        invalidateAll();
    }
}
