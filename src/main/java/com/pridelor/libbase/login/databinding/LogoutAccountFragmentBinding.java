/*
 * Binds the logout-account screen: a logout button, a reminder container, and an included toolbar
 * whose binding is managed as a child. A full invalidate attaches one click listener to the logout
 * button; when clicked, it calls the current handler's onLogoutAccountClick. Every rebind also
 * runs the toolbar binding's pending work.
 */
package com.pridelor.libbase.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.pridelor.libbase.R;

public class LogoutAccountFragmentBinding extends LogoutAccountFragmentBinding2 implements com.pridelor.libbase.login.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root layout, slot 0, includes include_base_toolbar as slot 2, and
        // ll_remind_container is the id-only view in slot 3, out of four slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_base_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_base_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pridelor.libbase.login.R.id.ll_remind_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public LogoutAccountFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LogoutAccountFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; the toolbar binding is local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.pridelor.libbase.databinding.ToolbarBinding) bindings[2]
            );
        this.btnLogout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the toolbar as a contained binding lets this binding drive the toolbar's
        // rebinds.
        setContainedBinding(this.layoutTitle);

        setRootTag(root);
        // listeners
        mCallback = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Sets the full-invalidate bit 0x8 and also invalidates the included toolbar, so both rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the included toolbar counts as pending here, even when this binding's own
     * flags are clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.pridelor.libbase.login.LoginCodes.CODE_15 == variableId) {
            setViewModel((com.pridelor.libbase.login.ui.logoutaccount.LogoutAccountViewModel) variable);
        }
        else if (com.pridelor.libbase.login.LoginCodes.CODE_2 == variableId) {
            setClickHandler((com.pridelor.libbase.login.ui.logoutaccount.LogoutAccountFragment.LogoutClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is only stored; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable com.pridelor.libbase.login.ui.logoutaccount.LogoutAccountViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
    /**
     * executeBindings does not test bit 0x4. The listener already on the button reads this field
     * when clicked, so the new handler applies without a rebind.
     */
    @Override
    public void setClickHandler(@Nullable com.pridelor.libbase.login.ui.logoutaccount.LogoutAccountFragment.LogoutClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.pridelor.libbase.login.LoginCodes.CODE_2);
        super.requestRebind();
    }

    /**
     * The toolbar gets the same lifecycle owner, so its LiveData-driven bindings follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbarViewModel((com.pridelor.libbase.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A toolbar notification whose fieldId is CODE_0 sets 0x1 and schedules a rebind; any other id
     * returns false.
     */
    private boolean onChangeIncludeToolbarViewModel(com.pridelor.libbase.databinding.ToolbarBinding IncludeToolbarViewModel, int fieldId) {
        if (fieldId == com.pridelor.libbase.login.LoginCodes.CODE_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The button listener is attached only on a full invalidate (0x8). executeBindingsOn then runs
     * the toolbar's own pending bindings after this binding's.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnLogout.setOnClickListener(mCallback);
        }
        executeBindingsOn(layoutTitle);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickHandlerJavaLangObjectNull = false;
        com.pridelor.libbase.login.ui.logoutaccount.LogoutAccountFragment.LogoutClickHandler clickHandler = this.clickHandler;


        // The handler is read at click time, so a null handler turns the click into a no-op.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onLogoutAccountClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
