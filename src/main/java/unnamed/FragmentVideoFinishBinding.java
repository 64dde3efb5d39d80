/*
 * Binds the video-finish layout. One Boolean LiveData, loadingState on a SharedViewModel, decides
 * which of five views show, and seven click listeners forward taps to a
 * VideoEditFinishFragment.ClickHandler. setViewModel, setActionHandler and LiveData changes OR
 * bits into mDirtyFlags under the object lock and request a rebind. executeBindings takes and
 * clears those bits, re-registers the LiveData observer, sets visibility, and on a full
 * invalidation wires the listeners. Taps come back through onItemClick, which reads the handler at
 * that moment, so the handler can be set before or after binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.adlibrary.view.QNetAdLayout;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFinishFragment;
import com.galvonor.screenrecorder.view.CircularProgressView;
import com.youth.banner.Banner;

/**
 * Implements ClickCallback.ClickHandler so that the seven listeners built in the constructor can
 * call back into onItemClick on this binding.
 */
public class FragmentVideoFinishBinding extends VideoEditFinishBindingBase implements ClickCallback.ClickHandler {
   /**
    * This layout has no included layouts, so mapBindings gets a null table here.
    */
   @Nullable
   private static final ViewDataBinding.IncludedLayouts INCLUDES;
   /**
    * Maps the ids of views that are found only by id to their slots, 11 to 19, in the bindings
    * array; the static block fills it.
    */
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * Pending-work bits, read and written only under the object lock: 1 means loadingState changed,
    * 2 a new view model, 4 a new action handler and 8 a full invalidation. executeBindings acts on
    * 1, 2 and 8. Bit 4 needs no view work because onItemClick reads actionHandler when a tap
    * arrives.
    */
   private long mDirtyFlags;
   @NonNull
   private final LinearLayout rootLayout;
   @NonNull
   private final ImageButton backButton;
   @NonNull
   private final TextView cancelButton;
   @NonNull
   private final TextView titleView;
   /**
    * Each of the seven listeners is a ClickCallback built with this binding and a number from 1 to
    * 7. That number, not the field name, picks the case that runs in onItemClick.
    */
   @Nullable
   private final View.OnClickListener cancelClickListener;
   @Nullable
   private final View.OnClickListener saveClickListener;
   @Nullable
   private final View.OnClickListener backClickListener;
   @Nullable
   private final View.OnClickListener playClickListener;
   @Nullable
   private final View.OnClickListener shareClickListener;
   @Nullable
   private final View.OnClickListener deleteClickListener;
   @Nullable
   private final View.OnClickListener closeClickListener;

