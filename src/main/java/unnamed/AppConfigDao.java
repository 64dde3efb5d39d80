/*
 * Room access to the app_config table: whole settings rows are inserted or replaced, read once or
 * observed as LiveData, and single flags are read or written with raw SQL.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface AppConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RecordSettings appConfig);

    @Query("select *from app_config")
    RecordSettings getConfig();

    @Query("select *from app_config")
    LiveData<RecordSettings> observeConfig();

    @Update
    int update(RecordSettings appConfig);

    /**
     * With no WHERE clause, this and setPaintCheck change every row in the table.
     */
    @Query("UPDATE app_config set isFrontCamera = :state")
    void setFrontCamera(boolean state);

    @Query("select isPaintCheck from app_config")
    boolean isPaintCheck();

    @Query("UPDATE app_config set isPaintCheck = :state")
    void setPaintCheck(Boolean state);
}
