/*
 * Provides a view binding that keeps nothing but the layout's root ConstraintLayout. inflate
 * builds the view tree and hands it to bind, which wraps the root in a new instance.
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

public final class EditCustomControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EditCustomControlsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCustomControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCustomControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the layout params. Attaching is
    // done separately below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_custom_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCustomControlsBinding bind(@NonNull View rootView) {
    // A null view throws a NullPointerException with the message rootView, and a root that is not
    // a ConstraintLayout fails the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new EditCustomControlsBinding((ConstraintLayout) rootView);
  }
}
