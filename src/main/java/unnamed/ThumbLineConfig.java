/*
 * Holds the settings for a thumbnail timeline strip: how many thumbs there are, the size of each
 * thumb, the duration and the width of the strip. Each setter returns this, so calls can be
 * chained. Until they are set, a config has 20 thumbs of 50 by 50 and a duration and width of 0.
 * ThumbLineViewAdapter reads the count and the width to size its items.
 */
package unnamed;

public class ThumbLineConfig {
    // 缩略图数量
    private int thumbCount = 20;
    // 每帧的宽度
    private int thumbWidth = 50;
    // 每帧的高度
    private int thumbHeight = 50;
    // 时长
    private long duration;
    // timeline的宽度
    private int lineWidth;

    public int getLineWidth() {
        return lineWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public int getThumbCount() {
        return thumbCount;
    }

    public long getDuration() {
        return duration;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public ThumbLineConfig setThumbCount(int count) {
        thumbCount = count;
        return this;
    }

    public ThumbLineConfig setLineWidth(int width) {
        lineWidth = width;
        return this;
    }

    public ThumbLineConfig setThumbWidth(int width) {
        thumbWidth = width;
        return this;
    }

    public ThumbLineConfig setThumbHeight(int height) {
        thumbHeight = height;
        return this;
    }

    public ThumbLineConfig setDuration(long duration) {
        this.duration = duration;
        return this;
    }
}
