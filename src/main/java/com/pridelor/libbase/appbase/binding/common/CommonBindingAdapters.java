package com.pridelor.libbase.appbase.binding.common;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding adapters of the base library's home screen.
 */
public class CommonBindingAdapters {

    /**
     * Gives the icon of every tab the height, in pixels.
     */
    @BindingAdapter("iconHeight")
    public static void bindIconHeight(TabLayout tabLayout, float height) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            ImageView icon = tab.view.findViewById(android.R.id.icon);
            if (icon != null) {
                ViewGroup.LayoutParams params = icon.getLayoutParams();
                params.height = (int) height;
                params.width = (int) height;
                icon.setLayoutParams(params);
            }
        }
    }
}
