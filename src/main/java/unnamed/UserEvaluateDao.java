/*
 * Declares Room access to the user_evaluate_data table: a replacing insert, an update by primary
 * key, and reads of its first row as a one-shot Maybe or as observable LiveData.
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
public interface UserEvaluateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserEvaluateData state);

    @Update
    void update(UserEvaluateData state);

    @Query("select *from user_evaluate_data")
    Maybe<UserEvaluateData> loadEvaluateData();

    @Query("select *from user_evaluate_data")
    LiveData<UserEvaluateData> observeEvaluateData();
}
