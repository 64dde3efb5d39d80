/*
 * Holds the view references and bindable variables for the video_fragment layout, and provides the
 * ways to get a binding for it. Callers either inflate the layout or wrap a view that is already
 * inflated through bindView. Every inflate overload ends in inflateInternal with
 * R.layout.video_fragment. The concrete subclass for that layout fills the thirteen view fields
 * once, in the constructor, and they never change after that. The four variables change only
 * through the subclass setters and are read back through the plain getters, which return null
 * until a value has been set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.galvonor.screenrecorder.R;

/**
 * Base binding for the video_fragment layout. It has four bindable variables (the click actions,
 * the adapter, the video view model and the ad view state), each written through an abstract setter.
 */
public abstract class RecordListBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout recordButtonFrame;
    @NonNull
    public final CheckBox checkAllBox;
    @NonNull
    public final FrameLayout recordFrame;
    @NonNull
    public final ImageButton firstActionButton;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final View permissionFrame;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SpinKitView spinKitView;
    @NonNull
    public final TextView selectAllHint;
    @NonNull
    public final TextView showFooterText;
    @NonNull
    public final TextView thirdActionText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView sizeText;
    @Bindable
    public VideoFragment2.Actions mActions;
    @Bindable
    public RecyclerView.Adapter mAdapter;
    @Bindable
    public VideoViewModel mViewModel;
    @Bindable
    public AdViewModel mViewState;

    /**
     * The thirteen views arrive already located by the subclass and are stored unchanged.
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
     */
    public RecordListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout recordButtonFrame
        , CheckBox checkAllBox
        , FrameLayout recordFrame
        , ImageButton firstActionButton
        , ImageView thumbnailImage
        , View permissionFrame
        , RecyclerView recyclerView
        , SpinKitView spinKitView
        , TextView selectAllHint
        , TextView showFooterText
        , TextView thirdActionText
        , TextView statusText
        , TextView sizeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordButtonFrame = recordButtonFrame;
        this.checkAllBox = checkAllBox;
        this.recordFrame = recordFrame;
        this.firstActionButton = firstActionButton;
        this.thumbnailImage = thumbnailImage;
        this.permissionFrame = permissionFrame;
        this.recyclerView = recyclerView;
        this.spinKitView = spinKitView;
        this.selectAllHint = selectAllHint;
        this.showFooterText = showFooterText;
        this.thirdActionText = thirdActionText;
        this.statusText = statusText;
        this.sizeText = sizeText;
    }
    public abstract void setPresenter(@Nullable VideoFragment2.Actions actions);
    @Nullable
    public VideoFragment2.Actions getPresenter() {
        return mActions;
    }
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }
    public abstract void setViewModel(@Nullable VideoViewModel viewModel);
    @Nullable
    public VideoViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewState(@Nullable AdViewModel viewState);
    @Nullable
    public AdViewModel getViewState() {
        return mViewState;
    }
    @NonNull
    public static RecordListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so a caller that never set one passes null on
        // to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecordListBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the layout's root gets no layout
        // params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecordListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecordListBaseBinding>inflateInternal(inflater, R.layout.video_fragment, null, false, component);
    }
    @NonNull
    @Deprecated
    public static RecordListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All four inflate overloads reach inflateInternal with R.layout.video_fragment, so this
        // binding type always wraps that one layout.
        return ViewDataBinding.<RecordListBaseBinding>inflateInternal(inflater, R.layout.video_fragment, root, attachToRoot, component);
    }
    public static RecordListBaseBinding bindView(@NonNull View view) {
        // Builds the binding around the given view rather than inflating a new tree.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecordListBaseBinding bindView(@NonNull View view, @Nullable Object component) {
        // bind picks the binding class registered for video_fragment and wires it to the existing
        // view hierarchy. The cast narrows the result to this base type.
        return (RecordListBaseBinding)bind(component, view, com.galvonor.screenrecorder.R.layout.video_fragment);
    }
}
