/*
 * Data-binding implementation for a dialog layout with a close button. It maps the layout's five
 * views into the base binding's fields, attaches one click callback to the button, and forwards
 * clicks to the dismisser held in mState. The constructor calls invalidateAll, which marks only
 * bit 0x4 dirty and requests a rebind; executeBindings then clears the flags and sets the
 * listener. Only the state variable reaches the click path, and it is read at click time; the view
 * model is only stored.
 */
package com.pridelor.libbase.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.login.BR;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.ui.dialog.BindPhoneRepeatDialog;
import com.pridelor.libbase.login.ui.dialog.BindRepeatViewModel;

public class DialogIconBinding extends BindPhoneRepeatBindDialogBinding implements com.pridelor.libbase.login.generated.callback.ClickCallback.ClickCallbackListener {

    /**
     * There are no included layouts, so mapBindings resolves only the tagged views and the ids
     * listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 2 to 4 of the bindings array. Slots 0 and 1, the root and the
        // close button, are located through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_hint, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton btnClose;
    // callbacks
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags used to locate these views once their slots have been read.
        this.rootLayout.setTag(null);
        this.btnClose = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.btnClose.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value with 0x4, the only bit that executeBindings
            // tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BindRepeatViewModel) variable);
        } else if (BR.state == variableId) {
            setState((BindPhoneRepeatDialog.BindRepeatDismisser) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pridelor.libbase.login.ui.dialog.BindRepeatViewModel ViewModel) {
        // Unlike setState, this sets no dirty bit and requests no rebind; no expression in
        // executeBindings reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setState(@Nullable BindPhoneRepeatDialog.BindRepeatDismisser State) {
        this.mState = State;
        synchronized (this) {
            // Marks bit 0x2, but executeBindings tests only 0x4, so the rebind this triggers
            // changes no view. The new state takes effect at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4. The listener is therefore attached on the first pass and
        // after a full invalidation, not after later state changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnClose.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The sourceId is not checked because callback 1 is the only one. mState is read at click
        // time, and a click while it is null is ignored.
        BindPhoneRepeatDialog.BindRepeatDismisser state = this.mState;
        boolean stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {
            state.dismissDialog();
        }
    }
}
