/*
 * View binding for the item_select_resolutions row: a ConstraintLayout root with a radio button
 * and a content text. Both inflate overloads inflate detached and end in bind. bind resolves
 * rb_select, then tv_content, and throws NullPointerException naming the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;

public final class SelectResolutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView contentText;

  private SelectResolutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, delegating to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent's layout params. Attaching
    // happens by hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_resolutions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectResolutionBinding bind(@NonNull View rootView) {
    int id;
    // If rb_select is missing, the break leaves id as R.id.rb_select. If only tv_content is
    // missing, id holds R.id.tv_content.
    missingId: {
      id = R.id.rb_select;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException.
      return new SelectResolutionBinding((ConstraintLayout) rootView, radioButton, contentText);
    }
    // Reports the missing id by resource name, e.g. "com.galvonor.screenrecorder:id/tv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
