/*
 * Implements the user_info_data DAO against the RoomDatabase passed to the constructor. Insert and
 * update each run their adapter inside a transaction of their own. loadUserInfo reads the first
 * row of an unfiltered select into a UserInfo2 through its three-argument constructor and returns
 * it through a Maybe that stays empty when the table has no rows.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDaoImpl implements UserInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserInfo2> __insertionAdapterOfUserInfo2;

  private final EntityDeletionOrUpdateAdapter<UserInfo2> __updateAdapterOfUserInfo2;

  public UserInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo2 = new EntityInsertionAdapter<UserInfo2>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns the key; a nonzero id replaces any
        // row already holding it.
        return "INSERT OR REPLACE INTO `user_info_data` (`id`,`name`,`iconUrl`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo2 value) {
        stmt.bindLong(1, value.getId());
        // name and iconUrl may be null, so they are bound as SQL NULL instead of going through
        // bindString, which rejects null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconUrl());
        }
      }
    };
    this.__updateAdapterOfUserInfo2 = new EntityDeletionOrUpdateAdapter<UserInfo2>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_info_data` SET `id` = ?,`name` = ?,`iconUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo2 value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconUrl());
        }
        // Index 4 fills the WHERE clause with the same id written at index 1, so the matched row
        // keeps its id.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void update(final UserInfo2 info) {
    // endTransaction in finally commits only if handle completed and setTransactionSuccessful ran;
    // otherwise the update is rolled back and the exception propagates.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserInfo2.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final UserInfo2 info) {
    // Same ordering as update: the transaction commits only after the insert completes without
    // throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo2.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<UserInfo2> loadUserInfo() {
    final String _sql = "select *from user_info_data";
    // The pooled statement is shared by every subscription to the returned Maybe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<UserInfo2>() {
      @Override
      @Nullable
      public UserInfo2 call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final UserInfo2 _result;
          // Only the first row becomes a result; with no rows the callable returns null, which
          // makes the Maybe complete empty.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // isNull is checked first so a NULL column becomes a null field, mirroring the null
            // binding on write.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            _result = new UserInfo2(_tmpId,_tmpName,_tmpIconUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled statement is released only when this callable is finalized, so it stays valid
        // for every subscription until then.
        _statement.release();
      }
    });
  }

  // Empty because id, name and iconUrl map directly to SQLite types without converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
