package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row in event_data. An id of 0 lets Room generate one on insert.
 */
@Entity(tableName = "event_data")
public class EventData {
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Stored as an integer column.
     */
    @ColumnInfo(name = "recordEventHashCode", defaultValue = "0")
    private int eventCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEventCount() {
        return eventCount;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

}
