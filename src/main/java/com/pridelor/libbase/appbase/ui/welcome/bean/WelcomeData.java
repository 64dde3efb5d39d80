package com.pridelor.libbase.appbase.ui.welcome.bean;

import java.io.Serializable;

/**
 * One page of the welcome guide. Serializable because each page travels in its fragment's
 * arguments.
 */
public class WelcomeData implements Serializable {

    private int backgroundColorResId;
    private int backgroundIconResId;
    private int leftTopIconResId;
    private String rightTopText;
    private String bottomBtText;
    private int videoResId;

    public int getBackgroundColorResId() {
        return backgroundColorResId;
    }

    public void setBackgroundColorResId(int backgroundColorResId) {
        this.backgroundColorResId = backgroundColorResId;
    }

    public int getBackgroundIconResId() {
        return backgroundIconResId;
    }

    public void setBackgroundIconResId(int backgroundIconResId) {
        this.backgroundIconResId = backgroundIconResId;
    }

    public int getLeftTopIconResId() {
        return leftTopIconResId;
    }

    public String getRightTopText() {
        return rightTopText;
    }

    public String getBottomBtText() {
        return bottomBtText;
    }

    public void setBottomBtText(String bottomBtText) {
        this.bottomBtText = bottomBtText;
    }

    public int getVideoResId() {
        return videoResId;
    }

    public void setVideoResId(int videoResId) {
        this.videoResId = videoResId;
    }
}
