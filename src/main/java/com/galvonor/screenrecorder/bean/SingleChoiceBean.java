package com.galvonor.screenrecorder.bean;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

/**
 * One entry of a single-choice list.
 */
public class SingleChoiceBean {

    private String title;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class DiffCallback extends DiffUtil.ItemCallback<SingleChoiceBean> {

        @Override
        public boolean areItemsTheSame(@NonNull SingleChoiceBean oldItem, @NonNull SingleChoiceBean newItem) {
            return oldItem.title == null ? newItem.title == null : oldItem.title.equals(newItem.title);
        }

        @Override
        public boolean areContentsTheSame(@NonNull SingleChoiceBean oldItem, @NonNull SingleChoiceBean newItem) {
            return areItemsTheSame(oldItem, newItem) && oldItem.selected == newItem.selected;
        }
    }
}
