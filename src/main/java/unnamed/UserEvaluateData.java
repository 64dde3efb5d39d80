package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_evaluate_data")
public class UserEvaluateData {
    /**
     * With autoGenerate, an id of 0 on insert lets SQLite assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * timestamp is stored as a long in column lastShowTime; the int fields rating, ratingCount,
     * ratingScore, ratingType and ratingFlag map to todayShow, editVideoCount, allShow,
     * recordFinishCount and startAppCount, in that order.
     */
    @ColumnInfo(name = "lastShowTime", defaultValue = "0")
    private long timestamp;
    @ColumnInfo(name = "todayShow", defaultValue = "0")
    private int rating;
    @ColumnInfo(name = "editVideoCount", defaultValue = "0")
    private int ratingCount;
    @ColumnInfo(name = "allShow", defaultValue = "0")
    private int ratingScore;
    @ColumnInfo(name = "recordFinishCount", defaultValue = "0")
    private int ratingType;
    @ColumnInfo(name = "startAppCount", defaultValue = "0")
    private int ratingFlag;

    public int getRatingScore() {
        return ratingScore;
    }

    public int getId() {
        return id;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public int getRatingType() {
        return ratingType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getRating() {
        return rating;
    }

    public int getRatingFlag() {
        return ratingFlag;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setRatingScore(int ratingScore) {
        this.ratingScore = ratingScore;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRatingFlag(int ratingFlag) {
        this.ratingFlag = ratingFlag;
    }

    public void setRatingType(int ratingType) {
        this.ratingType = ratingType;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
