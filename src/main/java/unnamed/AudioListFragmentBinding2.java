/*
 * Abstract data-binding base for audio_list_fragment that holds the mapped views and the two
 * bindable variables, view model and navigate-up handler. A subclass such as
 * AudioListFragmentBinding supplies the setters and the binding logic. The static inflate and bind
 * methods delegate to the data-binding library with this layout id, passing the default component
 * when none is given, and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.audio.AudioListFragment;
import com.galvonor.screenrecorder.ui.audio.AudioListViewModel;

public abstract class AudioListFragmentBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView audioRecycler;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final View statusBarView;
    /**
     * The variables are written by the subclass setters, which also mark them dirty; assigning
     * these fields directly skips that and triggers no rebind.
     */
    @Bindable
    public AudioListViewModel mViewModel;
    @Bindable
    public AudioListFragment.NavigateUpHandler mHandler;

    @Nullable
    public AudioListViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public AudioListFragment.NavigateUpHandler getHandler() {
        return mHandler;
    }

    /**
     * _localFieldCount tells the superclass how many observed fields the subclass tracks;
     * AudioListFragmentBinding passes 1 for its loading LiveData.
     */
    public AudioListFragmentBinding2(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , RecyclerView audioRecycler
        , ImageButton backButton
        , LinearLayout topLayout
        , View statusBarView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioRecycler = audioRecycler;
        this.backButton = backButton;
        this.topLayout = topLayout;
        this.statusBarView = statusBarView;
    }
    public abstract void setViewModel(@Nullable AudioListViewModel viewModel);
    public abstract void setHandler(@Nullable AudioListFragment.NavigateUpHandler handler);
    @NonNull
    public static AudioListFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the globally set default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AudioListFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AudioListFragmentBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AudioListFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The library inflates the layout and builds the binding registered for it; the cast only
        // succeeds because that layout maps to a subclass of this type.
        return (AudioListFragmentBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.audio_list_fragment, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AudioListFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AudioListFragmentBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.audio_list_fragment, null, false, bindingComponent);
    }
    @Deprecated
    public static AudioListFragmentBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view tree; the view must come from audio_list_fragment for the
        // library to create a matching binding.
        return (AudioListFragmentBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.audio_list_fragment);
    }
}
