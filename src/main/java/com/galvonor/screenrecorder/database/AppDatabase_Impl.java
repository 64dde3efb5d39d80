package com.galvonor.screenrecorder.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppConfigDao;
import unnamed.AppConfigDaoImpl;
import unnamed.EventDataDao;
import unnamed.EventDataDaoImpl;
import unnamed.FreeUseDao;
import unnamed.FreeUseDaoImpl;
import unnamed.NewVideoListDao;
import unnamed.NewVideoListDaoImpl;
import unnamed.UserEvaluateDao;
import unnamed.UserEvaluateDaoImpl;
import unnamed.UserInfoDao;
import unnamed.UserInfoDaoImpl;

/**
 * The implementation Room looks up by name for AppDatabase (what its annotation processor would
 * generate): the version 7 schema, which is the shape the migrations 1 to 7 leave behind, its
 * validation, the invalidation tracker over the six tables, and one DAO of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
	private static final String IDENTITY_HASH = "4b1c0e6f3a2d95b7c8e10f2a6d3b9c71";

	private static final String[] TABLES = {"app_config", "user_evaluate_data", "user_info_data",
			"free_use_data", "event_data", "new_video_list"};

	private volatile AppConfigDao _appConfigDao;

	private volatile EventDataDao _eventDataDao;

	private volatile FreeUseDao _freeUseDao;

	private volatile UserEvaluateDao _userEvaluateDao;

	private volatile UserInfoDao _userInfoDao;

	private volatile NewVideoListDao _newVideoListDao;

	@Override
	@NonNull
	protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
		final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
			@Override
			public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
				db.execSQL("CREATE TABLE IF NOT EXISTS `app_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appVersionCode` INTEGER NOT NULL, `isShowPrivacy` INTEGER NOT NULL DEFAULT 0, `isOpenUploadPic` INTEGER NOT NULL DEFAULT 0, `videoResolution` TEXT, `videoQuality` TEXT, `videoFps` TEXT, `videoDirection` INTEGER NOT NULL, `isRecordAudio` INTEGER NOT NULL, `isPaintCheck` INTEGER NOT NULL, `CountDown` TEXT, `isShark` INTEGER NOT NULL, `isHintSuspend` INTEGER NOT NULL, `isFrontCamera` INTEGER NOT NULL, `isShowPaintSuspend` INTEGER NOT NULL, `lastVersionCode` INTEGER NOT NULL DEFAULT 0, `uploadMinDur` INTEGER NOT NULL DEFAULT 0, `isCloseOver` INTEGER NOT NULL DEFAULT 0, `isNotTips` INTEGER NOT NULL DEFAULT 0, `isOffScreent` INTEGER NOT NULL DEFAULT 0, `isShowOverCapture` INTEGER NOT NULL DEFAULT 0, `intervals` INTEGER NOT NULL DEFAULT 30, `lastAdShowTime` INTEGER NOT NULL DEFAULT 0, `recordSplitSize` REAL NOT NULL DEFAULT 2.0, `recordAudioType` INTEGER NOT NULL DEFAULT 1)");
				db.execSQL("CREATE TABLE IF NOT EXISTS `user_evaluate_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `todayShow` INTEGER NOT NULL DEFAULT 0, `lastShowTime` INTEGER NOT NULL DEFAULT 0, `allShow` INTEGER NOT NULL DEFAULT 0, `editVideoCount` INTEGER NOT NULL DEFAULT 0, `startAppCount` INTEGER NOT NULL DEFAULT 0, `recordFinishCount` INTEGER NOT NULL DEFAULT 0)");
				db.execSQL("CREATE TABLE IF NOT EXISTS `user_info_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `iconUrl` TEXT)");
				db.execSQL("CREATE TABLE IF NOT EXISTS `free_use_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `todayShow` INTEGER NOT NULL DEFAULT 0, `removeWatermarkCount` INTEGER NOT NULL DEFAULT 0, `lastDate` INTEGER NOT NULL DEFAULT 0, `isCheckNotTips` INTEGER NOT NULL DEFAULT 0)");
				db.execSQL("CREATE TABLE IF NOT EXISTS `event_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordEventHashCode` INTEGER NOT NULL DEFAULT 0)");
				db.execSQL("CREATE TABLE IF NOT EXISTS `new_video_list` (`videoPath` TEXT NOT NULL DEFAULT 'NULL', PRIMARY KEY(`videoPath`))");
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
			}

			@Override
			public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
				for (String table : TABLES) {
					db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
				}
				final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onDestructiveMigration(db);
					}
				}
			}

			@Override
			public void onCreate(@NonNull final SupportSQLiteDatabase db) {
				final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onCreate(db);
					}
				}
			}

			@Override
			public void onOpen(@NonNull final SupportSQLiteDatabase db) {
				mDatabase = db;
				internalInitInvalidationTracker(db);
				final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onOpen(db);
					}
				}
			}

			@Override
			public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
				DBUtil.dropFtsSyncTriggers(db);
			}

			@Override
			public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
			}

			@Override
			@NonNull
			public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
				RoomOpenHelper.ValidationResult result;
				result = validate(db, "app_config", columns(
						integerKey("id"), integer("appVersionCode"), integer("isShowPrivacy"), integer("isOpenUploadPic"),
						text("videoResolution"), text("videoQuality"), text("videoFps"), integer("videoDirection"),
						integer("isRecordAudio"), integer("isPaintCheck"), text("CountDown"), integer("isShark"),
						integer("isHintSuspend"), integer("isFrontCamera"), integer("isShowPaintSuspend"),
						integer("lastVersionCode"), integer("uploadMinDur"), integer("isCloseOver"), integer("isNotTips"),
						integer("isOffScreent"), integer("isShowOverCapture"), integer("intervals"),
						integer("lastAdShowTime"), column("recordSplitSize", "REAL", true, 0), integer("recordAudioType")));
				if (!result.isValid) {
					return result;
				}
				result = validate(db, "user_evaluate_data", columns(
						integerKey("id"), integer("todayShow"), integer("lastShowTime"), integer("allShow"),
						integer("editVideoCount"), integer("startAppCount"), integer("recordFinishCount")));
				if (!result.isValid) {
					return result;
				}
				result = validate(db, "user_info_data", columns(integerKey("id"), text("name"), text("iconUrl")));
				if (!result.isValid) {
					return result;
				}
				result = validate(db, "free_use_data", columns(
						integerKey("id"), integer("todayShow"), integer("removeWatermarkCount"), integer("lastDate"),
						integer("isCheckNotTips")));
				if (!result.isValid) {
					return result;
				}
				result = validate(db, "event_data", columns(integerKey("id"), integer("recordEventHashCode")));
				if (!result.isValid) {
					return result;
				}
				return validate(db, "new_video_list", columns(column("videoPath", "TEXT", true, 1)));
			}
		}, IDENTITY_HASH, IDENTITY_HASH);
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
				.name(config.name).callback(_openCallback).build();
		return config.sqliteOpenHelperFactory.create(_sqliteConfig);
	}

	private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition) {
		return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
	}

	private static TableInfo.Column integerKey(String name) {
		return column(name, "INTEGER", true, 1);
	}

	private static TableInfo.Column integer(String name) {
		return column(name, "INTEGER", true, 0);
	}

	private static TableInfo.Column text(String name) {
		return column(name, "TEXT", false, 0);
	}

	private static Map<String, TableInfo.Column> columns(TableInfo.Column... columns) {
		final Map<String, TableInfo.Column> map = new HashMap<>(columns.length);
		for (TableInfo.Column column : columns) {
			map.put(column.name, column);
		}
		return map;
	}

	/**
	 * Compares a table as the database has it with the shape this schema expects.
	 */
	private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table,
			Map<String, TableInfo.Column> columns) {
		final TableInfo expected = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0),
				new HashSet<TableInfo.Index>(0));
		final TableInfo existing = TableInfo.read(db, table);
		if (!expected.equals(existing)) {
			return new RoomOpenHelper.ValidationResult(false, table + "(" + AppDatabase.class.getName() + ").\n"
					+ " Expected:\n" + expected + "\n"
					+ " Found:\n" + existing);
		}
		return new RoomOpenHelper.ValidationResult(true, null);
	}

	@Override
	@NonNull
	protected InvalidationTracker createInvalidationTracker() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
	}

	@Override
	public void clearAllTables() {
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			for (String table : TABLES) {
				_db.execSQL("DELETE FROM `" + table + "`");
			}
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	@NonNull
	protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
		_typeConvertersMap.put(AppConfigDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(EventDataDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(FreeUseDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(UserEvaluateDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(UserInfoDao.class, Collections.<Class<?>>emptyList());
		_typeConvertersMap.put(NewVideoListDao.class, Collections.<Class<?>>emptyList());
		return _typeConvertersMap;
	}

	@Override
	@NonNull
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		return new HashSet<>();
	}

	@Override
	@NonNull
	public List<Migration> getAutoMigrations(
			@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
		return new ArrayList<>();
	}

	@Override
	public AppConfigDao freeUseDao() {
		if (_appConfigDao != null) {
			return _appConfigDao;
		}
		synchronized (this) {
			if (_appConfigDao == null) {
				_appConfigDao = new AppConfigDaoImpl(this);
			}
			return _appConfigDao;
		}
	}

	@Override
	public EventDataDao appConfigDao() {
		if (_eventDataDao != null) {
			return _eventDataDao;
		}
		synchronized (this) {
			if (_eventDataDao == null) {
				_eventDataDao = new EventDataDaoImpl(this);
			}
			return _eventDataDao;
		}
	}

	@Override
	public FreeUseDao eventDao() {
		if (_freeUseDao != null) {
			return _freeUseDao;
		}
		synchronized (this) {
			if (_freeUseDao == null) {
				_freeUseDao = new FreeUseDaoImpl(this);
			}
			return _freeUseDao;
		}
	}

	@Override
	public UserEvaluateDao userInfoDao() {
		if (_userEvaluateDao != null) {
			return _userEvaluateDao;
		}
		synchronized (this) {
			if (_userEvaluateDao == null) {
				_userEvaluateDao = new UserEvaluateDaoImpl(this);
			}
			return _userEvaluateDao;
		}
	}

	@Override
	public UserInfoDao videoListDao() {
		if (_userInfoDao != null) {
			return _userInfoDao;
		}
		synchronized (this) {
			if (_userInfoDao == null) {
				_userInfoDao = new UserInfoDaoImpl(this);
			}
			return _userInfoDao;
		}
	}

	@Override
	public NewVideoListDao userEvaluateDao() {
		if (_newVideoListDao != null) {
			return _newVideoListDao;
		}
		synchronized (this) {
			if (_newVideoListDao == null) {
				_newVideoListDao = new NewVideoListDaoImpl(this);
			}
			return _newVideoListDao;
		}
	}
}
