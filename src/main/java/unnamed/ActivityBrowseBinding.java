package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;

/**
 * A view binding class for the layout resource {@code activity_browse.xml}.
 * <p>
 * The binding instance has properties that correspond to ID-bearing views that will need to be
 * accessed from code. To create an instance of this class, use one of the static {@code inflate}
 * methods.
 */
@SuppressWarnings("unused")
public final class ActivityBrowseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View statusBarView;

  private ActivityBrowseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageButton backButton, @NonNull ImageButton rightButton,
      @NonNull ProgressBar progressBar, @NonNull TextView rightText, @NonNull TextView titleText,
      @NonNull View statusBarView) {
    this.rootView = rootView;
    this.container = container;
    this.backButton = backButton;
    this.rightButton = rightButton;
    this.progressBar = progressBar;
    this.rightText = rightText;
    this.titleText = titleText;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this class.
   */
  @NonNull
  public static ActivityBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this class and, if requested, attaches it to the {@code parent}
   * view group.
   */
  @NonNull
  public static ActivityBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attach set to false so the root is returned and not the parent; it is added by
    // hand below when requested.
    View root = inflater.inflate(R.layout.activity_browse, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a new instance of this class to an inflated view hierarchy.
   *
   * @param rootView the root of an inflated view hierarchy.
   */
  @NonNull
  public static ActivityBrowseBinding bind(@NonNull View rootView) {
    // id holds the last view looked up, so the error below can name the missing one.
    int id;
    // Each failed lookup breaks out of this block; only when every view is found does the binding
    // get built.
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ib_right;
      ImageButton rightButton = (ImageButton) rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightText = (TextView) rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityBrowseBinding((LinearLayout) rootView, container, backButton, rightButton,
          progressBar, rightText, titleText, statusBarView);
    }
    // Converts the id to a resource name so the exception message shows which required view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
