/*
 * Data-binding adapters that map boolean or int layout attributes onto a view's enabled, selected
 * and visibility states.
 */
package com.pridelor.libbase.binding;

import android.view.View;

import androidx.databinding.BindingAdapter;

public class ViewBindingAdapters {

    @BindingAdapter("enabled")
    public static void bindEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }
    /**
     * true shows the view; false uses GONE, so the view also gives up its layout space.
     */
    @BindingAdapter("visibleGone")
    public static void bindVisibleGone(View view, boolean visibleGone) {
        view.setVisibility(visibleGone ? View.VISIBLE : View.GONE);
    }
    @BindingAdapter("selected")
    public static void bindSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /**
     * Maps 1 to INVISIBLE and 2 to GONE. Every other value, including 0 and negatives, gives
     * VISIBLE.
     */
    @BindingAdapter("visibleFormInt")
    public static void bindVisibleFormInt(View view, int visibility) {
        int visible = View.VISIBLE;
        if (visibility == 1) {
            visible = View.INVISIBLE;
        } else if (visibility == 2) {
            visible = View.GONE;
        }
        view.setVisibility(visible);
    }
}
