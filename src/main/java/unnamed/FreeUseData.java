package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "free_use_data")
public class FreeUseData {

    /**
     * With autoGenerate, an id left at 0 on insert makes SQLite assign the next key instead of
     * storing 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int todayShow;
    private int removeWatermarkCount;
    private long lastDate;
    private boolean isCheckNotTips;

    public int getId() {
        return id;
    }

    public int getRemoveWatermarkCount() {
        return removeWatermarkCount;
    }

    public long getLastDate() {
        return lastDate;
    }

    public boolean isCheckNotTips() {
        return isCheckNotTips;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCheckNotTips(boolean checkNotTips) {
        this.isCheckNotTips = checkNotTips;
    }

    public void setRemoveWatermarkCount(int removeWatermarkCount) {
        this.removeWatermarkCount = removeWatermarkCount;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }

    public int getTodayShow() {
        return todayShow;
    }

    public void setTodayShow(int todayShow) {
        this.todayShow = todayShow;
    }

    @Override
    public String toString() {
        // Leaves out isCheckNotTips, so this string alone cannot tell whether tips were turned off.
        return "FreeUseData{" +
                "id=" + id +
                ", todayShow=" + todayShow +
                ", removeWatermarkCount=" + removeWatermarkCount +
                ", lastDate=" + lastDate +
                '}';
    }
}
