/*
 * Binds the view_video_control layout: a progress time bar, a player view, a gesture time label
 * and a gesture background view, all under a constraint layout root. inflate creates the layout
 * and calls bind. bind finds each view by id in order and throws a NullPointerException that names
 * the first id it cannot find, so every field of a returned binding is present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.galvonor.screenrecorder.R;

public final class ViewVideoControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the exo_gesture_progress id rather than a name matching the field.
   */
  @NonNull
  public final DefaultTimeBar gestureProgressBar;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvGestureTime;

  @NonNull
  public final View viewGestureBackground;

  private ViewVideoControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultTimeBar gestureProgressBar, @NonNull PlayerView playerView,
      @NonNull TextView tvGestureTime, @NonNull View viewGestureBackground) {
    this.rootView = rootView;
    this.gestureProgressBar = gestureProgressBar;
    this.playerView = playerView;
    this.tvGestureTime = tvGestureTime;
    this.viewGestureBackground = viewGestureBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.view_video_control, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoControlBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the failure path can report which one was
    // missing.
    int id;
    missingId: {
      // Lookups run in field order, and the first null breaks out and skips the rest; if
      // player_view is missing, id still holds R.id.player_view.
      id = R.id.exo_gesture_progress;
      DefaultTimeBar gestureProgressBar = rootView.findViewById(id);
      if (gestureProgressBar == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_gesture_time;
      TextView tvGestureTime = rootView.findViewById(id);
      if (tvGestureTime == null) {
        break missingId;
      }

      id = R.id.view_gesture_background;
      View viewGestureBackground = rootView.findViewById(id);
      if (viewGestureBackground == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new ViewVideoControlBinding((ConstraintLayout) rootView, gestureProgressBar,
          playerView, tvGestureTime, viewGestureBackground);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
