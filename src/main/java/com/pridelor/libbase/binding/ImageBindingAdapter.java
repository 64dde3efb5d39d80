/*
 * A data-binding adapter that loads an image URL into an ImageView with Glide, applying an
 * optional placeholder and request listener.
 */
package com.pridelor.libbase.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;


/**
 * 图片加载
 */
public final class ImageBindingAdapter {

  /**
   * requireAll = false lets a layout set any subset of the three attributes; attributes that are
   * not set arrive as null or 0.
   */
  @BindingAdapter(
    requireAll = false,
    value = {"imageUrl", "placeholderRes", "imageRequestListener"})
  public static void bindImageUrl(
    ImageView imageView,
    String imageUrl,
    int placeholderRes,
    RequestListener<Drawable> imageRequestListener) {
    // A null or empty URL leaves the view untouched, so whatever image or placeholder it already
    // shows stays in place.
    if (!TextUtils.isEmpty(imageUrl) && imageView.getContext() != null) {
      Glide
        .with(imageView.getContext())
        .load(imageUrl)
        .apply(new RequestOptions().placeholder(placeholderRes))
        .listener(imageRequestListener)
        .into(imageView);
    }
  }
}
