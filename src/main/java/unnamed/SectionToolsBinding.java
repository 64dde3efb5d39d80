/*
 * Gives typed access to the views of view_section_tools. inflate creates the root unattached, adds
 * it to the parent when asked, and hands it to bind. bind looks up each required child by ID and
 * throws with the resource name of the first one missing. The root must be a RelativeLayout, and
 * it serves as both the root and seekLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;

public final class SectionToolsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout toolsLayout;

  /**
   * Not a child lookup: bind stores the root view here, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout seekLayout;

  @NonNull
  public final View seekBody;

  @NonNull
  public final ImageView seekFront;

  @NonNull
  public final ImageView seekRear;

  private SectionToolsBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout toolsLayout, @NonNull RelativeLayout seekLayout,
      @NonNull View seekBody, @NonNull ImageView seekFront, @NonNull ImageView seekRear) {
    this.rootLayout = rootLayout;
    this.toolsLayout = toolsLayout;
    this.seekLayout = seekLayout;
    this.seekBody = seekBody;
    this.seekFront = seekFront;
    this.seekRear = seekRear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SectionToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it; with a null
    // parent, the XML root's layout params have no container to resolve against.
    View root = inflater.inflate(R.layout.view_section_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionToolsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID just looked up, so a break names the view that was absent, for
    // example seek_front when only that child is missing.
    missingId: {
      id = R.id.section_tools;
      LinearLayout toolsLayout = rootView.findViewById(id);
      if (toolsLayout == null) {
        break missingId;
      }

      RelativeLayout seekLayout = (RelativeLayout) rootView;

      id = R.id.seek_body;
      View seekBody = rootView.findViewById(id);
      if (seekBody == null) {
        break missingId;
      }

      id = R.id.seek_front;
      ImageView seekFront = rootView.findViewById(id);
      if (seekFront == null) {
        break missingId;
      }

      id = R.id.seek_rear;
      ImageView seekRear = rootView.findViewById(id);
      if (seekRear == null) {
        break missingId;
      }

      return new SectionToolsBinding((RelativeLayout) rootView, toolsLayout, seekLayout, seekBody,
          seekFront, seekRear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
