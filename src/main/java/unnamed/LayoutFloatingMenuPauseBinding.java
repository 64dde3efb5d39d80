/*
 * Holds references to a paused-state floating menu whose root is a LinearLayout holding three
 * ImageView icons: play, stop and tool. The inflate overloads inflate unattached, optionally add
 * the root to a parent, and call bind. bind finds the three icons in a fixed order and builds the
 * instance only when all are present. Unlike the ConstraintLayout-based panels, getRoot here
 * returns a LinearLayout, so callers needing the root type must use LinearLayout APIs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;

public final class LayoutFloatingMenuPauseBinding implements ViewBinding {
  /**
   * Typed as LinearLayout. Changing the layout's root element to another class makes the cast in
   * bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView stopIcon;

  @NonNull
  public final ImageView toolIcon;

  private LayoutFloatingMenuPauseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView playIcon, @NonNull ImageView stopIcon, @NonNull ImageView toolIcon) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.stopIcon = stopIcon;
    this.toolIcon = toolIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingMenuPauseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingMenuPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the menu root. The attachToParent flag only
    // controls the later addView.
    View root = inflater.inflate(R.layout.layout_floating_menu_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingMenuPauseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Lookups run play, stop, then tool, so the first of these that is missing is the one
    // reported.
    missingId: {
      id = R.id.iv_float_play;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.iv_float_stop;
      ImageView stopIcon = rootView.findViewById(id);
      if (stopIcon == null) {
        break missingId;
      }

      id = R.id.iv_float_tool;
      ImageView toolIcon = rootView.findViewById(id);
      if (toolIcon == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three icons are found.
      return new LayoutFloatingMenuPauseBinding((LinearLayout) rootView, playIcon, stopIcon,
          toolIcon);
    }
    // Uses the id left by the failed lookup to build a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
