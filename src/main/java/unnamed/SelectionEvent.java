/*
 * Mutable event reporting whether something is selected, a count, and the tab it concerns, with
 * tab name constants for video, image and recycle-bin video.
 */
package unnamed;

public class SelectionEvent {
    public static final String TAB_VIDEO = "VIDEO_TAB";
    public static final String TAB_IMAGE = "IMAGE_TAB";
    public static final String TAB_RECYCLE_BIN_VIDEO = "RECYCLE_BIN_VIDEO_TAB";
    private boolean selected;
    private int count;
    private String tabName;

    /**
     * The count stays 0 with this constructor.
     */
    public SelectionEvent(boolean selected, String tabName) {
        this.selected = selected;
        this.tabName = tabName;
    }

    public int getCount() {
        return count;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getTabName() {
        return tabName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    /**
     * Without a tab name the event defaults to TAB_IMAGE, so new SelectionEvent(true, 3) reports
     * three selected on the image tab.
     */
    public SelectionEvent(boolean selected, int count) {
        this.selected = selected;
        this.count = count;
        tabName = TAB_IMAGE;
    }

    public SelectionEvent(boolean selected, int count, String tabName) {
        this.selected = selected;
        this.count = count;
        this.tabName = tabName;
    }
}
