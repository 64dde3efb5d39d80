/*
 * Binds a ListViewModel to an entry row whose root ConstraintLayout (container) holds an icon and
 * a title, and drives only the container's four paddings: start and end from viewModel.spacing,
 * top and bottom from viewModel.marginTopBottom. setViewModel and the four onChange handlers set
 * bits in mDirtyFlags under the instance lock and request a rebind. executeBindings then takes and
 * clears those bits, re-registers the LiveData it needs and writes the paddings. Each LiveData
 * read is observed under its own local id (0 to 3), so one source fills two slots. Bit 0x20 forces
 * a full pass, and bit 0x10 marks a new view model.
 */
package com.pridelor.libbase.appbase.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.appbase.R;

public class BaseItemEntryBinding extends BaseItemEntryBinding2  {

    /**
     * No included layouts are mapped, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: ib_icon to slot 1 and tv_title to slot 2, with
     * slot 0 holding the root container.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ib_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x20, which
     * every executeBindings mask contains.
     */
    private long mDirtyFlags = -1L;

    public BaseItemEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array (root, icon, title) from root's hierarchy before
        // the private constructor casts the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BaseItemEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count, one slot per LiveData registration id 0 to 3 used in
        // executeBindings; the casts throw ClassCastException if the views in those slots have
        // other types.
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the container's layout tag and attaches this binding to root, then schedules a
        // first full pass; with no view model yet, all four paddings become 0 because
        // safeUnbox(null) is 0f.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20 rather than all bits; that bit alone passes every mask in
                // executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38), so all four paddings are re-read
                // and rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this is true right after construction (0x20) and after any
            // handled LiveData change, until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only RequestCodes.CODE_15 is accepted, and a value of another class there throws
        // ClassCastException; any other id returns false, telling the caller that this layout does
        // not use that variable.
        if (com.pridelor.libbase.appbase.RequestCodes.CODE_15 == variableId) {
            setViewModel((com.pridelor.libbase.appbase.ui.list.ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pridelor.libbase.appbase.ui.list.ListViewModel ViewModel) {
        // The field is written before the lock is taken. Bit 0x10 makes the next executeBindings
        // re-read all four LiveData from the new model. A null model drops the old registrations
        // and zeroes the paddings.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that the CODE_15 property changed, then schedules the
        // rebind.
        notifyPropertyChanged(com.pridelor.libbase.appbase.RequestCodes.CODE_15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registration indices in executeBindings: 0 spacing, 1
        // marginTopBottom, 2 spacing (end), 3 marginTopBottom (bottom).
        switch (localFieldId) {
            case 0 :
                return onChangePaddingStartData((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangePaddingTopData((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangePaddingEndData((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangePaddingBottomData((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        // Unknown local ids report no change.
        return false;
    }
    private boolean onChangePaddingStartData(androidx.lifecycle.MutableLiveData<java.lang.Float> paddingStartData, int fieldId) {
        // Only notices whose fieldId equals RequestCodes.CODE_0 set bit 0x1 and return true, which
        // asks for a rebind; other fieldIds are ignored. Example: a notice on local id 0 sets 0x1,
        // and only the start-padding mask 0x31 contains that bit.
        if (fieldId == com.pridelor.libbase.appbase.RequestCodes.CODE_0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaddingTopData(androidx.lifecycle.MutableLiveData<java.lang.Float> paddingTopData, int fieldId) {
        // Same rule as the start handler, using bit 0x2 (mask 0x32, top padding).
        if (fieldId == com.pridelor.libbase.appbase.RequestCodes.CODE_0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaddingEndData(androidx.lifecycle.MutableLiveData<java.lang.Float> paddingEndData, int fieldId) {
        // Same rule, using bit 0x4 (mask 0x34, end padding).
        if (fieldId == com.pridelor.libbase.appbase.RequestCodes.CODE_0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaddingBottomData(androidx.lifecycle.MutableLiveData<java.lang.Float> paddingBottomData, int fieldId) {
        // Same rule, using bit 0x8 (mask 0x38, bottom padding).
        if (fieldId == com.pridelor.libbase.appbase.RequestCodes.CODE_0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. A change that arrives while bindings run then
        // sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Float> paddingEndLiveData2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> paddingStartLiveData0 = null;
        java.lang.Float paddingStartGetValue3 = null;
        float paddingTop = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.Float> paddingBottomLiveData3 = null;
        float paddingStart = 0f;
        java.lang.Float paddingEndGetValue5 = null;
        // Copied once so all four blocks read the same model even if setViewModel runs in the
        // meantime.
        com.pridelor.libbase.appbase.ui.list.ListViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Float> paddingTopLiveData1 = null;
        float paddingBottom = 0f;
        java.lang.Float paddingBottomGetValue7 = null;
        java.lang.Float paddingTopGetValue9 = null;
        float paddingEnd = 0f;

        // 0x3f covers every flag. Each padding block below has its own mask: its LiveData bit plus
        // 0x10 (new model) and 0x20 (full pass). Example: after setViewModel, dirtyFlags is 0x10
        // and all four blocks run; after a change on local id 2 alone, it is 0x4 and only the end
        // block runs.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.spacing
                    paddingStartLiveData0 = viewModel.spacing;
                }
                // Replaces whatever was observed under id 0 with the current LiveData; passing
                // null just drops the old registration.
                updateLiveDataRegistration(0, paddingStartLiveData0);


                // A null LiveData or a null value leaves the Float null, and safeUnbox turns that
                // into 0f.
                if (paddingStartLiveData0 != null) {
                    // read viewModel.spacing.getValue()
                    paddingStartGetValue3 = paddingStartLiveData0.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.spacing.getValue())
                paddingStart = androidx.databinding.ViewDataBinding.safeUnbox(paddingStartGetValue3);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                // Start and end padding come from spacing, top and bottom padding from
                // marginTopBottom. The local names follow the target, not the source.
                if (viewModel != null) {
                    // read viewModel.marginTopBottom
                    paddingTopLiveData1 = viewModel.marginTopBottom;
                }
                // The same marginTopBottom object is registered again under id 3 below, so top and
                // bottom each get their own dirty bit.
                updateLiveDataRegistration(1, paddingTopLiveData1);


                if (paddingTopLiveData1 != null) {
                    // read viewModel.marginTopBottom.getValue()
                    paddingTopGetValue9 = paddingTopLiveData1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.marginTopBottom.getValue())
                paddingTop = androidx.databinding.ViewDataBinding.safeUnbox(paddingTopGetValue9);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.spacing
                    paddingEndLiveData2 = viewModel.spacing;
                }
                // spacing is observed a second time here, under id 2, so the end padding has its
                // own bit 0x4.
                updateLiveDataRegistration(2, paddingEndLiveData2);


                if (paddingEndLiveData2 != null) {
                    // read viewModel.spacing.getValue()
                    paddingEndGetValue5 = paddingEndLiveData2.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.spacing.getValue())
                paddingEnd = androidx.databinding.ViewDataBinding.safeUnbox(paddingEndGetValue5);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.marginTopBottom
                    paddingBottomLiveData3 = viewModel.marginTopBottom;
                }
                updateLiveDataRegistration(3, paddingBottomLiveData3);


                if (paddingBottomLiveData3 != null) {
                    // read viewModel.marginTopBottom.getValue()
                    paddingBottomGetValue7 = paddingBottomLiveData3.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.marginTopBottom.getValue())
                paddingBottom = androidx.databinding.ViewDataBinding.safeUnbox(paddingBottomGetValue7);
            }
        }
        // The apply phase uses the same masks as the read phase, so a padding is written only when
        // its value was just computed; the other paddings keep what the container already has.
        if ((dirtyFlags & 0x31L) != 0) {

                // Example: with spacing holding 8f, start padding gets 8f here and the end block
                // writes the same 8f.
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.container, paddingStart);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.container, paddingTop);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.container, paddingEnd);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.container, paddingBottom);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.spacing
        flag 1 (0x2L): viewModel.marginTopBottom
        flag 2 (0x4L): viewModel.spacing (end)
        flag 3 (0x8L): viewModel.marginTopBottom (bottom)
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
