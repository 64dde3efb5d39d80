/*
 * Binds the image-edit screen. Five Boolean LiveData on a ToolbarViewModel drive bindVisibleGone
 * and bindEnabled calls on layout, crop and paint views. The view model, two handlers and a
 * RecyclerView adapter are handed down to the crop and paint include bindings. Setters and
 * LiveData changes OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears those bits, does only the work whose mask matches, and ends by
 * running both includes. invalidateAll and setLifecycleOwner are passed on to the includes too,
 * and five taps on the top bar reach onItemClick, which forwards them to the ToolActions handler
 * read at that moment.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pridelor.libbase.binding.ViewBindingAdapters;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Binds the image-edit layout with two included bindings: crop at slot 11 and paint strokeLayout at
 * slot 12. Dirty bits: 1 is the strokeLayout include, 2 showColorPicker, 4 showPanel, 8 showBrush, 16
 * showText, 32 confirmEnabled, 64 a new view model, 128 colorHandler, 256 filterHandler, 512
 * adapter, 1024 cropHandler, and 2048 a full invalidation.
 */
public class ImageEditFragmentBinding extends ImageEditFragmentBinding2 implements ClickCallback.ClickHandler {
   /**
    * Sized to the 16 binding slots; the static block records that slot 1 holds the two includes at
    * slots 11 and 12.
    */
   @Nullable
   private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(16);
   /**
    * Maps the ids of views found only by id to slots 13 to 15.
    */
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   @NonNull
   private final FrameLayout rootFrame;
   @NonNull
   private final LinearLayout topLayout;
   @NonNull
   private final RelativeLayout bottomLayout;
   /**
    * The crop include from slot 11 is held here, while the paint include from slot 12 is the base
    * class's strokeLayout. This binding passes its view model, listeners, lifecycle owner and
    * invalidation down to both.
    */
   @Nullable
   private final ImageEditCropBinding cropIncludeBinding;
   @NonNull
   private final LinearLayout toolbarLayout;
   @NonNull
   private final ImageButton backButton;
   @NonNull
   private final TextView titleView;
   @NonNull
   private final LinearLayout paintLayout;
   /**
    * Its enabled state follows confirmEnabled, and a tap on it runs case 3 of onItemClick.
    */
   @NonNull
   private final TextView saveView;
   @NonNull
   private final TextView undoView;
   @NonNull
   private final TextView redoView;
   /**
    * Each of these five ClickCallback listeners carries a number, and that number, not the field
    * name, decides which handler method onItemClick runs.
    */
   @Nullable
   private final View.OnClickListener rotateClickListener;
   @Nullable
   private final View.OnClickListener cropClickListener;
   @Nullable
   private final View.OnClickListener paintClickListener;
   @Nullable
   private final View.OnClickListener flipClickListener;
   @Nullable
   private final View.OnClickListener resetClickListener;

