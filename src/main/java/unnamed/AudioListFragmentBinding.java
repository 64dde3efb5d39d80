/*
 * Data-binding implementation for the audio list screen, linking a view model's loading LiveData
 * and a navigate-up handler to the views of audio_list_fragment, which includes an
 * empty_audio_list layout. Setters and LiveData change notices set bits in mDirtyFlags under this
 * object's monitor and request a rebind. executeBindings later takes and clears the mask, re-reads
 * the LiveData, toggles the recycler and the empty view, and attaches the back-button listener.
 * The included binding is invalidated, checked for pending work, given the lifecycle owner and
 * executed along with this one. Back-button clicks reach onItemClick, which calls whatever handler
 * is current.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.binding.ViewBindingAdapters;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.audio.AudioListFragment;
import com.galvonor.screenrecorder.ui.audio.AudioListViewModel;

public class AudioListFragmentBinding extends AudioListFragmentBinding2 implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots are collected: the FrameLayout in slot 2 contains the empty_audio_list
        // include, whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2
            , new String[] {"empty_audio_list"}
            , new int[] {4}
            , new int[] {R.layout.empty_audio_list});
        sViewsWithIds = new SparseIntArray();
        // Views reached only through their ids take slots 5 and 6, matching the casts passed to
        // the superclass below.
        sViewsWithIds.put(R.id.status_bar_view, 5);
        sViewsWithIds.put(R.id.ll_top, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView2;
    @Nullable
    private final EmptyAudioListBinding2 emptyAudioList;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks the loading LiveData, 0x2 the view model, 0x4 the handler and 0x8 a full
     * invalidation; all bits start set.
     */
    private long mDirtyFlags = -1L;

    public AudioListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AudioListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observed field, index 0, is reserved for the view model's loading LiveData.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (ImageButton) bindings[1]
            , (LinearLayout) bindings[6]
            , (View) bindings[5]
            );
        this.audioRecycler.setTag(null);
        this.backButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.emptyAudioList = (EmptyAudioListBinding2) bindings[4];
        // Registers the included binding as a child so it is rebound together with this one.
        setContainedBinding(this.emptyAudioList);
        setRootTag(root);
        // The callback is created once with id 1 and reused, so the listener only needs attaching
        // on a full invalidation.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, and it is part of both masks tested in executeBindings, so
                // every view is refreshed on the next pass.
                mDirtyFlags = 0x8L;
        }
        emptyAudioList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending for this binding.
        if (emptyAudioList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AudioListViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((AudioListFragment.NavigateUpHandler) variable);
        }
        else {
            // Any other id is left untouched and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AudioListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of the 0xb mask, so a new view model makes the next pass re-read its
            // loading LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable AudioListFragment.NavigateUpHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 is in neither mask used by executeBindings, so the handler is only read when
            // a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so any LiveData it observes follows the
        // same lifecycle.
        this.emptyAudioList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loading LiveData registered in executeBindings; other ids
                // report no change.
                return onChangeViewModelLoadingLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLiveData(MutableLiveData<Boolean> ViewModelLoadingLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a whole-object change notice marks the LiveData dirty and returns true
                    // to ask for a rebind.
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
            // Takes and clears the mask under the lock, so changes made while views are updating
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AudioListViewModel viewModel = mViewModel;
        boolean viewModelLoadingLiveDataGetNot = false;
        LiveData<Boolean> viewModelLoadingLiveData = null;
        boolean viewModelLoadingLiveDataGet = false;

        // 0xb combines 0x1, 0x2 and 0x8, so a LiveData change, a new view model or a full
        // invalidation all re-read the loading state.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingLiveData
                    viewModelLoadingLiveData = viewModel.loadingLiveData;
                }
                // Moves the observer registration for field 0 onto the current LiveData, or drops
                // it when the view model is null.
                updateLiveDataRegistration(0, viewModelLoadingLiveData);

                // read viewModel.loadingLiveData.getValue(), null counts as false
                viewModelLoadingLiveDataGet = safeUnbox(viewModelLoadingLiveData != null ? viewModelLoadingLiveData.getValue() : null);

                // read !viewModel.loadingLiveData.getValue()
                viewModelLoadingLiveDataGetNot = !viewModelLoadingLiveDataGet;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The two views get opposite flags: with a loading value of true the recycler receives
            // false and the empty-list root receives true, while a null view model or null value
            // gives the reverse.
            ViewBindingAdapters.bindVisibleGone(this.audioRecycler, viewModelLoadingLiveDataGetNot);
            ViewBindingAdapters.bindVisibleGone(this.emptyAudioList.getRoot(), viewModelLoadingLiveDataGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full invalidation sets 0x8, so the listener is attached once per
            // invalidateAll rather than on every rebind.
            this.backButton.setOnClickListener(mCallback1);
        }
        // Runs the included binding's pending work after this binding's own views are updated.
        executeBindingsOn(emptyAudioList);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Reads the handler at click time; clicks are ignored while it is null, and sourceId is
        // not checked because only one callback is created.
        AudioListFragment.NavigateUpHandler handler = mHandler;
        if (handler != null) {
            handler.onBackClick();
        }
    }
}
