/*
 * Implements the user_evaluate_data DAO on top of a RoomDatabase supplied at construction. The
 * constructor builds one insertion adapter and one update adapter that share the same
 * column-to-getter binding order, and insert and update each wrap their adapter in a transaction
 * of its own. Both read methods run the same unfiltered select and map the first row, if any, into
 * a fresh UserEvaluateData; loadEvaluateData runs it once per subscription, while
 * observeEvaluateData reruns it whenever Room reports the table changed. Each read holds a pooled
 * RoomSQLiteQuery that is returned to the pool only when its callable is finalized.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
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
public final class UserEvaluateDaoImpl implements UserEvaluateDao {
  // Database that both adapters and both queries run against; the transaction calls in insert and
  // update also go through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserEvaluateData> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<UserEvaluateData> updateAdapter;

  public UserEvaluateDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the INSERT below fixes the bind indexes: id is 1 and recordFinishCount
    // is 7.
    this.insertionAdapter = new EntityInsertionAdapter<UserEvaluateData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id; any other id is
        // kept and, through OR REPLACE, overwrites an existing row with that id. For example, id 0
        // inserts a fresh row, while id 3 replaces row 3 or creates it.
        return "INSERT OR REPLACE INTO `user_evaluate_data` (`id`,`todayShow`,`lastShowTime`,`allShow`,`editVideoCount`,`startAppCount`,`recordFinishCount`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserEvaluateData entity) {
        // Each getter feeds the column at the same position in the INSERT list: getRating goes to
        // todayShow, getTimestamp to lastShowTime, and so on through getRatingType to
        // recordFinishCount.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRating());
        statement.bindLong(3, entity.getTimestamp());
        statement.bindLong(4, entity.getRatingScore());
        statement.bindLong(5, entity.getRatingCount());
        statement.bindLong(6, entity.getRatingFlag());
        statement.bindLong(7, entity.getRatingType());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserEvaluateData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort the statement; an entity whose id matches no
        // row leaves the table unchanged, with no error.
        return "UPDATE OR ABORT `user_evaluate_data` SET `id` = ?,`todayShow` = ?,`lastShowTime` = ?,`allShow` = ?,`editVideoCount` = ?,`startAppCount` = ?,`recordFinishCount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserEvaluateData entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRating());
        statement.bindLong(3, entity.getTimestamp());
        statement.bindLong(4, entity.getRatingScore());
        statement.bindLong(5, entity.getRatingCount());
        statement.bindLong(6, entity.getRatingFlag());
        statement.bindLong(7, entity.getRatingType());
        // Index 8 fills the WHERE clause, so the row is located by the entity's current id, the
        // same value written at index 1.
        statement.bindLong(8, entity.getId());
      }
    };
  }

  @Override
  public void insert(final UserEvaluateData state) {
    // setTransactionSuccessful runs only after insert completes, and endTransaction in finally
    // commits only in that case; if insert throws, the transaction is rolled back and the
    // exception propagates.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(state);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserEvaluateData state) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but the count is dropped here, so callers
      // cannot tell whether any row matched.
      updateAdapter.handle(state);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<UserEvaluateData> loadEvaluateData() {
    final String _sql = "select *from user_evaluate_data";
    // Zero bind arguments; the statement comes from Room's shared pool and is reused by every run
    // of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the query until subscription and reruns it on each subscription; a null
    // result makes the Maybe complete without a value.
    return Maybe.fromCallable(new Callable<UserEvaluateData>() {
      @Override
      @Nullable
      public UserEvaluateData call() throws Exception {
        // Runs on whichever thread subscribes; false skips copying the cursor and no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name, so a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTodayShow = CursorUtil.getColumnIndexOrThrow(_cursor, "todayShow");
          final int _cursorIndexOfLastShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastShowTime");
          final int _cursorIndexOfAllShow = CursorUtil.getColumnIndexOrThrow(_cursor, "allShow");
          final int _cursorIndexOfEditVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "editVideoCount");
          final int _cursorIndexOfStartAppCount = CursorUtil.getColumnIndexOrThrow(_cursor, "startAppCount");
          final int _cursorIndexOfRecordFinishCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recordFinishCount");
          final UserEvaluateData _result;
          // Only the first row is read; the select has no filter or limit, so any further rows are
          // ignored, and an empty table yields null.
          if (_cursor.moveToFirst()) {
            _result = new UserEvaluateData();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpTodayShow;
            _tmpTodayShow = _cursor.getInt(_cursorIndexOfTodayShow);
            _result.setRating(_tmpTodayShow);
            final long _tmpLastShowTime;
            // lastShowTime is the only column read as a long; the other six are read as int.
            _tmpLastShowTime = _cursor.getLong(_cursorIndexOfLastShowTime);
            _result.setTimestamp(_tmpLastShowTime);
            final int _tmpAllShow;
            _tmpAllShow = _cursor.getInt(_cursorIndexOfAllShow);
            _result.setRatingScore(_tmpAllShow);
            final int _tmpEditVideoCount;
            _tmpEditVideoCount = _cursor.getInt(_cursorIndexOfEditVideoCount);
            _result.setRatingCount(_tmpEditVideoCount);
            final int _tmpStartAppCount;
            _tmpStartAppCount = _cursor.getInt(_cursorIndexOfStartAppCount);
            _result.setRatingFlag(_tmpStartAppCount);
            final int _tmpRecordFinishCount;
            _tmpRecordFinishCount = _cursor.getInt(_cursorIndexOfRecordFinishCount);
            _result.setRatingType(_tmpRecordFinishCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a column lookup or getter
          // throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled statement only when this callable is garbage-collected, which keeps
        // it usable for repeated subscriptions until then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<UserEvaluateData> observeEvaluateData() {
    final String _sql = "select *from user_evaluate_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registers the query with the invalidation tracker for user_evaluate_data: while the LiveData
    // is active, a write to that table reruns the callable and posts the new first row, or null
    // once the table is empty. false means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_evaluate_data"}, false, new Callable<UserEvaluateData>() {
      @Override
      @Nullable
      public UserEvaluateData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTodayShow = CursorUtil.getColumnIndexOrThrow(_cursor, "todayShow");
          final int _cursorIndexOfLastShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastShowTime");
          final int _cursorIndexOfAllShow = CursorUtil.getColumnIndexOrThrow(_cursor, "allShow");
          final int _cursorIndexOfEditVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "editVideoCount");
          final int _cursorIndexOfStartAppCount = CursorUtil.getColumnIndexOrThrow(_cursor, "startAppCount");
          final int _cursorIndexOfRecordFinishCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recordFinishCount");
          final UserEvaluateData _result;
          if (_cursor.moveToFirst()) {
            _result = new UserEvaluateData();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpTodayShow;
            _tmpTodayShow = _cursor.getInt(_cursorIndexOfTodayShow);
            _result.setRating(_tmpTodayShow);
            final long _tmpLastShowTime;
            _tmpLastShowTime = _cursor.getLong(_cursorIndexOfLastShowTime);
            _result.setTimestamp(_tmpLastShowTime);
            final int _tmpAllShow;
            _tmpAllShow = _cursor.getInt(_cursorIndexOfAllShow);
            _result.setRatingScore(_tmpAllShow);
            final int _tmpEditVideoCount;
            _tmpEditVideoCount = _cursor.getInt(_cursorIndexOfEditVideoCount);
            _result.setRatingCount(_tmpEditVideoCount);
            final int _tmpStartAppCount;
            _tmpStartAppCount = _cursor.getInt(_cursorIndexOfStartAppCount);
            _result.setRatingFlag(_tmpStartAppCount);
            final int _tmpRecordFinishCount;
            _tmpRecordFinishCount = _cursor.getInt(_cursorIndexOfRecordFinishCount);
            _result.setRatingType(_tmpRecordFinishCount);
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
        _statement.release();
      }
    });
  }

  // Empty because every column maps straight to a primitive, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
