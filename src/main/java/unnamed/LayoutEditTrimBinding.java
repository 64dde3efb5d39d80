/*
 * Holds typed references to the views of an inflated trim editing panel rooted in a
 * ConstraintLayout. These are close, play and confirm buttons, a RecyclerView list and a preview
 * label. Every inflate path ends in bind, which finds the five children by id in a fixed order.
 * bind returns an instance only if none of them is missing; otherwise it throws with the name of
 * the first absent id. The class sets no adapter or listener on the list; callers configure the
 * views through the public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;

public final class LayoutEditTrimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton yesButton;

  /**
   * Bound from an id that differs from the field name, so a search for this field's name in
   * layouts will not find it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView videoPreviewText;

  private LayoutEditTrimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageButton playButton,
      @NonNull ImageButton yesButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView videoPreviewText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.playButton = playButton;
    this.yesButton = yesButton;
    this.recyclerView = recyclerView;
    this.videoPreviewText = videoPreviewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditTrimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must supply layout params when adding the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the panel root. Attaching inside the
    // inflater would return the parent instead, and the root could not be bound.
    View root = inflater.inflate(R.layout.layout_edit_trim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditTrimBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Lookups are scoped to rootView, so identically named ids in other panels on screen do not
    // interfere.
    missingId: {
      id = R.id.ib_editor_close;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ib_editor_play;
      ImageButton playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.ib_editor_yes;
      ImageButton yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_video_preview;
      TextView videoPreviewText = rootView.findViewById(id);
      if (videoPreviewText == null) {
        break missingId;
      }

      // The root is cast only once every child check has passed. A root class other than
      // ConstraintLayout surfaces here as ClassCastException.
      return new LayoutEditTrimBinding((ConstraintLayout) rootView, closeButton, playButton,
          yesButton, recyclerView, videoPreviewText);
    }
    // The id variable still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
