/*
 * Declares Room access to new_video_list, keyed by videoPath: a replacing insert, a delete by that
 * key, and a LiveData list of every stored row.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NewVideoListDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNewVideo(NewVideoListData newVideoListData);

    @Delete
    void deleteNewVideo(NewVideoListData newVideoListData);

    @Query("select *from new_video_list")
    LiveData<List<NewVideoListData>> observeNewVideos();

}
