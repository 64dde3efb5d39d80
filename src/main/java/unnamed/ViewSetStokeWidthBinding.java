/*
 * Binds the view_set_stoke_width layout, whose root is a frame layout, to its single paint mode
 * view. inflate creates the layout and hands the root to bind. bind looks up the paint view by id
 * and throws a NullPointerException naming that id when it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.image.PaintModeView;

public final class ViewSetStokeWidthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PaintModeView paintModeView;

  private ViewSetStokeWidthBinding(@NonNull FrameLayout rootView,
      @NonNull PaintModeView paintModeView) {
    this.rootView = rootView;
    this.paintModeView = paintModeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSetStokeWidthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSetStokeWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root to it happens in the next step.
    View root = inflater.inflate(R.layout.view_set_stoke_width, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSetStokeWidthBinding bind(@NonNull View rootView) {
    int id;
    // A missing paint view breaks out of this block, so the constructor is skipped and the failure
    // path runs.
    missingId: {
      id = R.id.paint_view;
      PaintModeView paintModeView = rootView.findViewById(id);
      if (paintModeView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new ViewSetStokeWidthBinding((FrameLayout) rootView, paintModeView);
    }
    // Turns the missing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
