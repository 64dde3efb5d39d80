package unnamed;

/**
 * The home pager moved to the page at index, titled title.
 */
public class TabSelectEvent {
    private int index;
    private String title;

    public TabSelectEvent(int index, String title) {
        this.index = index;
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }
}