   public ImageEditFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings fills 16 slots, creates the two include bindings from INCLUDES and takes slots
      // 13 to 15 from the id table.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, sViewsWithIds));
   }

   private ImageEditFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 6 passed up counts the observed local fields: the strokeLayout include at 0 and five
      // LiveData at 1 to 5.
      super(bindingComponent, root, 6, (CropImageView)bindings[5], (FrameLayout)bindings[14], (ImageEditPaintBinding)bindings[12], (SpinKitView)bindings[15], (View)bindings[13]);
      this.mDirtyFlags = -1L;
      this.cropImageView.setTag((Object)null);
      // Both includes are registered as contained bindings, which is why executeBindings ends by
      // running them and hasPendingBindings checks them too.
      this.setContainedBinding(this.strokeLayout);
      this.rootFrame = (FrameLayout)bindings[0];
      this.rootFrame.setTag((Object)null);
      this.topLayout = (LinearLayout)bindings[1];
      this.topLayout.setTag((Object)null);
      this.bottomLayout = (RelativeLayout)bindings[10];
      this.bottomLayout.setTag((Object)null);
      this.cropIncludeBinding = (ImageEditCropBinding)bindings[11];
      this.setContainedBinding(this.cropIncludeBinding);
      this.toolbarLayout = (LinearLayout)bindings[2];
      this.toolbarLayout.setTag((Object)null);
      this.backButton = (ImageButton)bindings[3];
      this.backButton.setTag((Object)null);
      this.titleView = (TextView)bindings[4];
      this.titleView.setTag((Object)null);
      this.paintLayout = (LinearLayout)bindings[6];
      this.paintLayout.setTag((Object)null);
      this.saveView = (TextView)bindings[7];
      this.saveView.setTag((Object)null);
      this.undoView = (TextView)bindings[8];
      this.undoView.setTag((Object)null);
      this.redoView = (TextView)bindings[9];
      this.redoView.setTag((Object)null);
      this.setRootTag(root);
      // The numbers 1 to 5 match the cases of onItemClick, and each is used once.
      this.rotateClickListener = new ClickCallback(this, 4);
      this.cropClickListener = new ClickCallback(this, 1);
      this.paintClickListener = new ClickCallback(this, 5);
      this.flipClickListener = new ClickCallback(this, 3);
      this.resetClickListener = new ClickCallback(this, 2);
      // Replaces the -1 above with bit 2048 alone and schedules the first pass.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Every mask in executeBindings contains 2048, so this bit alone redoes all reads,
         // handoffs and listener wiring.
         this.mDirtyFlags = 2048L;
      }

      // Each include is invalidated as well, so it rebinds fully when executeBindingsOn runs it at
      // the end of this binding's pass.
      this.cropIncludeBinding.invalidateAll();
      this.strokeLayout.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Work is pending if this binding or either include has any; the includes are asked only
         // after the lock is released.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.cropIncludeBinding.hasPendingBindings()) {
         return true;
      } else {
         return this.strokeLayout.hasPendingBindings();
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // CODE_15, CODE_3, CODE_11, CODE_1 and CODE_2 are the five accepted ids, and any other id
      // returns false without side effects. Each branch casts the value to the setter's type, so a
      // value of the wrong type throws ClassCastException.
      boolean variableSet = true;
      if (BR3.CODE_15 == variableId) {
         this.setViewModel((ToolbarViewModel)variable);
      } else if (BR3.CODE_3 == variableId) {
         this.setColorHandler((ImageEditFragment.CropActions)variable);
      } else if (BR3.CODE_11 == variableId) {
         this.setFilterHandler((ImageEditFragment.DoodleActions)variable);
      } else if (BR3.CODE_1 == variableId) {
         this.setAdapter((RecyclerView.Adapter)variable);
      } else {
         if (BR3.CODE_2 != variableId) {
            variableSet = false;
            return variableSet;
         }

         this.setCropHandler((ImageEditFragment.ToolActions)variable);
      }

      return variableSet;
   }

   @Override
   public void setViewModel(@Nullable ToolbarViewModel viewModel) {
      // Bit 64 is in every LiveData mask and in mask 2112. A new view model therefore re-reads all
      // five values, re-registers their observers and is handed to both includes.
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(BR3.CODE_15);
      super.requestRebind();
   }

   @Override
   public void setColorHandler(@Nullable ImageEditFragment.CropActions colorHandler) {
      // Bit 128 reaches only the setCropListener handoff to the crop include, through mask 2176.
      this.colorHandler = colorHandler;
      synchronized(this) {
         this.mDirtyFlags |= 128L;
      }

      this.notifyPropertyChanged(BR3.CODE_3);
      super.requestRebind();
   }

   @Override
   public void setFilterHandler(@Nullable ImageEditFragment.DoodleActions filterHandler) {
      // Bit 256 reaches only strokeLayout.setListener, through mask 2304.
      this.filterHandler = filterHandler;
      synchronized(this) {
         this.mDirtyFlags |= 256L;
      }

      this.notifyPropertyChanged(BR3.CODE_11);
      super.requestRebind();
   }

   @Override
   public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
      // Bit 512 reaches only strokeLayout.setAdapter, through mask 2560.
      this.adapter = adapter;
      synchronized(this) {
         this.mDirtyFlags |= 512L;
      }

      this.notifyPropertyChanged(BR3.CODE_1);
      super.requestRebind();
   }

   @Override
   public void setCropHandler(@Nullable ImageEditFragment.ToolActions cropHandler) {
      // Bit 1024 matches no mask in executeBindings, because cropHandler is read at tap time in
      // onItemClick.
      this.cropHandler = cropHandler;
      synchronized(this) {
         this.mDirtyFlags |= 1024L;
      }

      this.notifyPropertyChanged(BR3.CODE_2);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId matches the index passed to updateLiveDataRegistration. 1 is showColorPicker,
      // 2 showPanel, 3 showBrush, 4 showText, 5 confirmEnabled, and 0 is the strokeLayout include.
      switch (localFieldId) {
         case 0:
            return this.onIncludeChanged((ImageEditPaintBinding)object, fieldId);
         case 1:
            return this.onSavingChanged((MutableLiveData)object, fieldId);
         case 2:
            return this.onCancelChanged((MutableLiveData)object, fieldId);
         case 3:
            return this.onLoadingChanged((MutableLiveData)object, fieldId);
         case 4:
            return this.onProgressChanged((MutableLiveData)object, fieldId);
         case 5:
            return this.onEditingChanged((MutableLiveData)object, fieldId);
         default:
            return false;
      }
   }

   private boolean onIncludeChanged(ImageEditPaintBinding ImageEditPaintBinding, int fieldId) {
      if (fieldId == BR3.CODE_0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Worked case: showColorPicker posts a value, this sets bit 2, and returning true makes the
    * base class request a rebind. In that pass 2 & 2174 and 2 & 2114 are nonzero while the other
    * masks miss bit 2, so only showColorPicker is read and only bottomLayout is updated.
    */
   private boolean onSavingChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
      if (fieldId == BR3.CODE_0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Same pattern at bit 4 for showPanel: its value reaches toolbarLayout and paintLayout through
    * mask 2116.
    */
   private boolean onCancelChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
      if (fieldId == BR3.CODE_0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onLoadingChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
      if (fieldId == BR3.CODE_0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onProgressChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
      if (fieldId == BR3.CODE_0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Same pattern at bit 32 for confirmEnabled, whose value reaches only saveView.
    */
   private boolean onEditingChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
      if (fieldId == BR3.CODE_0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // A snapshot is taken and cleared under the lock, so changes during the pass set bits for
         // the next one.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ToolbarViewModel viewModel = this.viewModel;
      ImageEditFragment.CropActions colorHandler = this.colorHandler;
      ImageEditFragment.DoodleActions filterHandler = this.filterHandler;
      RecyclerView.Adapter adapter = this.adapter;
      boolean viewModelConfirmEnabledGetValue = false;
      boolean viewModelShowColorPickerGetValue;
      boolean viewModelShowPanelGetValue;
      boolean viewModelShowBrushGetValue;
      boolean viewModelShowTextGetValue;
      // 2174 is 2048 + 64 plus the five LiveData bits 2, 4, 8, 16 and 32; if none is set, no
      // LiveData is read.
      if ((2174L & dirtyFlags) != 0L) {
         // Each value below is read only when its own bit, 64 or 2048 is set. Re-registering at
         // its index moves the observer to the current view model's LiveData, or drops it when
         // viewModel is null, and safeUnbox makes null count as false.
         if ((dirtyFlags & 2114L) != 0L) {
            LiveData viewModelShowColorPicker;
            if (viewModel != null) {
               viewModelShowColorPicker = viewModel.showColorPicker;
            } else {
               viewModelShowColorPicker = null;
            }

            this.updateLiveDataRegistration(1, viewModelShowColorPicker);
            viewModelShowColorPickerGetValue = ViewDataBinding.safeUnbox(viewModelShowColorPicker != null ? (Boolean)viewModelShowColorPicker.getValue() : null);
         } else {
            viewModelShowColorPickerGetValue = false;
         }

         if ((dirtyFlags & 2116L) != 0L) {
            LiveData viewModelShowPanel;
            if (viewModel != null) {
               viewModelShowPanel = viewModel.showPanel;
            } else {
               viewModelShowPanel = null;
            }

            this.updateLiveDataRegistration(2, viewModelShowPanel);
            viewModelShowPanelGetValue = ViewDataBinding.safeUnbox(viewModelShowPanel != null ? (Boolean)viewModelShowPanel.getValue() : null);
         } else {
            viewModelShowPanelGetValue = false;
         }

         if ((dirtyFlags & 2120L) != 0L) {
            LiveData viewModelShowBrush;
            if (viewModel != null) {
               viewModelShowBrush = viewModel.showBrush;
            } else {
               viewModelShowBrush = null;
            }

            this.updateLiveDataRegistration(3, viewModelShowBrush);
            viewModelShowBrushGetValue = ViewDataBinding.safeUnbox(viewModelShowBrush != null ? (Boolean)viewModelShowBrush.getValue() : null);
         } else {
            viewModelShowBrushGetValue = false;
         }

         if ((dirtyFlags & 2128L) != 0L) {
            LiveData viewModelShowText;
            if (viewModel != null) {
               viewModelShowText = viewModel.showText;
            } else {
               viewModelShowText = null;
            }

            this.updateLiveDataRegistration(4, viewModelShowText);
            viewModelShowTextGetValue = ViewDataBinding.safeUnbox(viewModelShowText != null ? (Boolean)viewModelShowText.getValue() : null);
         } else {
            viewModelShowTextGetValue = false;
         }

         if ((dirtyFlags & 2144L) != 0L) {
            LiveData viewModelConfirmEnabled;
            if (viewModel != null) {
               viewModelConfirmEnabled = viewModel.confirmEnabled;
            } else {
               viewModelConfirmEnabled = null;
            }

            this.updateLiveDataRegistration(5, viewModelConfirmEnabled);
            viewModelConfirmEnabledGetValue = ViewDataBinding.safeUnbox(viewModelConfirmEnabled != null ? (Boolean)viewModelConfirmEnabled.getValue() : null);
         }
      } else {
         viewModelShowColorPickerGetValue = false;
         viewModelShowPanelGetValue = false;
         viewModelShowBrushGetValue = false;
         viewModelConfirmEnabledGetValue = false;
         viewModelShowTextGetValue = false;
      }

      // Each handler and adapter mask is that value's own bit plus 2048, so the value is handed on
      // only when it changed or on a full pass.
      long colorHandlerDirtyFlags = dirtyFlags & 2176L;
      long filterHandlerDirtyFlags = dirtyFlags & 2304L;
      long adapterDirtyFlags = dirtyFlags & 2560L;
      if ((dirtyFlags & 2120L) != 0L) {
         // showBrush strokeLayout both the crop view and the root of the crop include.
         ViewBindingAdapters.bindVisibleGone(this.cropImageView, viewModelShowBrushGetValue);
         ViewBindingAdapters.bindVisibleGone(this.cropIncludeBinding.getRoot(), viewModelShowBrushGetValue);
      }

      if (filterHandlerDirtyFlags != 0L) {
         this.strokeLayout.setListener(filterHandler);
      }

      if (adapterDirtyFlags != 0L) {
         this.strokeLayout.setAdapter(adapter);
      }

      if ((2128L & dirtyFlags) != 0L) {
         // The paint include's root follows showText, while showBrush drives the crop side above.
         ViewBindingAdapters.bindVisibleGone(this.strokeLayout.getRoot(), viewModelShowTextGetValue);
      }

      if ((2112L & dirtyFlags) != 0L) {
         // Bit 64 (mask 2112) hands the same view model to both includes so their own bindings can
         // read it.
         this.strokeLayout.setViewModel(viewModel);
         this.cropIncludeBinding.setViewModel(viewModel);
      }

      if ((dirtyFlags & 2114L) != 0L) {
         ViewBindingAdapters.bindVisibleGone(this.bottomLayout, viewModelShowColorPickerGetValue);
      }

      if (colorHandlerDirtyFlags != 0L) {
         this.cropIncludeBinding.setCropListener(colorHandler);
      }

      if ((dirtyFlags & 2116L) != 0L) {
         ViewBindingAdapters.bindVisibleGone(this.toolbarLayout, viewModelShowPanelGetValue);
         ViewBindingAdapters.bindVisibleGone(this.paintLayout, viewModelShowPanelGetValue);
      }

      // bit 2048 is set only by invalidateAll, so the listeners are bound once
      if ((2048L & dirtyFlags) != 0L) {
         // Wiring by number: backButton 1 (onBackFromTools), titleView 2 (onResetImage), saveView
         // 3 (onSaveEdit), undoView 4 (onDoodleMode), redoView 5 (onDiscardEdits).
         this.backButton.setOnClickListener(this.cropClickListener);
         this.titleView.setOnClickListener(this.resetClickListener);
         this.saveView.setOnClickListener(this.flipClickListener);
         this.undoView.setOnClickListener(this.rotateClickListener);
         this.redoView.setOnClickListener(this.paintClickListener);
      }

      if ((dirtyFlags & 2144L) != 0L) {
         // saveView's enabled state follows confirmEnabled (mask 2144 = 2048 + 64 + 32): save once
         // there is a crop or a doodle; crop (titleView) stays open to a fresh picture.
         ViewBindingAdapters.bindEnabled(this.saveView, viewModelConfirmEnabledGetValue);
      }

      // The includes run last, so in this same pass they bind the view model, listeners and
      // adapter just set on them instead of waiting for another rebind.
      executeBindingsOn(this.cropIncludeBinding);
      executeBindingsOn(this.strokeLayout);
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      // The owner is passed to both includes so that LiveData used in their own layouts is
      // observed under the same owner as this binding's.
      super.setLifecycleOwner(lifecycleOwner);
      this.cropIncludeBinding.setLifecycleOwner(lifecycleOwner);
      this.strokeLayout.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final void onItemClick(int position, View view) {
      // cropHandler is read at tap time. A null handler makes the tap a no-op, and numbers outside
      // 1 to 5 do nothing.
      ImageEditFragment.ToolActions handler = null;
      boolean hasHandler = false;
      switch (position) {
         case 1:
            handler = this.cropHandler;
            hasHandler = handler != null;
            if (hasHandler) {
               handler.onBackFromTools();
            }
            break;
         case 2:
            handler = this.cropHandler;
            hasHandler = handler != null;
            if (hasHandler) {
               handler.onResetImage();
            }
            break;
         case 3:
            handler = this.cropHandler;
            hasHandler = handler != null;
            if (hasHandler) {
               handler.onSaveEdit();
            }
            break;
         case 4:
            handler = this.cropHandler;
            hasHandler = handler != null;
            if (hasHandler) {
               handler.onDoodleMode();
            }
            break;
         case 5:
            handler = this.cropHandler;
            hasHandler = handler != null;
            if (hasHandler) {
               handler.onDiscardEdits();
            }
      }

   }

   static {
      // Slot 1 (topLayout) contains both includes: layout_image_edit_crop goes to slot 11 and
      // layout_image_edit_paint to slot 12, matching the casts in the constructor.
      INCLUDES.setIncludes(1, new String[]{"layout_image_edit_crop", "layout_image_edit_paint"}, new int[]{11, 12}, new int[]{R.layout.layout_image_edit_crop, R.layout.layout_image_edit_paint});
      sViewsWithIds = new SparseIntArray();
      // status_bar_view, image_container and spin_kit are found by id into slots 13 to 15. For
      // example, spin_kit's slot 15 is the fourth view passed to the base constructor.
      sViewsWithIds.put(R.id.status_bar_view, 13);
      sViewsWithIds.put(R.id.image_container, 14);
      sViewsWithIds.put(R.id.spin_kit, 15);
   }
}
