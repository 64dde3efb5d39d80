/*
 * Binds a fragment layout's views to the LiveData fields of a VideoViewModel and routes nine click
 * sources to a VideoFragment.ClickHandler. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, re-reads only the
 * affected LiveData and updates only the views whose inputs changed. Two included layouts, a
 * toolbar and an empty view, are bound as child bindings. Calls that reach this class go on to
 * both of them: lifecycle owner, invalidation, pending checks and execution.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.syrafen.screencorder.finger.R;
import com.syrafen.screencorder.finger.ui.video.VideoFragment;
import com.pridelor.libbase.binding.ViewBindingAdapters;

public class VideoFragmentBinding extends BaseVideoBinding implements BindingClickListener.ClickCallback {

    /**
     * Declares which slots of the 35-entry binding array hold included layouts. The key is the
     * index of the parent view each layout is included in.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots for views that have an id but no binding expression, so
     * mapBindings can still find and return them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 35 is the size of the binding array that mapBindings fills. It must match the 35 passed
        // in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The toolbar include lives inside the view at slot 0 (headerLayout) and its binding is
        // stored at slot 25. The empty-view include lives inside slot 2 (rootLayout) and is stored
        // at slot 26.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{25}, new int[]{R.layout.include_toolbar});
        sIncludes.setIncludes(2, new String[]{"view_empty"}, new int[]{26}, new int[]{R.layout.view_empty});
        // These views take slots 24 and 27 to 34, the slots after the two includes, and are handed
        // straight to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.record_permission_banner, 24);
        sViewsWithIds.put(com.pridelor.common.R.id.spin_kit, 27);
        sViewsWithIds.put(R.id.view_temp, 28);
        sViewsWithIds.put(R.id.iv_video_function_record, 29);
        sViewsWithIds.put(R.id.iv_video_function_camera, 30);
        sViewsWithIds.put(R.id.iv_video_function_timmer, 31);
        sViewsWithIds.put(R.id.iv_video_function_all, 32);
        sViewsWithIds.put(R.id.iv_record_audio_setting_right, 33);
        sViewsWithIds.put(R.id.cb_check_all, 34);
    }

    /**
     * The nine click listeners are built once in the constructor. They are attached to their views
     * only during a full rebind, when bit 0x40000 is set.
     */
    private final View.OnClickListener clickListener9;
    /**
     * Child binding for the included empty view. It receives the click handler, the tip text and
     * two flags, and runs its own bindings at the end of executeBindings.
     */
    private final ViewEmptyBinding emptyViewBinding;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener7;
    private final View.OnClickListener clickListener2;
    private final android.widget.RelativeLayout bannerLayout;
    private final android.widget.TextView statusText;
    private final View.OnClickListener clickListener8;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener6;
    /**
     * Child binding for the included toolbar. This class only forwards lifecycle, invalidation and
     * execution calls to it.
     */
    private final IncludeToolbarBinding2 toolbarBinding;
    private final View.OnClickListener clickListener4;
    private final android.widget.LinearLayout headerLayout;
    private final android.widget.TextView titleText;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View overlayView;
    // Bits 0-13 follow the view model's LiveData fields; 0x40000 requests a full rebind.
    private long mDirtyFlags = -1L;

    /**
     * Inflation entry point. mapBindings walks the root view tree once and returns an array whose
     * index positions are the slots used in the private constructor.
     */
    public VideoFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    /**
     * 14 tells the base class how many local LiveData field ids (0 to 13) this binding can
     * register. It must cover every id passed to updateLiveDataRegistration and handled in
     * onFieldChange.
     */
    private VideoFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14, (android.widget.FrameLayout) bindings[4],
                (android.widget.CheckBox) bindings[34],
                (com.galvonor.screenrecorder.view.CircularProgressView) bindings[19],
                (android.widget.FrameLayout) bindings[23],
                (android.widget.FrameLayout) bindings[16],
                (android.widget.FrameLayout) bindings[12],
                (android.widget.FrameLayout) bindings[10],
                (android.widget.FrameLayout) bindings[14],
                (android.widget.ImageButton) bindings[6],
                (android.widget.ImageView) bindings[33],
                (android.widget.ImageView) bindings[32],
                (android.widget.ImageView) bindings[30],
                (android.widget.ImageView) bindings[29],
                (android.widget.ImageView) bindings[31],
                bindings[24] != null ? ViewBindingUtils.bind((View) bindings[24]) : null,
                (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (com.github.ybq.android.spinkit.SpinKitView) bindings[27],
                (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[20],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[15],
                (android.view.View) bindings[28]);
        // Clearing the tags removes the binding markers that mapBindings relied on, so the views
        // carry no layout tag once bound.
        this.recordLayout.setTag(null);
        this.allButton.setTag(null);
        this.checkAllBox.setTag(null);
        this.timerButton.setTag(null);
        this.cameraBackground.setTag(null);
        this.cameraButton.setTag(null);
        this.cameraSwitch.setTag(null);
        this.audioSettingView.setTag(null);
        // Registering the include as a contained binding links it to this binding, so its own
        // changes are driven from the parent's rebind cycle.
        this.toolbarBinding = (IncludeToolbarBinding2) bindings[25];
        setContainedBinding(this.toolbarBinding);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.emptyViewBinding = (ViewEmptyBinding) bindings[26];
        setContainedBinding(this.emptyViewBinding);
        this.overlayView = (android.view.View) bindings[21];
        this.overlayView.setTag(null);
        this.statusText = (android.widget.TextView) bindings[8];
        this.statusText.setTag(null);
        this.bannerLayout = (android.widget.RelativeLayout) bindings[9];
        this.bannerLayout.setTag(null);
        this.permissionView.setTag(null);
        this.progressSpinner.setTag(null);
        this.functionRecord.setTag(null);
        this.nameText.setTag(null);
        this.storageButton.setTag(null);
        this.storageText.setTag(null);
        this.timeText.setTag(null);
        this.cameraIcon.setTag(null);
        this.fullscreenText.setTag(null);
        this.functionText.setTag(null);
        // Tags the root view with this binding so it can later be looked up from the view.
        setRootTag(root);
        // Each listener forwards its source id to onClick. The ids pair with views as follows: 1
        // audioSettingView, 2 statusText, 3 cameraButton, 4 cameraBackground, 5 cameraSwitch, 6
        // timerButton, 7 storageButton, 8 allButton, 9 functionRecord.
        this.clickListener9 = new BindingClickListener(this, 9);
        this.clickListener3 = new BindingClickListener(this, 3);
        this.clickListener7 = new BindingClickListener(this, 7);
        this.clickListener2 = new BindingClickListener(this, 2);
        this.clickListener8 = new BindingClickListener(this, 8);
        this.clickListener1 = new BindingClickListener(this, 1);
        this.clickListener5 = new BindingClickListener(this, 5);
        this.clickListener6 = new BindingClickListener(this, 6);
        this.clickListener4 = new BindingClickListener(this, 4);
        // Sets the full-rebind bit, so the first executeBindings evaluates every expression and
        // attaches all listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than these four returns false, so the caller knows this layout does not
        // declare it.
        if (BR3.viewModel == variableId) {
            setViewModel((VideoViewModel) variable);
        } else if (BR3.adViewModel == variableId) {
            // The adViewModel variable is stored through setSettings.
            setSettings((AdViewModel) variable);
        } else if (BR3.click == variableId) {
            setCallback((com.syrafen.screencorder.finger.ui.video.VideoFragment.ClickHandler) variable);
        } else if (BR3.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the handler used by onItemClick and by the empty view. Bit 0x10000 is tested only by
     * the 0x50000 mask, so a new handler alone re-runs emptyViewBinding.setItem and nothing else.
     */
    @Override
    public void setCallback(@Nullable com.syrafen.screencorder.finger.ui.video.VideoFragment.ClickHandler callback) {
        this.clickHandler = callback;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        // Notifies observers of this binding that the click variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR3.click);
        super.requestRebind();
    }

    /**
     * Only stores the adapter. No dirty bit is set and no rebind is requested, and executeBindings
     * never reads this field.
     */
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Bit 0x4000 (bit 14) is part of every LiveData mask in executeBindings, so a new view model
     * re-reads all fourteen LiveData fields. It also moves each observer registration to the new
     * model's objects, or clears it when the model is null.
     */
    @Override
    public void setViewModel(@Nullable VideoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR3.viewModel);
        super.requestRebind();
    }

    /**
     * Only stores the value. No dirty bit is set and no rebind is requested.
     */
    @Override
    public void setSettings(@Nullable AdViewModel settings) {
        this.settings = settings;
    }

    /**
     * Reports true while any bit of this binding is still unprocessed, or while either included
     * binding has work of its own pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks everything dirty here and in both includes, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: any pending bits are replaced by 0x40000, which every mask in
            // executeBindings contains, so nothing is lost.
            mDirtyFlags = 0x40000L;
        }
        toolbarBinding.invalidateAll();
        emptyViewBinding.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the id passed to updateLiveDataRegistration for the LiveData that changed.
     * Returning true makes the data binding base class request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeSelectionMode((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeTitleVisible((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeStorageText((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeBannerVisible((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeStorageButtonText((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeEmptyText((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeFunctionLabel((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeAudioSelected((MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeRecordVisible((MutableLiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 11:
                return onChangeAdsFlag((MutableLiveData<Boolean>) object, fieldId);
            case 12:
                return onChangeName((MutableLiveData<String>) object, fieldId);
            case 13:
                return onChangeStatusVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        // An id outside 0 to 13 is not one this binding registered, so no rebind is asked for.
        return false;
    }

    /**
     * Each onChange helper follows the same pattern. fieldId 0 is the generic "value changed"
     * notification a LiveData observer sends. It sets the dirty bit equal to 1 shifted by the
     * local field id, here bit 0 for showEmpty, and returns true; any other fieldId is ignored.
     */
    private boolean onChangeEmptyVisible(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 (selectionMode) feeds the all button, function record, timer, camera and audio setting
     * views, the title text and the storage text.
     */
    private boolean onChangeSelectionMode(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleVisible(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStorageText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBannerVisible(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStorageButtonText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFunctionLabel(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAudioSelected(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecordVisible(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 10 (loading) feeds the progress spinner, check-all box, overlay, record layout and
     * function buttons.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdsFlag(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeName(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusVisible(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passing the owner to both includes lets their LiveData observers follow the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        emptyViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Runs on the UI thread when a rebind is due. Its first pass reads only the LiveData that
     * dirty bits 0 to 18 call for. It marks branch bits above bit 18 for conditions it has just
     * evaluated, and a second pass reads the extra values only those branches need. The computed
     * results are then written only to views whose mask matches.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets new bits for the next pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals, so a setter that runs during this pass cannot mix
        // two view models or handlers in one update.
        VideoViewModel vm = viewModel;
        VideoFragment.ClickHandler handler = clickHandler;
        Boolean audioSelectedValue;
        boolean recordVisible;
        String emptyText;
        int progressVisibility;
        String storageTextValue;
        boolean selectionMode;
        boolean audioSettingVisible;
        LiveData<Boolean> audioSelectedData;
        boolean notSelectionMode;
        boolean emptyVisible;
        String storageButtonTextValue;
        Boolean adsFlagValue;
        boolean notAdsFlag;
        String nameValue;
        boolean permissionVisible;
        LiveData<Boolean> adsFlagData;
        Boolean loadingValue;
        boolean audioSelected;
        boolean bannerVisible;
        boolean statusVisible;
        LiveData<Boolean> loadingData;
        boolean loading;
        boolean adsFlag;
        String functionLabel;
        // 0x47fff covers bits 0 to 14 and bit 18, that is any LiveData change, a new view model,
        // or a full rebind. A change to the click handler alone (bit 16) skips this whole block.
        if ((dirtyFlags & 0x47fffL) != 0) {
            // 0x44801 is bit 0 (showEmpty), bit 11 (needPermission), bit 14 (view model) and bit
            // 18 (full rebind). These are the inputs of permissionVisible and of the ads flag.
            if ((dirtyFlags & 0x44801L) != 0) {
                LiveData<Boolean> emptyVisibleData;
                // With a null view model every LiveData becomes null. Registrations are then
                // dropped and each unboxed Boolean reads as false.
                if (vm != null) {
                    emptyVisibleData = vm.showEmpty;
                    adsFlagData = vm.needPermission;
                } else {
                    emptyVisibleData = null;
                    adsFlagData = null;
                }
                // Registering under ids 0 and 11 replaces any earlier observer on those ids, so
                // only the current view model's LiveData can trigger onFieldChange.
                updateLiveDataRegistration(0, emptyVisibleData);
                updateLiveDataRegistration(11, adsFlagData);
                Boolean emptyVisibleValue = emptyVisibleData != null ? emptyVisibleData.getValue() : null;
                adsFlagValue = adsFlagData != null ? adsFlagData.getValue() : null;
                // Unboxing a null Boolean here yields false rather than throwing, so an unset
                // LiveData counts as false.
                emptyVisible = ViewDataBinding.safeUnbox(emptyVisibleValue);
                adsFlag = ViewDataBinding.safeUnbox(adsFlagValue);
                boolean notEmptyVisible = !emptyVisible;
                notAdsFlag = !adsFlag;

                if ((dirtyFlags & 0x1000000L) != 0) {
                    if (notAdsFlag) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // Shown only when both flags are off. For example showEmpty=false and
                // needPermission=false gives true & true = true, while either flag being true
                // gives false.
                permissionVisible = ViewDataBinding.safeUnbox((notAdsFlag & notEmptyVisible));
            } else {
                emptyVisible = false;
                adsFlag = false;
                permissionVisible = false;
                notAdsFlag = false;
                adsFlagData = null;
                adsFlagValue = null;
            }
            // 0x44d06 joins every view input that depends on selectionMode: bits 1, 2, 8, 10 and
            // 11 plus the view model and full-rebind bits.
            if ((dirtyFlags & 0x44d06L) != 0) {
                LiveData<Boolean> selectionModeData;
                if (vm != null) {
                    selectionModeData = vm.selectionMode;
                } else {
                    selectionModeData = null;
                }
                updateLiveDataRegistration(1, selectionModeData);
                selectionMode = ViewDataBinding.safeUnbox(selectionModeData != null ? selectionModeData.getValue() : null);

                // Branch bits record the outcome: 0x10000000 for selection mode on, so the second
                // pass reads titleVisible, and 0x8000000 for off.
                if ((dirtyFlags & 0x44006L) != 0) {
                    if (selectionMode) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // notSelectionMode is derived only when some view that needs it is dirty (masks
                // 0x44802, 0x44c02, 0x44102 or 0x44002).
                if ((dirtyFlags & 0x44d02L) != 0) {
                    notSelectionMode = !selectionMode;

                    if ((dirtyFlags & 0x44802L) != 0) {
                        // 0x400000 means "not in selection mode", so the second pass must read
                        // needPermission for the all button.
                        dirtyFlags |= notSelectionMode ? 0x400000L : 0x200000L;
                    }
                    if ((dirtyFlags & 0x44c02L) != 0) {
                        if (notSelectionMode) {
                            // 0x1000000 means "not in selection mode", so the function buttons
                            // also depend on needPermission and loading, which are resolved in the
                            // second pass.
                            dirtyFlags |= 0x1000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                        }
                    }
                    if ((dirtyFlags & 0x44102L) != 0) {
                        if (notSelectionMode) {
                            // 0x100000000 means "not in selection mode", so the second pass must
                            // read audioSelected for the storage text.
                            dirtyFlags |= 0x100000000L;
                        } else {
                            dirtyFlags |= 0x80000000L;
                        }
                    }
                    if ((dirtyFlags & 0x44002L) != 0) {
                        // The audio setting view is shown exactly when selection mode is off.
                        audioSettingVisible = ViewDataBinding.safeUnbox(notSelectionMode);
                    } else {
                        audioSettingVisible = false;
                    }
                } else {
                    notSelectionMode = false;
                    audioSettingVisible = false;
                }
            } else {
                selectionMode = false;
                notSelectionMode = false;
                audioSettingVisible = false;
            }
            // The free-space text is read only when its own bit (3) or the view-model or
            // full-rebind bit is set. Otherwise it stays null and is never written.
            if ((dirtyFlags & 0x44008L) != 0) {
                LiveData<String> storageTextData;
                if (vm != null) {
                    storageTextData = vm.freeSpaceText;
                } else {
                    storageTextData = null;
                }
                updateLiveDataRegistration(3, storageTextData);
                storageTextValue = storageTextData != null ? storageTextData.getValue() : null;
            } else {
                storageTextValue = null;
            }
            if ((dirtyFlags & 0x44010L) != 0) {
                LiveData<Boolean> bannerVisibleData;
                if (vm != null) {
                    bannerVisibleData = vm.bannerVisible;
                } else {
                    bannerVisibleData = null;
                }
                updateLiveDataRegistration(4, bannerVisibleData);
                bannerVisible = ViewDataBinding.safeUnbox(bannerVisibleData != null ? bannerVisibleData.getValue() : null);
            } else {
                bannerVisible = false;
            }
            if ((dirtyFlags & 0x44020L) != 0) {
                LiveData<String> storageButtonTextData;
                if (vm != null) {
                    storageButtonTextData = vm.freeTimeText;
                } else {
                    storageButtonTextData = null;
                }
                updateLiveDataRegistration(5, storageButtonTextData);
                storageButtonTextValue = storageButtonTextData != null ? storageButtonTextData.getValue() : null;
            } else {
                storageButtonTextValue = null;
            }
            if ((dirtyFlags & 0x44040L) != 0) {
                LiveData<String> emptyTextData;
                if (vm != null) {
                    emptyTextData = vm.tipText;
                } else {
                    emptyTextData = null;
                }
                updateLiveDataRegistration(6, emptyTextData);
                emptyText = emptyTextData != null ? emptyTextData.getValue() : null;
            } else {
                emptyText = null;
            }
            if ((dirtyFlags & 0x44080L) != 0) {
                LiveData<String> functionLabelData;
                if (vm != null) {
                    functionLabelData = vm.audioSettingText;
                } else {
                    functionLabelData = null;
                }
                updateLiveDataRegistration(7, functionLabelData);
                functionLabel = functionLabelData != null ? functionLabelData.getValue() : null;
            } else {
                functionLabel = null;
            }
            // audioSelected comes from a getter instead of a field, unlike the other LiveData of
            // the view model.
            if ((dirtyFlags & 0x44100L) != 0) {
                if (vm != null) {
                    audioSelectedData = vm.getAudioSelected();
                } else {
                    audioSelectedData = null;
                }
                updateLiveDataRegistration(8, audioSelectedData);
                audioSelectedValue = audioSelectedData != null ? audioSelectedData.getValue() : null;
                audioSelected = ViewDataBinding.safeUnbox(audioSelectedValue);
            } else {
                audioSelectedValue = null;
                audioSelectedData = null;
                audioSelected = false;
            }
            // 0x40000000 marks recordVisible true, so the second pass reads loading to decide
            // whether the record layout shows.
            if ((dirtyFlags & 0x44600L) != 0) {
                LiveData<Boolean> recordVisibleData;
                if (vm != null) {
                    recordVisibleData = vm.recordVisible;
                } else {
                    recordVisibleData = null;
                }
                updateLiveDataRegistration(9, recordVisibleData);
                recordVisible = ViewDataBinding.safeUnbox(recordVisibleData != null ? recordVisibleData.getValue() : null);
                if ((dirtyFlags & 0x44600L) != 0) {
                    if (recordVisible) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                recordVisible = false;
            }
            // The loading branch bits 0x100000 and 0x80000 record its value. The spinner uses
            // INVISIBLE rather than GONE, so it keeps its layout space while hidden.
            if ((dirtyFlags & 0x44400L) != 0) {
                if (vm != null) {
                    loadingData = vm.loading;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(10, loadingData);
                loadingValue = loadingData != null ? loadingData.getValue() : null;
                loading = ViewDataBinding.safeUnbox(loadingValue);

                if ((dirtyFlags & 0x44400L) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if (loading) {
                    progressVisibility = View.VISIBLE;
                } else {
                    progressVisibility = View.INVISIBLE;
                }
            } else {
                loadingData = null;
                loadingValue = null;
                progressVisibility = 0;
                loading = false;
            }
            // 0x45000 is bit 12 (name) with the view-model and full-rebind bits.
            if ((dirtyFlags & 0x45000L) != 0) {
                LiveData<String> nameData;
                if (vm != null) {
                    nameData = vm.name;
                } else {
                    nameData = null;
                }
                updateLiveDataRegistration(12, nameData);
                nameValue = nameData != null ? nameData.getValue() : null;
            } else {
                nameValue = null;
            }
            if ((dirtyFlags & 0x46000L) != 0) {
                LiveData<Boolean> statusVisibleData;
                if (vm != null) {
                    statusVisibleData = vm.statusVisible;
                } else {
                    statusVisibleData = null;
                }
                updateLiveDataRegistration(13, statusVisibleData);
                statusVisible = ViewDataBinding.safeUnbox(statusVisibleData != null ? statusVisibleData.getValue() : null);
            } else {
                statusVisible = false;
            }
        } else {
            // Nothing view-model related is dirty, so every value gets a default. None of them is
            // written, because every later mask also requires one of these bits.
            emptyText = null;
            nameValue = null;
            functionLabel = null;
            loadingValue = null;
            adsFlagData = null;
            adsFlagValue = null;
            audioSelectedData = null;
            storageTextValue = null;
            audioSelectedValue = null;
            storageButtonTextValue = null;
            loadingData = null;
            statusVisible = false;
            progressVisibility = 0;
            bannerVisible = false;
            emptyVisible = false;
            audioSettingVisible = false;
            permissionVisible = false;
            selectionMode = false;
            notSelectionMode = false;
            adsFlag = false;
            recordVisible = false;
            notAdsFlag = false;
            audioSelected = false;
            loading = false;
        }

        boolean titleVisible;
        boolean notLoading;
        // 0x151400000 is the union of branch bits 0x100000000, 0x40000000, 0x10000000, 0x1000000
        // and 0x400000. A value in this block is fetched only when the first pass found it is
        // needed.
        if ((dirtyFlags & 0x151400000L) != 0) {
            // titleVisible is registered and read only while selection mode is on, and so is
            // observed only then.
            if ((dirtyFlags & 0x10000000L) != 0) {
                LiveData<Boolean> titleVisibleData;
                if (vm != null) {
                    titleVisibleData = vm.titleVisible;
                } else {
                    titleVisibleData = null;
                }
                updateLiveDataRegistration(2, titleVisibleData);
                titleVisible = ViewDataBinding.safeUnbox(titleVisibleData != null ? titleVisibleData.getValue() : null);
            } else {
                titleVisible = false;
            }
            // If the view model is null this falls back to the first pass's audioSelected LiveData
            // and value, which are then null as well.
            if ((dirtyFlags & 0x100000000L) != 0) {
                LiveData<Boolean> selectedData = vm != null ? vm.getAudioSelected() : audioSelectedData;
                updateLiveDataRegistration(8, selectedData);
                audioSelected = ViewDataBinding.safeUnbox(selectedData != null ? selectedData.getValue() : audioSelectedValue);
            }
            // Reached when recordVisible is true. notLoading then decides the record layout, so
            // loading is registered and read here even if the first pass skipped it.
            if ((dirtyFlags & 0x40000000L) != 0) {
                if (vm != null) {
                    loadingData = vm.loading;
                }
                updateLiveDataRegistration(10, loadingData);
                if (loadingData != null) {
                    loadingValue = loadingData.getValue();
                }
                loading = ViewDataBinding.safeUnbox(loadingValue);

                if ((dirtyFlags & 0x44400L) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                notLoading = !loading;
            } else {
                notLoading = false;
            }
            // Reached for the all button (0x400000) or the function buttons (0x1000000).
            // needPermission is read again, falling back to the first pass's value when its
            // LiveData is null, and 0x4000000 is set when it is off.
            if ((dirtyFlags & 0x1400000L) != 0) {
                if (vm != null) {
                    adsFlagData = vm.needPermission;
                }
                updateLiveDataRegistration(11, adsFlagData);
                adsFlag = ViewDataBinding.safeUnbox(adsFlagData != null ? adsFlagData.getValue() : adsFlagValue);
                notAdsFlag = !adsFlag;

                if ((dirtyFlags & 0x1000000L) != 0) {
                    if (notAdsFlag) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            }
        } else {
            notLoading = false;
            titleVisible = false;
        }

        // The all button and function record show only with selection mode off and needPermission
        // off. Both views share this one value.
        boolean allButtonVisible;
        if ((dirtyFlags & 0x44802L) != 0) {
            allButtonVisible = ViewDataBinding.safeUnbox(notSelectionMode ? notAdsFlag : false);
        } else {
            allButtonVisible = false;
        }
        // The title shows only in selection mode with titleVisible true. With selection mode off
        // it stays false, because titleVisible was never read.
        boolean titleTextVisible = (dirtyFlags & 0x44006L) != 0 ? (selectionMode ? titleVisible : false) : false;
        boolean recordLayoutVisible;
        // With recordVisible=true and loading=true, notLoading is false and the record layout is
        // hidden. With loading=false it is shown.
        if ((dirtyFlags & 0x44600L) != 0) {
            recordLayoutVisible = recordVisible ? notLoading : false;
        } else {
            recordLayoutVisible = false;
        }
        // The storage text shows only outside selection mode while audio is selected.
        boolean storageTextVisible = (dirtyFlags & 0x44102L) != 0 ? (notSelectionMode ? audioSelected : false) : false;
        // 0x4000000 (not in selection mode, needPermission off) means the function buttons depend
        // on loading, so it is read here if it was not read earlier.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (vm != null) {
                loadingData = vm.loading;
            }
            updateLiveDataRegistration(10, loadingData);
            loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : loadingValue);

            if ((dirtyFlags & 0x44400L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            notLoading = !loading;
        }
        // From here on notLoading only counts while the ads flag is off.
        if ((dirtyFlags & 0x1000000L) == 0 || !notAdsFlag) {
            notLoading = false;
        }
        boolean functionButtonsVisible;
        // Worked case: selectionMode=false sets 0x1000000, and needPermission=false sets
        // 0x4000000, so notLoading is read. With loading=true it is false and all eight function
        // views go GONE; with loading=false they become visible.
        if ((dirtyFlags & 0x44c02L) != 0) {
            functionButtonsVisible = notSelectionMode ? notLoading : false;
        } else {
            functionButtonsVisible = false;
        }
        if ((dirtyFlags & 0x44600L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.recordLayout, recordLayoutVisible);
        }
        // Listeners are attached only on a full rebind. They forward to onItemClick, which reads
        // the current clickHandler at click time, so a new handler needs no re-attachment.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.allButton.setOnClickListener(clickListener8);
            this.timerButton.setOnClickListener(clickListener6);
            this.cameraBackground.setOnClickListener(clickListener4);
            this.cameraButton.setOnClickListener(clickListener3);
            this.cameraSwitch.setOnClickListener(clickListener5);
            this.audioSettingView.setOnClickListener(clickListener1);
            this.statusText.setOnClickListener(clickListener2);
            this.functionRecord.setOnClickListener(clickListener9);
            this.storageButton.setOnClickListener(clickListener7);
        }
        // The all button and function record share the dirty mask and the visibility value.
        if ((dirtyFlags & 0x44802L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.allButton, allButtonVisible);
            ViewBindingAdapters.bindVisibleGone(this.functionRecord, allButtonVisible);
        }
        // While loading, the check-all box and overlay are shown and the spinner is VISIBLE;
        // otherwise the box and overlay are GONE and the spinner INVISIBLE.
        if ((dirtyFlags & 0x44400L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.checkAllBox, loading);
            ViewBindingAdapters.bindVisibleGone(this.overlayView, loading);
            this.progressSpinner.setVisibility(progressVisibility);
        }
        // Timer, camera background, camera button, camera switch and their four texts are shown or
        // hidden together.
        if ((dirtyFlags & 0x44c02L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.timerButton, functionButtonsVisible);
            ViewBindingAdapters.bindVisibleGone(this.cameraBackground, functionButtonsVisible);
            ViewBindingAdapters.bindVisibleGone(this.cameraButton, functionButtonsVisible);
            ViewBindingAdapters.bindVisibleGone(this.cameraSwitch, functionButtonsVisible);
            ViewBindingAdapters.bindVisibleGone(this.timeText, functionButtonsVisible);
            ViewBindingAdapters.bindVisibleGone(this.cameraIcon, functionButtonsVisible);
            ViewBindingAdapters.bindVisibleGone(this.fullscreenText, functionButtonsVisible);
            ViewBindingAdapters.bindVisibleGone(this.functionText, functionButtonsVisible);
        }
        if ((dirtyFlags & 0x44100L) != 0) {
            ViewBindingAdapters.bindSelected(this.audioSettingView, audioSelected);
        }
        if ((dirtyFlags & 0x44002L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.audioSettingView, audioSettingVisible);
        }
        if ((dirtyFlags & 0x44006L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.titleText, titleTextVisible);
        }
        // 0x50000 is the click-handler bit (16) or the full-rebind bit, so the empty view receives
        // a new handler even when no LiveData changed.
        if ((dirtyFlags & 0x50000L) != 0) {
            this.emptyViewBinding.setItem(handler);
        }
        if ((dirtyFlags & 0x44040L) != 0) {
            this.emptyViewBinding.setText(emptyText);
        }
        // The empty view's checked state follows showEmpty, and its selected state follows
        // needPermission.
        if ((dirtyFlags & 0x44001L) != 0) {
            this.emptyViewBinding.setChecked(emptyVisible);
        }
        if ((dirtyFlags & 0x44800L) != 0) {
            this.emptyViewBinding.setSelected(adsFlag);
        }
        if ((dirtyFlags & 0x44080L) != 0) {
            // The same audioSettingText value is written to both the status text and the function
            // record button.
            TextViewBindingAdapter.setText(this.statusText, functionLabel);
            TextViewBindingAdapter.setText(this.functionRecord, functionLabel);
        }
        if ((dirtyFlags & 0x46000L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.statusText, statusVisible);
        }
        if ((dirtyFlags & 0x44010L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.bannerLayout, bannerVisible);
        }
        // Written with the value computed under the same mask 0x44801 as above.
        if ((dirtyFlags & 0x44801L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.permissionView, permissionVisible);
        }
        if ((dirtyFlags & 0x45000L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameValue);
        }
        if ((dirtyFlags & 0x44020L) != 0) {
            TextViewBindingAdapter.setText(this.storageButton, storageButtonTextValue);
        }
        if ((dirtyFlags & 0x44008L) != 0) {
            TextViewBindingAdapter.setText(this.storageText, storageTextValue);
        }
        if ((dirtyFlags & 0x44102L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.storageText, storageTextVisible);
        }
        // Included bindings run last, after setItem, setText and the other setters above have
        // queued their changes, so they apply those changes in this same pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(emptyViewBinding);
    }

    /**
     * Dispatches a listener's source id to the handler and does nothing when no handler is set.
     * Ids 2, 8 and 9 open the storage space dialog, 3 and 7 the size dialog, 6 the function
     * dialog, 5 calls onJoinVip, 4 toggles the camera and 1 toggles recording.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg0) {
        // Holds whether a handler was present for the chosen id. Its value is not read after the
        // switch.
        boolean videoPlayViewFormat1 = false;
        switch (sourceId) {
            case 9:
                videoPlayViewFormat1 = clickHandler != null;
                if (videoPlayViewFormat1) {
                    clickHandler.showStorageSpaceDialog();
                }
                break;
            case 8:
                videoPlayViewFormat1 = clickHandler != null;
                if (videoPlayViewFormat1) {
                    clickHandler.showStorageSpaceDialog();
                }
                break;
            case 7:
                videoPlayViewFormat1 = clickHandler != null;
                if (videoPlayViewFormat1) {
                    clickHandler.showSizeDialog();
                }
                break;
            case 6:
                videoPlayViewFormat1 = clickHandler != null;
                if (videoPlayViewFormat1) {
                    clickHandler.showFunctionDialog();
                }
                break;
            case 5:
                videoPlayViewFormat1 = clickHandler != null;
                if (videoPlayViewFormat1) {
                    clickHandler.onJoinVip();
                }
                break;
            case 4:
                videoPlayViewFormat1 = clickHandler != null;
                if (videoPlayViewFormat1) {
                    clickHandler.toggleCamera();
                }
                break;
            case 3:
                videoPlayViewFormat1 = clickHandler != null;
                if (videoPlayViewFormat1) {
                    clickHandler.showSizeDialog();
                }
                break;
            case 2:
                videoPlayViewFormat1 = clickHandler != null;
                if (videoPlayViewFormat1) {
                    clickHandler.showStorageSpaceDialog();
                }
                break;
            case 1:
                videoPlayViewFormat1 = clickHandler != null;
                if (videoPlayViewFormat1) {
                    clickHandler.toggleRecording();
                }
                break;
        }
    }
}
