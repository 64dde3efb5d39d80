/*
 * Concrete binding for the tool layout: it locates views and an included native ad binding, wires
 * six click targets and drives one visibility binding. Six BindingClickListener instances route
 * clicks to onItemClick, which reads the current tool handler at click time and calls the matching
 * action. The view model's payEnabled LiveData is observed as local field 0 and decides the state
 * icon's visibility. Dirty bits record what changed (0x1 live data, 0x2 included ad, 0x4 view
 * model, 0x8 tool handler, 0x10 full invalidation), and executeBindings consumes them on the next
 * rebind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syrafen.screencorder.finger.R;
import com.galvonor.screenrecorder.ui.tool.ToolFragment;

public class ToolFragmentBinding extends ToolFragmentBinding3 implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the content layout, includes item_native_ad_one, whose binding goes into slot 9.
        // Slot 0 is the root, slots 2 to 8 are found by tag and slots 10 to 22 by id, for
        // twenty-three slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1,
                new String[]{"item_native_ad_one"},
                new int[]{9},
                new int[]{R.layout.item_native_ad_one});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_video_edit, 10);
        sViewsWithIds.put(R.id.tv_video_edity, 11);
        sViewsWithIds.put(R.id.iv_video_merge, 12);
        sViewsWithIds.put(R.id.tv_video_merge, 13);
        sViewsWithIds.put(R.id.iv_image_edit, 14);
        sViewsWithIds.put(com.pridelor.common.R.id.tv_image_edit, 15);
        sViewsWithIds.put(R.id.iv_image_compress, 16);
        sViewsWithIds.put(R.id.tv_image_compress, 17);
        sViewsWithIds.put(R.id.iv_image_watermark, 18);
        sViewsWithIds.put(R.id.tv_image_watermark, 19);
        sViewsWithIds.put(R.id.qnet_native_left_right_container, 20);
        sViewsWithIds.put(R.id.qnet_native_logo, 21);
        sViewsWithIds.put(R.id.qnet_native_title, 22);
    }

    /**
     * One listener per clickable view, each created once; the number in the field name is the id
     * passed back to onItemClick.
     */
    private final View.OnClickListener mClickListener6;
    private final View.OnClickListener mClickListener4;
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener5;
    private final View.OnClickListener mClickListener3;
    private final View.OnClickListener mClickListener1;
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ConstraintLayout contentLayout;

    @NonNull
    private final ImageView stateIcon;

    public ToolFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ToolFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 is the payEnabled LiveData and slot 1 is the included ad
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (NativeAdItemBinding2) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
        );
        // Each setTag(null) removes the marker tag that mapBindings used to find a view with
        // bindings.
        setContainedBinding(this.headerInclude);
        this.toolListLayout.setTag(null);
        this.toolbarLayout.setTag(null);
        this.searchLayout.setTag(null);
        this.contentFrame.setTag(null);
        this.bannerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.stateIcon = (ImageView) bindings[6];
        this.stateIcon.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener6 = new BindingClickListener(this, 6);
        mClickListener4 = new BindingClickListener(this, 4);
        mClickListener2 = new BindingClickListener(this, 2);
        mClickListener5 = new BindingClickListener(this, 5);
        mClickListener3 = new BindingClickListener(this, 3);
        mClickListener1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit; both masks in executeBindings contain 0x10, so
            // everything is rebound.
            mDirtyFlags = 0x10L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Returning true marks this binding dirty and makes the library request a rebind; false
     * ignores the change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStateLiveDataChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onIncludedAdChanged((NativeAdItemBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onStateLiveDataChanged(androidx.lifecycle.MutableLiveData<Boolean> StateLiveData, int fieldId) {
        // Only fieldId 0, which means the whole value changed, is handled; other property ids are
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onIncludedAdChanged(NativeAdItemBinding2 IncludedAd, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 15 and 2 select the view model and the tool handler. Any other id returns false, and
        // a value of the wrong type throws ClassCastException at the cast.
        if (15 == variableId) {
            setViewModel((PayViewModel) variable);
        } else if (2 == variableId) {
            setToolState((ToolFragment.NavigationHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // The rebind re-reads payEnabled because bit 0x4 is inside mask 0x15.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setToolState(@Nullable ToolFragment.NavigationHandler toolHandler) {
        this.toolState = toolHandler;
        synchronized (this) {
            // Bit 0x8 is in neither mask, so no views change; onItemClick reads toolState at the
            // moment of a click instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and reset under the lock, so changes made during this pass set
            // fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Boolean> stateLiveDataGetValue = null;
        boolean stateLiveDataGetValue_GetValue = false;
        PayViewModel viewModel = this.viewModel;

        // Mask 0x15 covers the live data (0x1), the view model (0x4) and full invalidation (0x10).
        // For example, after setViewModel alone the flags are 0x4: 0x4 & 0x15 is non-zero, so
        // visibility is recomputed, but 0x4 & 0x10 is zero, so the click listeners are not
        // re-attached.
        if ((dirtyFlags & 0x15L) != 0) {


            if (viewModel != null) {
                // read viewModel.stateLiveData
                stateLiveDataGetValue = viewModel.payEnabled;
            }
            // Registration runs even when the value is null, so replacing or removing the view
            // model stops observation of the old LiveData.
            updateLiveDataRegistration(0, stateLiveDataGetValue);


            if (stateLiveDataGetValue != null) {
                // read viewModel.stateLiveData.getValue()
                stateLiveDataGetValue_GetValue = ViewDataBinding.safeUnbox(stateLiveDataGetValue.getValue());
            }
        }
        // Listeners are attached only on full invalidation; the listener objects never change, so
        // later rebinds skip this block.
        if ((dirtyFlags & 0x10L) != 0) {

            this.toolListLayout.setOnClickListener(mClickListener1);
            this.toolbarLayout.setOnClickListener(mClickListener2);
            this.searchLayout.setOnClickListener(mClickListener4);
            this.contentFrame.setOnClickListener(mClickListener6);
            this.bannerLayout.setOnClickListener(mClickListener5);
            this.footerLayout.setOnClickListener(mClickListener3);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // When none of the 0x15 bits are set this block is skipped and the icon keeps its last
            // visibility.
            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.stateIcon, stateLiveDataGetValue_GetValue);
        }
        // The included binding is executed in the same pass, whatever flags were set.
        executeBindingsOn(headerInclude);
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // The handler is read once per click, and a null handler makes every click do nothing. For
        // example, a click on the content frame arrives as id 6 and calls onEditAlt.
        com.galvonor.screenrecorder.ui.tool.ToolFragment.NavigationHandler cardClickToolState = toolState;
        boolean cardClickToolStateNull = (cardClickToolState) != (null);

        // Ids match the views set in executeBindings: 1 tool list, 2 toolbar, 3 footer, 4 search,
        // 5 banner, 6 content frame. An unknown id does nothing.
        switch (sourceId) {
            case 6: {
                if (cardClickToolStateNull) {

                    cardClickToolState.onEditAlt();
                }
                break;
            }
            case 4: {
                if (cardClickToolStateNull) {

                    cardClickToolState.onEdit();
                }
                break;
            }
            case 2: {
                if (cardClickToolStateNull) {

                    cardClickToolState.onMerge();
                }
                break;
            }
            case 5: {
                if (cardClickToolStateNull) {

                    cardClickToolState.onCompress();
                }
                break;
            }
            case 3: {
                if (cardClickToolStateNull) {

                    cardClickToolState.onGif();
                }
                break;
            }
            case 1: {
                if (cardClickToolStateNull) {

                    cardClickToolState.onDelogo();
                }
                break;
            }
        }
    }
}
