/*
 * Binds the views of layout_paint. inflate builds the layout and hands its root to bind. bind
 * looks up the close button, the include container, the paint container, the RecyclerView and the
 * SeekBar by id, then wraps them with the root FrameLayout. Lookups run in a fixed order and stop
 * at the first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;

public final class PaintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout includePaint;

  @NonNull
  public final FrameLayout paintContain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  private PaintBinding(@NonNull FrameLayout rootView, @NonNull ImageButton closeButton,
      @NonNull ConstraintLayout includePaint, @NonNull FrameLayout paintContain,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.includePaint = includePaint;
    this.paintContain = paintContain;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the inflated view while parent
    // still supplies layout params. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break it names the first view that was
    // missing.
    missingId: {
      // Ids and field names differ: ib_editor_close is stored as closeButton.
      id = R.id.ib_editor_close;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.include_paint;
      ConstraintLayout includePaint = rootView.findViewById(id);
      if (includePaint == null) {
        break missingId;
      }

      id = R.id.paint_contain;
      FrameLayout paintContain = rootView.findViewById(id);
      if (paintContain == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout or this cast throws ClassCastException.
      return new PaintBinding((FrameLayout) rootView, closeButton, includePaint, paintContain,
          recyclerView, seekBar);
    }
    // getResourceName returns the full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
