/*
 * Holds one list row's id, name and code, chooses which text the row shows, and tells a
 * RecyclerView diff which rows match.
 */
package com.pridelor.libbase.appbase.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public class ListItem {
    private int id;
    private String name;
    private String code;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        // A code made only of digits is never shown: code "0420" displays the name, while code
        // "A7" displays "A7" itself.
        if (TextUtils.isDigitsOnly(code)) {
            return name;
        }
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class DiffCallback extends DiffUtil.ItemCallback<ListItem> {
        @Override
        public boolean areItemsTheSame(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
            // Rows are matched by name alone, so two rows with different ids but the same name
            // count as one item.
            return oldItem.getName().equals(newItem.getName());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }
}
