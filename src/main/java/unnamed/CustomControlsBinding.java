/*
 * View binding for the custom_controls layout, a media control bar whose root must be a
 * ConstraintLayout, exposing its eleven child views as public fields. The inflate overloads build
 * the views and call bind, which looks up each child by id in a fixed order. The first lookup that
 * returns null ends the search and raises a NullPointerException naming that view's resource, so a
 * binding is only ever created with every view present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.galvonor.screenrecorder.R;

public final class CustomControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final TextView position;

  @NonNull
  public final DefaultTimeBar progress;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageView bottomShader;

  @NonNull
  public final TextView videoTitle;

  private CustomControlsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView duration,
      @NonNull ImageButton pauseButton, @NonNull ImageButton playButton,
      @NonNull TextView position, @NonNull DefaultTimeBar progress,
      @NonNull ImageButton backButton, @NonNull ImageButton deleteButton,
      @NonNull ImageButton editButton, @NonNull ImageButton shareButton,
      @NonNull ImageView bottomShader, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.duration = duration;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.position = position;
    this.progress = progress;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.shareButton = shareButton;
    this.bottomShader = bottomShader;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the parent only supplies layout parameters; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.custom_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomControlsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so on a break the id still names the view that
    // was not found.
    missingId: {
      id = R.id.exo_duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton pauseButton = rootView.findViewById(id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The progress view must be a DefaultTimeBar from the ExoPlayer UI library; another view
      // type with this id would fail the assignment with ClassCastException.
      DefaultTimeBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ib_video_delete;
      ImageButton deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.ib_video_edit;
      ImageButton editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.ib_video_share;
      ImageButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.iv_bottom_shader;
      ImageView bottomShader = rootView.findViewById(id);
      if (bottomShader == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root must also be a ConstraintLayout or
      // the cast throws.
      return new CustomControlsBinding((ConstraintLayout) rootView, duration, pauseButton,
          playButton, position, progress, backButton, deleteButton, editButton, shareButton,
          bottomShader, videoTitle);
    }
    // Builds the message from the full resource name. For example, if duration and the pause
    // button are found but exo_play is not, id still holds R.id.exo_play and the message ends with
    // that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
