/*
 * Wraps the activity_test_tran layout, whose root must be a ConstraintLayout, in a view binding
 * that exposes only that root. Both inflate overloads build the views and pass them to bind, which
 * checks for null and casts.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;

import java.util.Objects;

public final class ActivityTestTranBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTestTranBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestTranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestTranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the parent only supplies layout parameters; when
    // attachToParent is true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_test_tran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestTranBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new ActivityTestTranBinding((ConstraintLayout) rootView);
  }
}
