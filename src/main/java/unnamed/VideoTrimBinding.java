/*
 * Holds direct references to the views of the video trim layout, each found once by id so callers
 * avoid repeated lookups. inflate builds the layout and hands its root to bind. bind looks up each
 * required view in a fixed order and either returns a binding holding all of them or throws,
 * naming the first id it could not find. The layout's root must be a ConstraintLayout, because
 * bind casts it to one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.RangeSlider;
import com.galvonor.screenrecorder.view.kt.view.TimeLineView;

/**
 * A view binding class for the video trim layout.
 */
public final class VideoTrimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clipLayout;

  @NonNull
  public final RelativeLayout timelineLayout;

  @NonNull
  public final SeekBar topHandler;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton confirmButton;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final TimeLineView timeLineView;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final TextView previewGifView;

  @NonNull
  public final TextView saveGifView;

  @NonNull
  public final TextView selectTimeView;

  @NonNull
  public final TextView startTimeView;

  @NonNull
  public final TextView trimTitleView;

  /**
   * The constructor is private, so instances come only from bind after every view has been found,
   * and no field is ever null.
   */
  private VideoTrimBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clipLayout,
      @NonNull RelativeLayout timelineLayout, @NonNull SeekBar topHandler,
      @NonNull ImageButton closeButton, @NonNull ImageButton confirmButton,
      @NonNull RangeSlider rangeSlider, @NonNull TimeLineView timeLineView,
      @NonNull TextView endTimeView, @NonNull TextView previewGifView, @NonNull TextView saveGifView,
      @NonNull TextView selectTimeView, @NonNull TextView startTimeView,
      @NonNull TextView trimTitleView) {
    this.rootView = rootView;
    this.clipLayout = clipLayout;
    this.timelineLayout = timelineLayout;
    this.topHandler = topHandler;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.rangeSlider = rangeSlider;
    this.timeLineView = timeLineView;
    this.endTimeView = endTimeView;
    this.previewGifView = previewGifView;
    this.saveGifView = saveGifView;
    this.selectTimeView = selectTimeView;
    this.startTimeView = startTimeView;
    this.trimTitleView = trimTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same root that was passed to bind, typed as a ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static VideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and the root is attached by hand below; a non-null
    // parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.layout_video_trim, parent, false);
    if (attachToParent) {
      // Adding the root after inflation keeps the returned view equal to the layout's own root, so
      // bind receives that view rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTrimBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // The labelled block serves as a single exit: each failed lookup breaks out with id still set
    // to the missing view, and control reaches the return only after all thirteen views are found.
    missingId: {
      id = R.id.cl_clip;
      // A view with this id but a different type fails here with a ClassCastException, not with
      // the missing-id error below.
      ConstraintLayout clipLayout = rootView.findViewById(id);
      if (clipLayout == null) {
        break missingId;
      }

      id = R.id.fl_timeline;
      RelativeLayout timelineLayout = rootView.findViewById(id);
      if (timelineLayout == null) {
        break missingId;
      }

      id = R.id.handlerTop;
      SeekBar topHandler = rootView.findViewById(id);
      if (topHandler == null) {
        break missingId;
      }

      id = R.id.ib_editor_close;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ib_editor_yes;
      ImageButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.range_slider;
      RangeSlider rangeSlider = rootView.findViewById(id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      TimeLineView timeLineView = rootView.findViewById(id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      // For example, if tv_end_time is absent, id holds R.id.tv_end_time at the break, the five
      // later lookups never run and the error message names that id.
      TextView endTimeView = rootView.findViewById(id);
      if (endTimeView == null) {
        break missingId;
      }

      id = R.id.tv_preview_gif;
      TextView previewGifView = rootView.findViewById(id);
      if (previewGifView == null) {
        break missingId;
      }

      id = R.id.tv_save_gif;
      TextView saveGifView = rootView.findViewById(id);
      if (saveGifView == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView selectTimeView = rootView.findViewById(id);
      if (selectTimeView == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView startTimeView = rootView.findViewById(id);
      if (startTimeView == null) {
        break missingId;
      }

      id = R.id.tv_trim_title;
      TextView trimTitleView = rootView.findViewById(id);
      if (trimTitleView == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new VideoTrimBinding((ConstraintLayout) rootView, clipLayout, timelineLayout,
          topHandler, closeButton, confirmButton, rangeSlider, timeLineView, endTimeView,
          previewGifView, saveGifView, selectTimeView, startTimeView, trimTitleView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception at bind or inflate time, rather than as a null field
    // that fails later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
