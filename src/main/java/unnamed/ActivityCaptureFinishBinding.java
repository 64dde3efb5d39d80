/*
 * Holds direct references to the views of the activity_capture_finish layout so callers avoid
 * repeated findViewById lookups. A caller gets an instance either through inflate, which inflates
 * the layout and then delegates to bind, or by passing an already inflated hierarchy straight to
 * bind. bind resolves every required ID once, in a fixed order, and either builds the binding with
 * all fifteen child references or throws, naming the first ID it could not find. Once built, the
 * instance only stores those references, and getRoot returns the CardView that was passed in as
 * the hierarchy's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.adlibrary.view.QNetAdLayout;
import com.galvonor.screenrecorder.R;
import com.youth.banner.Banner;

/**
 * A view binding class for the layout resource {@code activity_capture_finish.xml}.
 * <p>
 * The binding instance has properties that correspond to ID-bearing views that will need to be
 * accessed from code. To create an instance of this class, use one of the static {@code inflate}
 * methods.
 */
@SuppressWarnings("unused")
public final class ActivityCaptureFinishBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as the ad layout class, so bind casts the view found under ad_container; a different
   * view type under that ID throws ClassCastException in bind.
   */
  @NonNull
  public final QNetAdLayout adContainer;

  @NonNull
  public final View adDivider;

  @NonNull
  public final View bannerDivider;

  /**
   * Looked up under the bn_video ID and cast to Banner in bind.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView videoImage;

  /**
   * Kept as a plain View, so any view type under iv_video_image_click is accepted without a cast.
   */
  @NonNull
  public final View videoImageClick;

  @NonNull
  public final ImageView nativeSingleImage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View shaderView;

  @NonNull
  public final View shaderDivider;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private ActivityCaptureFinishBinding(@NonNull CardView rootView,
      @NonNull QNetAdLayout adContainer, @NonNull View adDivider, @NonNull View bannerDivider,
      @NonNull Banner banner, @NonNull ImageButton closeButton, @NonNull ImageView deleteImage,
      @NonNull ImageView editImage, @NonNull ImageView playImage, @NonNull ImageView shareImage,
      @NonNull ImageView videoImage, @NonNull View videoImageClick,
      @NonNull ImageView nativeSingleImage, @NonNull TextView dialogTitle,
      @NonNull View shaderView, @NonNull View shaderDivider) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adDivider = adDivider;
    this.bannerDivider = bannerDivider;
    this.banner = banner;
    this.closeButton = closeButton;
    this.deleteImage = deleteImage;
    this.editImage = editImage;
    this.playImage = playImage;
    this.shareImage = shareImage;
    this.videoImage = videoImage;
    this.videoImageClick = videoImageClick;
    this.nativeSingleImage = nativeSingleImage;
    this.dialogTitle = dialogTitle;
    this.shaderView = shaderView;
    this.shaderDivider = shaderDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this class.
   */
  @NonNull
  public static ActivityCaptureFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this class and, if requested, attaches it to the {@code parent}
   * view group.
   */
  @NonNull
  public static ActivityCaptureFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, which keeps root
    // pointing at the layout's own root rather than at parent, as bind needs. Passing parent still
    // lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.activity_capture_finish, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a new instance of this class to an inflated view hierarchy.
   *
   * @param rootView the root of an inflated view hierarchy.
   */
  @NonNull
  public static ActivityCaptureFinishBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id before searching, so a break leaves id naming
    // the missing view. Lookups stop at the first absent one; for example, if ib_close is missing,
    // the checks for ad_container through bn_video pass, the thrown message names ib_close, and
    // later IDs are never examined.
    missingId: {
      id = R.id.ad_container;
      QNetAdLayout adContainer = (QNetAdLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_divider;
      View adDivider = rootView.findViewById(id);
      if (adDivider == null) {
        break missingId;
      }

      id = R.id.banner_divider;
      View bannerDivider = rootView.findViewById(id);
      if (bannerDivider == null) {
        break missingId;
      }

      id = R.id.bn_video;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton closeButton = (ImageButton) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteImage = (ImageView) rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView editImage = (ImageView) rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playImage = (ImageView) rootView.findViewById(id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareImage = (ImageView) rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.iv_video_image;
      ImageView videoImage = (ImageView) rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.iv_video_image_click;
      View videoImageClick = rootView.findViewById(id);
      if (videoImageClick == null) {
        break missingId;
      }

      id = R.id.qnet_native_single_image;
      ImageView nativeSingleImage = (ImageView) rootView.findViewById(id);
      if (nativeSingleImage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView dialogTitle = (TextView) rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.view_shader;
      View shaderView = rootView.findViewById(id);
      if (shaderView == null) {
        break missingId;
      }

      id = R.id.view_shader_divider;
      View shaderDivider = rootView.findViewById(id);
      if (shaderDivider == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast requires the hierarchy root to be
      // a CardView; any other root type throws ClassCastException.
      return new ActivityCaptureFinishBinding((CardView) rootView, adContainer, adDivider,
          bannerDivider, banner, closeButton, deleteImage, editImage, playImage, shareImage,
          videoImage, videoImageClick, nativeSingleImage, dialogTitle, shaderView, shaderDivider);
    }
    // Reached only via a break from the block above; getResourceName turns the failing numeric ID
    // into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
