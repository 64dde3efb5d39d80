/*
 * Declares the data-binding base for the crop toolbar layout. It holds the back button, confirm
 * button and title views, plus three bindable variables: a crop listener, a toolbar view model and
 * an enabled flag. Their setters are abstract, so a subclass decides how a new value is stored and
 * rebound. The static factories either attach to an existing view or inflate
 * layout_image_edit_crop. Each factory goes through ViewDataBinding's bind or inflateInternal,
 * using either DataBindingUtil's default component or one the caller passes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;

public abstract class ImageEditCropBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton confirmButton;
    @NonNull
    public final TextView titleText;
    /**
     * The getters below read these fields directly, so a getter returns null until something
     * assigns its field, normally the subclass setter.
     */
    @Bindable
    public ImageEditFragment.CropActions mCropListener;
    @Bindable
    public ToolbarViewModel mViewModel;
    @Bindable
    public Boolean mEnabled;

    public ImageEditCropBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton,
            ImageButton confirmButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
    }

    /**
     * Resolves the binding through the layout id of layout_image_edit_crop, so the view passed in
     * must be the root of that layout. The cast assumes the resolved binding is of this type.
     */
    public static ImageEditCropBinding bindWithDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageEditCropBinding bindWithComponent(@NonNull View arg0,
                                             @Nullable Object arg1) {
        return ((ImageEditCropBinding)bind(arg1, arg0, R.layout.layout_image_edit_crop));
    }

    /**
     * Inflates with no parent and no attachment, by way of inflateDetached. The caller must add
     * the returned root to a hierarchy itself.
     */
    @NonNull
    public static ImageEditCropBinding inflateWithDefault(@NonNull LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageEditCropBinding inflateWithComponent(@NonNull LayoutInflater arg0,
                                             @Nullable ViewGroup arg1, boolean arg2, @Nullable Object arg3) {
        return ((ImageEditCropBinding)inflateInternal(arg0, R.layout.layout_image_edit_crop, arg1, arg2, arg3));
    }

    /**
     * Passes the parent and attach flag straight through, adding only the default component. When
     * the flag is false, the parent only supplies layout parameters.
     */
    @NonNull
    public static ImageEditCropBinding inflate(@NonNull LayoutInflater arg0, @Nullable ViewGroup arg1, boolean arg2) {
        return inflateWithComponent(arg0, arg1, arg2, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageEditCropBinding inflateDetached(@NonNull LayoutInflater arg0,
                                             @Nullable Object arg1) {
        return ((ImageEditCropBinding)inflateInternal(arg0, R.layout.layout_image_edit_crop, null, false, arg1));
    }

    public abstract void setCropListener(@Nullable ImageEditFragment.CropActions cropListener);
    @Nullable
    public ImageEditFragment.CropActions getCropListener() {
        return mCropListener;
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
}
