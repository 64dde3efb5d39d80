/*
 * Binds the view_section_seek layout by looking up each child view by id and keeping typed
 * references to them. inflate creates the layout and then calls bind. bind checks each required
 * view in turn, stopping at the first one that is missing. It throws a NullPointerException naming
 * that id, so a returned binding always has every view present. The root itself serves as the main
 * section view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.videorange.RecyclerAndScrollLayout;

public final class ViewSectionSeekBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerAndScrollLayout layoutRecyclerAndScroll;

  @NonNull
  public final View sectionIndicator;

  /**
   * The same object as rootView, since bind uses the root as this view.
   */
  @NonNull
  public final RelativeLayout sectionMain;

  @NonNull
  public final LinearLayout sectionTools;

  @NonNull
  public final RelativeLayout sectionTop;

  @NonNull
  public final TextView seekBody;

  @NonNull
  public final ImageView seekFront;

  @NonNull
  public final ImageView seekRear;

  private ViewSectionSeekBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerAndScrollLayout layoutRecyclerAndScroll,
      @NonNull View sectionIndicator, @NonNull RelativeLayout sectionMain,
      @NonNull LinearLayout sectionTools, @NonNull RelativeLayout sectionTop,
      @NonNull TextView seekBody, @NonNull ImageView seekFront, @NonNull ImageView seekRear) {
    this.rootView = rootView;
    this.layoutRecyclerAndScroll = layoutRecyclerAndScroll;
    this.sectionIndicator = sectionIndicator;
    this.sectionMain = sectionMain;
    this.sectionTools = sectionTools;
    this.sectionTop = sectionTop;
    this.seekBody = seekBody;
    this.seekFront = seekFront;
    this.seekRear = seekRear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionSeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_section_seek, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionSeekBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup that finds nothing breaks out of this block, which skips every later lookup and
    // the return. For example, if section_tools is absent, id still holds R.id.section_tools and
    // the message names it.
    missingId: {
      id = R.id.layout_recycler_and_scroll;
      RecyclerAndScrollLayout layoutRecyclerAndScroll = rootView.findViewById(id);
      if (layoutRecyclerAndScroll == null) {
        break missingId;
      }

      id = R.id.section_indicator;
      View sectionIndicator = rootView.findViewById(id);
      if (sectionIndicator == null) {
        break missingId;
      }

      // Needs no lookup, because the root is the main section; a root that is not a RelativeLayout
      // fails with ClassCastException.
      RelativeLayout sectionMain = (RelativeLayout) rootView;

      id = R.id.section_tools;
      LinearLayout sectionTools = rootView.findViewById(id);
      if (sectionTools == null) {
        break missingId;
      }

      id = R.id.section_top;
      RelativeLayout sectionTop = rootView.findViewById(id);
      if (sectionTop == null) {
        break missingId;
      }

      id = R.id.seek_body;
      TextView seekBody = rootView.findViewById(id);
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

      // Reached only when all seven lookups succeeded.
      return new ViewSectionSeekBinding((RelativeLayout) rootView, layoutRecyclerAndScroll,
          sectionIndicator, sectionMain, sectionTools, sectionTop, seekBody, seekFront, seekRear);
    }
    // The resource name is looked up only on failure, to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
