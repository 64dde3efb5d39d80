/*
 * Mutable event carrying a count, stored as a column count in grid mode or as a row count
 * otherwise, plus an enabled flag.
 */
package unnamed;

public class VideoCountEvent {
    private boolean grid;
    private int columnCount;
    private int rowCount;
    private boolean enabled;

    /**
     * Only one of the two counts is set: new VideoCountEvent(4, true) gives columnCount 4 and
     * rowCount 0, and enabled stays false.
     */
    public VideoCountEvent(int count, boolean grid) {
        this.grid = grid;
        if (grid) {
            this.columnCount = count;
        } else {
            this.rowCount = count;
        }
    }

    public int getRowCount() {
        return rowCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public boolean isGrid() {
        return grid;
    }

    public void setGrid(boolean grid) {
        this.grid = grid;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /**
     * Same split as the two-argument constructor, with enabled supplied by the caller.
     */
    public VideoCountEvent(int count, boolean grid, boolean enabled) {
        this.grid = grid;
        this.enabled = enabled;
        if (grid) {
            this.columnCount = count;
        } else {
            this.rowCount = count;
        }
    }
}
