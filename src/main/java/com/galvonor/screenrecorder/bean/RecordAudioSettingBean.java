package com.galvonor.screenrecorder.bean;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

/**
 * One choice of the record-audio setting list (mute 0, mic 1, interior 2, mic and interior 3).
 */
public class RecordAudioSettingBean {

    private String title;
    private int icon;
    private int recordAudioType;
    private boolean showVipTag;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getRecordAudioType() {
        return recordAudioType;
    }

    public void setRecordAudioType(int recordAudioType) {
        this.recordAudioType = recordAudioType;
    }

    public boolean isShowVipTag() {
        return showVipTag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class DiffCallback extends DiffUtil.ItemCallback<RecordAudioSettingBean> {

        @Override
        public boolean areItemsTheSame(@NonNull RecordAudioSettingBean oldItem, @NonNull RecordAudioSettingBean newItem) {
            return oldItem.recordAudioType == newItem.recordAudioType;
        }

        @Override
        public boolean areContentsTheSame(@NonNull RecordAudioSettingBean oldItem, @NonNull RecordAudioSettingBean newItem) {
            return oldItem.selected == newItem.selected && oldItem.icon == newItem.icon
                    && (oldItem.title == null ? newItem.title == null : oldItem.title.equals(newItem.title));
        }
    }
}
