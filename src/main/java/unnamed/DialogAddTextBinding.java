/*
 * View binding for the dialog_add_text layout, whose root must be a ConstraintLayout, exposing a
 * text input and close and confirm buttons. Inflating builds the views and calls bind, which looks
 * each child up by id in order. The first missing view stops the lookup and triggers a
 * NullPointerException naming its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;

public final class DialogAddTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton confirmButton;

  private DialogAddTextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText textInput,
      @NonNull ImageButton closeButton, @NonNull ImageButton confirmButton) {
    this.rootView = rootView;
    this.textInput = textInput;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; attachToParent set
    // to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTextBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before the lookup, so breaking out of this block leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.et_text;
      EditText textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.ib_dialog_close;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ib_dialog_yes;
      ImageButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must also be a ConstraintLayout for the
      // cast.
      return new DialogAddTextBinding((ConstraintLayout) rootView, textInput, closeButton,
          confirmButton);
    }
    // For example, if et_text is found but ib_dialog_close is not, the message ends with the
    // resource name for ib_dialog_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
