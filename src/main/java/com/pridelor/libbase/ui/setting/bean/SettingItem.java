package com.pridelor.libbase.ui.setting.bean;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * One row of the settings list: its icon and its title.
 */
public class SettingItem {

    private int icon;
    private String title;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Rows are the same row when their titles match, and unchanged when the icon matches too.
     */
    public static class SettingItemDiffCallback extends DiffUtil.ItemCallback<SettingItem> {

        @Override
        public boolean areItemsTheSame(@NonNull SettingItem oldItem, @NonNull SettingItem newItem) {
            return Objects.equals(oldItem.title, newItem.title);
        }

        @Override
        public boolean areContentsTheSame(@NonNull SettingItem oldItem, @NonNull SettingItem newItem) {
            return oldItem.icon == newItem.icon && Objects.equals(oldItem.title, newItem.title);
        }
    }
}
