/*
 * Keeps the video editor screen's views in step with a VideoEditViewModel and sends their clicks
 * to a VideoEditFragment.EditorClickHandler. Setters and LiveData change callbacks only OR bits
 * into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits,
 * re-reads just the LiveData whose bits are set, re-registers observers on them, and updates
 * visibility, text, enabled state and listeners. Each click listener is a ClickCallback tagged
 * with a source id, and onItemClick maps that id to one handler method, reading the handler at
 * click time. Bit 0x400, set by invalidateAll, forces every part to rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pridelor.libbase.binding.ViewBindingAdapters;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.view.OverView;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Implements ClickCallback.ClickHandler so that every ClickCallback built in the constructor
 * reports back into onItemClick with its own source id.
 */
public class VideoEditFragmentBindingImpl extends VideoEditFragmentBindingBase implements ClickCallback.ClickHandler {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, each mapped to the slot it takes in
     * the array that mapBindings fills; the constructor passes slots 22 to 27 on to the
     * superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar_view, 22);
        sViewsWithIds.put(R.id.rl_player, 23);
        sViewsWithIds.put(R.id.rc_subtitle_layout, 24);
        sViewsWithIds.put(R.id.rc_watemark_layout, 25);
        sViewsWithIds.put(R.id.ov_fill_over, 26);
        sViewsWithIds.put(R.id.timeBar, 27);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The mboundView suffixes do not follow the array slot: mboundView3 is pBindings[1] and
     * mboundView20 is pBindings[3]. Check the constructor before touching one.
     */
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final HorizontalScrollView mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final ImageButton mboundView2;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final ImageButton mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback13;
    /**
     * Pending-change bits. Bits 0x1 to 0x80 mark the LiveData watched under local field ids 0 to 7
     * (canRedo, canUndo, canEdit, progress, busy, totalTime, needSave, currentTime). 0x100 marks a
     * new view model, 0x200 a new event handler, and 0x400 a full rebind. Starting at -1 marks
     * everything dirty until the constructor's invalidateAll narrows it to 0x400.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 28-slot view array, which the private
     * constructor then unpacks.
     */
    public VideoEditFragmentBindingImpl(@Nullable DataBindingComponent pBindingComponent, @NonNull View pRoot) {
        this(pBindingComponent, pRoot, mapBindings(pBindingComponent, pRoot, 28, sIncludes, sViewsWithIds));
    }

    private VideoEditFragmentBindingImpl(DataBindingComponent pBindingComponent, View pRoot, Object[] pBindings) {
        // The 8 passed up is the number of local field ids this binding observes, matching cases 0
        // to 7 in onFieldChange.
        super(pBindingComponent, pRoot, 8, (CropImageView) pBindings[7], (FrameLayout) pBindings[21], (ImageView) pBindings[5], (LinearLayout) pBindings[9],
                (OverView) pBindings[26], (PlayerView) pBindings[6], (RelativeLayout) pBindings[24], (RelativeLayout) pBindings[25],
                (RelativeLayout) pBindings[23], (View) pBindings[22], (DefaultTimeBar) pBindings[27], (TextView) pBindings[4]);
        // Clears the tag that mapBindings used to locate each bound view.
        this.cropImageView.setTag(null);
        this.panelContainer.setTag(null);
        this.imageView.setTag(null);
        this.linearContainer.setTag(null);
        this.mboundView0 = (LinearLayout) pBindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) pBindings[1];
        this.mboundView3.setTag(null);
        this.mboundView1 = (TextView) pBindings[10];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) pBindings[11];
        this.mboundView10.setTag(null);
        this.mboundView11 = (HorizontalScrollView) pBindings[12];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) pBindings[13];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) pBindings[14];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) pBindings[15];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) pBindings[16];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) pBindings[17];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) pBindings[18];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) pBindings[19];
        this.mboundView18.setTag(null);
        this.mboundView2 = (ImageButton) pBindings[2];
        this.mboundView2.setTag(null);
        this.mboundView19 = (TextView) pBindings[20];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) pBindings[3];
        this.mboundView20.setTag(null);
        this.mboundView4 = (ImageButton) pBindings[8];
        this.mboundView4.setTag(null);
        this.playerView.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(pRoot);
        // Each callback carries its source id, and onItemClick switches on that id.
        // Views are wired to these callbacks only when the 0x400 bit is set.
        this.mCallback11 = new ClickCallback(this, 11);
        this.mCallback6 = new ClickCallback(this, 6);
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback12 = new ClickCallback(this, 12);
        this.mCallback9 = new ClickCallback(this, 9);
        this.mCallback5 = new ClickCallback(this, 5);
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback13 = new ClickCallback(this, 13);
        this.mCallback8 = new ClickCallback(this, 8);
        this.mCallback4 = new ClickCallback(this, 4);
        this.mCallback10 = new ClickCallback(this, 10);
        this.mCallback7 = new ClickCallback(this, 7);
        this.mCallback3 = new ClickCallback(this, 3);
        // Sets 0x400 so the first executeBindings fills every view and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x400 is part of every mask that executeBindings tests, so
            // any bits it overwrites are rebound anyway.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x200 for a handler change that updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object pVariable) {
        // Returns false for ids this layout does not declare. A value of the wrong type fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VideoEditViewModel) pVariable);
        } else if (BR.eventHandler == variableId) {
            setEventHandler((VideoEditFragment.EditorClickHandler) pVariable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoEditViewModel pViewModel) {
        // 0x100 is in every view-updating mask, so a new view model makes executeBindings re-read
        // and re-register all eight LiveData. With null, each of them reads as null and the
        // booleans fall back to false.
        this.mViewModel = pViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setEventHandler(@Nullable VideoEditFragment.EditorClickHandler pEventHandler) {
        // 0x200 is in no mask that executeBindings tests; the new handler takes effect because
        // onItemClick reads mEventHandler on each click.
        this.mEventHandler = pEventHandler;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int pLocalFieldId, Object pObject, int pFieldId) {
        // pLocalFieldId is the id the LiveData was registered under in executeBindings (0 canRedo,
        // 1 canUndo, 2 canEdit, 3 progress, 4 busy, 5 totalTime, 6 needSave, 7 currentTime). That
        // id, not the handler's name, decides which bit is set. A true result makes the base class
        // schedule a rebind.
        switch (pLocalFieldId) {
            case 0:
                return onChangeViewModelTrim((MutableLiveData<Boolean>) pObject, pFieldId);
            case 1:
                return onChangeViewModelReverse((MutableLiveData<Boolean>) pObject, pFieldId);
            case 2:
                return onChangeViewModelSpeed((MutableLiveData<Boolean>) pObject, pFieldId);
            case 3:
                return onChangeViewModelMuted((MutableLiveData<Boolean>) pObject, pFieldId);
            case 4:
                return onChangeViewModelFilter((MutableLiveData<Boolean>) pObject, pFieldId);
            case 5:
                return onChangeViewModelTitleText((MutableLiveData<String>) pObject, pFieldId);
            case 6:
                return onChangeViewModelPlaying((MutableLiveData<Boolean>) pObject, pFieldId);
            case 7:
                return onChangeViewModelPreviewPath((MutableLiveData<String>) pObject, pFieldId);
            default:
                return false;
        }
    }

    /**
     * LiveData changes arrive with BR._all, so only that id sets bit 0x1, for canRedoLiveData. Any
     * other id is ignored and returns false.
     */
    private boolean onChangeViewModelTrim(MutableLiveData<Boolean> pViewModelTrim, int pFieldId) {
        if (pFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 makes executeBindings re-read canUndoLiveData, which shows or hides panelContainer.
     */
    private boolean onChangeViewModelReverse(MutableLiveData<Boolean> pViewModelReverse, int pFieldId) {
        if (pFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 re-reads canEditLiveData. It drives imageView, mboundView11 and titleText, and,
     * together with progress, linearContainer and mboundView3.
     */
    private boolean onChangeViewModelSpeed(MutableLiveData<Boolean> pViewModelSpeed, int pFieldId) {
        if (pFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 re-reads progressLiveData, which picks the title string and can keep linearContainer
     * and mboundView3 shown when canEdit is false.
     */
    private boolean onChangeViewModelMuted(MutableLiveData<Boolean> pViewModelMuted, int pFieldId) {
        if (pFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 re-reads busyLiveData, which sets the visibility of mboundView4.
     */
    private boolean onChangeViewModelFilter(MutableLiveData<Boolean> pViewModelFilter, int pFieldId) {
        if (pFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 re-reads totalTimeLiveData into mboundView1.
     */
    private boolean onChangeViewModelTitleText(MutableLiveData<String> pViewModelTitleText, int pFieldId) {
        if (pFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 re-reads needSaveLiveData, which enables or disables titleText.
     */
    private boolean onChangeViewModelPlaying(MutableLiveData<Boolean> pViewModelPlaying, int pFieldId) {
        if (pFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 re-reads currentTimeLiveData into mboundView10.
     */
    private boolean onChangeViewModelPreviewPath(MutableLiveData<String> pViewModelPreviewPath, int pFieldId) {
        if (pFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the lock, so changes that land during this pass set
        // fresh bits and get their own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so every step of this pass works on the same view model reference.
        VideoEditViewModel vVideoEditViewModel = this.mViewModel;
        boolean viewModelCanRedoLiveGetValue;
        boolean viewModelCanUndoLiveGetValue;
        boolean viewModelCanEditLiveGetValue;
        Boolean isProcessingValue;
        boolean isProcessing;
        String rcPlayPathTitle;
        boolean isBusy;
        String totalTimeText;
        boolean needSave;
        String currentTimeText;
        boolean viewModelCanEditNot;
        LiveData<Boolean> viewModelProcessing;

        // 0x5ff is 0x400, 0x100 and the eight LiveData bits. If none is set, for example when only
        // 0x200 is pending, every value keeps its default and no view below is touched.
        if ((dirtyFlags & 0x5ffL) != 0) {

            // Each block below runs when its own LiveData bit, 0x100 or 0x400 is set; for example,
            // 0x501 = 0x400 | 0x100 | 0x1.
            if ((dirtyFlags & 0x501L) != 0) {
                LiveData<Boolean> viewModelCanRedo;
                // read videoEditViewModel.canRedo
                if (vVideoEditViewModel != null) {
                    viewModelCanRedo = vVideoEditViewModel.canRedoLiveData;
                } else {
                    viewModelCanRedo = null;
                }
                // Points the id 0 observer at the current view model's LiveData, or drops it when
                // that is null, so later changes keep arriving in onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelCanRedo);
                // safeUnbox turns a null value, including the case of a missing view model, into
                // false.
                viewModelCanRedoLiveGetValue = ViewDataBinding.safeUnbox(viewModelCanRedo != null ? viewModelCanRedo.getValue() : null);
            } else {
                viewModelCanRedoLiveGetValue = false;
            }

            if ((dirtyFlags & 0x502L) != 0) {
                LiveData<Boolean> viewModelCanUndoLive;
                // read videoEditViewModel.canUndo
                if (vVideoEditViewModel != null) {
                    viewModelCanUndoLive = vVideoEditViewModel.canUndoLiveData;
                } else {
                    viewModelCanUndoLive = null;
                }
                updateLiveDataRegistration(1, viewModelCanUndoLive);
                viewModelCanUndoLiveGetValue = ViewDataBinding.safeUnbox(viewModelCanUndoLive != null ? viewModelCanUndoLive.getValue() : null);
            } else {
                viewModelCanUndoLiveGetValue = false;
            }

            // 0x50c also contains 0x8, so a progress change re-reads canEdit too; both values feed
            // canEditOrProcessing.
            if ((dirtyFlags & 0x50cL) != 0) {
                LiveData<Boolean> viewModelCanEditLive;
                // read videoEditViewModel.canEdit
                if (vVideoEditViewModel != null) {
                    viewModelCanEditLive = vVideoEditViewModel.canEditLiveData;
                } else {
                    viewModelCanEditLive = null;
                }
                updateLiveDataRegistration(2, viewModelCanEditLive);
                viewModelCanEditLiveGetValue = ViewDataBinding.safeUnbox(viewModelCanEditLive != null ? viewModelCanEditLive.getValue() : null);
                if ((dirtyFlags & 0x50cL) != 0) {
                    // 0x2000 records that canEdit is false, so the progress value must be
                    // consulted further down.
                    if (viewModelCanEditLiveGetValue) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // The negated value is only needed for imageView, which rebinds on canEdit changes
                // (0x504) but not on progress-only changes.
                if ((dirtyFlags & 0x504L) != 0) {
                    viewModelCanEditNot = !viewModelCanEditLiveGetValue;
                } else {
                    viewModelCanEditNot = false;
                }
            } else {
                viewModelCanEditLiveGetValue = false;
                viewModelCanEditNot = false;
            }

            if ((dirtyFlags & 0x508L) != 0) {
                // read videoEditViewModel.processing
                if (vVideoEditViewModel != null) {
                    viewModelProcessing = vVideoEditViewModel.progressLiveData;
                } else {
                    viewModelProcessing = null;
                }
                updateLiveDataRegistration(3, viewModelProcessing);
                if (viewModelProcessing != null) {
                    isProcessingValue = viewModelProcessing.getValue();
                } else {
                    isProcessingValue = null;
                }
                isProcessing = ViewDataBinding.safeUnbox(isProcessingValue);
                boolean notProcessing = !isProcessing;
                if ((dirtyFlags & 0x508L) != 0) {
                    dirtyFlags |= notProcessing ? 0x1000L : 0x800L;
                }
                // Uses title_video_edit when progress is false or null and title_video_edit_gif
                // when it is true, read through mboundView20's resources.
                rcPlayPathTitle = mboundView20.getResources().getString(notProcessing ? R.string.title_video_edit : R.string.title_video_edit_gif);
            } else {
                rcPlayPathTitle = null;
                viewModelProcessing = null;
                isProcessingValue = null;
                isProcessing = false;
            }

            if ((dirtyFlags & 0x510L) != 0) {
                LiveData<Boolean> viewModelBusy;
                // read videoEditViewModel.busy
                if (vVideoEditViewModel != null) {
                    viewModelBusy = vVideoEditViewModel.busyLiveData;
                } else {
                    viewModelBusy = null;
                }
                updateLiveDataRegistration(4, viewModelBusy);
                isBusy = ViewDataBinding.safeUnbox(viewModelBusy != null ? viewModelBusy.getValue() : null);
            } else {
                isBusy = false;
            }

            if ((dirtyFlags & 0x520L) != 0) {
                LiveData<String> viewModelTotalTime;
                // read videoEditViewModel.totalTime
                if (vVideoEditViewModel != null) {
                    viewModelTotalTime = vVideoEditViewModel.totalTimeLiveData;
                } else {
                    viewModelTotalTime = null;
                }
                // Text values are passed on as they are, so a null String reaches setText.
                updateLiveDataRegistration(5, viewModelTotalTime);
                if (viewModelTotalTime != null) {
                    totalTimeText = viewModelTotalTime.getValue();
                } else {
                    totalTimeText = null;
                }
            } else {
                totalTimeText = null;
            }

            if ((dirtyFlags & 0x540L) != 0) {
                LiveData<Boolean> viewModelNeedSave;
                // read videoEditViewModel.needSave
                if (vVideoEditViewModel != null) {
                    viewModelNeedSave = vVideoEditViewModel.needSaveLiveData;
                } else {
                    viewModelNeedSave = null;
                }
                updateLiveDataRegistration(6, viewModelNeedSave);
                needSave = ViewDataBinding.safeUnbox(viewModelNeedSave != null ? viewModelNeedSave.getValue() : null);
            } else {
                needSave = false;
            }

            if ((dirtyFlags & 0x580L) != 0) {
                LiveData<String> viewModelCurrentTime;
                // read videoEditViewModel.currentTime
                if (vVideoEditViewModel != null) {
                    viewModelCurrentTime = vVideoEditViewModel.currentTimeLiveData;
                } else {
                    viewModelCurrentTime = null;
                }
                updateLiveDataRegistration(7, viewModelCurrentTime);
                if (viewModelCurrentTime != null) {
                    currentTimeText = viewModelCurrentTime.getValue();
                } else {
                    currentTimeText = null;
                }
            } else {
                currentTimeText = null;
            }
        } else {
            viewModelCanEditNot = false;
            currentTimeText = null;
            viewModelCanRedoLiveGetValue = false;
            rcPlayPathTitle = null;
            viewModelCanEditLiveGetValue = false;
            viewModelCanUndoLiveGetValue = false;
            viewModelProcessing = null;
            isBusy = false;
            totalTimeText = null;
            needSave = false;
            isProcessingValue = null;
            isProcessing = false;
        }

        // processing is only needed here when canEdit is false
        if ((dirtyFlags & 0x2000L) != 0) {
            if (vVideoEditViewModel != null) {
                viewModelProcessing = vVideoEditViewModel.progressLiveData;
            }
            updateLiveDataRegistration(3, viewModelProcessing);
            isProcessing = ViewDataBinding.safeUnbox(viewModelProcessing != null ? viewModelProcessing.getValue() : isProcessingValue);
        }
        boolean canEditOrProcessing;
        if ((dirtyFlags & 0x50cL) != 0) {
            // Example: canEdit false with progress true gives 0x2000 and isProcessing true, so the
            // result is true. canEdit true gives true without looking at progress. Both false
            // gives false.
            canEditOrProcessing = viewModelCanEditLiveGetValue ? true : isProcessing;
        } else {
            canEditOrProcessing = false;
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // cropImageView follows canRedo, and panelContainer below follows canUndo.
            ViewBindingAdapters.bindVisibleGone(this.cropImageView, viewModelCanRedoLiveGetValue);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.panelContainer, viewModelCanUndoLiveGetValue);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            // imageView gets the negated canEdit, while mboundView11 and titleText get canEdit
            // itself.
            ViewBindingAdapters.bindVisibleGone(this.imageView, viewModelCanEditNot);
            ViewBindingAdapters.bindVisibleGone(this.mboundView11, viewModelCanEditLiveGetValue);
            ViewBindingAdapters.bindVisibleGone(this.titleText, viewModelCanEditLiveGetValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners are set only here, so view-model and handler changes leave them in place.
            // playerView uses id 4 and mboundView4 uses id 5, and both lead to onPlayClick.
            this.imageView.setOnClickListener(mCallback3);
            this.mboundView12.setOnClickListener(mCallback6);
            this.mboundView13.setOnClickListener(mCallback7);
            this.mboundView14.setOnClickListener(mCallback8);
            this.mboundView15.setOnClickListener(mCallback9);
            this.mboundView16.setOnClickListener(mCallback10);
            this.mboundView17.setOnClickListener(mCallback11);
            this.mboundView18.setOnClickListener(mCallback12);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView19.setOnClickListener(mCallback13);
            this.mboundView4.setOnClickListener(mCallback5);
            this.playerView.setOnClickListener(mCallback4);
            this.titleText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x50cL) != 0) {
            // linearContainer and mboundView3 stay visible while editing is allowed or progress is
            // true.
            ViewBindingAdapters.bindVisibleGone(this.linearContainer, canEditOrProcessing);
            ViewBindingAdapters.bindVisibleGone(this.mboundView3, canEditOrProcessing);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, totalTimeText);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, currentTimeText);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, rcPlayPathTitle);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            // mboundView4 is shown while busy; it also carries the play listener (id 5).
            ViewBindingAdapters.bindVisibleGone(this.mboundView4, isBusy);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            // titleText is the save control (callback id 2). Android delivers no clicks to a
            // disabled view, so save only fires while needSave is true.
            ViewBindingAdapters.bindEnabled(this.titleText, needSave);
        }
    }

    @Override
    public final void onItemClick(int pSourceId, View pCallbackArg0) {
        // The handler is read once per click, so the latest setEventHandler value is used; with no
        // handler set, every click is ignored.
        final VideoEditFragment.EditorClickHandler eventHandler = mEventHandler;
        final boolean mEventHandler6 = eventHandler != null;
        // Source ids match the constructor's ClickCallback ids: 1 mboundView2, 2 titleText, 3
        // imageView, 4 playerView, 5 mboundView4, and 6 to 13 for mboundView12 to mboundView19 in
        // order. An id with no branch does nothing.
        if (pSourceId == 1) {
            // eventHandler != null
            // eventHandler.onBackClick()
            if (mEventHandler6) {
                eventHandler.onBackClick();

            }
        } else if (pSourceId == 2) {
            // eventHandler != null
            // eventHandler.onSaveClick()
            if (mEventHandler6) {
                eventHandler.onSaveClick();

            }
        } else if (pSourceId == 3) {
            // eventHandler != null
            // eventHandler.onGifTipsClick()
            if (mEventHandler6) {
                eventHandler.onGifTipsClick();

            }
        } else if (pSourceId == 4) {
            // eventHandler != null
            // eventHandler.onPlayClick()
            if (mEventHandler6) {
                eventHandler.onPlayClick();

            }
        } else if (pSourceId == 5) {
            // eventHandler != null
            // eventHandler.onPlayClick()
            if (mEventHandler6) {
                // Same action as id 4, so the player surface and mboundView4 behave alike.
                eventHandler.onPlayClick();

            }
        } else if (pSourceId == 6) {
            // eventHandler != null
            // eventHandler.onTrimClick()
            if (mEventHandler6) {
                eventHandler.onTrimClick();

            }
        } else if (pSourceId == 7) {
            // eventHandler != null
            // eventHandler.onAudioClick()
            if (mEventHandler6) {
                eventHandler.onAudioClick();

            }
        } else if (pSourceId == 8) {
            // eventHandler != null
            // eventHandler.onTextClick()
            if (mEventHandler6) {
                eventHandler.onTextClick();

            }
        } else if (pSourceId == 9) {
            // eventHandler != null
            // eventHandler.onCropClick()
            if (mEventHandler6) {
                eventHandler.onCropClick();

            }
        } else if (pSourceId == 10) {
            // eventHandler != null
            // eventHandler.onSpeedClick()
            if (mEventHandler6) {
                eventHandler.onSpeedClick();

            }
        } else if (pSourceId == 11) {
            // eventHandler != null
            // eventHandler.onReverseClick()
            if (mEventHandler6) {
                eventHandler.onReverseClick();

            }
        } else if (pSourceId == 12) {
            // eventHandler != null
            // eventHandler.onWatermarkClick()
            if (mEventHandler6) {
                eventHandler.onWatermarkClick();

            }
        } else if (pSourceId == 13) {
            // eventHandler != null
            // eventHandler.onRotateClick()
            if (mEventHandler6) {
                eventHandler.onRotateClick();

            }
        }
    }
}
