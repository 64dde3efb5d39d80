package com.pridelor.libbase.recorder.bean;

/**
 * Region of the screen to record. Pixel bounds are those the user drew; the ratios are the
 * share of the screen cut off at each edge (right and bottom measured inward from the far edge).
 */
public class RecordParams {

    private boolean regionMode;

    private float left;
    private float top;
    private float right;
    private float bottom;

    private float leftRatio;
    private float topRatio;
    private float rightRatio;
    private float bottomRatio;

    public void setRegionMode(boolean regionMode) {
        this.regionMode = regionMode;
    }

    /**
     * Turning it off after a recording makes the next one full screen again.
     */
    public void setEnabled(boolean enabled) {
        this.regionMode = enabled;
    }

    /**
     * The encoder takes the cropped size.
     */
    public boolean isScaleEnabled() {
        return regionMode;
    }

    /**
     * The renderer draws only the cropped part of each frame.
     */
    public boolean isCustomTransform() {
        return regionMode;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public void setLeftRatio(float leftRatio) {
        this.leftRatio = leftRatio;
    }

    public void setTopRatio(float topRatio) {
        this.topRatio = topRatio;
    }

    public void setRightRatio(float rightRatio) {
        this.rightRatio = rightRatio;
    }

    public void setBottomRatio(float bottomRatio) {
        this.bottomRatio = bottomRatio;
    }

    public float getLeftCrop() {
        return leftRatio;
    }

    public float getTopCrop() {
        return topRatio;
    }

    public float getRightCrop() {
        return rightRatio;
    }

    public float getBottomCrop() {
        return bottomRatio;
    }

    /**
     * Crop rectangle in frame fractions, top-left origin.
     */
    public float getX() {
        return leftRatio;
    }

    public float getY() {
        return topRatio;
    }

    public float getWidth() {
        return 1f - leftRatio - rightRatio;
    }

    public float getHeight() {
        return 1f - topRatio - bottomRatio;
    }
}