   public FragmentVideoFinishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the root and returns 20 slots; slots 11 to 19 come from the id table in
      // the static block.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, sViewsWithIds));
   }

   private FragmentVideoFinishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 is the count of observed local fields: only loadingState, registered at index 0 in
      // executeBindings.
      super(bindingComponent, root, 1, (QNetAdLayout)bindings[16], (Banner)bindings[15], (CircularProgressView)bindings[9], (HorizontalScrollView)bindings[14], (ImageButton)bindings[3], (ImageButton)bindings[1], (ImageView)bindings[10], (ImageView)bindings[13], (ImageView)bindings[17], (RelativeLayout)bindings[12], (View)bindings[11], (TextView)bindings[19], (TextView)bindings[6], (TextView)bindings[18], (TextView)bindings[8], (View)bindings[7]);
      this.mDirtyFlags = -1L;
      // Views that get values or listeners from this binding have their tag cleared once
      // mapBindings has found them.
      this.adContainer.setTag((Object)null);
      this.backView.setTag((Object)null);
      this.playView.setTag((Object)null);
      this.cancelView.setTag((Object)null);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.backButton = (ImageButton)bindings[2];
      this.backButton.setTag((Object)null);
      this.cancelButton = (TextView)bindings[4];
      this.cancelButton.setTag((Object)null);
      this.titleView = (TextView)bindings[5];
      this.titleView.setTag((Object)null);
      this.shareView.setTag((Object)null);
      this.saveView.setTag((Object)null);
      this.hintView.setTag((Object)null);
      // Stores this binding on the root view so it can later be looked up from that view.
      this.setRootTag(root);
      // The second argument is the number that onItemClick receives as position; each of 1 to 7 is
      // used once.
      this.cancelClickListener = new ClickCallback(this, 7);
      this.saveClickListener = new ClickCallback(this, 5);
      this.backClickListener = new ClickCallback(this, 3);
      this.playClickListener = new ClickCallback(this, 1);
      this.shareClickListener = new ClickCallback(this, 6);
      this.deleteClickListener = new ClickCallback(this, 4);
      this.closeClickListener = new ClickCallback(this, 2);
      // Replaces the -1 set above with bit 8 alone and schedules the first pass, which wires the
      // listeners and reads loadingState.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 8 alone is enough for a full pass, because every mask in executeBindings includes
         // it.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any set bit counts as pending, including bit 4, for which executeBindings does no view
         // work.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Generic callers set variables by BR id. CODE_15 and CODE_2 are the only ids accepted; any
      // other id returns false and changes nothing.
      boolean variableSet = true;
      if (BR3.CODE_15 == variableId) {
         this.setViewModel((SharedViewModel)variable);
      } else {
         if (BR3.CODE_2 != variableId) {
            variableSet = false;
            return variableSet;
         }

         this.setActionHandler((VideoEditFinishFragment.ClickHandler)variable);
      }

      return variableSet;
   }

   @Override
   public void setViewModel(@Nullable SharedViewModel viewModel) {
      // The field is written before bit 2 is set, so a pass that sees the bit reads the new view
      // model.
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(BR3.CODE_15);
      super.requestRebind();
   }

   @Override
   public void setActionHandler(@Nullable VideoEditFinishFragment.ClickHandler actionHandler) {
      this.actionHandler = actionHandler;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(BR3.CODE_2);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0:
            // Index 0 is the only observed field, the loadingState LiveData; other indices report
            // no change.
            return this.onLiveDataChanged((MutableLiveData)object, fieldId);
         default:
            return false;
      }
   }

   private boolean onLiveDataChanged(MutableLiveData<Boolean> LiveData, int fieldId) {
      // Only a CODE_0 change marks bit 1, and returning true makes the base class schedule a
      // rebind.
      if (fieldId == BR3.CODE_0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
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
         // Flags are copied and cleared under the lock, so a change arriving during this pass sets
         // fresh bits for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      SharedViewModel viewModel = this.viewModel;
      // 11 = 8 + 2 + 1: a full invalidation, a new view model or a loadingState change.
      long viewModelDirtyFlags = dirtyFlags & 11L;
      int viewModelLoadingStateViewVISIBLEViewGONE = 0;
      int viewModelLoadingStateViewGONEViewVISIBLE;
      if (viewModelDirtyFlags != 0L) {
         LiveData viewModelLoadingState;
         if (viewModel != null) {
            viewModelLoadingState = viewModel.loadingState;
         } else {
            viewModelLoadingState = null;
         }

         // Re-registering index 0 on every pass moves the observer from the old view model's
         // LiveData to the current one, or drops it when viewModel is null.
         this.updateLiveDataRegistration(0, viewModelLoadingState);
         // safeUnbox turns a missing LiveData or a null value into false, so null behaves exactly
         // like false.
         boolean viewModelLoadingStateGetValue = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? (Boolean)viewModelLoadingState.getValue() : null);
         if (viewModelDirtyFlags != 0L) {
            if (viewModelLoadingStateGetValue) {
               dirtyFlags |= 32L;
            } else {
               dirtyFlags |= 16L;
            }
         }

         boolean viewModelLoadingStateGetValueIsFalse = !viewModelLoadingStateGetValue;
         int viewModelLoadingStateViewVISIBLE = viewModelLoadingStateGetValue ? 0 : 8;
         if ((dirtyFlags & 11L) != 0L) {
            if (viewModelLoadingStateGetValueIsFalse) {
               dirtyFlags |= 128L;
            } else {
               dirtyFlags |= 64L;
            }
         }

         if (!viewModelLoadingStateGetValueIsFalse) {
            viewModelLoadingStateViewVISIBLEViewGONE = 8;
         }

         // Trace: when loadingState is true, 0 (View.VISIBLE) ends up in the first variable and 8
         // (View.GONE) in the second, so adContainer, cancelView, saveView and hintView show and
         // playView hides. When it is false the result is the reverse. Go by this trace, not the
         // variable names.
         viewModelLoadingStateViewGONEViewVISIBLE = viewModelLoadingStateViewVISIBLEViewGONE;
         viewModelLoadingStateViewVISIBLEViewGONE = viewModelLoadingStateViewVISIBLE;
      } else {
         viewModelLoadingStateViewGONEViewVISIBLE = 0;
      }

      if ((11L & dirtyFlags) != 0L) {
         this.adContainer.setVisibility(viewModelLoadingStateViewVISIBLEViewGONE);
         this.playView.setVisibility(viewModelLoadingStateViewGONEViewVISIBLE);
         this.cancelView.setVisibility(viewModelLoadingStateViewVISIBLEViewGONE);
         this.saveView.setVisibility(viewModelLoadingStateViewVISIBLEViewGONE);
         this.hintView.setVisibility(viewModelLoadingStateViewVISIBLEViewGONE);
      }

      // bit 8 is set only by invalidateAll, so the listeners are bound once
      if ((dirtyFlags & 8L) != 0L) {
         // Wiring by number: backView 3 (onEditAgain), playView 1 (onBack), cancelView 7
         // (onCloseRequested), backButton 2 (onExitRequested), cancelButton 4 (onShare), titleView
         // 5 (onShowPath), shareView 6 (openResult).
         this.backView.setOnClickListener(this.backClickListener);
         this.playView.setOnClickListener(this.playClickListener);
         this.cancelView.setOnClickListener(this.cancelClickListener);
         this.backButton.setOnClickListener(this.closeClickListener);
         this.cancelButton.setOnClickListener(this.deleteClickListener);
         this.titleView.setOnClickListener(this.saveClickListener);
         this.shareView.setOnClickListener(this.shareClickListener);
      }

   }

   @Override
   public final void onItemClick(int position, View view) {
      // position is the number a listener was built with. actionHandler is read at tap time, so a
      // handler set after binding takes effect at once. With no handler a tap does nothing, and
      // numbers outside 1 to 7 also do nothing.
      switch (position) {
         case 1:
            VideoEditFinishFragment.ClickHandler handler = this.actionHandler;
            if (handler != null) {
               handler.onBack();
            }
            break;
         case 2:
            handler = this.actionHandler;
            if (handler != null) {
               handler.onExitRequested();
            }
            break;
         case 3:
            handler = this.actionHandler;
            if (handler != null) {
               handler.onEditAgain();
            }
            break;
         case 4:
            handler = this.actionHandler;
            if (handler != null) {
               handler.onShare();
            }
            break;
         case 5:
            handler = this.actionHandler;
            if (handler != null) {
               handler.onShowPath();
            }
            break;
         case 6:
            handler = this.actionHandler;
            if (handler != null) {
               handler.openResult();
            }
            break;
         case 7:
            handler = this.actionHandler;
            if (handler != null) {
               handler.onCloseRequested();
            }
      }

   }

   static {
      INCLUDES = null;
      // These views are found only by id, into the slots that the constructor reads. For example,
      // ad_container lands in slot 16, which is the first view passed to the base constructor.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.status_bar_view, 11);
      sViewsWithIds.put(R.id.relativeLayout, 12);
      sViewsWithIds.put(R.id.iv_video_image, 13);
      sViewsWithIds.put(R.id.hs_share, 14);
      sViewsWithIds.put(R.id.bn_video, 15);
      sViewsWithIds.put(R.id.ad_container, 16);
      sViewsWithIds.put(R.id.qnet_native_single_image, 17);
      sViewsWithIds.put(R.id.tv_save_hint, 18);
      sViewsWithIds.put(R.id.tv_already_save, 19);
   }
}
