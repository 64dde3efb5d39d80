/*
 * Holds a reference to the background of the floating tool-function menu: a ConstraintLayout root
 * with one child bound as a plain View close trigger. Both inflate overloads inflate unattached,
 * optionally call addView, and pass the root to bind, which requires only that child. The child id
 * is the same one the plain menu background uses.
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

public final class LayoutFloatingMenuBgToolFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View closeTrigger;

  private LayoutFloatingMenuBgToolFunctionBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutFloatingMenuBgToolFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingMenuBgToolFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as this menu's root even when a parent is given.
    // The parent is used only for layout params before the optional addView.
    View root = inflater.inflate(R.layout.layout_floating_menu_bg_tool_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingMenuBgToolFunctionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      // The id is shared with the plain menu background, and bind checks nothing else about the
      // layout. Either binding class can therefore bind either layout, and callers must pair each
      // class with its own inflate.
      id = R.id.closeTrigger;
      View closeTrigger = rootView.findViewById(id);
      if (closeTrigger == null) {
        break missingId;
      }

      return new LayoutFloatingMenuBgToolFunctionBinding((ConstraintLayout) rootView, closeTrigger);
    }
    // Reached only if the close trigger is absent, and names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
