/*
 * Holds a reference to a floating close button whose root must be a ConstraintLayout with a single
 * ImageView icon. Both inflate overloads end in bind, which succeeds only if that icon id is found
 * under the root.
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

public final class LayoutFloatingCloseButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this class requires. Any other views in the layout are reachable only through
   * getRoot.
   */
  @NonNull
  public final ImageView closeFloatIcon;

  private LayoutFloatingCloseButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeFloatIcon) {
    this.rootView = rootView;
    this.closeFloatIcon = closeFloatIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingCloseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingCloseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached at inflation so the returned view is the button root that bind expects.
    // Attaching, when requested, is a separate addView.
    View root = inflater.inflate(R.layout.layout_floating_close_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingCloseButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // With one lookup, the break can only carry the icon's id.
    missingId: {
      id = R.id.iv_close_float;
      ImageView closeFloatIcon = rootView.findViewById(id);
      if (closeFloatIcon == null) {
        break missingId;
      }

      // The root cast runs after the icon is found, so a layout with another root class fails with
      // ClassCastException rather than the missing-view message.
      return new LayoutFloatingCloseButtonBinding((ConstraintLayout) rootView, closeFloatIcon);
    }
    // Resolves the icon id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
