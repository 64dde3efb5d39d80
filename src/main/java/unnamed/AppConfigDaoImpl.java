/*
 * Reads and writes settings rows in the app_config table through Room. Each RecordSettings object
 * is mapped to 25 bound column values, and rows are mapped back to objects. Inserts and full-row
 * updates go through adapters that the constructor builds once. Two shared statements each change
 * one flag on every row. Reads take the first row of an unordered full-table query. Every write
 * runs in its own transaction, and every method except observeConfig first checks that it is not
 * inside a suspending transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements AppConfigDao on top of one RoomDatabase; all five fields are final and are built in
 * the constructor from that same database, so they share its connection and transactions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppConfigDaoImpl implements AppConfigDao {
  // Supplies the transactions, the query calls and the invalidation tracker used by every method
  // below.
  private final RoomDatabase database;

  // Caches the compiled INSERT OR REPLACE statement; insert() passes each RecordSettings to it,
  // and bind() fills in the values.
  private final EntityInsertionAdapter<RecordSettings> insertionAdapter;

  // Caches the full-row UPDATE keyed on id; handle() binds one object, runs the statement and
  // returns how many rows changed.
  private final EntityDeletionOrUpdateAdapter<RecordSettings> updateAdapter;

  // Compiled once and reused; each acquire() must be matched by release() after the statement
  // runs, which setPaintCheck does in its finally block.
  private final SharedSQLiteStatement setPaintCheckStatement;

  // Shared statement used only by setFrontCamera, with the same acquire/release pairing.
  private final SharedSQLiteStatement setFrontCameraStatement;

  public AppConfigDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<RecordSettings>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new object with the default id 0 is not
        // stored under key 0; an id of 5 stays 5, and OR REPLACE then replaces any existing row
        // that clashes with it on a unique key.
        return "INSERT OR REPLACE INTO `app_config` (`id`,`appVersionCode`,`isShowPrivacy`,`isOpenUploadPic`,`videoResolution`,`videoQuality`,`videoFps`,`videoDirection`,`isRecordAudio`,`isPaintCheck`,`CountDown`,`isShark`,`isHintSuspend`,`isFrontCamera`,`isShowPaintSuspend`,`lastVersionCode`,`uploadMinDur`,`isCloseOver`,`isNotTips`,`isOffScreent`,`isShowOverCapture`,`intervals`,`lastAdShowTime`,`recordSplitSize`,`recordAudioType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordSettings value) {
        // Parameter numbers follow the column list in createQuery: 1 id, 2 appVersionCode, 3
        // isShowPrivacy, and so on up to 25 recordAudioType; changing one side without the other
        // writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAppVersionCode());
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        _tmp = value.isShowPrivacy() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOpenUploadPic() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // A null string is written as SQL NULL through bindNull instead of being passed to
        // bindString; the same pattern is used for parameters 6, 7 and 11.
        if (value.getVideoResolution() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoResolution());
        }
        if (value.getVideoQuality() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoQuality());
        }
        if (value.getVideoFps() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoFps());
        }
        stmt.bindLong(8, value.getVideoDirection());
        final int _tmp_2;
        _tmp_2 = value.isRecordAudio() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPaintCheck() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.getCountDown() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountDown());
        }
        final int _tmp_4;
        _tmp_4 = value.isShark() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isHintSuspend() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isFrontCamera() ? 1 : 0;
        stmt.bindLong(14, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isShowPaintSuspend() ? 1 : 0;
        stmt.bindLong(15, _tmp_7);
        stmt.bindLong(16, value.getLastVersionCode());
        stmt.bindLong(17, value.getUploadMinDur());
        final int _tmp_8;
        _tmp_8 = value.isCloseOver() ? 1 : 0;
        stmt.bindLong(18, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isNotTips() ? 1 : 0;
        stmt.bindLong(19, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isOffScreent() ? 1 : 0;
        stmt.bindLong(20, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isShowOverCapture() ? 1 : 0;
        stmt.bindLong(21, _tmp_11);
        stmt.bindLong(22, value.getIntervals());
        stmt.bindLong(23, value.getLastAdShowTime());
        // The float is widened to a double for binding; getConfig reads it back with getFloat, so
        // a value such as 1.5f returns unchanged.
        stmt.bindDouble(24, value.getRecordSplitSize());
        stmt.bindLong(25, value.getRecordAudioType());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<RecordSettings>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this one statement with an exception and undo
        // its changes. The id is set to the same value that the WHERE clause matches.
        return "UPDATE OR ABORT `app_config` SET `id` = ?,`appVersionCode` = ?,`isShowPrivacy` = ?,`isOpenUploadPic` = ?,`videoResolution` = ?,`videoQuality` = ?,`videoFps` = ?,`videoDirection` = ?,`isRecordAudio` = ?,`isPaintCheck` = ?,`CountDown` = ?,`isShark` = ?,`isHintSuspend` = ?,`isFrontCamera` = ?,`isShowPaintSuspend` = ?,`lastVersionCode` = ?,`uploadMinDur` = ?,`isCloseOver` = ?,`isNotTips` = ?,`isOffScreent` = ?,`isShowOverCapture` = ?,`intervals` = ?,`lastAdShowTime` = ?,`recordSplitSize` = ?,`recordAudioType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordSettings value) {
        // Uses the same order for parameters 1 to 25 as the insertion adapter's bind(); only
        // parameter 26 is added.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAppVersionCode());
        final int _tmp;
        _tmp = value.isShowPrivacy() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOpenUploadPic() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getVideoResolution() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoResolution());
        }
        if (value.getVideoQuality() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoQuality());
        }
        if (value.getVideoFps() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoFps());
        }
        stmt.bindLong(8, value.getVideoDirection());
        final int _tmp_2;
        _tmp_2 = value.isRecordAudio() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPaintCheck() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.getCountDown() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountDown());
        }
        final int _tmp_4;
        _tmp_4 = value.isShark() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isHintSuspend() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isFrontCamera() ? 1 : 0;
        stmt.bindLong(14, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isShowPaintSuspend() ? 1 : 0;
        stmt.bindLong(15, _tmp_7);
        stmt.bindLong(16, value.getLastVersionCode());
        stmt.bindLong(17, value.getUploadMinDur());
        final int _tmp_8;
        _tmp_8 = value.isCloseOver() ? 1 : 0;
        stmt.bindLong(18, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isNotTips() ? 1 : 0;
        stmt.bindLong(19, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isOffScreent() ? 1 : 0;
        stmt.bindLong(20, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isShowOverCapture() ? 1 : 0;
        stmt.bindLong(21, _tmp_11);
        stmt.bindLong(22, value.getIntervals());
        stmt.bindLong(23, value.getLastAdShowTime());
        stmt.bindDouble(24, value.getRecordSplitSize());
        stmt.bindLong(25, value.getRecordAudioType());
        // Parameter 26 fills WHERE id = ?. An object whose id matches no row changes nothing, and
        // handle() then returns 0.
        stmt.bindLong(26, value.getId());
      }
    };
    this.setPaintCheckStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the flag is set on every row of app_config.
        final String _query = "UPDATE app_config set isPaintCheck = ?";
        return _query;
      }
    };
    this.setFrontCameraStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE app_config set isFrontCamera = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(RecordSettings config) {
    // Room's guard against running this blocking call from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // transaction back.
      insertionAdapter.insert(config);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(RecordSettings config) {
    database.assertNotSuspendingTransaction();
    int _total = 0;
    database.beginTransaction();
    try {
      // handle() returns the number of rows the UPDATE changed: 1 when a row has the config's id,
      // and 0 when none does.
      _total +=updateAdapter.handle(config);
      database.setTransactionSuccessful();
      // The count is returned from inside try; the finally block still ends, and so commits, the
      // transaction before the caller gets the count.
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public boolean isPaintCheck() {
    // There is no WHERE or ORDER BY clause; only whichever row the cursor yields first is read.
    final String _sql = "select isPaintCheck from app_config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final boolean _result;
      // An empty table gives false. Otherwise any nonzero stored value counts as true, for example
      // 1 gives true and 0 gives false.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object is released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void setPaintCheck(Boolean isPaintCheck) {
    database.assertNotSuspendingTransaction();
    // Borrows the cached statement; it is returned at the end of the finally block, after the
    // transaction has ended, even if the update fails.
    final SupportSQLiteStatement _stmt = setPaintCheckStatement.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    // null is bound as SQL NULL into isPaintCheck; true binds 1 and false binds 0.
    if (isPaintCheck == null) {
      _tmp = null;
    } else {
      _tmp = isPaintCheck ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    database.beginTransaction();
    try {
      // The affected-row count that executeUpdateDelete returns is discarded, so a call on an
      // empty table succeeds silently.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      setPaintCheckStatement.release(_stmt);
    }
  }

  @Override
  public void setFrontCamera(boolean isFrontCamera) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = setFrontCameraStatement.acquire();
    int _argIndex = 1;
    final int _tmp;
    // A primitive boolean has no null case, so the value is always bound as 1 or 0.
    _tmp = isFrontCamera ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      setFrontCameraStatement.release(_stmt);
    }
  }

  @Override
  public RecordSettings getConfig() {
    // This is the same full-table read that observeConfig wraps in LiveData.
    final String _sql = "select *from app_config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the cursor moves.
      // getColumnIndexOrThrow throws if the table lacks that column, so this list must match the
      // table schema.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
      final int _cursorIndexOfIsShowPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowPrivacy");
      final int _cursorIndexOfIsOpenUploadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpenUploadPic");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "videoResolution");
      final int _cursorIndexOfVideoQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "videoQuality");
      final int _cursorIndexOfVideoFps = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFps");
      final int _cursorIndexOfVideoDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDirection");
      final int _cursorIndexOfIsRecordAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecordAudio");
      final int _cursorIndexOfIsPaintCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaintCheck");
      final int _cursorIndexOfCountDown = CursorUtil.getColumnIndexOrThrow(_cursor, "CountDown");
      final int _cursorIndexOfIsShark = CursorUtil.getColumnIndexOrThrow(_cursor, "isShark");
      final int _cursorIndexOfIsHintSuspend = CursorUtil.getColumnIndexOrThrow(_cursor, "isHintSuspend");
      final int _cursorIndexOfIsFrontCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrontCamera");
      final int _cursorIndexOfIsShowPaintSuspend = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowPaintSuspend");
      final int _cursorIndexOfLastVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVersionCode");
      final int _cursorIndexOfUploadMinDur = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadMinDur");
      final int _cursorIndexOfIsCloseOver = CursorUtil.getColumnIndexOrThrow(_cursor, "isCloseOver");
      final int _cursorIndexOfIsNotTips = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotTips");
      final int _cursorIndexOfIsOffScreent = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffScreent");
      final int _cursorIndexOfIsShowOverCapture = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowOverCapture");
      final int _cursorIndexOfIntervals = CursorUtil.getColumnIndexOrThrow(_cursor, "intervals");
      final int _cursorIndexOfLastAdShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAdShowTime");
      final int _cursorIndexOfRecordSplitSize = CursorUtil.getColumnIndexOrThrow(_cursor, "recordSplitSize");
      final int _cursorIndexOfRecordAudioType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordAudioType");
      final RecordSettings _result;
      // Only the first row is mapped; further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new RecordSettings();
        // Each numeric column is copied through its setter; an id or count stored as SQL NULL is
        // not checked here.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setAppVersionCode(_cursor.getInt(_cursorIndexOfAppVersionCode));
        final boolean _tmpIsShowPrivacy;
        _tmpIsShowPrivacy = _cursor.getInt(_cursorIndexOfIsShowPrivacy) != 0;
        _result.setShowPrivacy(_tmpIsShowPrivacy);
        final boolean _tmpIsOpenUploadPic;
        _tmpIsOpenUploadPic = _cursor.getInt(_cursorIndexOfIsOpenUploadPic) != 0;
        _result.setOpenUploadPic(_tmpIsOpenUploadPic);
        final String _tmpVideoResolution;
        // isNull is checked first, so a NULL column stays a Java null.
        if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
          _tmpVideoResolution = null;
        } else {
          _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
        }
        _result.setVideoResolution(_tmpVideoResolution);
        final String _tmpVideoQuality;
        if (_cursor.isNull(_cursorIndexOfVideoQuality)) {
          _tmpVideoQuality = null;
        } else {
          _tmpVideoQuality = _cursor.getString(_cursorIndexOfVideoQuality);
        }
        _result.setVideoQuality(_tmpVideoQuality);
        final String _tmpVideoFps;
        if (_cursor.isNull(_cursorIndexOfVideoFps)) {
          _tmpVideoFps = null;
        } else {
          _tmpVideoFps = _cursor.getString(_cursorIndexOfVideoFps);
        }
        _result.setVideoFps(_tmpVideoFps);
        _result.setVideoDirection(_cursor.getInt(_cursorIndexOfVideoDirection));
        final boolean _tmpIsRecordAudio;
        _tmpIsRecordAudio = _cursor.getInt(_cursorIndexOfIsRecordAudio) != 0;
        _result.setRecordAudio(_tmpIsRecordAudio);
        final boolean _tmpIsPaintCheck;
        _tmpIsPaintCheck = _cursor.getInt(_cursorIndexOfIsPaintCheck) != 0;
        _result.setPaintCheck(_tmpIsPaintCheck);
        final String _tmpCountDown;
        if (_cursor.isNull(_cursorIndexOfCountDown)) {
          _tmpCountDown = null;
        } else {
          _tmpCountDown = _cursor.getString(_cursorIndexOfCountDown);
        }
        _result.setCountDown(_tmpCountDown);
        final boolean _tmpIsShark;
        _tmpIsShark = _cursor.getInt(_cursorIndexOfIsShark) != 0;
        _result.setShark(_tmpIsShark);
        final boolean _tmpIsHintSuspend;
        _tmpIsHintSuspend = _cursor.getInt(_cursorIndexOfIsHintSuspend) != 0;
        _result.setHintSuspend(_tmpIsHintSuspend);
        final boolean _tmpIsFrontCamera;
        _tmpIsFrontCamera = _cursor.getInt(_cursorIndexOfIsFrontCamera) != 0;
        _result.setFrontCamera(_tmpIsFrontCamera);
        final boolean _tmpIsShowPaintSuspend;
        _tmpIsShowPaintSuspend = _cursor.getInt(_cursorIndexOfIsShowPaintSuspend) != 0;
        _result.setShowPaintSuspend(_tmpIsShowPaintSuspend);
        _result.setLastVersionCode(_cursor.getInt(_cursorIndexOfLastVersionCode));
        _result.setUploadMinDur(_cursor.getInt(_cursorIndexOfUploadMinDur));
        final boolean _tmpIsCloseOver;
        _tmpIsCloseOver = _cursor.getInt(_cursorIndexOfIsCloseOver) != 0;
        _result.setCloseOver(_tmpIsCloseOver);
        final boolean _tmpIsNotTips;
        _tmpIsNotTips = _cursor.getInt(_cursorIndexOfIsNotTips) != 0;
        _result.setNotTips(_tmpIsNotTips);
        final boolean _tmpIsOffScreent;
        _tmpIsOffScreent = _cursor.getInt(_cursorIndexOfIsOffScreent) != 0;
        _result.setOffScreent(_tmpIsOffScreent);
        final boolean _tmpIsShowOverCapture;
        _tmpIsShowOverCapture = _cursor.getInt(_cursorIndexOfIsShowOverCapture) != 0;
        _result.setShowOverCapture(_tmpIsShowOverCapture);
        _result.setIntervals(_cursor.getInt(_cursorIndexOfIntervals));
        // lastAdShowTime is the one column read as a long; the other whole-number columns are read
        // as int.
        _result.setLastAdShowTime(_cursor.getLong(_cursorIndexOfLastAdShowTime));
        // Read back as a float, matching the getter whose value bind() widens to a double.
        _result.setRecordSplitSize(_cursor.getFloat(_cursorIndexOfRecordSplitSize));
        _result.setRecordAudioType(_cursor.getInt(_cursorIndexOfRecordAudioType));
      } else {
        // An empty table returns null, so callers must handle a missing config.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<RecordSettings> observeConfig() {
    // The query object is acquired once here and reused on every run of the callable, until
    // finalize releases it.
    final String _sql = "select *from app_config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the app_config table: whenever it is changed, the callable runs again in the
    // background and the LiveData gets the new result; false means each run is not wrapped in a
    // transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"app_config"}, false, new Callable<RecordSettings>() {
      @Override
      public RecordSettings call() throws Exception {
        // A new cursor is opened on each run and closed in that run's finally block; the shared
        // statement stays open.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
          final int _cursorIndexOfIsShowPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowPrivacy");
          final int _cursorIndexOfIsOpenUploadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpenUploadPic");
          final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "videoResolution");
          final int _cursorIndexOfVideoQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "videoQuality");
          final int _cursorIndexOfVideoFps = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFps");
          final int _cursorIndexOfVideoDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDirection");
          final int _cursorIndexOfIsRecordAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecordAudio");
          final int _cursorIndexOfIsPaintCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaintCheck");
          final int _cursorIndexOfCountDown = CursorUtil.getColumnIndexOrThrow(_cursor, "CountDown");
          final int _cursorIndexOfIsShark = CursorUtil.getColumnIndexOrThrow(_cursor, "isShark");
          final int _cursorIndexOfIsHintSuspend = CursorUtil.getColumnIndexOrThrow(_cursor, "isHintSuspend");
          final int _cursorIndexOfIsFrontCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrontCamera");
          final int _cursorIndexOfIsShowPaintSuspend = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowPaintSuspend");
          final int _cursorIndexOfLastVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVersionCode");
          final int _cursorIndexOfUploadMinDur = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadMinDur");
          final int _cursorIndexOfIsCloseOver = CursorUtil.getColumnIndexOrThrow(_cursor, "isCloseOver");
          final int _cursorIndexOfIsNotTips = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotTips");
          final int _cursorIndexOfIsOffScreent = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffScreent");
          final int _cursorIndexOfIsShowOverCapture = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowOverCapture");
          final int _cursorIndexOfIntervals = CursorUtil.getColumnIndexOrThrow(_cursor, "intervals");
          final int _cursorIndexOfLastAdShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAdShowTime");
          final int _cursorIndexOfRecordSplitSize = CursorUtil.getColumnIndexOrThrow(_cursor, "recordSplitSize");
          final int _cursorIndexOfRecordAudioType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordAudioType");
          final RecordSettings _result;
          // Mapping is the same as in getConfig: the first row becomes the value, and an empty
          // table makes the LiveData emit null.
          if(_cursor.moveToFirst()) {
            _result = new RecordSettings();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setAppVersionCode(_cursor.getInt(_cursorIndexOfAppVersionCode));
            final boolean _tmpIsShowPrivacy;
            _tmpIsShowPrivacy = _cursor.getInt(_cursorIndexOfIsShowPrivacy) != 0;
            _result.setShowPrivacy(_tmpIsShowPrivacy);
            final boolean _tmpIsOpenUploadPic;
            _tmpIsOpenUploadPic = _cursor.getInt(_cursorIndexOfIsOpenUploadPic) != 0;
            _result.setOpenUploadPic(_tmpIsOpenUploadPic);
            final String _tmpVideoResolution;
            if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
              _tmpVideoResolution = null;
            } else {
              _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
            }
            _result.setVideoResolution(_tmpVideoResolution);
            final String _tmpVideoQuality;
            if (_cursor.isNull(_cursorIndexOfVideoQuality)) {
              _tmpVideoQuality = null;
            } else {
              _tmpVideoQuality = _cursor.getString(_cursorIndexOfVideoQuality);
            }
            _result.setVideoQuality(_tmpVideoQuality);
            final String _tmpVideoFps;
            if (_cursor.isNull(_cursorIndexOfVideoFps)) {
              _tmpVideoFps = null;
            } else {
              _tmpVideoFps = _cursor.getString(_cursorIndexOfVideoFps);
            }
            _result.setVideoFps(_tmpVideoFps);
            _result.setVideoDirection(_cursor.getInt(_cursorIndexOfVideoDirection));
            final boolean _tmpIsRecordAudio;
            _tmpIsRecordAudio = _cursor.getInt(_cursorIndexOfIsRecordAudio) != 0;
            _result.setRecordAudio(_tmpIsRecordAudio);
            final boolean _tmpIsPaintCheck;
            _tmpIsPaintCheck = _cursor.getInt(_cursorIndexOfIsPaintCheck) != 0;
            _result.setPaintCheck(_tmpIsPaintCheck);
            final String _tmpCountDown;
            if (_cursor.isNull(_cursorIndexOfCountDown)) {
              _tmpCountDown = null;
            } else {
              _tmpCountDown = _cursor.getString(_cursorIndexOfCountDown);
            }
            _result.setCountDown(_tmpCountDown);
            final boolean _tmpIsShark;
            _tmpIsShark = _cursor.getInt(_cursorIndexOfIsShark) != 0;
            _result.setShark(_tmpIsShark);
            final boolean _tmpIsHintSuspend;
            _tmpIsHintSuspend = _cursor.getInt(_cursorIndexOfIsHintSuspend) != 0;
            _result.setHintSuspend(_tmpIsHintSuspend);
            final boolean _tmpIsFrontCamera;
            _tmpIsFrontCamera = _cursor.getInt(_cursorIndexOfIsFrontCamera) != 0;
            _result.setFrontCamera(_tmpIsFrontCamera);
            final boolean _tmpIsShowPaintSuspend;
            _tmpIsShowPaintSuspend = _cursor.getInt(_cursorIndexOfIsShowPaintSuspend) != 0;
            _result.setShowPaintSuspend(_tmpIsShowPaintSuspend);
            _result.setLastVersionCode(_cursor.getInt(_cursorIndexOfLastVersionCode));
            _result.setUploadMinDur(_cursor.getInt(_cursorIndexOfUploadMinDur));
            final boolean _tmpIsCloseOver;
            _tmpIsCloseOver = _cursor.getInt(_cursorIndexOfIsCloseOver) != 0;
            _result.setCloseOver(_tmpIsCloseOver);
            final boolean _tmpIsNotTips;
            _tmpIsNotTips = _cursor.getInt(_cursorIndexOfIsNotTips) != 0;
            _result.setNotTips(_tmpIsNotTips);
            final boolean _tmpIsOffScreent;
            _tmpIsOffScreent = _cursor.getInt(_cursorIndexOfIsOffScreent) != 0;
            _result.setOffScreent(_tmpIsOffScreent);
            final boolean _tmpIsShowOverCapture;
            _tmpIsShowOverCapture = _cursor.getInt(_cursorIndexOfIsShowOverCapture) != 0;
            _result.setShowOverCapture(_tmpIsShowOverCapture);
            _result.setIntervals(_cursor.getInt(_cursorIndexOfIntervals));
            _result.setLastAdShowTime(_cursor.getLong(_cursorIndexOfLastAdShowTime));
            _result.setRecordSplitSize(_cursor.getFloat(_cursorIndexOfRecordSplitSize));
            _result.setRecordAudioType(_cursor.getInt(_cursorIndexOfRecordAudioType));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Because the statement is shared by every run of call(), it is released here, when the
      // callable itself is finalized, instead of after each query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so no type converters are needed for this DAO; all columns map to
  // built-in types.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
