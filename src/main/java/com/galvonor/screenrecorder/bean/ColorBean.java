package com.galvonor.screenrecorder.bean;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

/**
 * A paint colour: its swatch drawable and its colour text such as "#F44338".
 */
public class ColorBean {

    public int drawableId;
    public String colorDes;

    public static class DiffCallback extends DiffUtil.ItemCallback<ColorBean> {

        @Override
        public boolean areItemsTheSame(@NonNull ColorBean oldItem, @NonNull ColorBean newItem) {
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull ColorBean oldItem, @NonNull ColorBean newItem) {
            return oldItem.drawableId == newItem.drawableId
                    && (oldItem.colorDes == null ? newItem.colorDes == null : oldItem.colorDes.equals(newItem.colorDes));
        }
    }
}
