/*
 * Binds the phone-binding screen's views to a BindPhoneViewModel and a
 * RebindPhoneFragment.ClickHandler, and nests an included toolbar binding as titleBar. Setting
 * either variable, a change in one of the two observed LiveData values, or invalidateAll records a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only what they cover. The bind button's enabled state follows phoneValid, and the
 * countdown text is enabled only when countingDown is not true and phoneValid is true. Five views
 * get click listeners that route through _internalCallbackOnClick to the handler, and every
 * dirty-bit update happens under synchronized(this).
 */
package com.pridelor.libbase.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.libbase.R;
import com.pridelor.libbase.login.LoginCodes;
import com.pridelor.libbase.login.ui.bindphone.BindPhoneViewModel;
import com.pridelor.libbase.login.ui.bindphone.RebindPhoneFragment;

/**
 * Implementing ClickCallbackListener lets each ClickCallback built in the constructor report
 * clicks back here, tagged with the numeric id it was created with.
 */
public class BindPhoneFragmentBindingImpl extends VerifyOriPhoneFragmentBinding implements com.pridelor.libbase.login.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-three binding slots: slot 1 (layoutContent) contains the include_base_toolbar
        // layout, which is bound into slot 7 and becomes titleBar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"include_base_toolbar"},
            new int[] {7},
            new int[] {R.layout.include_base_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 8 to 22, for example tv_message_code goes to slot 8 and
        // tv_vip_login to slot 22.
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.tv_message_code, 8);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.tv_tips, 9);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.tv_tips_number, 10);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.layout_phone, 11);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.tv_no, 12);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.view_divider, 13);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.et_input_phone, 14);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.layout_code, 15);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.et_input_verification, 16);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.view_divider2, 17);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.view_verification_line, 18);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.ll_check, 19);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.check_box, 20);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.tv_login_hint, 21);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.tv_vip_login, 22);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    /**
     * layoutContent is slot 1, the parent that holds the included toolbar layout; scrollView above
     * is slot 0, the root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * The order of these fields does not matter; what links a listener to its action is the id
     * passed when it is constructed.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the inflated tree from root and fills a 23-entry array using sIncludes and
     * sViewsWithIds; the private constructor then casts each entry to its view type.
     */
    public BindPhoneFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private BindPhoneFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: 0 the toolbar binding, 1
        // viewModel.countingDown and 2 viewModel.phoneValid, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (com.pridelor.libbase.databinding.ToolbarBinding) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            );
        // Slots 0 to 6 are the views located by layout tags; their tags are cleared once the views
        // are stored.
        this.clearButton.setTag(null);
        this.bindPhoneButton.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.layoutContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.layoutContent.setTag(null);
        this.privacyPolicyText.setTag(null);
        this.userAgreementText.setTag(null);
        this.countdownText.setTag(null);
        // Links the included toolbar binding to this one, so its bindings are run from here
        // through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.titleBar);
        // Stores this binding on the root view so a later bind call on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 3);
        // Each id must match a case in _internalCallbackOnClick, or a click on that view does
        // nothing.
        mCallback1 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 1);
        mCallback5 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 5);
        mCallback2 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 2);
        mCallback4 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 4);
        // Marks everything dirty so the first executeBindings installs the listeners and reads the
        // view model.
        invalidateAll();
    }

    /**
     * Overwrites the bits with 0x20 rather than OR-ing it in; 0x20 is part of every mask tested in
     * executeBindings, so the next pass redoes all work, and the included toolbar is invalidated
     * as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or the included toolbar still has its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: LoginCodes.CODE_15 sets the view model and LoginCodes.CODE_2
        // the click handler. Any other id returns false and changes nothing, and a non-null value
        // of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (LoginCodes.CODE_15 == variableId) {
            setViewModel((BindPhoneViewModel) variable);
        }
        else if (LoginCodes.CODE_2 == variableId) {
            setClickProxy((RebindPhoneFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pridelor.libbase.login.ui.bindphone.BindPhoneViewModel ViewModel) {
        // Bit 0x8 makes the next executeBindings re-read both LiveData fields from the new model
        // and move its observers onto them; notifyPropertyChanged informs observers of this
        // binding's viewModel property.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(LoginCodes.CODE_15);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable RebindPhoneFragment.ClickHandler ClickProxy) {
        // The click listeners read clickProxy at the moment of each click, so a new handler takes
        // effect on the next click even before any rebind.
        this.clickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(LoginCodes.CODE_2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included toolbar so whatever LiveData it observes follows the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 for the toolbar, 1 for countingDown, 2
        // for phoneValid. A true result means a rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.pridelor.libbase.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeFlag1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFlag2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.pridelor.libbase.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId LoginCodes.CODE_0 counts as a change here; notifications with any other
        // field id are ignored.
        if (fieldId == LoginCodes.CODE_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FlagObj, int fieldId) {
        // A countingDown change sets bit 0x2, which only the 0x2e mask includes, so only the
        // countdown text's enabled state is recomputed.
        if (fieldId == LoginCodes.CODE_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FlagObj, int fieldId) {
        // Bit 0x4 is in both 0x2e and 0x2c, so a phoneValid change recomputes both the bind
        // button's and the countdown text's enabled state.
        if (fieldId == LoginCodes.CODE_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean flag0 = false;
        boolean flag2 = false;
        boolean flag1 = false;
        boolean flagObjectViewModelCountingDown = false;
        com.pridelor.libbase.login.ui.bindphone.BindPhoneViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCountingDown = null;
        java.lang.Boolean viewModelCountingDownGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPhoneValid = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCountingDownGetValue = false;
        java.lang.Boolean viewModelPhoneValidGetValue = null;

        // 0x2e is 0x20 | 0x8 | 0x4 | 0x2: a full invalidate, a new view model, a phoneValid change
        // or a countingDown change all affect countdownText.
        if ((dirtyFlags & 0x2eL) != 0) {


                // With a null viewModel the LiveData stays null, its value stays null, and
                // safeUnbox turns that into false.
                if (viewModel != null) {
                    // read viewModel.countingDown
                    viewModelCountingDown = viewModel.countingDown;
                }
            // Points local field 1 at the current countingDown LiveData so its later changes reach
            // onFieldChange with id 1.
            updateLiveDataRegistration(1, viewModelCountingDown);


            if (viewModelCountingDown != null) {
                // read viewModel.countingDown.getValue()
                viewModelCountingDownGetValue = viewModelCountingDown.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countingDown.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelCountingDownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountingDownGetValue);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countingDown.getValue())
            flagObjectViewModelCountingDown = !androidxDatabindingViewDataBindingSafeUnboxViewModelCountingDownGetValue;
        // Adds 0x80 when countingDown is not true and 0x40 otherwise; 0x80 forces phoneValid to be
        // read even when the 0x2c block below is skipped.
        if((dirtyFlags & 0x2eL) != 0) {
            if(flagObjectViewModelCountingDown) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // read (dirtyFlags & 0x2c) != 0
        if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneValid
                    viewModelPhoneValid = viewModel.phoneValid;
                }
            // Local field 2 follows phoneValid. 0x2c leaves out 0x2 because the bind button does
            // not depend on countingDown.
            updateLiveDataRegistration(2, viewModelPhoneValid);


            if (viewModelPhoneValid != null) {
                // read viewModel.phoneValid.getValue()
                viewModelPhoneValidGetValue = viewModelPhoneValid.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.phoneValid.getValue())
            flag2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneValidGetValue);
        }
        }

        // read (dirtyFlags & 0x80L) != 0
        if ((dirtyFlags & 0x80L) != 0) {

                // Example: only countingDown changed, from true to false, so the bits are 0x2 and
                // the 0x2c block did not run; this block alone loads phoneValid for flag1.
                if (viewModel != null) {
                    // read viewModel.phoneValid
                    viewModelPhoneValid = viewModel.phoneValid;
                }
            updateLiveDataRegistration(2, viewModelPhoneValid);


            if (viewModelPhoneValid != null) {
                // read viewModel.phoneValid.getValue()
                viewModelPhoneValidGetValue = viewModelPhoneValid.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.phoneValid.getValue())
            flag2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneValidGetValue);
        }
        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countingDown.getValue())
        flag0 = flagObjectViewModelCountingDown;

        // flag1 is true only when countingDown is not true and phoneValid is true: countingDown
        // null with phoneValid true gives true, while countingDown true gives false whatever
        // phoneValid holds.
        if ((dirtyFlags & 0x2eL) != 0) {

                // read !safeUnbox(viewModel.countingDown.getValue()) ? safeUnbox(viewModel.phoneValid.getValue()) : false
                flag1 = flag0 ? flag2 : false;
        }
        // Listeners are set only on a full invalidate; they never need replacing because each
        // callback reads clickProxy when clicked.
        if ((dirtyFlags & 0x20L) != 0) {
            this.clearButton.setOnClickListener(mCallback1);
            this.bindPhoneButton.setOnClickListener(mCallback3);
            this.privacyPolicyText.setOnClickListener(mCallback4);
            this.userAgreementText.setOnClickListener(mCallback5);
            this.countdownText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.bindPhoneButton.setEnabled(flag2);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            this.countdownText.setEnabled(flag1);
        }
        // Runs any pending bindings of the included toolbar after this binding's own.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickCallback: 1 clear, 2 countdown, 3 bind phone, 4
        // privacy policy, 5 user agreement. With no click proxy set the click is ignored, and an
        // id with no case does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // clickProxy
                com.pridelor.libbase.login.ui.bindphone.RebindPhoneFragment.ClickHandler clickProxy = this.clickProxy;
                // clickProxy.onBindPhoneClick()
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                // clickProxy != null
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.onBindPhoneClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickProxy
                com.pridelor.libbase.login.ui.bindphone.RebindPhoneFragment.ClickHandler clickProxy = this.clickProxy;
                // clickProxy.onClearClick()
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                // clickProxy != null
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.onClearClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickProxy
                com.pridelor.libbase.login.ui.bindphone.RebindPhoneFragment.ClickHandler clickProxy = this.clickProxy;
                // clickProxy.onUserAgreementClick()
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                // clickProxy != null
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.onUserAgreementClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickProxy.onCountdownClick()
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.pridelor.libbase.login.ui.bindphone.RebindPhoneFragment.ClickHandler clickProxy = this.clickProxy;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                // clickProxy != null
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.onCountdownClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickProxy
                com.pridelor.libbase.login.ui.bindphone.RebindPhoneFragment.ClickHandler clickProxy = this.clickProxy;
                // clickProxy.onPrivacyPolicyClick()
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                // clickProxy != null
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.onPrivacyPolicyClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): viewModel.countingDown
        flag 2 (0x4L): viewModel.phoneValid
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): clickProxy
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.countingDown is true
        flag 7 (0x80L): viewModel.countingDown is false
        flag mapping end*/
}
