/*
 * Gives typed access to the item_media_selector layout without data binding. inflate builds the
 * view tree and hands its root to bind. bind looks up five child views in a fixed order and stops
 * at the first one missing. On success it wraps them, with the ConstraintLayout root, in an
 * immutable instance.
 */
package com.pridelor.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.R;

public final class ItemMediaSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView selectedCountText;

  @NonNull
  public final TextView videoDurationText;

  @NonNull
  public final View selectedOverlay;

  private ItemMediaSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView thumbImage, @NonNull TextView fileNameText,
      @NonNull TextView selectedCountText, @NonNull TextView videoDurationText,
      @NonNull View selectedOverlay) {
    this.rootView = rootView;
    this.thumbImage = thumbImage;
    this.fileNameText = fileNameText;
    this.selectedCountText = selectedCountText;
    this.videoDurationText = videoDurationText;
    this.selectedOverlay = selectedOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root rather than the parent, which
    // bind needs. Attaching is done by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_media_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaSelectorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the failed view. For example,
    // if iv_thumb_image is found but tv_file_name is not, the exception names tv_file_name and no
    // later lookups run.
    missingId: {
      id = R.id.iv_thumb_image;
      ImageView thumbImage = (ImageView) rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView fileNameText = (TextView) rootView.findViewById(id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView selectedCountText = (TextView) rootView.findViewById(id);
      if (selectedCountText == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView videoDurationText = (TextView) rootView.findViewById(id);
      if (videoDurationText == null) {
        break missingId;
      }

      // This view is kept as a plain View, so any view type with that id satisfies the check.
      id = R.id.view_selected_over;
      View selectedOverlay = rootView.findViewById(id);
      if (selectedOverlay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMediaSelectorBinding((ConstraintLayout) rootView, thumbImage, fileNameText,
          selectedCountText, videoDurationText, selectedOverlay);
    }
    // getResourceName turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
