/*
 * Binds layout_recycler_scroll. inflate builds the layout and passes its root to bind, which looks
 * up nine views by id and wraps them with the root LinearLayout in one holder. Lookups run in a
 * fixed order, and the first absent view ends binding with a NullPointerException that names it,
 * so a partly filled binding is never returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;

public final class RecyclerScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final RelativeLayout scrollList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout toolsSection;

  @NonNull
  public final RelativeLayout topSection;

  @NonNull
  public final TextView seekBody;

  @NonNull
  public final ImageView seekFront;

  @NonNull
  public final ImageView seekRear;

  private RecyclerScrollBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout topLayout,
      @NonNull HorizontalScrollView scrollView, @NonNull RelativeLayout scrollList,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout toolsSection,
      @NonNull RelativeLayout topSection, @NonNull TextView seekBody, @NonNull ImageView seekFront,
      @NonNull ImageView seekRear) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.scrollView = scrollView;
    this.scrollList = scrollList;
    this.recyclerView = recyclerView;
    this.toolsSection = toolsSection;
    this.topSection = topSection;
    this.seekBody = seekBody;
    this.seekFront = seekFront;
    this.seekRear = seekRear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the returned root is the inflated
    // LinearLayout and not parent. With true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_recycler_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScrollBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first. Leaving the block by break skips the return and reaches the
    // throw with id still set to the view that failed.
    missingId: {
      // Ids and field names differ: fl_top becomes topLayout and rc_list becomes recyclerView.
      id = R.id.fl_top;
      FrameLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.hs_scroll;
      HorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ll_scroll_list;
      RelativeLayout scrollList = rootView.findViewById(id);
      if (scrollList == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.section_tools;
      LinearLayout toolsSection = rootView.findViewById(id);
      if (toolsSection == null) {
        break missingId;
      }

      id = R.id.section_top;
      RelativeLayout topSection = rootView.findViewById(id);
      if (topSection == null) {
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

      // If only seek_rear were missing, all eight earlier lookups would succeed and the message
      // would name seek_rear.
      id = R.id.seek_rear;
      ImageView seekRear = rootView.findViewById(id);
      if (seekRear == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout.
      return new RecyclerScrollBinding((LinearLayout) rootView, topLayout, scrollView, scrollList,
          recyclerView, toolsSection, topSection, seekBody, seekFront, seekRear);
    }
    // The local String reuses the label name missingId; this compiles because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
