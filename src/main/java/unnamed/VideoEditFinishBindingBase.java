package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.ui.video.editor.VideoEditFinishFragment;
import com.galvonor.screenrecorder.view.CircularProgressView;
import com.pridelor.libbase.adlibrary.view.QNetAdLayout;
import com.youth.banner.Banner;

/**
 * Base type for fragment_video_finish, the page shown after a video edit is exported: preview, share row, banner and ad slot, and the progress views shown while saving.
 */
public abstract class VideoEditFinishBindingBase extends ViewDataBinding {
    @NonNull
    public final QNetAdLayout adContainer;
    @NonNull
    public final Banner bnVideo;
    @NonNull
    public final CircularProgressView hintView;
    @NonNull
    public final HorizontalScrollView hsShare;
    @NonNull
    public final ImageButton backView;
    @NonNull
    public final ImageButton playView;
    @NonNull
    public final ImageView shareView;
    @NonNull
    public final ImageView ivVideoImage;
    @NonNull
    public final ImageView qnetNativeSingleImage;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final TextView tvAlreadySave;
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView tvSaveHint;
    @NonNull
    public final TextView saveView;
    @NonNull
    public final View dividerView;
    @Bindable
    public SharedViewModel viewModel;
    @Bindable
    public VideoEditFinishFragment.ClickHandler actionHandler;

    public VideoEditFinishBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            QNetAdLayout adContainer,
            Banner bnVideo,
            CircularProgressView hintView,
            HorizontalScrollView hsShare,
            ImageButton backView,
            ImageButton playView,
            ImageView shareView,
            ImageView ivVideoImage,
            ImageView qnetNativeSingleImage,
            RelativeLayout relativeLayout,
            View statusBarView,
            TextView tvAlreadySave,
            TextView cancelView,
            TextView tvSaveHint,
            TextView saveView,
            View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.bnVideo = bnVideo;
        this.hintView = hintView;
        this.hsShare = hsShare;
        this.backView = backView;
        this.playView = playView;
        this.shareView = shareView;
        this.ivVideoImage = ivVideoImage;
        this.qnetNativeSingleImage = qnetNativeSingleImage;
        this.relativeLayout = relativeLayout;
        this.statusBarView = statusBarView;
        this.tvAlreadySave = tvAlreadySave;
        this.cancelView = cancelView;
        this.tvSaveHint = tvSaveHint;
        this.saveView = saveView;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(@Nullable SharedViewModel viewModel);

    @Nullable
    public SharedViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setActionHandler(@Nullable VideoEditFinishFragment.ClickHandler actionHandler);

    @Nullable
    public VideoEditFinishFragment.ClickHandler getActionHandler() {
        return actionHandler;
    }
}
