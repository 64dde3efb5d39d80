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
 * Base binding for the video_fragment layout. It has four bindable variables (listener, adapter,
 * item model and ad view model), each written through an abstract setter.
 */
public abstract class RecordListBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final CheckBox selectCheckBox;
    @NonNull
    public final FrameLayout overlayContainer;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SpinKitView loadingView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView sizeText;
    /**
     * Subclass setters assign these fields and request a rebind. The getters return them
     * unchanged.
     */
    @Bindable
    public VideoFragment2.Actions listener;
    @Bindable
    public RecyclerView.Adapter adapter;
    @Bindable
    public VideoViewModel itemModel;
    @Bindable
    public AdViewModel viewModel;

    public RecordListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentContainer
        , CheckBox selectCheckBox
        , FrameLayout overlayContainer
        , ImageButton closeButton
        , ImageView thumbnailImage
        , View divider
        , RecyclerView recyclerView
        , SpinKitView loadingView
        , TextView titleText
        , TextView subtitleText
        , TextView durationText
        , TextView statusText
        , TextView sizeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.selectCheckBox = selectCheckBox;
        this.overlayContainer = overlayContainer;
        this.closeButton = closeButton;
        this.thumbnailImage = thumbnailImage;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.statusText = statusText;
        this.sizeText = sizeText;
    }
    public abstract void setListener(@Nullable VideoFragment2.Actions listener);
    @Nullable
    public VideoFragment2.Actions getListener() {
        return listener;
    }
    /**
     * Raw adapter type, so any RecyclerView adapter is accepted.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }
    /**
     * The model is stored in the itemModel field, which getModel returns.
     */
    public abstract void setModel(@Nullable VideoViewModel model);
    @Nullable
    public VideoViewModel getModel() {
        return itemModel;
    }
    public abstract void setViewModel(@Nullable AdViewModel viewModel);
    @Nullable
    public AdViewModel getViewModel() {
        return viewModel;
    }
    @NonNull
    public static RecordListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecordListBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecordListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so layout parameters on the layout's root are not resolved
        // against a container.
        return ViewDataBinding.<RecordListBaseBinding>inflateInternal(inflater, R.layout.video_fragment, null, false, component);
    }
    @NonNull
    @Deprecated
    public static RecordListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecordListBaseBinding>inflateInternal(inflater, R.layout.video_fragment, root, attachToRoot, component);
    }
    public static RecordListBaseBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecordListBaseBinding bindView(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a video_fragment layout. The result is cast to this type.
        return (RecordListBaseBinding)bind(component, view, com.galvonor.screenrecorder.R.layout.video_fragment);
    }
}
