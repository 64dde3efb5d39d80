/*
 * Binds the single-choice tool layout to a SingleChoiceViewModel, a list adapter and a close
 * callback. Setters and LiveData change notices only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes just the affected
 * values into the RecyclerView. The view model's two LiveData fields are watched through
 * registration slots 0 and 1, whose changes come back through onFieldChange, and a confirm click
 * reaches onItemClick, which calls the callback's onClose.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.SingleChoiceBean;
import com.galvonor.screenrecorder.service.SingleChoiceService;

public class LayoutToolSingleChoiceBinding extends SingleChoiceBinding2 implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views without binding expressions are looked up by id, and each value is a slot in the
        // bindings array: tv_title lands in slot 3, which becomes titleView, and tv_sub_title
        // lands in slot 4, which becomes subTitleView.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_sub_title, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One ClickCallback with id 1 serves the confirm view, and it is attached only during a full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener confirmListener;
    // dirty bits: 0x1 notifyData, 0x2 listData, 0x4 viewModel, 0x8 adapter, 0x10 callback, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public LayoutToolSingleChoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, 0 to 4, which matches the highest index the private
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutToolSingleChoiceBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one for each LiveData slot registered in
        // executeBindings. Slots 1 to 4 follow the base class parameter order, which is why
        // indices 4 and 3 appear swapped.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each mapped view that carries a binding expression has its tag cleared once it is held
        // in a field, and setRootTag then marks the root as owned by this binding.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.confirmView.setTag(null);
        setRootTag(root);
        // listeners
        confirmListener = new ClickCallback(this, 1);
        // The binding starts with a full rebind, so every block of executeBindings runs in the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is an assignment, not an OR, because 0x20 is part of every mask tested in
                // executeBindings and so already covers any bits it overwrites.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings clears the flags, and
            // true again after any setter call or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The method returns false for variable ids this layout does not declare, so the caller
        // can tell the value was ignored.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SingleChoiceViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((SingleChoiceService.CloseHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SingleChoiceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0x25 and 0x26 masks, so a new view model has both of its
            // LiveData fields re-registered and re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable SingleChoiceService.CloseHandler Callback) {
        this.callback = Callback;
        synchronized(this) {
            // Bit 0x10 matches no mask in executeBindings, because the callback field is read only
            // when a click arrives and needs no view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x8 on its own re-runs only the adapter step; the current list is not
            // resubmitted.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is notifyData and 1 is
        // listData, and any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onBooleanChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onListChanged((androidx.lifecycle.MutableLiveData<java.util.List<SingleChoiceBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onBooleanChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanLiveData, int fieldId) {
        // The LiveData observer reports a value change with this id. Returning true asks for a
        // rebind, and bit 0x1 makes that pass re-read notifyData.
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChanged(androidx.lifecycle.MutableLiveData<java.util.List<SingleChoiceBean>> ListLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that lands during
            // the rest of this method sets fresh bits and triggers another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNotify = false;
        SingleChoiceViewModel viewModel = this.viewModel;
        androidx.recyclerview.widget.ListAdapter adapter = this.adapter;
        java.util.List<SingleChoiceBean> list = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNotifyData = null;
        androidx.lifecycle.LiveData<java.util.List<SingleChoiceBean>> viewModelListData = null;

        if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.notifyData
                    viewModelNotifyData = viewModel.notifyData;
                }
            // This registers slot 0 so that later notifyData changes arrive through onFieldChange
            // with localFieldId 0. When the view model is null, null is passed here, which drops
            // any earlier registration.
            updateLiveDataRegistration(0, viewModelNotifyData);


            if ((dirtyFlags & 0x25L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.notifyData.getValue())
                isNotify = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotifyData != null ? viewModelNotifyData.getValue() : null);
            }
        }
        // 0x26 means a full rebind, a view model change or a listData change. For example, after
        // only a listData change the flags are 0x2, so this block and the list submit run while
        // the 0x28 adapter step is skipped.
        if ((dirtyFlags & 0x26L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listData
                    viewModelListData = viewModel.listData;
                }
            updateLiveDataRegistration(1, viewModelListData);


            if ((dirtyFlags & 0x26L) != 0) {
                // read viewModel.listData.getValue()
                list = viewModelListData != null ? viewModelListData.getValue() : null;
            }
        }
        // 0x28 = 0x20 full rebind | 0x8 adapter. Set before the list, which an adapter-less view drops.
        if ((dirtyFlags & 0x28L) != 0) {

            com.pridelor.libbase.recyclerview.RecyclerViewBindings.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // list is null when the view model, its listData or that LiveData's value is null, and
            // that null is submitted as it is.
            com.pridelor.libbase.recyclerview.RecyclerViewBindings.submitList2(this.recyclerView, list);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // This step comes after submitList2, so in a pass that changes both values the view
            // receives the new list first.
            com.pridelor.libbase.recyclerview.RecyclerViewBindings.setNotifyCurrentListChanged(this.recyclerView, isNotify);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on a full rebind, such as the one the constructor
            // requests, and the same listener object is reused each time.
            this.confirmView.setOnClickListener(confirmListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int viewId, android.view.View view) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        SingleChoiceService.CloseHandler callback = this.callback;



        // Every click id arrives here and the id is ignored. When no callback is set, the click
        // does nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onClose();
        }
    }
}
