/*
 * Binds a screen layout, with an included toolbar, an included empty-state view, a list and
 * several action views, to LiveData fields of a VideoViewModel and an AdViewModel, and routes
 * three clicks to a VideoFragment2.Actions. Setters and LiveData change callbacks never touch
 * views: they only set bits in mDirtyFlags under synchronized(this) and request a rebind.
 * executeBindings then takes and clears those bits, reads only the LiveData the bits call for, and
 * re-registers observers on them. It updates only the views whose inputs changed, then runs the
 * two included bindings. Click listeners are ClickCallback objects carrying a source id that comes
 * back to onItemClick.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pridelor.libbase.binding.ViewBindingAdapters;
import com.galvonor.screenrecorder.R;

public class RecordListBinding extends RecordListBaseBinding implements ClickCallback.ClickHandler {
   /**
    * Tells mapBindings which layouts are included and in which slots, so it can build the nested
    * toolbar and empty-view bindings along with the plain views.
    */
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   /**
    * Maps view ids to binding slots for views that carry no binding expression but still go to the
    * superclass constructor, here slots 19 to 21.
    */
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   private final LinearLayout mboundView0;
   /**
    * Nested binding for the included toolbar; this class forwards its lifecycle owner,
    * invalidation, pending-state check and execution to it.
    */
   @Nullable
   private final IncludeToolbarBinding2 mboundView01;
   @NonNull
   private final TextView mboundView03;
   @NonNull
   private final ImageView mboundView11;
   @NonNull
   private final View mboundView12;
   @NonNull
   private final ConstraintLayout mboundView2;
   /**
    * Nested binding for the included empty view; executeBindings feeds it the actions, the tip
    * text and two flags through setItem, setText, setChecked and setSelected.
    */
   @Nullable
   private final ViewEmptyBinding mboundView21;
   @NonNull
   private final TextView selectAllText;
   @NonNull
   private final RelativeLayout mboundView9;
   /**
    * The three listeners are created once in the constructor and attached only when the
    * full-invalidate bit 0x80000 is set, so ordinary rebinds leave them in place.
    */
   @Nullable
   private final View.OnClickListener mCallback4;
   @Nullable
   private final View.OnClickListener mCallback5;
   @Nullable
   private final View.OnClickListener mCallback6;
   /**
    * Pending-change bits, read and written only inside synchronized(this). Bits 0x1 to 0x4000
    * match LiveData local ids 0 to 14, 0x8000 is the view model, 0x20000 the ad view model,
    * 0x40000 the actions and 0x80000 a full invalidate.
    */
   private long mDirtyFlags;

   static {
      // The 22 here matches the slot count given to mapBindings; the toolbar is included under
      // view slot 0 at slot 17, and the empty view under view slot 2 at slot 18.
      sIncludes = new ViewDataBinding.IncludedLayouts(22);
      sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{17}, new int[]{R.layout.include_toolbar});
      sIncludes.setIncludes(2, new String[]{"view_empty"}, new int[]{18}, new int[]{R.layout.view_empty});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.record_permission_banner, 19);
      sViewsWithIds.put(R.id.spin_kit, 20);
      sViewsWithIds.put(R.id.cb_check_all, 21);
   }

   /**
    * mapBindings walks the inflated tree once and fills a 22-slot array, indexed as set up in
    * sIncludes and sViewsWithIds, which the private constructor casts into fields.
    */
   public RecordListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
   }

   private RecordListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 15 passed up is the number of LiveData local ids, 0 to 14, that onFieldChange
      // dispatches on; the order of the casts must match the superclass constructor's parameters.
      super(bindingComponent, root, 15, (FrameLayout)bindings[4], (CheckBox)bindings[21], (FrameLayout)bindings[16], (ImageButton)bindings[6], (ImageView)bindings[12], (View)bindings[19], (RecyclerView)bindings[5], (SpinKitView)bindings[20], (TextView)bindings[15], (TextView)bindings[13], (TextView)bindings[3], (TextView)bindings[10], (TextView)bindings[7]);
      // All bits set for now; invalidateAll at the end replaces this with the full-invalidate bit
      // alone.
      this.mDirtyFlags = -1L;
      // Clearing each bound view's tag removes the layout tag that mapBindings used to find it.
      this.checkAllBox.setTag((Object)null);
      this.recordButtonFrame.setTag((Object)null);
      this.firstActionButton.setTag((Object)null);
      this.recordFrame.setTag((Object)null);
      this.mboundView01 = (IncludeToolbarBinding2)bindings[17];
      // Registers the included toolbar binding as contained in this one, so it is tied to this
      // binding as its parent.
      this.setContainedBinding(this.mboundView01);
      this.mboundView0 = (LinearLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.mboundView03 = (TextView)bindings[1];
      this.mboundView03.setTag((Object)null);
      this.mboundView11 = (ImageView)bindings[11];
      this.mboundView11.setTag((Object)null);
      this.mboundView12 = (View)bindings[14];
      this.mboundView12.setTag((Object)null);
      this.mboundView2 = (ConstraintLayout)bindings[2];
      this.mboundView2.setTag((Object)null);
      this.mboundView21 = (ViewEmptyBinding)bindings[18];
      this.setContainedBinding(this.mboundView21);
      this.selectAllText = (TextView)bindings[8];
      this.selectAllText.setTag((Object)null);
      this.mboundView9 = (RelativeLayout)bindings[9];
      this.mboundView9.setTag((Object)null);
      this.permissionFrame.setTag((Object)null);
      this.spinKitView.setTag((Object)null);
      this.selectAllHint.setTag((Object)null);
      this.showFooterText.setTag((Object)null);
      this.thirdActionText.setTag((Object)null);
      this.statusText.setTag((Object)null);
      // Associates this binding with the root view so it can be looked up from that view later.
      this.setRootTag(root);
      // The source ids 1, 2 and 3 must match the cases in onItemClick. A new callback
      // needs a new id and a new case.
      this.mCallback4 = new ClickCallback(this, 1);
      this.mCallback5 = new ClickCallback(this, 2);
      this.mCallback6 = new ClickCallback(this, 3);
      // Starts with a full pass: sets bit 0x80000, invalidates both includes and schedules
      // executeBindings.
      this.invalidateAll();
   }

   /**
    * Local id 0, registered on viewModel.showEmpty. Only a whole-value change (BR3._all) sets bit
    * 0x1, and returning true lets the base class schedule a rebind; every other field id is
    * ignored.
    */
   private boolean onChangeField0(MutableLiveData<Boolean> liveData, int fieldId) {
      if (fieldId == BR3._all) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 1, viewModel.loading, sets bit 0x2.
    */
   private boolean onChangeField1(MutableLiveData<Boolean> liveData, int fieldId) {
      if (fieldId == BR3._all) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 10, viewModel.selectAllLabel, sets bit 0x400.
    */
   private boolean onChangeField10(MutableLiveData<String> liveData, int fieldId) {
      if (fieldId == BR3._all) {
         synchronized(this) {
            this.mDirtyFlags |= 1024L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 11, viewModel.selectAllVisible, sets bit 0x800.
    */
   private boolean onChangeField11(MutableLiveData<Boolean> liveData, int fieldId) {
      if (fieldId == BR3._all) {
         synchronized(this) {
            this.mDirtyFlags |= 2048L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 12, the LiveData from viewModel.getActionSelected(), sets bit 0x1000.
    */
   private boolean onChangeField12(MutableLiveData<Boolean> liveData, int fieldId) {
      if (fieldId == BR3._all) {
         synchronized(this) {
            this.mDirtyFlags |= 4096L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 13, viewModel.checkAllVisible, sets bit 0x2000.
    */
   private boolean onChangeField13(MutableLiveData<Boolean> liveData, int fieldId) {
      if (fieldId == BR3._all) {
         synchronized(this) {
            this.mDirtyFlags |= 8192L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 14, viewState.adVisible from the AdViewModel, sets bit 0x4000.
    */
   private boolean onChangeField14(MutableLiveData<Boolean> liveData, int fieldId) {
      if (fieldId == BR3._all) {
         synchronized(this) {
            this.mDirtyFlags |= 16384L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 2, viewModel.needPermission, sets bit 0x4.
    */
   private boolean onChangeField2(MutableLiveData<Boolean> liveData, int fieldId) {
      if (fieldId == BR3._all) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 3, viewModel.selectionMode, sets bit 0x8.
    */
   private boolean onChangeField3(MutableLiveData<Boolean> liveData, int fieldId) {
      if (fieldId == BR3._all) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 4, viewModel.titleVisible, sets bit 0x10.
    */
   private boolean onChangeField4(MutableLiveData<Boolean> liveData, int fieldId) {
      if (fieldId == BR3._all) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 5, viewModel.freeTimeText, sets bit 0x20.
    */
   private boolean onChangeField5(MutableLiveData<String> liveData, int fieldId) {
      if (fieldId == BR3._all) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 6, viewModel.freeSpaceText, sets bit 0x40.
    */
   private boolean onChangeField6(MutableLiveData<String> liveData, int fieldId) {
      if (fieldId == BR3._all) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 7, viewModel.bottomBarVisible, sets bit 0x80.
    */
   private boolean onChangeField7(MutableLiveData<Boolean> liveData, int fieldId) {
      if (fieldId == BR3._all) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 8, viewModel.audioSettingText, sets bit 0x100.
    */
   private boolean onChangeField8(MutableLiveData<String> liveData, int fieldId) {
      if (fieldId == BR3._all) {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Local id 9, viewModel.tipText, sets bit 0x200.
    */
   private boolean onChangeField9(MutableLiveData<String> liveData, int fieldId) {
      if (fieldId == BR3._all) {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Receives clicks from the three ClickCallback listeners: id 1 comes from firstActionButton, 2
    * from selectAllText and 3 from thirdActionText. mActions is read at click time, so a presenter
    * set later is used; with no presenter set, a click does nothing.
    */
   @Override
   public final void onItemClick(int sourceId, View callbackArg) {
      VideoFragment2.Actions actions;
      switch(sourceId) {
      case 1:
         actions = this.mActions;
         if (actions != null) {
            actions.toggleRecording();
         }
         break;
      case 2:
         actions = this.mActions;
         if (actions != null) {
            actions.showStorageSpaceDialog();
         }
         break;
      case 3:
         actions = this.mActions;
         if (actions != null) {
            actions.showSizeDialog();
         }
      }

   }

   /**
    * Runs one binding pass. Each derived value is computed only when a mask of the bits it depends
    * on is set, and every mask for a view includes 0x8000 and 0x80000, so a new view model or a
    * full invalidate refreshes it. Example: if only freeTimeText changed, the flags are 0x20, so
    * only the footer text block runs and only showFooterText is updated.
    */
   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Taking and clearing the bits under the lock means a change that arrives while views are
      // being updated sets fresh bits for the next pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // The variables are read once; a setter called during the pass only marks bits for the next
      // one.
      VideoViewModel viewModel = this.mViewModel;
      AdViewModel viewState = this.mViewState;
      VideoFragment2.Actions actions = this.mActions;
      String statusTextValue;
      boolean checkAllVisible;
      boolean firstActionVisible;
      String footerText;
      Boolean actionSelectedValue;
      Boolean loadingValue;
      boolean selectionMode;
      Boolean recordButtonValue;
      boolean empty;
      String emptyMessage;
      String actionText;
      boolean notLoading;
      boolean notSelectionMode;
      LiveData actionSelectedData;
      int spinKitVisibility;
      boolean permissionFrameVisible;
      boolean bottomBarVisible;
      LiveData loadingData;
      boolean loading;
      boolean selectAllVisible;
      boolean actionSelected;
      LiveData recordButtonData;
      boolean recordButtonVisible;
      String selectAllLabel;
      // bits above 0x80000 exist only in this local copy and record which side of each condition was taken
      if ((dirtyFlags & 0xaffffL) != 0L) {
         // Runs for showEmpty, needPermission, the view model or a full invalidate. The permission
         // frame shows only when needPermission and showEmpty are both false; for example,
         // needPermission false and showEmpty true hides it.
         if ((dirtyFlags & 0x88005L) != 0L) {
            LiveData emptyData;
            if (viewModel != null) {
               emptyData = viewModel.showEmpty;
               loadingData = viewModel.needPermission;
            } else {
               emptyData = null;
               loadingData = null;
            }

            // updateLiveDataRegistration points the observer for local id 0 at the current
            // LiveData, so after a view model swap the old one no longer sets bits; passing null
            // drops the observer.
            this.updateLiveDataRegistration(0, emptyData);
            this.updateLiveDataRegistration(2, loadingData);
            Boolean emptyValue = emptyData != null ? (Boolean)emptyData.getValue() : null;
            if (loadingData != null) {
               loadingValue = (Boolean)loadingData.getValue();
            } else {
               loadingValue = null;
            }

            // safeUnbox turns a null Boolean into false, so a missing view model or an unset
            // LiveData reads as false.
            empty = ViewDataBinding.safeUnbox(emptyValue);
            loading = ViewDataBinding.safeUnbox(loadingValue);
            notLoading = !loading;
            permissionFrameVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(notLoading & !empty));
         } else {
            empty = false;
            loading = false;
            permissionFrameVisible = false;
            notLoading = false;
            loadingData = null;
            loadingValue = null;
         }

         // viewModel.loading drives recordButtonFrame, the view in slot 14 and the spinner; the
         // spinner uses INVISIBLE rather than GONE, so it keeps its layout space while hidden.
         long recordButtonDirty = dirtyFlags & 0x88002L;
         if (recordButtonDirty != 0L) {
            if (viewModel != null) {
               recordButtonData = viewModel.loading;
            } else {
               recordButtonData = null;
            }

            this.updateLiveDataRegistration(1, recordButtonData);
            if (recordButtonData != null) {
               recordButtonValue = (Boolean)recordButtonData.getValue();
            } else {
               recordButtonValue = null;
            }

            recordButtonVisible = ViewDataBinding.safeUnbox(recordButtonValue);
            if (recordButtonDirty != 0L) {
               if (recordButtonVisible) {
                  dirtyFlags |= 0x200000000L;
               } else {
                  dirtyFlags |= 0x100000000L;
               }
            }

            spinKitVisibility = recordButtonVisible ? View.VISIBLE : View.INVISIBLE;
         } else {
            recordButtonData = null;
            spinKitVisibility = 0;
            recordButtonValue = null;
            recordButtonVisible = false;
         }

         // selectionMode is read whenever it or any value that is combined with it changes:
         // titleVisible, needPermission, loading, actionSelected, adVisible, or either view model.
         if ((dirtyFlags & 0xad01eL) != 0L) {
            LiveData selectionModeData;
            if (viewModel != null) {
               selectionModeData = viewModel.selectionMode;
            } else {
               selectionModeData = null;
            }

            this.updateLiveDataRegistration(3, selectionModeData);
            selectionMode = ViewDataBinding.safeUnbox(selectionModeData != null ? (Boolean)selectionModeData.getValue() : null);
            // Only in selection mode does the header need titleVisible, so bit 0x8000000 asks for
            // that read further down.
            if ((dirtyFlags & 0x88018L) != 0L) {
               if (selectionMode) {
                  dirtyFlags |= 0x8000000L;
               } else {
                  dirtyFlags |= 0x4000000L;
               }
            }

            if ((dirtyFlags & 0xad00eL) != 0L) {
               notSelectionMode = !selectionMode;
               // Bit 0x200000 means the select-all hint needs needPermission, which is read again
               // below when this block did not already read it.
               if ((dirtyFlags & 0x8800eL) != 0L) {
                  if (notSelectionMode) {
                     dirtyFlags |= 0x200000L;
                  } else {
                     dirtyFlags |= 0x100000L;
                  }
               }

               // Outside selection mode the record frame needs viewModel.loading; bit 0x800000
               // asks for that read below.
               if ((dirtyFlags & 0x8800aL) != 0L) {
                  dirtyFlags |= notSelectionMode ? 0x800000L : 0x400000L;
               }

               // Outside selection mode the status text needs actionSelected; bit 0x80000000 asks
               // for that read below.
               if ((dirtyFlags & 0x89008L) != 0L) {
                  if (notSelectionMode) {
                     dirtyFlags |= 0x80000000L;
                  } else {
                     dirtyFlags |= 0x40000000L;
                  }
               }

               // Outside selection mode the ad image needs adVisible; bit 0x800000000 asks for
               // that read below.
               if ((dirtyFlags & 0xac008L) != 0L) {
                  if (notSelectionMode) {
                     dirtyFlags |= 0x800000000L;
                  } else {
                     dirtyFlags |= 0x400000000L;
                  }
               }

               // firstActionButton is shown only outside selection mode.
               if ((dirtyFlags & 0x88008L) != 0L) {
                  firstActionVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(notSelectionMode));
               } else {
                  firstActionVisible = false;
               }
            } else {
               notSelectionMode = false;
               firstActionVisible = false;
            }
         } else {
            selectionMode = false;
            notSelectionMode = false;
            firstActionVisible = false;
         }

         // The text blocks from here share one pattern: a missing view model or LiveData leaves
         // the text null, which is then set on the view as it is.
         if ((dirtyFlags & 0x88020L) != 0L) {
            LiveData footerTextData;
            if (viewModel != null) {
               footerTextData = viewModel.freeTimeText;
            } else {
               footerTextData = null;
            }

            this.updateLiveDataRegistration(5, footerTextData);
            if (footerTextData != null) {
               footerText = (String)footerTextData.getValue();
            } else {
               footerText = null;
            }
         } else {
            footerText = null;
         }

         if ((dirtyFlags & 0x88040L) != 0L) {
            LiveData statusTextData;
            if (viewModel != null) {
               statusTextData = viewModel.freeSpaceText;
            } else {
               statusTextData = null;
            }

            this.updateLiveDataRegistration(6, statusTextData);
            if (statusTextData != null) {
               statusTextValue = (String)statusTextData.getValue();
            } else {
               statusTextValue = null;
            }
         } else {
            statusTextValue = null;
         }

         if ((dirtyFlags & 0x88080L) != 0L) {
            LiveData bottomBarData;
            if (viewModel != null) {
               bottomBarData = viewModel.bottomBarVisible;
            } else {
               bottomBarData = null;
            }

            this.updateLiveDataRegistration(7, bottomBarData);
            bottomBarVisible = ViewDataBinding.safeUnbox(bottomBarData != null ? (Boolean)bottomBarData.getValue() : null);
         } else {
            bottomBarVisible = false;
         }

         if ((dirtyFlags & 0x88100L) != 0L) {
            LiveData actionTextData;
            if (viewModel != null) {
               actionTextData = viewModel.audioSettingText;
            } else {
               actionTextData = null;
            }

            this.updateLiveDataRegistration(8, actionTextData);
            if (actionTextData != null) {
               actionText = (String)actionTextData.getValue();
            } else {
               actionText = null;
            }
         } else {
            actionText = null;
         }

         if ((dirtyFlags & 0x88200L) != 0L) {
            LiveData emptyMessageData;
            if (viewModel != null) {
               emptyMessageData = viewModel.tipText;
            } else {
               emptyMessageData = null;
            }

            this.updateLiveDataRegistration(9, emptyMessageData);
            if (emptyMessageData != null) {
               emptyMessage = (String)emptyMessageData.getValue();
            } else {
               emptyMessage = null;
            }
         } else {
            emptyMessage = null;
         }

         if ((dirtyFlags & 0x88400L) != 0L) {
            LiveData selectAllLabelData;
            if (viewModel != null) {
               selectAllLabelData = viewModel.selectAllLabel;
            } else {
               selectAllLabelData = null;
            }

            this.updateLiveDataRegistration(10, selectAllLabelData);
            if (selectAllLabelData != null) {
               selectAllLabel = (String)selectAllLabelData.getValue();
            } else {
               selectAllLabel = null;
            }
         } else {
            selectAllLabel = null;
         }

         if ((dirtyFlags & 0x88800L) != 0L) {
            LiveData selectAllVisibleData;
            if (viewModel != null) {
               selectAllVisibleData = viewModel.selectAllVisible;
            } else {
               selectAllVisibleData = null;
            }

            this.updateLiveDataRegistration(11, selectAllVisibleData);
            selectAllVisible = ViewDataBinding.safeUnbox(selectAllVisibleData != null ? (Boolean)selectAllVisibleData.getValue() : null);
         } else {
            selectAllVisible = false;
         }

         // Read through getActionSelected() rather than a field; it uses local id 12, the same id
         // the status-text path registers.
         if ((dirtyFlags & 0x89000L) != 0L) {
            if (viewModel != null) {
               actionSelectedData = viewModel.getActionSelected();
            } else {
               actionSelectedData = null;
            }

            this.updateLiveDataRegistration(12, actionSelectedData);
            if (actionSelectedData != null) {
               actionSelectedValue = (Boolean)actionSelectedData.getValue();
            } else {
               actionSelectedValue = null;
            }

            actionSelected = ViewDataBinding.safeUnbox(actionSelectedValue);
         } else {
            actionSelectedValue = null;
            actionSelectedData = null;
            actionSelected = false;
         }

         // When checkAllVisible is true, bit 0x20000000 asks for viewModel.loading, because the
         // check-all box is also hidden while loading.
         long checkAllDirty = dirtyFlags & 0x8a002L;
         if (checkAllDirty != 0L) {
            LiveData checkAllData;
            if (viewModel != null) {
               checkAllData = viewModel.checkAllVisible;
            } else {
               checkAllData = null;
            }

            this.updateLiveDataRegistration(13, checkAllData);
            checkAllVisible = ViewDataBinding.safeUnbox(checkAllData != null ? (Boolean)checkAllData.getValue() : null);
            if (checkAllDirty != 0L) {
               dirtyFlags |= checkAllVisible ? 0x20000000L : 0x10000000L;
            }
         } else {
            checkAllVisible = false;
         }
      } else {
         firstActionVisible = false;
         checkAllVisible = false;
         emptyMessage = null;
         selectAllLabel = null;
         selectAllVisible = false;
         spinKitVisibility = 0;
         permissionFrameVisible = false;
         bottomBarVisible = false;
         empty = false;
         selectionMode = false;
         actionSelectedValue = null;
         actionSelectedData = null;
         notSelectionMode = false;
         recordButtonData = null;
         loadingData = null;
         loadingValue = null;
         loading = false;
         statusTextValue = null;
         notLoading = false;
         actionText = null;
         recordButtonValue = null;
         recordButtonVisible = false;
         footerText = null;
         actionSelected = false;
      }

      // hideRecordButton starts as the negation of viewModel.loading and feeds both the record
      // frame and the check-all box. The read here covers passes where the loading block above was
      // skipped: flags of only 0x8 with selectionMode false set 0x800000, so loading is fetched
      // here.
      boolean hideRecordButton;
      if ((dirtyFlags & 0x20800000L) != 0L) {
         if (viewModel != null) {
            recordButtonData = viewModel.loading;
         }

         this.updateLiveDataRegistration(1, recordButtonData);
         if (recordButtonData != null) {
            recordButtonValue = (Boolean)recordButtonData.getValue();
         }

         recordButtonVisible = ViewDataBinding.safeUnbox(recordButtonValue);
         if ((dirtyFlags & 0x88002L) != 0L) {
            if (recordButtonVisible) {
               dirtyFlags |= 0x200000000L;
            } else {
               dirtyFlags |= 0x100000000L;
            }
         }

         hideRecordButton = !recordButtonVisible;
      } else {
         hideRecordButton = false;
      }

      // Re-reads needPermission for the hint when the first block was skipped; if the view model
      // is null it falls back to the value read earlier.
      if ((dirtyFlags & 0x200000L) != 0L) {
         if (viewModel != null) {
            loadingData = viewModel.needPermission;
         }

         this.updateLiveDataRegistration(2, loadingData);
         loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean)loadingData.getValue() : loadingValue);
         notLoading = !loading;
      }

      boolean titleVisible;
      // The title flag is read only in selection mode, so titleVisible changes outside it do not
      // update the header.
      if ((dirtyFlags & 0x8000000L) != 0L) {
         LiveData titleData;
         if (viewModel != null) {
            titleData = viewModel.titleVisible;
         } else {
            titleData = null;
         }

         this.updateLiveDataRegistration(4, titleData);
         titleVisible = ViewDataBinding.safeUnbox(titleData != null ? (Boolean)titleData.getValue() : null);
      } else {
         titleVisible = false;
      }

      Boolean adVisibleValue;
      // adVisible comes from the AdViewModel, which may be null, in which case the ad image stays
      // hidden.
      if ((dirtyFlags & 0x800000000L) != 0L) {
         LiveData adVisibleData;
         if (viewState != null) {
            adVisibleData = viewState.adVisible;
         } else {
            adVisibleData = null;
         }

         this.updateLiveDataRegistration(14, adVisibleData);
         if (adVisibleData != null) {
            adVisibleValue = (Boolean)adVisibleData.getValue();
         } else {
            adVisibleValue = null;
         }
      } else {
         adVisibleValue = null;
      }

      // Falls back to the LiveData and value read earlier when the view model is null.
      if ((dirtyFlags & 0x80000000L) != 0L) {
         LiveData selectedData = viewModel != null ? viewModel.getActionSelected() : actionSelectedData;
         this.updateLiveDataRegistration(12, selectedData);
         actionSelected = ViewDataBinding.safeUnbox(selectedData != null ? (Boolean)selectedData.getValue() : actionSelectedValue);
      }

      long hintFlags = dirtyFlags & 0x8800eL;
      boolean selectAllHintAllowed;
      if (hintFlags != 0L) {
         // The hint is allowed only outside selection mode and when needPermission is false; if
         // so, bit 0x2000000 asks for viewModel.loading below.
         selectAllHintAllowed = ViewDataBinding.safeUnbox(Boolean.valueOf(!notSelectionMode ? false : notLoading));
         if (hintFlags != 0L) {
            dirtyFlags |= selectAllHintAllowed ? 0x2000000L : 0x1000000L;
         }
      } else {
         selectAllHintAllowed = false;
      }

      boolean recordFrameVisible;
      // The record frame and thirdActionText show only outside selection mode while
      // viewModel.loading is false.
      if ((dirtyFlags & 0x8800aL) != 0L && notSelectionMode) {
         recordFrameVisible = hideRecordButton;
      } else {
         recordFrameVisible = false;
      }

      // Header shows for selectionMode and titleVisible; check-all box for checkAllVisible and not
      // loading; status text for not selectionMode and actionSelected; ad image for not
      // selectionMode and adVisible, so a null adVisible hides it.
      boolean headerVisible = (dirtyFlags & 0x88018L) != 0L ? !selectionMode ? false : titleVisible : false;
      boolean checkAllBoxVisible = (dirtyFlags & 0x8a002L) != 0L && checkAllVisible ? hideRecordButton : false;
      boolean statusVisible = (dirtyFlags & 0x89008L) != 0L ? notSelectionMode ? actionSelected : false : false;
      boolean adViewVisible = (dirtyFlags & 0xac008L) != 0L
            ? ViewDataBinding.safeUnbox(Boolean.valueOf(notSelectionMode ? ViewDataBinding.safeUnbox(adVisibleValue) : false)) : false;
      // Final input for the hint, which therefore shows only when selection mode is off,
      // needPermission is false and viewModel.loading is false.
      if ((dirtyFlags & 0x2000000L) != 0L) {
         if (viewModel != null) {
            recordButtonData = viewModel.loading;
         }

         this.updateLiveDataRegistration(1, recordButtonData);
         recordButtonVisible = ViewDataBinding.safeUnbox(recordButtonData != null ? (Boolean)recordButtonData.getValue() : recordButtonValue);
         if ((dirtyFlags & 0x88002L) != 0L) {
            if (recordButtonVisible) {
               dirtyFlags |= 0x200000000L;
            } else {
               dirtyFlags |= 0x100000000L;
            }
         }

         hideRecordButton = !recordButtonVisible;
      }

      long hintDirty = dirtyFlags & 0x8800eL;
      // from here on hideRecordButton is the visibility of the select-all hint
      if (hintDirty == 0L || !selectAllHintAllowed) {
         hideRecordButton = false;
      }

      // Each view update is guarded by the same mask used to compute its value, so a view is
      // touched only when one of its inputs changed.
      if ((dirtyFlags & 0x8a002L) != 0L) {
         ViewBindingAdapters.bindVisibleGone(this.checkAllBox, checkAllBoxVisible);
      }

      if ((dirtyFlags & 0x88002L) != 0L) {
         ViewBindingAdapters.bindVisibleGone(this.recordButtonFrame, recordButtonVisible);
         ViewBindingAdapters.bindVisibleGone(this.mboundView12, recordButtonVisible);
         this.spinKitView.setVisibility(spinKitVisibility);
      }

      // Bit 0x80000 is set only by invalidateAll, so listeners are attached once per full
      // invalidate.
      if ((dirtyFlags & 0x80000L) != 0L) {
         this.firstActionButton.setOnClickListener(this.mCallback4);
         this.selectAllText.setOnClickListener(this.mCallback5);
         this.thirdActionText.setOnClickListener(this.mCallback6);
      }

      if ((dirtyFlags & 0x89000L) != 0L) {
         ViewBindingAdapters.bindSelected(this.firstActionButton, actionSelected);
      }

      if ((0x88008L & dirtyFlags) != 0L) {
         ViewBindingAdapters.bindVisibleGone(this.firstActionButton, firstActionVisible);
      }

      if ((dirtyFlags & 0x8800aL) != 0L) {
         ViewBindingAdapters.bindVisibleGone(this.recordFrame, recordFrameVisible);
         ViewBindingAdapters.bindVisibleGone(this.thirdActionText, recordFrameVisible);
      }

      if ((dirtyFlags & 0x88018L) != 0L) {
         ViewBindingAdapters.bindVisibleGone(this.mboundView03, headerVisible);
      }

      if ((dirtyFlags & 0xac008L) != 0L) {
         ViewBindingAdapters.bindVisibleGone(this.mboundView11, adViewVisible);
      }

      // 0xc0000 is the actions bit or a full invalidate; it is the only update a setPresenter call
      // alone can cause.
      if ((0xc0000L & dirtyFlags) != 0L) {
         this.mboundView21.setItem(actions);
      }

      if ((0x88200L & dirtyFlags) != 0L) {
         this.mboundView21.setText(emptyMessage);
      }

      // The empty view receives showEmpty through setChecked and needPermission through
      // setSelected.
      if ((0x88001L & dirtyFlags) != 0L) {
         this.mboundView21.setChecked(empty);
      }

      if ((0x88004L & dirtyFlags) != 0L) {
         this.mboundView21.setSelected(loading);
      }

      if ((0x88400L & dirtyFlags) != 0L) {
         // The same label goes to both the select-all text and the select-all hint.
         TextViewBindingAdapter.setText(this.selectAllText, selectAllLabel);
         TextViewBindingAdapter.setText(this.selectAllHint, selectAllLabel);
      }

      if ((0x88800L & dirtyFlags) != 0L) {
         ViewBindingAdapters.bindVisibleGone(this.selectAllText, selectAllVisible);
      }

      if ((0x88080L & dirtyFlags) != 0L) {
         ViewBindingAdapters.bindVisibleGone(this.mboundView9, bottomBarVisible);
      }

      if ((dirtyFlags & 0x88005L) != 0L) {
         ViewBindingAdapters.bindVisibleGone(this.permissionFrame, permissionFrameVisible);
      }

      if (hintDirty != 0L) {
         ViewBindingAdapters.bindVisibleGone(this.selectAllHint, hideRecordButton);
      }

      if ((dirtyFlags & 0x88020L) != 0L) {
         TextViewBindingAdapter.setText(this.showFooterText, footerText);
      }

      if ((0x88100L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.thirdActionText, actionText);
      }

      if ((0x88040L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.statusText, statusTextValue);
      }

      if ((dirtyFlags & 0x89008L) != 0L) {
         ViewBindingAdapters.bindVisibleGone(this.statusText, statusVisible);
      }

      // The included bindings run after this binding's own views; each acts only on its own
      // pending changes.
      executeBindingsOn(this.mboundView01);
      executeBindingsOn(this.mboundView21);
   }

   /**
    * True while this binding has any pending bit or either included binding reports pending work.
    */
   @Override
   public boolean hasPendingBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
      }

      if (dirtyFlags == 0L) {
         if (!this.mboundView01.hasPendingBindings()) {
            return this.mboundView21.hasPendingBindings();
         } else {
            return true;
         }
      } else {
         return true;
      }
   }

   /**
    * Sets only 0x80000, which every tested mask contains. Example: right after this the flags are
    * 0x80000, so the next pass reads every LiveData, updates every view and attaches the click
    * listeners.
    */
   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 524288L;
      }

      this.mboundView01.invalidateAll();
      this.mboundView21.invalidateAll();
      this.requestRebind();
   }

   /**
    * Routes a LiveData change to the handler for its local id; the ids match the
    * updateLiveDataRegistration calls in executeBindings, and an unknown id returns false so no
    * rebind is scheduled.
    */
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeField0((MutableLiveData)object, fieldId);
      case 1:
         return this.onChangeField1((MutableLiveData)object, fieldId);
      case 2:
         return this.onChangeField2((MutableLiveData)object, fieldId);
      case 3:
         return this.onChangeField3((MutableLiveData)object, fieldId);
      case 4:
         return this.onChangeField4((MutableLiveData)object, fieldId);
      case 5:
         return this.onChangeField5((MutableLiveData)object, fieldId);
      case 6:
         return this.onChangeField6((MutableLiveData)object, fieldId);
      case 7:
         return this.onChangeField7((MutableLiveData)object, fieldId);
      case 8:
         return this.onChangeField8((MutableLiveData)object, fieldId);
      case 9:
         return this.onChangeField9((MutableLiveData)object, fieldId);
      case 10:
         return this.onChangeField10((MutableLiveData)object, fieldId);
      case 11:
         return this.onChangeField11((MutableLiveData)object, fieldId);
      case 12:
         return this.onChangeField12((MutableLiveData)object, fieldId);
      case 13:
         return this.onChangeField13((MutableLiveData)object, fieldId);
      case 14:
         return this.onChangeField14((MutableLiveData)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * Forwards the owner to both included bindings so their LiveData observers follow the same
    * lifecycle.
    */
   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.mboundView01.setLifecycleOwner(owner);
      this.mboundView21.setLifecycleOwner(owner);
   }

   /**
    * Bit 0x40000 lies outside 0xaffff, so a new presenter changes no view state; it only reaches
    * the empty view, while clicks read mActions directly.
    */
   @Override
   public void setPresenter(@Nullable VideoFragment2.Actions actions) {
      this.mActions = actions;
      synchronized(this) {
         this.mDirtyFlags |= 262144L;
      }

      this.notifyPropertyChanged(BR3.click);
      super.requestRebind();
   }

   /**
    * Stores the adapter only; it sets no dirty bit and requests no rebind.
    */
   @Override
   public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
      this.mAdapter = adapter;
   }

   /**
    * Maps a BR3 variable id to its setter and returns false for any id this layout does not
    * declare.
    */
   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      if (BR3.viewModel == variableId) {
         this.setViewModel((VideoViewModel)variable);
      } else if (BR3.adapter == variableId) {
         this.setAdapter((RecyclerView.Adapter)variable);
      } else if (BR3.adViewModel == variableId) {
         this.setViewState((AdViewModel)variable);
      } else {
         if (BR3.click != variableId) {
            return false;
         }

         this.setPresenter((VideoFragment2.Actions)variable);
      }

      return true;
   }

   /**
    * 0x8000 is in every view mask, so a new view model re-registers all its LiveData and refreshes
    * every view bound to it.
    */
   @Override
   public void setViewModel(@Nullable VideoViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 32768L;
      }

      this.notifyPropertyChanged(BR3.viewModel);
      super.requestRebind();
   }

   /**
    * With flags of 0x20000 only, the pass reads selectionMode and sets the ad bit, so only the ad
    * image visibility is recomputed.
    */
   @Override
   public void setViewState(@Nullable AdViewModel viewState) {
      this.mViewState = viewState;
      synchronized(this) {
         this.mDirtyFlags |= 131072L;
      }

      this.notifyPropertyChanged(BR3.adViewModel);
      super.requestRebind();
   }
}
