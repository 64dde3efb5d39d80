/*
 * Declares the typed binding for the record_image_preview_fragment layout. It holds final
 * references to the layout's close button, three image views, four text views, the pager and the
 * controls group, along with two bindable variables. Static bind and inflate factories pass the
 * layout id to ViewDataBinding, which builds the concrete subclass and hands the located views to
 * the constructor. That subclass implements the two abstract setters. Callers get an instance from
 * a factory, then assign preview and viewModel through those setters.
 */
package unnamed;

import com.pridelor.libbase.ui.preview.ImagePreviewViewModel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.image.preview.ImagePreviewFragment;
import com.pridelor.libbase.view.HackyViewPager;

public abstract class ImagePreviewFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final HackyViewPager viewPager;
    @NonNull
    public final Group controlsGroup;

    /**
     * Callback target for the layout; getPreview returns it as stored, so it is null until
     * assigned.
     */
    @Bindable
    public ImagePreviewFragment.PreviewActions preview;

    /**
     * Source of the values shown in the preview; getViewModel returns it as stored, null until
     * assigned.
     */
    @Bindable
    public ImagePreviewViewModel viewModel;

    /**
     * Called by the concrete binding with views already found in the inflated hierarchy;
     * _localFieldCount sizes the base class's table of observed fields.
     */
    public ImagePreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton closeButton, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, TextView titleText, TextView counterText, TextView dateText,
            TextView sizeText, HackyViewPager viewPager, Group controlsGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.titleText = titleText;
        this.counterText = counterText;
        this.dateText = dateText;
        this.sizeText = sizeText;
        this.viewPager = viewPager;
        this.controlsGroup = controlsGroup;
    }

    /**
     * Abstract so the concrete binding can mark itself dirty and schedule a rebind when it stores
     * the value.
     */
    public abstract void setPreview(@Nullable ImagePreviewFragment.PreviewActions preview);

    @Nullable
    public ImagePreviewFragment.PreviewActions getPreview() {
        return preview;
    }

    public abstract void setViewModel(@Nullable ImagePreviewViewModel viewModel);

    @Nullable
    public ImagePreviewViewModel getViewModel() {
        return viewModel;
    }

    public static ImagePreviewFragmentBinding bind(@NonNull View view) {
        // Uses the default binding component; the cast holds only when the view is the root of a
        // record_image_preview_fragment layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImagePreviewFragmentBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ImagePreviewFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.record_image_preview_fragment);
    }

    @NonNull
    public static ImagePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImagePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the two-argument overload with a null parent and attachToRoot false, so the
        // returned root is detached and the caller must add it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImagePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ImagePreviewFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.record_image_preview_fragment, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ImagePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The three-argument overload ends here; root and attachToRoot keep their usual
        // LayoutInflater meaning.
        return (ImagePreviewFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.record_image_preview_fragment, root, attachToRoot, bindingComponent);
    }
}
