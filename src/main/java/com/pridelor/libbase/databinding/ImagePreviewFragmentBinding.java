/*
 * Connects the image preview layout to an ImagePreviewViewModel and a PreviewActions handler
 * through the data binding runtime. Setters and LiveData change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them and updates only the views whose bits are set. The title LiveData supplies the text of
 * shareText, and the visible LiveData drives bindVisibleGone on seven views. Four ClickCallback
 * listeners send clicks back through _internalCallbackOnClick to whichever PreviewActions is set
 * when the click happens, and the constructor ends with invalidateAll so the first pass attaches
 * the listeners and reads both LiveData values.
 */
package com.pridelor.libbase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.libbase.R;

import unnamed.BR;

/**
 * Implements ClickCallbackListener so each ClickCallback created in the constructor reports its
 * source id back to this binding, which chooses the action from that id.
 */
public class ImagePreviewFragmentBinding extends ImagePreviewFragmentBinding2 implements com.pridelor.libbase.login.generated.callback.ClickCallback.ClickCallbackListener {

    /**
     * Null because this layout includes no other bound layout, so mapBindings creates no nested
     * binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots in the array built by mapBindings to views that have no binding expression;
     * view_pager gets slot 8, which is why the constructor reads bindings[8] for the
     * HackyViewPager.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks root and fills a nine-slot array (slots 0 to 8), and the private
     * constructor then unpacks that array by index.
     */
    public ImagePreviewFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ImagePreviewFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: slot 0 observes the title LiveData and slot 1 observes
        // the visible LiveData, matching the localFieldId cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.pridelor.libbase.view.HackyViewPager) bindings[8]
            );
        // Clears the plain tag that the layout gave each bound view so mapBindings could find it,
        // which leaves that tag free after mapping.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.saveText.setTag(null);
        this.shareText.setTag(null);
        // Stores this binding on the root view so a later bind on the same root returns this
        // instance and does not create a second one.
        setRootTag(root);
        // listeners
        mCallback1 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 3);
        mCallback2 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 4);
        mCallback3 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 1);
        mCallback4 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 2);
        // Leaves only the 0x10 bit set, which executeBindings treats as a full bind: it attaches
        // the listeners and re-reads both LiveData paths.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing the all-ones starting value. Because 0x10
                // alone falls inside masks 0x17, 0x15 and 0x16, every branch of executeBindings
                // runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x8 from setCurrentImage, even though that bit
        // changes no view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not declare return false and store nothing. BR.viewModel expects an
        // ImagePreviewViewModel and BR.presenter a PreviewActions, and a value of the wrong type
        // fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setPreviewPresenter((com.pridelor.libbase.ui.preview.ImagePreviewViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setCurrentImage((com.pridelor.libbase.ui.preview.BaseImagePreviewFragment.PreviewActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreviewPresenter(@Nullable com.pridelor.libbase.ui.preview.ImagePreviewViewModel PreviewPresenter) {
        // Bit 0x4 lies inside both 0x15 and 0x16, so the next pass re-reads title and visible from
        // the new model. A null model makes both reads null.
        this.mPreviewPresenter = PreviewPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setCurrentImage(@Nullable com.pridelor.libbase.ui.preview.BaseImagePreviewFragment.PreviewActions CurrentImage) {
        // Bit 0x8 is in no mask of executeBindings, so swapping the handler needs no view update:
        // clicks read mCurrentImage when they happen.
        this.mCurrentImage = CurrentImage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The runtime calls this when an observed slot emits, and localFieldId matches the slot
        // given to updateLiveDataRegistration. Unknown ids return false, so no rebind is scheduled
        // for them.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // A LiveData change arrives as BR._all. Returning true tells the caller that a rebind is
        // needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under the same lock the setters use, so a bit set
        // during this pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        boolean viewModelVisibleBindVisibleGoneViewModelVisibleGetValue = false;
        com.pridelor.libbase.ui.preview.ImagePreviewViewModel previewPresenter = this.mPreviewPresenter;
        java.lang.String viewModelTitleGetValue = null;



        // 0x17 is the union of the title mask 0x15 and the visible mask 0x16, so a change to
        // currentImage alone (0x8) skips all LiveData work.
        if ((dirtyFlags & 0x17L) != 0) {



                if ((dirtyFlags & 0x15L) != 0) {
                        if (previewPresenter != null) {
                            // read previewPresenter.title
                            viewModelTitle = previewPresenter.title;
                        }
                        // Runs even when viewModelTitle is null, so the observer on a previous
                        // title LiveData is dropped when the model is cleared or replaced.
                        updateLiveDataRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read previewPresenter.title.getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                        if (previewPresenter != null) {
                            // read previewPresenter.visible
                            viewModelVisible = previewPresenter.visible;
                        }
                        updateLiveDataRegistration(1, viewModelVisible);


                        if (viewModelVisible != null) {
                            // read previewPresenter.visible.getValue()
                            viewModelVisibleGetValue = viewModelVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(previewPresenter.visible.getValue())
                        viewModelVisibleBindVisibleGoneViewModelVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleGetValue);
                }
        }
        // Listeners are attached only on a full bind. They never need replacing, because the
        // callbacks are final and look up the handler at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButton.setOnClickListener(mCallback3);
            // Clicks route by source id: titleText reaches onEditClick, countText reaches
            // onSaveClick and saveText reaches onShareClick, while shareText gets no listener
            // here.
            this.titleText.setOnClickListener(mCallback2);
            this.countText.setOnClickListener(mCallback1);
            this.saveText.setOnClickListener(mCallback4);
        }
        // For example, a visible emission sets 0x2. Since 0x2 & 0x16 is non-zero and 0x2 & 0x15 is
        // zero, only these seven visibility calls run and shareText keeps its text.
        if ((dirtyFlags & 0x16L) != 0) {

            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.backButton, viewModelVisibleBindVisibleGoneViewModelVisibleGetValue);
            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.mboundView1, viewModelVisibleBindVisibleGoneViewModelVisibleGetValue);
            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.imageView, viewModelVisibleBindVisibleGoneViewModelVisibleGetValue);
            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.titleText, viewModelVisibleBindVisibleGoneViewModelVisibleGetValue);
            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.countText, viewModelVisibleBindVisibleGoneViewModelVisibleGetValue);
            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.saveText, viewModelVisibleBindVisibleGoneViewModelVisibleGetValue);
            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.shareText, viewModelVisibleBindVisibleGoneViewModelVisibleGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // shareText, not titleText, shows previewPresenter.title. With no model or no value,
            // the adapter receives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareText, viewModelTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read once per click so the null check and the call see the same object.
        // With no handler set, the click is ignored.
        com.pridelor.libbase.ui.preview.BaseImagePreviewFragment.PreviewActions currentImage = this.mCurrentImage;
        boolean boolean_0 = (currentImage) != (null);
        switch(sourceId) {
            case 3: {
                if (boolean_0) {
                    currentImage.onSaveClick();
                }
                break;
            }
            case 1: {
                if (boolean_0) {
                    currentImage.onBackClick();
                }
                break;
            }
            case 4: {
                if (boolean_0) {
                    currentImage.onEditClick();
                }
                break;
            }
            case 2: {
                if (boolean_0) {
                    currentImage.onShareClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): previewPresenter.title
        flag 1 (0x2L): previewPresenter.visible
        flag 2 (0x4L): previewPresenter
        flag 3 (0x8L): currentImage
        flag 4 (0x10L): null
    flag mapping end*/
}
