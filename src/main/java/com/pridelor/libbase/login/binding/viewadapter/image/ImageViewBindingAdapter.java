/*
 * Loads an image into an ImageView through Glide for the url, placeholderRes and defaultRes layout
 * attributes; requireAll = false lets a layout set any subset of them.
 */
package com.pridelor.libbase.login.binding.viewadapter.image;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;


public class ImageViewBindingAdapter
{
    @BindingAdapter(value = {"url", "placeholderRes", "defaultRes"}, requireAll = false)
    public static void setImageUrl(ImageView imageView, String url, int placeholderRes, int defaultRes) {
        // A null or empty url loads defaultRes instead, and placeholderRes is shown only while a
        // non-empty url is loading.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext()).load(url).apply(new RequestOptions().placeholder(placeholderRes)).into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(defaultRes).into(imageView);
        }
    }
}
