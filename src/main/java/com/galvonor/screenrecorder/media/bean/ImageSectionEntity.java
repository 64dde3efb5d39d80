/*
 * Represents one entry in a date-grouped image list. An entry is either a header, built from a
 * date with its time label taken from TimeFormatter.formatRelativeDate, or an item that wraps an
 * ImageBean and its date. Equality and hashing use the time label when one is set, and otherwise
 * fall back to the ImageBean. compareTo sorts entries newest first, and puts a header ahead of
 * every item whose date formats to that header's label, so each header leads its own group.
 */
package com.galvonor.screenrecorder.media.bean;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.pridelor.libbase.utils.TimeFormatter;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class ImageSectionEntity extends JSectionEntity implements Comparable<ImageSectionEntity> {
    private ImageBean imageBean;
    private boolean isCheck;
    private boolean isHeader;
    private String time;
    private long date;
    /**
     * Item constructor; time stays null here, so equals and hashCode compare by the wrapped
     * ImageBean.
     */
    public ImageSectionEntity(long date,ImageBean bean){
        this.date = date;
        this.imageBean = bean;

    }

    @Override
    public boolean equals(Object o) {
        if(this == o){
            return true;
        }
        if(o instanceof ImageSectionEntity){
            // With no label, two entries are equal when their beans are equal; hashCode mirrors
            // this choice so hashed collections stay consistent.
            if(getTime() == null){
                return getImageBean().equals(((ImageSectionEntity) o).getImageBean());
            }
            return getTime().equals(((ImageSectionEntity) o).getTime());
        }
        return false;
    }

    public ImageBean getImageBean() {
        return imageBean;
    }

    public String getTime() {
        return time;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        String time = getTime();
        return time == null?getImageBean().hashCode():time.hashCode();
    }

    public boolean isCheck() {
        return isCheck;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    /**
     * Header constructor; the label is derived once from the date and is what items are matched
     * against in compareTo.
     */
    public ImageSectionEntity(long date,boolean isHeader){
        this.date = date;
        this.isHeader = isHeader;
        this.time= TimeFormatter.formatRelativeDate(date);
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setImageBean(ImageBean imageBean) {
        this.imageBean = imageBean;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Example: a header with date 1000 and an item with date 5000 whose dates format to the same
     * label give diff -4000, which alone would put the header after the item; the label check
     * returns -1 first, so the header stays in front.
     */
    @Override
    public int compareTo(ImageSectionEntity otherEntity) {
        long diff = this.date - otherEntity.date;
        if(otherEntity.isHeader){
            String timeFormatted = TimeFormatter.formatRelativeDate(this.date);
            if(timeFormatted != null && timeFormatted.equals(otherEntity.time)){
                return 1;
            }
        }else if(this.isHeader){
            String timeFormatted = TimeFormatter.formatRelativeDate(otherEntity.date);
            if(timeFormatted != null && timeFormatted.equals(this.time)){
                return -1;
            }
        }
        if(diff > 0){
            return -1;
        }else if(diff == 0){
            return 0;
        }

        return 1;
    }
}
