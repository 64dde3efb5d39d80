/*
 * Holds typed references to the views of an inflated playback-speed editing panel rooted in a
 * ConstraintLayout: close and confirm buttons, a CustomSeekBar and two text views. Both inflate
 * overloads inflate the layout without attaching, optionally add it to the parent, and then hand
 * it to bind. bind checks the five child ids one by one and builds the instance only after every
 * lookup succeeds. A caller that has already inflated or included the layout can call bind
 * directly.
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
import com.galvonor.screenrecorder.view.CustomSeekBar;

public final class LayoutEditSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton yesButton;

  /**
   * Typed as CustomSeekBar. The generic findViewById result is cast on assignment, so a view with
   * this id of another class raises ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CustomSeekBar speedSeekBar;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView trimTitleText;

  private LayoutEditSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageButton yesButton,
       @NonNull CustomSeekBar speedSeekBar,
      @NonNull TextView speedText, @NonNull TextView trimTitleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.yesButton = yesButton;
    this.speedSeekBar = speedSeekBar;
    this.speedText = speedText;
    this.trimTitleText = trimTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. The attachToParent flag only decides whether
    // addView is called afterwards, so the value returned is the panel root itself.
    View root = inflater.inflate(R.layout.layout_edit_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditSpeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Each lookup searches only the subtree under rootView. Ids such as the close and confirm
    // buttons, which other panels also use, therefore resolve to this panel's own views.
    missingId: {
      id = R.id.ib_editor_close;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ib_editor_yes;
      ImageButton yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.speed_seek_bar;
      CustomSeekBar speedSeekBar = rootView.findViewById(id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.tv_trim_title;
      TextView trimTitleText = rootView.findViewById(id);
      if (trimTitleText == null) {
        break missingId;
      }

      // The root cast happens only after all children are found. A root of another layout class
      // therefore fails here with ClassCastException, not with the missing-view message.
      return new LayoutEditSpeedBinding((ConstraintLayout) rootView, closeButton, yesButton,
           speedSeekBar, speedText, trimTitleText);
    }
    // Reached only through a break, when id still holds the id of the lookup that returned null;
    // for example, if the seek bar is absent, the id reported is the seek bar's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
