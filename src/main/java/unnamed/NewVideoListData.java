/*
 * Room entity for new_video_list whose single column, videoPath, is the primary key. Equality and
 * hashing both use only that path, so two instances with the same path are equal and hash alike.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "new_video_list")
public class NewVideoListData {

    @NonNull
    @PrimaryKey
    private String videoPath;

    public NewVideoListData(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewVideoListData)) {
            return false;
        }
        NewVideoListData item = (NewVideoListData) o;
        return getVideoPath().equals(item.getVideoPath());
    }

    @Override
    public int hashCode() {
        // Objects.hash over the one field keeps hashCode consistent with equals.
        return Objects.hash(getVideoPath());
    }

    @Override
    public String toString() {
        return "NewVideoListData{" + "videoPath='" + videoPath + '\'' + '}';
    }
}
