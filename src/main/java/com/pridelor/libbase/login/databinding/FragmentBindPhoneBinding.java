/*
 * Data-binding implementation for the bind-phone screen. It resolves twenty-six view slots into
 * the base binding's fields, embeds an included toolbar binding, observes two LiveData values of
 * the view model, and routes seven click listeners to the ViewActions held in mState. Setters and
 * LiveData changes OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears those bits, rereads the values they cover, updates enabled
 * states and listeners, and rebinds the toolbar last.
 */
package com.pridelor.libbase.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.pridelor.libbase.R;
import com.pridelor.libbase.login.BR;
import com.pridelor.libbase.login.ui.bindphone.BindPhoneFragment;
import com.pridelor.libbase.login.ui.bindphone.BindPhoneViewModel;

public class FragmentBindPhoneBinding extends BindPhoneFragmentBinding implements com.pridelor.libbase.login.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 26 is the total number of view slots. The include spec below says the view in slot 1
        // contains the include_base_toolbar layout, whose binding is placed in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1,
                new String[] {"include_base_toolbar"},
                new int[] {9},
                new int[] {R.layout.include_base_toolbar});
        // Maps ids of views without binding tags to slots 10 to 25. Slots 0 to 8 are found through
        // binding tags, and slot 9 holds the included toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.tv_message_code, 10);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.tv_tips, 11);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.tv_tips_number, 12);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.layout_phone, 13);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.tv_no, 14);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.view_divider, 15);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.et_input_phone, 16);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.pin_view, 17);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.view_phone_line, 18);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.et_input_verification, 19);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.view_verification_line, 20);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.ll_check, 21);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.check_box, 22);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.tv_login_hint, 23);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.tv_login_other, 24);
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.tv_vip_login, 25);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slot 1, the layout that holds the included toolbar.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // callbacks
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBindPhoneBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentBindPhoneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, slots 0 to 2, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (android.widget.EditText) bindings[19]
            , (com.pridelor.libbase.databinding.ToolbarBinding) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.pridelor.libbase.login.view.pinview.PinView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            );
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through this binding.
        setContainedBinding(this.titleBar);
        // Clears the binding tags on the tagged views once their slots have been read.
        this.clearIcon.setTag(null);
        this.loginLayout.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.countdownText.setTag(null);
        this.errorText.setTag(null);
        this.timerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 6);
        // Each ClickCallback carries the source id that _internalCallbackOnClick switches on, so
        // these numbers must match its cases.
        mCallback4 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 4);
        mCallback1 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 1);
        mCallback7 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 7);
        mCallback5 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 5);
        mCallback3 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 3);
        mCallback2 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 is the toolbar, 0x2 and 0x4 are LiveData slots 1 and 2, 0x8 is
                // the view model, 0x10 is the state, and 0x20 is full invalidation. 0x20 alone
                // turns on the listener block, and through the 0x2e and 0x2c masks it also forces
                // every enabled state to be recomputed.
                mDirtyFlags = 0x20L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too, even when this binding's own
        // flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than viewModel or state, which tells the caller the
        // variable was not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((com.pridelor.libbase.login.ui.bindphone.BindPhoneViewModel) variable);
        }
        else if (BR.state == variableId) {
            setState((com.pridelor.libbase.login.ui.bindphone.BindPhoneFragment.ViewActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BindPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 belongs to both masks, 0x2e and 0x2c, so a new view model re-registers both
            // LiveData observers and recomputes both enabled states.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable com.pridelor.libbase.login.ui.bindphone.BindPhoneFragment.ViewActions State) {
        this.mState = State;
        synchronized(this) {
            // 0x10 appears in no mask in executeBindings. The listeners read mState at click time,
            // so a new value takes effect without any view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar, and slots 1 and 2 are the LiveData registered in executeBindings.
        // Returning true reports a change, which leads the framework to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.pridelor.libbase.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCountingDown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.pridelor.libbase.databinding.ToolbarBinding TitleBar, int fieldId) {
        // Only a whole-object notification, BR._all, marks the toolbar dirty. Any other field id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 for slot 1 on a BR._all notification, which is what a change of the observed
     * LiveData produces.
     */
    private boolean onChangeViewModelLoadingIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4 for slot 2 on a BR._all notification. This bit is in both masks, so it refreshes
     * both enabled states.
     */
    private boolean onChangeViewModelCountingDown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCountingDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on so that the toolbar's LiveData observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets under the lock. Changes that arrive during this pass set
            // fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindPhoneViewModel viewModel = mViewModel;
        boolean viewModelLoadingNot = false;
        LiveData viewModelCountingDown = null;
        boolean viewModelCountingDownUnbox = false;
        Boolean viewModelCountingDownValue = null;
        boolean mboundView3Enabled = false;

        // 0x2e covers slot 1, slot 2, the view model and full invalidation. Any of these forces
        // slot 1 to be re-registered and reread.
        if ((dirtyFlags & 0x2eL) != 0) {
            // The view model has no loading field: slot 1 observes countingDown and slot 2
            // phoneValid, as in the verify-phone binding of the same layout.
            LiveData viewModelLoading = null;
            if (viewModel != null) {
                // updateLiveDataRegistration drops the previous observer for slot 1 and observes
                // this LiveData instead, or nothing when the view model is null.
                viewModelLoading = viewModel.countingDown;
            }
            updateLiveDataRegistration(1, viewModelLoading);
            // safeUnbox turns null into false, so a null view model or an unset value makes
            // viewModelLoadingNot true. For example, a value of true gives false here.
            viewModelLoadingNot = !safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            if ((dirtyFlags & 0x2eL) != 0) {
                // These branch bits only steer later reads within this pass. dirtyFlags is a local
                // copy, so they never reach mDirtyFlags.
                if (viewModelLoadingNot) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // 0x2c leaves out slot 1. When only slot 1 changed, phoneValid is not reread here and
            // is read only through the 0x80 path below.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    viewModelCountingDown = viewModel.phoneValid;
                }
                updateLiveDataRegistration(2, viewModelCountingDown);
                if (viewModelCountingDown != null) {
                    viewModelCountingDownValue = (Boolean) viewModelCountingDown.getValue();
                }
                viewModelCountingDownUnbox = safeUnbox(viewModelCountingDownValue);
            }
        }
        // the counting-down value is only read for the text view when not loading
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only when viewModelLoadingNot is true, the one case that sets 0x80. It rereads
            // phoneValid so the expression below has a current value.
            if (viewModel != null) {
                viewModelCountingDown = viewModel.phoneValid;
            }
            updateLiveDataRegistration(2, viewModelCountingDown);
            if (viewModelCountingDown != null) {
                viewModelCountingDownValue = (Boolean) viewModelCountingDown.getValue();
            }
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            // Worked example: a slot 1 value of true makes viewModelLoadingNot false, so
            // mboundView3 is disabled whatever phoneValid holds. A slot 1 value of false with
            // phoneValid true enables it.
            mboundView3Enabled = safeUnbox(viewModelLoadingNot ? viewModelCountingDownValue : false);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full invalidation; later variable changes leave
            // them in place.
            this.clearIcon.setOnClickListener(mCallback1);
            this.loginLayout.setOnClickListener(mCallback7);
            this.submitButton.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback2);
            this.countdownText.setOnClickListener(mCallback5);
            this.errorText.setOnClickListener(mCallback6);
            this.timerText.setOnClickListener(mCallback4);
        }
        // submitButton's enabled state follows countingDown alone, with null treated as false.
        if ((dirtyFlags & 0x2cL) != 0) {
            // The local viewModelCountingDownUnbox holds the unboxed phoneValid value read in the
            // 0x2c block, so a null phoneValid disables the button.
            this.submitButton.setEnabled(viewModelCountingDownUnbox);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            this.mboundView3.setEnabled(mboundView3Enabled);
        }
        // Runs the toolbar's pending bindings last, in the same pass as this binding's own.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean variableNotNull = false;
        // Every case reads mState at click time and does nothing if it is null. A sourceId outside
        // 1 to 7 falls through the switch with no action.
        switch(sourceId) {
            case 1: {
                BindPhoneFragment.ViewActions state = this.mState;
                variableNotNull = (state) != (null);
                if (variableNotNull) {
                    state.clearPhoneInput();
                }
                break;
            }
            case 2: {
                BindPhoneFragment.ViewActions state = this.mState;
                variableNotNull = (state) != (null);
                if (variableNotNull) {
                    state.onCountdownClick();
                }
                break;
            }
            case 3: {
                BindPhoneFragment.ViewActions state = this.mState;
                variableNotNull = (state) != (null);
                if (variableNotNull) {
                    state.onBindPhoneClick();
                }
                break;
            }
            case 4: {
                BindPhoneFragment.ViewActions state = this.mState;
                variableNotNull = (state) != (null);
                if (variableNotNull) {
                    state.onRetryClick();
                }
                break;
            }
            case 5: {
                BindPhoneFragment.ViewActions state = this.mState;
                variableNotNull = (state) != (null);
                if (variableNotNull) {
                    state.onOpenPrivacyPolicy();
                }
                break;
            }
            case 6: {
                BindPhoneFragment.ViewActions state = this.mState;
                variableNotNull = (state) != (null);
                if (variableNotNull) {
                    state.onOpenUserAgreement();
                }
                break;
            }
            case 7: {
                BindPhoneFragment.ViewActions state = this.mState;
                variableNotNull = (state) != (null);
                if (variableNotNull) {
                    state.onShowAgreementDialog();
                }
                break;
            }
        }
    }
}
