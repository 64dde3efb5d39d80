/*
 * Abstract base for the record_image_select_fragment binding. It holds the located views and the
 * two bindable variables, and supplies static inflate and bind factories. Each short overload
 * fills in DataBindingUtil's default component and forwards to a longer one, which calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The concrete
 * subclass implements the two setters, and the getters just return the stored fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.databinding.LayoutRejectBinding2;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.image.select.ImageSelectFragment;

/**
 * 图片选择界面
 */
public abstract class RecordImageSelectFragmentBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView gallery;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LayoutRejectBinding2 rejectLayout;
    @NonNull
    public final View topView;
    @NonNull
    public final LinearLayout statusBar;
    @NonNull
    public final View popAnchor;
    @NonNull
    public final TextView folderName;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final View emptyView;
    /**
     * Written by the subclass setter, which also flags a rebind. Assigning the public field
     * directly skips that flag.
     */
    @Bindable
    public ImageSelectFragment.SelectActions presenter;
    @Bindable
    public LocalMediaViewModel viewModel;

    /**
     * _localFieldCount is the number of observed slots the subclass uses. The views arrive already
     * located by the subclass.
     */
    public RecordImageSelectFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                                RecyclerView gallery, ImageButton backButton, ImageView icon, LayoutRejectBinding2 rejectLayout,
                                                View topView,
                                                LinearLayout statusBar, View popAnchor, TextView folderName, TextView emptyText, View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gallery = gallery;
        this.backButton = backButton;
        this.icon = icon;
        this.rejectLayout = rejectLayout;
        this.topView = topView;
        this.statusBar = statusBar;
        this.popAnchor = popAnchor;
        this.folderName = folderName;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
    }


    @NonNull
    public static RecordImageSelectFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecordImageSelectFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecordImageSelectFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding created for it, typed to this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.record_image_select_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RecordImageSelectFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach set to false leaves the inflated view detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.record_image_select_fragment, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static RecordImageSelectFragmentBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordImageSelectFragmentBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to have been inflated from record_image_select_fragment.
        return (RecordImageSelectFragmentBinding2) ViewDataBinding.bind(component, view, R.layout.record_image_select_fragment);
    }

    @Nullable
    public LocalMediaViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable LocalMediaViewModel viewModel);

    @Nullable
    public ImageSelectFragment.SelectActions getPresenter() {
        return presenter;
    }

    public abstract void setPresenter(@Nullable ImageSelectFragment.SelectActions presenter);
}
