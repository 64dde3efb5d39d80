/*
 * Holds typed references to the views of an inflated delogo editing panel whose root must be a
 * ConstraintLayout: a close, a play and a confirm button, plus a label. Callers either use an
 * inflate method, which ends in bind, or pass an already inflated view straight to bind. bind
 * looks up the four children by id in a fixed order and calls the private constructor only when
 * all of them are found. As a result, every public field of an existing instance is non-null.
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

public final class LayoutEditDelogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton yesButton;

  @NonNull
  public final TextView delogoText;

  private LayoutEditDelogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageButton playButton,
      @NonNull ImageButton yesButton, @NonNull TextView delogoText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.playButton = playButton;
    this.yesButton = yesButton;
    this.delogoText = delogoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditDelogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the XML root's layout params are not applied when the
    // panel is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditDelogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when the caller asked to attach. The inflater then uses the
    // parent only for layout params and returns the panel root rather than the parent, and the
    // attach is done by hand with addView.
    View root = inflater.inflate(R.layout.layout_edit_delogo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditDelogoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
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

      id = R.id.tv_delogo_bt;
      TextView delogoText = rootView.findViewById(id);
      if (delogoText == null) {
        break missingId;
      }

      return new LayoutEditDelogoBinding((ConstraintLayout) rootView, closeButton, playButton,
          yesButton, delogoText);
    }
    // Turns the failing numeric id into its resource name, so the exception message names the view
    // that is missing instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
