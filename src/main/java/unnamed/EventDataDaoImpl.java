/*
 * Implements EventDataDao over Room for the event_data table: an insert-or-replace, an update by
 * id, and two reads of the first row, one as LiveData and one as an RxJava Maybe. The constructor
 * builds the two statement adapters once, and each write method runs its adapter inside its own
 * transaction on the shared RoomDatabase. Both reads map id and recordEventHashCode into a new
 * EventData, with recordEventHashCode carried in the eventCount property.
 */
package unnamed;

import android.database.Cursor;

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

public final class EventDataDaoImpl implements EventDataDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<EventData> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<EventData> updateAdapter;

  public EventDataDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<EventData>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id; a nonzero id
        // that already exists has its row replaced.
        return "INSERT OR REPLACE INTO `event_data` (`id`,`recordEventHashCode`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventData value) {
        stmt.bindLong(1, value.getId());
        // The eventCount value is written to the recordEventHashCode column, and both reads map it
        // back the same way.
        stmt.bindLong(2, value.getEventCount());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<EventData>(database) {
      @Override
      public String createQuery() {
        // The id is bound twice, once as the new value and once in WHERE, so a missing id changes
        // no row and inserts nothing.
        return "UPDATE OR ABORT `event_data` SET `id` = ?,`recordEventHashCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEventCount());
        stmt.bindLong(3, value.getId());
      }
    };
  }

  /**
   * No type converters are needed because every column is bound and read as an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final EventData eventData) {
    // Room rejects this blocking call inside a suspending transaction; the insert commits only if
    // setTransactionSuccessful is reached, otherwise endTransaction rolls it back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(eventData);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final EventData eventData) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here.
      updateAdapter.handle(eventData);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<EventData> getEventDataLiveData() {
    final String _sql = "select *from event_data";
    // The pooled query has zero bind arguments, stays with the callable for its lifetime, and is
    // returned to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reruns whenever event_data is invalidated while the LiveData is observed,
    // reusing the same statement each time.
    return database.getInvalidationTracker().createLiveData(new String[]{"event_data",}, false,new Callable<EventData>() {
      @Override
      public EventData call() throws Exception {
        final Cursor _cursor = DBUtil.query(EventDataDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordEventHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "recordEventHashCode");
          final EventData _result;
          // Only the first row is read; an empty table gives null.
          if(_cursor.moveToFirst()) {
            _result = new EventData();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setEventCount(_cursor.getInt(_cursorIndexOfRecordEventHashCode));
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

  @Override
  public Maybe<EventData> getEventDataMaybe() {
    final String _sql = "select *from event_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A null result makes the Maybe complete without a value; each subscription runs the query
    // again.
    return Maybe.fromCallable(new Callable<EventData>() {
      @Override
      public EventData call() throws Exception {
        final Cursor _cursor = DBUtil.query(EventDataDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRecordEventHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "recordEventHashCode");
          final EventData _result;
          if(_cursor.moveToFirst()) {
            _result = new EventData();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setEventCount(_cursor.getInt(_cursorIndexOfRecordEventHashCode));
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
}
