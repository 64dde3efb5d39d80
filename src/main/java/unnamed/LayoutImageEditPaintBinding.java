/*
 * Implements the doodle toolbar binding. Setters record a dirty bit and request a rebind, and
 * executeBindings later pushes only the changed state into the views. It watches the view model's
 * colour-list LiveData as local field 0, so a change in that list re-feeds the RecyclerView
 * together with the current adapter. The enabled flag drives the stroke panel. The three buttons
 * route through ClickCallback ids 1 to 3 into onItemClick, which calls the current DoodleActions
 * listener. One long of dirty bits, guarded by synchronized(this), ties the setters, the LiveData
 * callback and executeBindings together.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.binding.ViewBindingAdapters;
import com.pridelor.libbase.recyclerview.RecyclerViewBindings;
import com.galvonor.screenrecorder.R;

public class LayoutImageEditPaintBinding extends ImageEditPaintBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These map view ids with no binding expression to slots 5, 6 and 7 in the array built by
        // mapBindings. Slots 0 to 4 are the tagged views that have expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_trim_title, 5);
        sViewsWithIds.put(R.id.tv_speed, 6);
        sViewsWithIds.put(R.id.seek_bar, 7);
    }
    // views
    @NonNull
    private final RecyclerView recyclerView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public LayoutImageEditPaintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 passed here is the total slot count, 0 through 7. Every index used in the private
        // constructor must stay below it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutImageEditPaintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, slot 0, for the colour-list LiveData. The
        // casts pick slot 1 as back, slot 3 as capture and slot 2 as close, matching the parent
        // constructor's parameter order rather than the slot numbers.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (com.galvonor.screenrecorder.view.CustomSeekBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // This clears the binding tags that mapBindings used to find these views, so they do not
        // keep carrying the generated tag.
        this.strokePanel.setTag(null);
        this.backButton.setTag(null);
        this.captureButton.setTag(null);
        this.closeButton.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        thirdClickListener = new ClickCallback(this, 3);
        firstClickListener = new ClickCallback(this, 1);
        secondClickListener = new ClickCallback(this, 2);
        // This overwrites the all-ones field initializer with just the full-refresh bit, so the
        // first executeBindings runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x20 alone is enough for a full refresh, because every mask tested in
                // executeBindings (0x27, 0x30 and 0x20) includes that bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit, from any setter or from the LiveData callback, has not
            // yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and leaves every field unchanged. A known id given a value
        // of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR3.CODE_15 == variableId) {
            setViewModel((ToolbarViewModel) variable);
        }
        else if (BR3.CODE_1 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR3.CODE_2 == variableId) {
            setListener((com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment.DoodleActions) variable);
        }
        else if (BR3.CODE_12 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, through updateLiveDataRegistration(0,
                // …) in executeBindings. Any other id therefore reports no change.
                return onColorsChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.galvonor.screenrecorder.bean.ColorBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onColorsChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.galvonor.screenrecorder.bean.ColorBean>> ColorsChanged, int fieldId) {
        // Only a notification carrying BR3.CODE_0 marks the list dirty (bit 0x1). Other field ids
        // return false and trigger nothing.
        if (fieldId == BR3.CODE_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and reset together under the lock, so a setter that runs mid-bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.lifecycle.LiveData<java.util.List<com.galvonor.screenrecorder.bean.ColorBean>> viewModelColors = null;
        ToolbarViewModel viewModel = mViewModel;
        java.util.List<com.galvonor.screenrecorder.bean.ColorBean> viewModelColorsGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMEnabled = false;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        java.lang.Boolean enabled = mEnabled;

        // Mask 0x27 covers the colour change (0x1), the view model (0x2), the adapter (0x4) and a
        // full refresh (0x20). For example, setAdapter sets 0x4, and 0x4 & 0x27 is non-zero, so
        // the list is re-read and the RecyclerView is re-fed.
        if ((dirtyFlags & 0x27L) != 0) {

                if (viewModel != null) {
                    // read viewModel.colors
                    viewModelColors = viewModel.colorList;
                }
                // This runs even when viewModelColors is null, so a null view model also drops any
                // earlier LiveData registration in slot 0.
                updateLiveDataRegistration(0, viewModelColors);


                if (viewModelColors != null) {
                    // read viewModel.colors.getValue()
                    viewModelColorsGet = viewModelColors.getValue();
                }
        }
        // Mask 0x30 covers the enabled bit (0x10) and a full refresh. safeUnbox turns a null
        // Boolean into false.
        if ((dirtyFlags & 0x30L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
                androidxDatabindingViewDataBindingSafeUnboxMEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindingAdapters.bindVisibleGone(this.strokePanel, androidxDatabindingViewDataBindingSafeUnboxMEnabled);
        }
        // The click listeners are attached only on a full refresh. Later listener changes (bit
        // 0x8) need no rebind, because onItemClick reads mListener when the click happens.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backButton.setOnClickListener(firstClickListener);
            this.captureButton.setOnClickListener(thirdClickListener);
            this.closeButton.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            RecyclerViewBindings.setAdapterAndList(this.recyclerView, adapter, viewModelColorsGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int soucre, android.view.View callbackArg_0) {
        boolean listenerJavaLangObjectNull = false;
        boolean listenerJavaLangObjectNull1 = false;
        com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment.DoodleActions listener = mListener;
        boolean listenerJavaLangObjectNull2 = false;

        switch(soucre) {
            // Source 1 comes from firstClickListener on backButton and calls onRevert. Source 2,
            // from closeButton, calls onSave. Source 3, from captureButton, calls onClear. When no
            // listener is set, the click is ignored.
            case 1: {
                listener = mListener;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onRevert();
                }
                break;
            }
            case 2: {
                listener = mListener;
                listenerJavaLangObjectNull2 = (listener) != (null);
                if (listenerJavaLangObjectNull2) {
                    listener.onSave();
                }
                break;
            }
            case 3: {
                listener = mListener;
                listenerJavaLangObjectNull1 = (listener) != (null);
                if (listenerJavaLangObjectNull1) {
                    listener.onClear();
                }
                break;
            }
        }
    }
    @Override
    public void setListener(@Nullable com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment.DoodleActions Listener) {
        // Bit 0x8 matches none of executeBindings' masks, so this rebind refreshes no views. The
        // new listener takes effect on the next click.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR3.CODE_2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in mask 0x27, so a new view model re-registers its colour LiveData and
            // re-feeds the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR3.CODE_15);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Bit 0x10 falls in mask 0x30 and re-applies the stroke panel's visibility binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR3.CODE_12);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 falls in mask 0x27, so the adapter and the current colour list are applied
            // together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR3.CODE_1);
        super.requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
