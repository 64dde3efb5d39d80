/*
 * Binds a tutorial card: a CardView root holding a cover image inside its own CardView, plus
 * content, time and title labels. inflate passes the inflated root to bind, which resolves the
 * five children by id. bind either returns a binding with every field set or throws, naming the
 * first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;

public final class TutorialItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A nested CardView found by cv_cover_container, separate from the root that getRoot returns.
   */
  @NonNull
  public final CardView coverContainer;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private TutorialItemBinding(@NonNull CardView rootView,
      @NonNull CardView coverContainer, @NonNull ImageView cover, @NonNull TextView content,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.coverContainer = coverContainer;
    this.cover = cover;
    this.content = content;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached, so the parent only supplies layout params. addView attaches the root
   * afterwards when asked, which needs a non-null parent.
   */
  @NonNull
  public static TutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order container, cover, content, time, title. A missing iv_cover, for
   * example, stops the search there, and the exception names iv_cover even if later views are also
   * absent.
   */
  @NonNull
  public static TutorialItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.cv_cover_container;
      CardView coverContainer = rootView.findViewById(id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new TutorialItemBinding((CardView) rootView, coverContainer, cover, content, time,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
