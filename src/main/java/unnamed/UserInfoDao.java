/*
 * Declares Room access to user_info_data: update by primary key, a replacing insert, and a
 * one-shot read of the first row as a Maybe.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;

@Dao
public interface UserInfoDao {
    @Update
    void update(UserInfo2 userInfo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserInfo2 userInfo);

    @Query("select *from user_info_data")
    Maybe<UserInfo2> loadUserInfo();

}
