/*
 * Binds the watermark editing layout: the close, play and confirm image buttons and the add-image
 * and add-text labels. inflate always hands off to bind, which fetches each child by id in
 * declaration order. bind fails with a NullPointerException naming the first id it cannot find. On
 * success every field is non-null, and the root is the ConstraintLayout that getRoot returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;

public final class EditWatermarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibEditorClose;

  @NonNull
  public final ImageButton ibEditorPlay;

  @NonNull
  public final ImageButton ibEditorYes;

  @NonNull
  public final TextView tvAddImage;

  @NonNull
  public final TextView tvAddText;

  private EditWatermarkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibEditorClose,
      @NonNull ImageButton ibEditorPlay, @NonNull ImageButton ibEditorYes,
      @NonNull TextView tvAddImage, @NonNull TextView tvAddText) {
    this.rootView = rootView;
    this.ibEditorClose = ibEditorClose;
    this.ibEditorPlay = ibEditorPlay;
    this.ibEditorYes = ibEditorYes;
    this.tvAddImage = tvAddImage;
    this.tvAddText = tvAddText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToParent=false, so the parent only shapes the layout params. When
   * attachment is requested, the root is added with addView before binding, so passing true needs
   * a non-null parent.
   */
  @NonNull
  public static EditWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_edit_add_watemark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five lookups run in the order close, play, yes, add-image, add-text. If tv_add_image is
   * absent, tv_add_text is never searched and the message names tv_add_image. The root must be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static EditWatermarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.ib_editor_close;
      ImageButton ibEditorClose = rootView.findViewById(id);
      if (ibEditorClose == null) {
        break missingId;
      }

      id = R.id.ib_editor_play;
      ImageButton ibEditorPlay = rootView.findViewById(id);
      if (ibEditorPlay == null) {
        break missingId;
      }

      id = R.id.ib_editor_yes;
      ImageButton ibEditorYes = rootView.findViewById(id);
      if (ibEditorYes == null) {
        break missingId;
      }

      id = R.id.tv_add_image;
      TextView tvAddImage = rootView.findViewById(id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tv_add_text;
      TextView tvAddText = rootView.findViewById(id);
      if (tvAddText == null) {
        break missingId;
      }

      return new EditWatermarkBinding((ConstraintLayout) rootView, ibEditorClose, ibEditorPlay,
          ibEditorYes, tvAddImage, tvAddText);
    }
    // Resolves the id to its full resource name so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
