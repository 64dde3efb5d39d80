/*
 * Holds a reference to the background of a floating menu, a ConstraintLayout root with one child
 * view used as a close trigger. inflate hands the unattached root to bind, which requires only
 * that child. The child is typed as a plain View, so any view class with the matching id is
 * accepted.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;

public final class LayoutFloatingMenuBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so changing this element's class in the layout does not break binding.
   */
  @NonNull
  public final View closeTrigger;

  private LayoutFloatingMenuBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull View closeTrigger) {
    this.rootView = rootView;
    this.closeTrigger = closeTrigger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingMenuBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingMenuBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the background root itself. The optional attach is done
    // separately with addView.
    View root = inflater.inflate(R.layout.layout_floating_menu_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingMenuBgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // The only failure point is the close trigger lookup, so the exception can name only that id.
    missingId: {
      id = R.id.closeTrigger;
      View closeTrigger = rootView.findViewById(id);
      if (closeTrigger == null) {
        break missingId;
      }

      // bind checks just this one id under a ConstraintLayout root, so it would also accept any
      // other layout that meets those two conditions.
      return new LayoutFloatingMenuBgBinding((ConstraintLayout) rootView, closeTrigger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
