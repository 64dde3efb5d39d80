/*
 * Binds the image preview layout to an ImagePreviewViewModel and a PreviewActions presenter.
 * Setting either variable, or a change in one of the three observed LiveData values (message,
 * controlsVisible, isGif), sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views that depend on them. Clicks on six views
 * reach onItemClick through ClickCallback objects that carry a source id, and the presenter is
 * read at click time. Bits: 0x1 message, 0x2 controlsVisible, 0x4 isGif, 0x8 viewModel, 0x10
 * presenter, 0x20 full rebind; 0x40 and 0x80 exist only inside executeBindings.
 */
package unnamed;

import com.pridelor.libbase.ui.preview.ImagePreviewViewModel;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.image.preview.ImagePreviewFragment;

/**
 * Implements ClickHandler so the six ClickCallback listeners built in the constructor can call
 * back into onItemClick with their source ids.
 */
public class RecordImagePreviewFragmentBinding extends ImagePreviewFragmentBinding implements ClickCallback.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener iconClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener topClickListener;
    @Nullable
    private final android.view.View.OnClickListener statusBarClickListener;
    @Nullable
    private final android.view.View.OnClickListener galleryClickListener;
    @Nullable
    private final android.view.View.OnClickListener folderClickListener;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView previewImage;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x20 before
     * any binding runs. Every read and write of it in this class happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public RecordImagePreviewFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots, bindings[0] to bindings[11]. view_pager is located by id and the
        // rest by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    private RecordImagePreviewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots used with updateLiveDataRegistration: 0 for
        // message, 1 for controlsVisible and 2 for isGif. The remaining arguments are views cast
        // out of the bindings array by slot number, so each slot must hold a view of the cast
        // type.
        super(bindingComponent, root, 3
                , (android.widget.ImageButton) bindings[4], (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[5]
                , (com.pridelor.libbase.view.HackyViewPager) bindings[10]
                , (androidx.constraintlayout.widget.Group) bindings[11]
        );
        // Each view located through a binding tag has that tag reset to null once it is stored in
        // a field.
        this.closeButton.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.previewImage = (android.widget.ImageView) bindings[2];
        this.previewImage.setTag(null);
        this.thirdImage.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.counterText.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        // listeners
        iconClickListener = new ClickCallback(this, 3);
        backClickListener = new ClickCallback(this, 1);
        topClickListener = new ClickCallback(this, 6);
        statusBarClickListener = new ClickCallback(this, 4);
        galleryClickListener = new ClickCallback(this, 2);
        folderClickListener = new ClickCallback(this, 5);
        // Sets bit 0x20, so the first executeBindings attaches the listeners and computes every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every mask tested in executeBindings except the
            // derived 0x80 includes 0x20, so this bit alone forces a full pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for the two variables this layout declares. Any other id returns false and
        // leaves both variables unchanged.
        if (BR3.viewModel == variableId) {
            setViewModel((ImagePreviewViewModel) variable);
        } else {
            if (BR3.presenter != variableId) {
                return false;
            }
            setPreview((ImagePreviewFragment.PreviewActions) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ImagePreviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in the message, controlsVisible and visibility masks, so a new viewModel
            // re-reads and re-registers its LiveData on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR3.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPreview(@Nullable ImagePreviewFragment.PreviewActions handler) {
        this.preview = handler;
        synchronized (this) {
            // Bit 0x10 appears in no mask in executeBindings. No view depends on the presenter,
            // and onItemClick reads the field when a click arrives, so storing it is enough.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR3.presenter);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes and clears the pending bits under the lock, so any change flagged while this pass
        // runs is kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageValue = null;
        java.lang.Boolean expandedValue = null;
        java.lang.Boolean visibleValue = null;
        boolean expandedViewsLogBaseJavaLangBooleanFalseExpandedJavaLangBooleanTrue = false;
        boolean visibleViewVISIBLEVisibleGone = false;
        ImagePreviewViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x2fL) != 0) {


            // Mask 0x29 runs this block for a message change (0x1), a new viewModel (0x8) or a
            // full rebind (0x20).
            if ((dirtyFlags & 0x29L) != 0) {

                    // read viewModel.message
                    LiveData<java.lang.String> viewModelMessage = null;
                    if (viewModel != null) {
                        viewModelMessage = viewModel.message;
                    }
                    // Registering under slot 0 routes later changes of this LiveData to
                    // onFieldChange case 0. Passing null when there is no viewModel drops any
                    // earlier observation in that slot.
                    updateLiveDataRegistration(0, viewModelMessage);


                    if (viewModelMessage != null) {
                        messageValue = viewModelMessage.getValue();
                    }
            }
            // Mask 0x2e includes the isGif bit 0x4, so an isGif change also re-reads
            // controlsVisible, because the counter's visibility needs both values.
            if ((dirtyFlags & 0x2eL) != 0) {

                    // read viewModel.controlsVisible
                    LiveData<java.lang.Boolean> viewModelExpanded = null;
                    if (viewModel != null) {
                        viewModelExpanded = viewModel.controlsVisible;
                    }
                    updateLiveDataRegistration(1, viewModelExpanded);


                    if (viewModelExpanded != null) {
                        expandedValue = viewModelExpanded.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing viewModel or an
                    // unset value counts as controls hidden.
                    expandedViewsLogBaseJavaLangBooleanFalseExpandedJavaLangBooleanTrue = ViewDataBinding.safeUnbox(expandedValue);


                // Records the result as an extra bit for the rest of this pass: 0x80 when the
                // controls are shown and 0x40 when they are hidden. Only 0x80 leads on to reading
                // isGif.
                if ((dirtyFlags & 0x2eL) != 0) {
                    if (expandedViewsLogBaseJavaLangBooleanFalseExpandedJavaLangBooleanTrue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // Reached only when the controls are shown, so isGif is read and registered in slot 2 only
        // in that case.
        if ((dirtyFlags & 0x80L) != 0) {

                // read viewModel.isGif
                LiveData<java.lang.Boolean> viewModelVisible = null;
                if (viewModel != null) {
                    viewModelVisible = viewModel.isGif;
                }
                updateLiveDataRegistration(2, viewModelVisible);


                if (viewModelVisible != null) {
                    visibleValue = viewModelVisible.getValue();
                }

                // The counter shows for images that are not GIFs. An isGif of true gives false,
                // and false or null gives true.
                visibleViewVISIBLEVisibleGone = !ViewDataBinding.safeUnbox(visibleValue);
        }
        // falls back to false while not expanded
        if ((dirtyFlags & 0x2eL) == 0 || !expandedViewsLogBaseJavaLangBooleanFalseExpandedJavaLangBooleanTrue) {
            // Worked cases: controlsVisible true with isGif false leaves true, and controlsVisible
            // false forces false whatever isGif holds. A pass without any 0x2e bit also yields
            // false, but then the counter is not touched below.
            visibleViewVISIBLEVisibleGone = false;
        }
        // The listeners never change after construction, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            // Pairs by source id: closeButton 2 calls goBack, firstImage 1 calls toggleControls,
            // secondImage 3 calls showGifInfo, titleText 6 calls share, counterText 5 calls
            // openDetail and dateText 4 calls saveImage.
            this.closeButton.setOnClickListener(galleryClickListener);
            this.firstImage.setOnClickListener(backClickListener);
            this.secondImage.setOnClickListener(iconClickListener);
            this.titleText.setOnClickListener(topClickListener);
            this.counterText.setOnClickListener(folderClickListener);
            this.dateText.setOnClickListener(statusBarClickListener);
        }
        // Mask 0x2a covers a controlsVisible change, a new viewModel or a full rebind. Each of
        // these six views receives the unboxed controlsVisible value directly.
        if ((dirtyFlags & 0x2aL) != 0) {

            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.closeButton, expandedViewsLogBaseJavaLangBooleanFalseExpandedJavaLangBooleanTrue);
            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.previewImage, expandedViewsLogBaseJavaLangBooleanFalseExpandedJavaLangBooleanTrue);
            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.thirdImage, expandedViewsLogBaseJavaLangBooleanFalseExpandedJavaLangBooleanTrue);
            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.titleText, expandedViewsLogBaseJavaLangBooleanFalseExpandedJavaLangBooleanTrue);
            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.dateText, expandedViewsLogBaseJavaLangBooleanFalseExpandedJavaLangBooleanTrue);
            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.sizeText, expandedViewsLogBaseJavaLangBooleanFalseExpandedJavaLangBooleanTrue);
        }
        // Uses the combined value from above: true only when the controls are shown and isGif is
        // not true.
        if ((dirtyFlags & 0x2eL) != 0) {

            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.counterText, visibleViewVISIBLEVisibleGone);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // sizeText shows the viewModel's message LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, messageValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galvonor.screenrecorder.ui.image.preview.ImagePreviewFragment.PreviewActions presenter = this.preview;
        boolean presenterNull = false;



        // The ids come from the ClickCallback objects built in the constructor. An id outside 1 to
        // 6 does nothing.
        switch(sourceId) {
            case 1: {

                // presenterNull is true when a presenter is set. With none set, the click is
                // ignored.
                presenterNull = (presenter) != (null);
                if (presenterNull) {


                    presenter.toggleControls();
                }
                break;
            }
            case 2: {

                presenterNull = (presenter) != (null);
                if (presenterNull) {


                    presenter.goBack();
                }
                break;
            }
            case 3: {

                presenterNull = (presenter) != (null);
                if (presenterNull) {


                    presenter.showGifInfo();
                }
                break;
            }
            case 4: {

                presenterNull = (presenter) != (null);
                if (presenterNull) {


                    presenter.saveImage();
                }
                break;
            }
            case 5: {

                presenterNull = (presenter) != (null);
                if (presenterNull) {


                    presenter.openDetail();
                }
                break;
            }
            case 6: {

                presenterNull = (presenter) != (null);
                if (presenterNull) {


                    presenter.share();
                }
                break;
            }
        }
    }
    /**
     * Handles slot 0, the message LiveData, despite its name. It sets 0x1 only for BR3._all and
     * reports any other field id as unhandled.
     */
    private boolean onChangeTitle(MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == BR3._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, isGif. Its bit 0x4 is part of mask 0x2e, so both controlsVisible and the
     * counter's visibility are recomputed.
     */
    private boolean onChangeEmptyFlag(MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == BR3._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, controlsVisible, by setting 0x2.
     */
    private boolean onChangeLoadingFlag(MutableLiveData<java.lang.Boolean> ViewModelExpanded, int fieldId) {
        if (fieldId == BR3._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the slots passed to updateLiveDataRegistration in
        // executeBindings, and each cast relies on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoadingFlag((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEmptyFlag((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    static {
        // Slots 10 and 11 are found by view id rather than by tag. The parent constructor receives
        // them as the HackyViewPager and the Group.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.view_pager, 10);
        viewsWithIds.put(R.id.controls_group, 11);
    }
}
