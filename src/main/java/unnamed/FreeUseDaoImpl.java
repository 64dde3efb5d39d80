/*
 * Implements FreeUseDao over Room for the free_use_data table: adapters are built once in the
 * constructor, each write is wrapped in a transaction, and each read maps the first row into a
 * FreeUseData. Five columns travel between FreeUseData and the row: id, todayShow and
 * removeWatermarkCount as ints, lastDate as a long, and isCheckNotTips as a 0/1 integer.
 * loadFreeUse reads once per subscription, while observeFreeUse rereads on each change to the
 * table.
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

public final class FreeUseDaoImpl implements FreeUseDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<FreeUseData> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<FreeUseData> updateAdapter;

  public FreeUseDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<FreeUseData>(database) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so SQLite assigns a new id; a nonzero id
        // matching an existing row replaces that whole row.
        return "INSERT OR REPLACE INTO `free_use_data` (`id`,`todayShow`,`removeWatermarkCount`,`lastDate`,`isCheckNotTips`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FreeUseData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTodayShow());
        stmt.bindLong(3, value.getRemoveWatermarkCount());
        stmt.bindLong(4, value.getLastDate());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.isCheckNotTips() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<FreeUseData>(database) {
      @Override
      public String createQuery() {
        // Every column, id included, is overwritten on the row whose id equals the sixth argument;
        // both id bindings come from the same value, so the id itself never changes.
        return "UPDATE OR ABORT `free_use_data` SET `id` = ?,`todayShow` = ?,`removeWatermarkCount` = ?,`lastDate` = ?,`isCheckNotTips` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FreeUseData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTodayShow());
        stmt.bindLong(3, value.getRemoveWatermarkCount());
        stmt.bindLong(4, value.getLastDate());
        final int _tmp;
        _tmp = value.isCheckNotTips() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // If no row has this id, the update changes nothing and inserts nothing.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertFreeUse(final FreeUseData freeUseData) {
    // Room rejects this blocking call inside a suspending transaction; setTransactionSuccessful
    // must run before endTransaction for the write to commit, so an exception from the adapter
    // rolls it back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(freeUseData);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateFreeUse(final FreeUseData freeUseData) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(freeUseData);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Maybe<FreeUseData> loadFreeUse() {
    final String _sql = "select *from free_use_data";
    // The statement has zero bind arguments; the callable holds the pooled statement and returns
    // it to the pool only when it is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each subscription runs call again, and a null return makes the Maybe complete empty instead
    // of emitting.
    return Maybe.fromCallable(new Callable<FreeUseData>() {
      @Override
      public FreeUseData call() throws Exception {
        final Cursor _cursor = DBUtil.query(FreeUseDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTodayShow = CursorUtil.getColumnIndexOrThrow(_cursor, "todayShow");
          final int _cursorIndexOfRemoveWatermarkCount = CursorUtil.getColumnIndexOrThrow(_cursor, "removeWatermarkCount");
          final int _cursorIndexOfLastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDate");
          // getColumnIndexOrThrow throws if the table lacks one of these columns, so a schema
          // mismatch fails the read instead of yielding defaults.
          final int _cursorIndexOfIsCheckNotTips = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheckNotTips");
          final FreeUseData _result;
          // Only the first row is mapped, even if the table holds several; an empty table yields
          // null.
          if(_cursor.moveToFirst()) {
            _result = new FreeUseData();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setTodayShow(_cursor.getInt(_cursorIndexOfTodayShow));
            _result.setRemoveWatermarkCount(_cursor.getInt(_cursorIndexOfRemoveWatermarkCount));
            // lastDate is read as a long, unlike the other numeric columns.
            _result.setLastDate(_cursor.getLong(_cursorIndexOfLastDate));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCheckNotTips);
            // Any nonzero value reads back as true, so a stored 1 gives true and 0 gives false.
            _result.setCheckNotTips(_tmp != 0);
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
  public LiveData<FreeUseData> observeFreeUse() {
    final String _sql = "select *from free_use_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns the callable each time free_use_data is invalidated while observed; an empty table
    // posts null.
    return database.getInvalidationTracker().createLiveData(new String[]{"free_use_data",}, false,new Callable<FreeUseData>() {
      @Override
      public FreeUseData call() throws Exception {
        final Cursor _cursor = DBUtil.query(FreeUseDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTodayShow = CursorUtil.getColumnIndexOrThrow(_cursor, "todayShow");
          final int _cursorIndexOfRemoveWatermarkCount = CursorUtil.getColumnIndexOrThrow(_cursor, "removeWatermarkCount");
          final int _cursorIndexOfLastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDate");
          final int _cursorIndexOfIsCheckNotTips = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheckNotTips");
          final FreeUseData _result;
          if(_cursor.moveToFirst()) {
            _result = new FreeUseData();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setTodayShow(_cursor.getInt(_cursorIndexOfTodayShow));
            _result.setRemoveWatermarkCount(_cursor.getInt(_cursorIndexOfRemoveWatermarkCount));
            _result.setLastDate(_cursor.getLong(_cursorIndexOfLastDate));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCheckNotTips);
            _result.setCheckNotTips(_tmp != 0);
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
