/*
 * Declares Room access to free_use_data: a replacing insert, an update by id, and two reads of a
 * single row, once as a Maybe and once as observable LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;

@Dao
public interface FreeUseDao {

    /**
     * 向表中插入数据。如果有id字段相同的冲突插入，应该直接对数据进行替换。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFreeUse(FreeUseData freeUseData);

    /**
     * 更新免费使用数据
     */
    @Update
    void updateFreeUse(FreeUseData freeUseData);

    @Query("select *from free_use_data")
    Maybe<FreeUseData> loadFreeUse();

    @Query("select *from free_use_data")
    LiveData<FreeUseData> observeFreeUse();

}
