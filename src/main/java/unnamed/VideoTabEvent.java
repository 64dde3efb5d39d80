package unnamed;

/**
 * An action of the selection bar for the tab named by tag: 1 leaves selection mode, 2 shares,
 * 3 deletes or exports the selected items.
 */
public class VideoTabEvent {
    private int type;
    private String tag;

    public VideoTabEvent(int type, String tag) {
        this.type = type;
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public int getAction() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public String getTab() {
        return tag;
    }
}
