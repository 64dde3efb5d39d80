package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout resource {@code watermark_finish_include.xml}, included by activity_join_vip_layout.
 */
public final class WatermarkFinishIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private WatermarkFinishIncludeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkFinishIncludeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new WatermarkFinishIncludeBinding((ConstraintLayout) rootView);
  }
}
