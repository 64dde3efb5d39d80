package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout resource {@code resolution_include.xml}, included by activity_join_vip_layout.
 */
public final class ResolutionIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ResolutionIncludeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResolutionIncludeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ResolutionIncludeBinding((ConstraintLayout) rootView);
  }
}
