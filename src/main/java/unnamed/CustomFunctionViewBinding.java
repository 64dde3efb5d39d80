/*
 * View binding for the custom_function_view layout, which is inflated straight into a
 * caller-supplied parent rather than having a root of its own. The parent becomes the binding's
 * root, and bind finds the pen frame, icon and label by id beneath it. If one is missing, bind
 * throws a NullPointerException naming that view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;

import java.util.Objects;

public final class CustomFunctionViewBinding implements ViewBinding {
  /**
   * Holds the parent view passed to inflate or bind, not a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout penLayout;

  @NonNull
  public final ImageView penIcon;

  @NonNull
  public final TextView penLabel;

  private CustomFunctionViewBinding(@NonNull View rootView, @NonNull FrameLayout penLayout,
      @NonNull ImageView penIcon, @NonNull TextView penLabel) {
    this.rootView = rootView;
    this.penLayout = penLayout;
    this.penIcon = penIcon;
    this.penLabel = penLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFunctionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required here because the layout's views are added directly into it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent right away, so no separate
    // addView step is needed.
    inflater.inflate(R.layout.custom_function_view, parent);
    // Binds the parent itself, so the id lookups search its whole subtree, including any views it
    // already had.
    return bind(parent);
  }

  @NonNull
  public static CustomFunctionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_video_function_screen_pen;
      FrameLayout penLayout = rootView.findViewById(id);
      if (penLayout == null) {
        break missingId;
      }

      id = R.id.iv_video_function_screen_pen;
      ImageView penIcon = rootView.findViewById(id);
      if (penIcon == null) {
        break missingId;
      }

      id = R.id.tv_video_function_screen_pen;
      TextView penLabel = rootView.findViewById(id);
      if (penLabel == null) {
        break missingId;
      }

      return new CustomFunctionViewBinding(rootView, penLayout, penIcon, penLabel);
    }
    // id holds the first id whose lookup failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
