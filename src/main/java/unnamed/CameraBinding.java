/*
 * Inflates or wraps the camera layout and looks up its close, photo, switch-camera and scale
 * buttons and its preview view by id, keeping each in a final field. Both inflate overloads end in
 * bind. bind checks the views one by one and throws with the resource name of the first one that
 * is absent. The root view must be a ConstraintLayout, and it serves both as getRoot() and as
 * cameraContent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.camera.AutoCameraView;

public final class CameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnMakePhoto;

  @NonNull
  public final ImageButton btnSwitchCamera;

  /**
   * Not looked up by id: bind stores the root view itself here, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout cameraContent;

  @NonNull
  public final ImageButton cameraScale;

  @NonNull
  public final AutoCameraView mainCameraPreview;

  private CameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
      @NonNull Button btnMakePhoto, @NonNull ImageButton btnSwitchCamera,
      @NonNull ConstraintLayout cameraContent, @NonNull ImageButton cameraScale,
      @NonNull AutoCameraView mainCameraPreview) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMakePhoto = btnMakePhoto;
    this.btnSwitchCamera = btnSwitchCamera;
    this.cameraContent = cameraContent;
    this.cameraScale = cameraScale;
    this.mainCameraPreview = mainCameraPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params. When
   * attachment is requested, addView does it afterwards, which needs a non-null parent. The
   * one-argument overload passes a null parent and attaches nothing.
   */
  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in a fixed order and stops at the first miss. For example, if btnClose exists
   * but btnMakePhoto does not, id still holds R.id.btnMakePhoto and the exception message carries
   * its name. A root that is not a ConstraintLayout fails at the cast instead.
   */
  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMakePhoto;
      Button btnMakePhoto = rootView.findViewById(id);
      if (btnMakePhoto == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      ImageButton btnSwitchCamera = rootView.findViewById(id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      // The root itself is used as the content container, so it needs no lookup or null check.
      ConstraintLayout cameraContent = (ConstraintLayout) rootView;

      id = R.id.cameraScale;
      ImageButton cameraScale = rootView.findViewById(id);
      if (cameraScale == null) {
        break missingId;
      }

      id = R.id.main_camera_preview;
      AutoCameraView mainCameraPreview = rootView.findViewById(id);
      if (mainCameraPreview == null) {
        break missingId;
      }

      return new CameraBinding((ConstraintLayout) rootView, btnClose, btnMakePhoto, btnSwitchCamera,
          cameraContent, cameraScale, mainCameraPreview);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
