/*
 * Holds typed references to the views of an inflated subtitle editing panel rooted in a
 * ConstraintLayout. These are add, confirm and play buttons, a SectionSeekLayout strip, and
 * current-time and end-time labels. Inflation goes through the inflate overloads into bind, or a
 * caller binds an existing view directly. bind resolves the six ids in declaration order and stops
 * at the first one that is absent. This panel's play button uses a different id from the play
 * button in the delogo and trim panels, so code that binds several panels must use each class's
 * own field.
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
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.videorange.SectionSeekLayout;

public final class LayoutEditSubTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addSubTitleButton;

  @NonNull
  public final ImageButton yesButton;

  @NonNull
  public final ImageButton playButton;

  /**
   * Declared as SectionSeekLayout. If a view with the same id but another class is present, the
   * assignment in bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final SectionSeekLayout thumbLineView;

  /**
   * Both time labels are required. A layout variant lacking either one cannot be bound by this
   * class at all.
   */
  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView endTimeText;

  private LayoutEditSubTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addSubTitleButton, @NonNull ImageButton yesButton,
      @NonNull ImageButton playButton, @NonNull SectionSeekLayout thumbLineView,
      @NonNull TextView currentTimeText, @NonNull TextView endTimeText) {
    this.rootView = rootView;
    this.addSubTitleButton = addSubTitleButton;
    this.yesButton = yesButton;
    this.playButton = playButton;
    this.thumbLineView = thumbLineView;
    this.currentTimeText = currentTimeText;
    this.endTimeText = endTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching. The panel gets no
    // parent-derived layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the panel itself, so it returns the
    // panel root. The optional attach follows explicitly with addView.
    View root = inflater.inflate(R.layout.layout_edit_sub_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditSubTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // The lookup order decides which id is reported when several views are missing: only the first
    // absent one, starting with the add button, reaches the exception.
    missingId: {
      id = R.id.ib_add_sub_title;
      ImageButton addSubTitleButton = rootView.findViewById(id);
      if (addSubTitleButton == null) {
        break missingId;
      }

      id = R.id.ib_editor_yes;
      ImageButton yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.ib_text_play;
      ImageButton playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.thumb_line_view;
      SectionSeekLayout thumbLineView = rootView.findViewById(id);
      if (thumbLineView == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView currentTimeText = rootView.findViewById(id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView endTimeText = rootView.findViewById(id);
      if (endTimeText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. Casting the root here makes the
      // ConstraintLayout requirement fail with ClassCastException if the layout's root class
      // changes.
      return new LayoutEditSubTitleBinding((ConstraintLayout) rootView, addSubTitleButton,
          yesButton, playButton, thumbLineView, currentTimeText, endTimeText);
    }
    // Maps the id kept from the failed step to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
