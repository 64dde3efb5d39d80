/*
 * Declares the data-binding base for the doodle (paint) toolbar layout. It exposes the stroke
 * panel, three image buttons, a stroke seek bar and two text views. It also holds four bindable
 * variables: a doodle listener, a toolbar view model, an enabled flag and a RecyclerView adapter.
 * Each setter is abstract and left to a subclass, while each getter just returns its field. The
 * static factories bind or inflate layout_image_edit_paint through ViewDataBinding's helpers,
 * using either the default binding component or a supplied one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;
import com.galvonor.screenrecorder.view.CustomSeekBar;

public abstract class ImageEditPaintBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ConstraintLayout strokePanel;
    @NonNull
    public final ImageButton captureButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final CustomSeekBar strokeSeekBar;
    @NonNull
    public final TextView speedText;
    @NonNull
    public final TextView titleText;
    /**
     * These four fields back the getters. They stay null until assigned, and only the subclass
     * setters are meant to update them and schedule a rebind.
     */
    @Bindable
    public ImageEditFragment.DoodleActions mListener;
    @Bindable
    public ToolbarViewModel mViewModel;
    @Bindable
    public Boolean mEnabled;
    /**
     * The adapter is a raw RecyclerView.Adapter, so nothing here fixes its item type. Pairing it
     * with the list it displays happens at bind time in the subclass.
     */
    @Bindable
    public RecyclerView.Adapter mAdapter;

    /**
     * Parameter order differs from field order: strokePanel comes first. All three ImageButtons
     * share a type, so a subclass passing them in the wrong order would still compile.
     */
    public ImageEditPaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout strokePanel, ImageButton backButton, ImageButton captureButton, ImageButton closeButton,
                                    CustomSeekBar strokeSeekBar, TextView speedText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.strokePanel = strokePanel;
        this.backButton = backButton;
        this.captureButton = captureButton;
        this.closeButton = closeButton;
        this.strokeSeekBar = strokeSeekBar;
        this.speedText = speedText;
        this.titleText = titleText;
    }

    /**
     * Goes through the deprecated component overload with DataBindingUtil's default component. The
     * view must be the root of layout_image_edit_paint for the cast to hold.
     */
    public static ImageEditPaintBinding bindWithDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageEditPaintBinding bindWithComponent(@NonNull View arg0,
                                                          @Nullable Object arg1) {
        return ((ImageEditPaintBinding)bind(arg1, arg0, R.layout.layout_image_edit_paint));
    }

    /**
     * Adds the default component and forwards the parent and attach flag unchanged.
     */
    @NonNull
    public static ImageEditPaintBinding inflate(@NonNull LayoutInflater arg0, @Nullable ViewGroup arg1, boolean arg2) {
        return inflateWithComponent(arg0, arg1, arg2, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageEditPaintBinding inflateWithComponent(@NonNull LayoutInflater arg0,
                                                             @Nullable ViewGroup arg1, boolean arg2, @Nullable Object arg3) {
        return ((ImageEditPaintBinding)inflateInternal(arg0, R.layout.layout_image_edit_paint, arg1, arg2, arg3));
    }

    /**
     * Produces a detached binding: there is no parent, and attachment is left to the caller.
     */
    @NonNull
    public static ImageEditPaintBinding inflateWithDefault(@NonNull LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageEditPaintBinding inflateDetached(@NonNull LayoutInflater arg0,
                                                        @Nullable Object arg1) {
        return ((ImageEditPaintBinding)inflateInternal(arg0, R.layout.layout_image_edit_paint, null, false, arg1));
    }

    public abstract void setListener(@Nullable ImageEditFragment.DoodleActions listener);
    @Nullable
    public ImageEditFragment.DoodleActions getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);
    @Nullable
    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);
    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }
}
