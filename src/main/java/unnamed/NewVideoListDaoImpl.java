/*
 * Implements NewVideoListDao over Room for the single-column new_video_list table, where videoPath
 * is both the whole row and its key. Insert and delete each run their adapter inside a transaction
 * on the shared database, and observeNewVideos rebuilds the full list from a fresh query each time
 * the table changes.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class NewVideoListDaoImpl implements NewVideoListDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<NewVideoListData> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<NewVideoListData> deletionAdapter;

  public NewVideoListDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<NewVideoListData>(database) {
      @Override
      public String createQuery() {
        // There is no id column, so inserting a path already present replaces that row and the
        // table keeps each path once.
        return "INSERT OR REPLACE INTO `new_video_list` (`videoPath`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewVideoListData value) {
        if (value.getVideoPath() == null) {
          // A null path is bound as SQL NULL rather than skipped, which keeps the placeholder
          // count at one.
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVideoPath());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<NewVideoListData>(database) {
      @Override
      public String createQuery() {
        // Rows are matched by videoPath alone; a NULL bound here compares as unknown in SQL, so it
        // deletes no row.
        return "DELETE FROM `new_video_list` WHERE `videoPath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewVideoListData value) {
        if (value.getVideoPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVideoPath());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertNewVideo(final NewVideoListData newVideoListData) {
    // Room rejects this blocking write inside a suspending transaction; an exception before
    // setTransactionSuccessful makes endTransaction roll back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(newVideoListData);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteNewVideo(final NewVideoListData newVideoListData) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle's affected-row count is dropped, so deleting an absent path changes nothing without
      // an error.
      deletionAdapter.handle(newVideoListData);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<NewVideoListData>> observeNewVideos() {
    final String _sql = "select *from new_video_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing reruns the callable whenever new_video_list is invalidated; the pooled
    // zero-argument statement is released only in finalize.
    return database.getInvalidationTracker().createLiveData(new String[]{"new_video_list",}, false, new Callable<List<NewVideoListData>>() {
      @Override
      public List<NewVideoListData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(NewVideoListDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
          // The list is sized from the cursor's row count; an empty table gives an empty list
          // rather than null.
          final List<NewVideoListData> _result = new ArrayList<NewVideoListData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewVideoListData _item;
            final String _tmpVideoPath;
            // A NULL videoPath becomes a null path in the item.
            if (_cursor.isNull(_cursorIndexOfVideoPath)) {
              _tmpVideoPath = null;
            } else {
              _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            }
            _item = new NewVideoListData(_tmpVideoPath);
            _result.add(_item);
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
