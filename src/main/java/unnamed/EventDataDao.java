/*
 * Declares Room access to event_data: insert with replace on conflict, update matched by primary
 * key, and two whole-table reads, one as an RxJava Maybe and one as LiveData.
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
public interface EventDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(EventData eventData);

    @Update
    void update(EventData eventData);

    @Query("select *from event_data")
    Maybe<EventData> getEventDataMaybe();

    @Query("select *from event_data")
    LiveData<EventData> getEventDataLiveData();

}
