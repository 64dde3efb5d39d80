/*
 * Holds references to a floating capture button made of a ConstraintLayout root and one ImageView
 * icon. inflate runs the layout through bind, and bind only checks for the icon. The root is not
 * looked up by id, because it is the view passed in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;

public final class LayoutFloatingCaptureButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed publicly as a ConstraintLayout. Changes made through this
   * field and through getRoot affect one view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView paintFloatIcon;

  private LayoutFloatingCaptureButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView paintFloatIcon) {
    this.rootView = rootView;
    this.layout = layout;
    this.paintFloatIcon = paintFloatIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingCaptureButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingCaptureButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so that bind receives the button root. attachToParent only triggers a
    // separate addView call.
    View root = inflater.inflate(R.layout.layout_floating_capture_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingCaptureButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      // Taken by cast rather than by findViewById, so it cannot be missing. A non-ConstraintLayout
      // root throws ClassCastException here, before any child check.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_paint_float;
      ImageView paintFloatIcon = rootView.findViewById(id);
      if (paintFloatIcon == null) {
        break missingId;
      }

      return new LayoutFloatingCaptureButtonBinding((ConstraintLayout) rootView, layout,
          paintFloatIcon);
    }
    // Only the icon lookup can break out, so this message can only name the icon's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
