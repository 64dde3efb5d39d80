/*
 * Holds references to a floating menu button: a ConstraintLayout root with an icon ImageView and a
 * time TextView. inflate produces the unattached root and passes it to bind. bind takes the root
 * itself as the layout field and looks up the two children in order. An instance exists only if
 * both children are found, and its layout field and getRoot return the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;

public final class LayoutFloatingMenuButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView. It is obtained by cast, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView floatIcon;

  /**
   * Required by bind. A layout variant without the time label cannot be bound by this class.
   */
  @NonNull
  public final TextView floatTimeText;

  private LayoutFloatingMenuButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView floatIcon,
      @NonNull TextView floatTimeText) {
    this.rootView = rootView;
    this.layout = layout;
    this.floatIcon = floatIcon;
    this.floatTimeText = floatTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the button root bind needs. Attaching is a
    // later, explicit addView.
    View root = inflater.inflate(R.layout.layout_floating_menu_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingMenuButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      // This cast runs before any child check. A root of another class therefore fails with
      // ClassCastException even if both children exist.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_float;
      ImageView floatIcon = rootView.findViewById(id);
      if (floatIcon == null) {
        break missingId;
      }

      // Checked after the icon, so when both are absent the exception names the icon's id.
      id = R.id.tv_float_time;
      TextView floatTimeText = rootView.findViewById(id);
      if (floatTimeText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layout, which is why both fields
      // point at one object.
      return new LayoutFloatingMenuButtonBinding((ConstraintLayout) rootView, layout, floatIcon,
          floatTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
