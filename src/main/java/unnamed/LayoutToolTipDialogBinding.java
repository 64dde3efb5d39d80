/*
 * Binds the tip dialog layout to a TimingViewModel and a click handler: the title, cancel and
 * confirm texts follow three LiveData fields, and the confirm and cancel views forward clicks.
 * Setters and LiveData changes only set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes the bits under the lock, re-registers and re-reads the affected LiveData, and sets
 * the texts. The LiveData observed in slots 0, 1 and 2 report back through onFieldChange, and each
 * click is dispatched in onItemClick by the id its ClickCallback was created with.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.service.TipService;

public class LayoutToolTipDialogBinding extends TipDialogBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // cl_content has no binding expression, so it is found by id and placed in slot 4, which
        // becomes contentLayout.
        sViewsWithIds.put(R.id.cl_content, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener confirmListener;
    /**
     * This listener is created with id 2, which lets onItemClick tell a cancel click apart from a
     * confirm click, which uses id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener cancelListener;
    // dirty bits: 0x1 title, 0x2 cancel text, 0x4 confirm text, 0x8 viewModel, 0x10 callback, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public LayoutToolTipDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are the root in 0, the three text views in 1 to 3 and contentLayout in 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutToolTipDialogBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one for each LiveData text. Slot 1 becomes
        // titleView, slot 2 confirmView and slot 3 cancelView.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmView.setTag(null);
        this.cancelView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        confirmListener = new ClickCallback(this, 1);
        cancelListener = new ClickCallback(this, 2);
        // The binding starts with a full rebind, so the texts and both listeners are applied in
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwriting rather than OR-ing loses nothing, because 0x20 is included in every
                // mask that executeBindings tests.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This reports pending work while any bit is still set, including the callback bit,
            // which drives no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout has no adapter variable, so ids other than viewModel and callback return
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((TimingViewModel) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((TipService.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TimingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three text masks, so a new view model has its title, cancel and
            // confirm texts re-registered and re-read together. A null view model sets all three
            // texts to null.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable TipService.ClickHandler Callback) {
        this.callback = Callback;
        synchronized(this) {
            // No block tests bit 0x10, because the new handler is read only at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match updateLiveDataRegistration: 0 is the title, 1 the cancel text and
        // 2 the confirm text.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onCancelTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onConfirmTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleData, int fieldId) {
        // Any change to the observed LiveData arrives with this id, and bit 0x1 makes the next
        // pass re-read and set only the title.
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCancelTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCancelTextData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onConfirmTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmTextData, int fieldId) {
        // Bit 0x4 selects only the 0x2c blocks, which re-read and set the confirm text.
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock means a change that arrives
            // mid-pass sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleDataGetValue = null;
        TimingViewModel viewModel = this.viewModel;
        java.lang.String viewModelCancelTextDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCancelTextData = null;
        java.lang.String viewModelConfirmTextDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelConfirmTextData = null;

        // 0x29 means a full rebind, a view model change or a title change. For example, a cancel
        // text change leaves dirtyFlags at 0x2, which matches 0x2a but neither 0x29 nor 0x2c, so
        // only the cancel text is re-read and set.
        if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleData
                    viewModelTitleData = viewModel.titleData;
                }
            // Refreshing slot 0 here means a replaced view model stops reporting changes from its
            // old title LiveData. Passing null removes the registration.
            updateLiveDataRegistration(0, viewModelTitleData);


            if ((dirtyFlags & 0x29L) != 0) {
                // read viewModel.titleData.getValue()
                viewModelTitleDataGetValue = viewModelTitleData != null ? viewModelTitleData.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.cancelTextData
                    viewModelCancelTextData = viewModel.cancelTextData;
                }
            updateLiveDataRegistration(1, viewModelCancelTextData);


            if ((dirtyFlags & 0x2aL) != 0) {
                // read viewModel.cancelTextData.getValue()
                viewModelCancelTextDataGetValue = viewModelCancelTextData != null ? viewModelCancelTextData.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmTextData
                    viewModelConfirmTextData = viewModel.confirmTextData;
                }
            updateLiveDataRegistration(2, viewModelConfirmTextData);


            if ((dirtyFlags & 0x2cL) != 0) {
                // read viewModel.confirmTextData.getValue()
                viewModelConfirmTextDataGetValue = viewModelConfirmTextData != null ? viewModelConfirmTextData.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Both listeners are attached only on a full rebind, and the same two instances are
            // reused each time.
            this.confirmView.setOnClickListener(confirmListener);
            this.cancelView.setOnClickListener(cancelListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Each text value is null when the view model, its LiveData or that LiveData's value
            // is null, and that null is passed on to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmView, viewModelConfirmTextDataGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelView, viewModelCancelTextDataGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleDataGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int viewId, android.view.View view) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback != null
        boolean callbackJavaLangObjectNull1 = false;
        // callback
        TipService.ClickHandler callback = this.callback;



        // viewId is the id given to each ClickCallback: 1 means confirm and 2 means cancel. Any
        // other id does nothing, and so does a click while no handler is set.
        switch(viewId) {
            case 1: {
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onConfirm();
                }
                break;
            }
            case 2: {
                callbackJavaLangObjectNull1 = (callback) != (null);
                if (callbackJavaLangObjectNull1) {


                    callback.onDismiss();
                }
                break;
            }
        }
    }
}
