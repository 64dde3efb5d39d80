/*
 * Defines the app's Room database at schema version 7 over six entity tables, builds it once as a
 * process-wide singleton, and exposes its DAOs plus a readiness flag. The builder carries an
 * upgrade chain covering versions 1 through 7 and a creation callback. On a fresh install the
 * callback seeds one default row for each entity except the video list on the AppState executor,
 * then posts ready; when the file already exists, getInstance posts ready at once. Seeding is
 * asynchronous, so callers should observe getReady before relying on the seeded rows.
 */
package com.galvonor.screenrecorder.database;

import android.content.ContentValues;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import unnamed.AppConfigDao;
import unnamed.AppState;
import unnamed.DefaultFactory;
import unnamed.EventData;
import unnamed.EventDataDao;
import unnamed.FreeUseData;
import unnamed.FreeUseDao;
import unnamed.UserEvaluateData;
import unnamed.RecordSettings;
import unnamed.NewVideoListData;
import unnamed.NewVideoListDao;
import unnamed.UserEvaluateDao;
import unnamed.UserInfo2;
import unnamed.UserInfoDao;

@Database(entities = {RecordSettings.class, UserEvaluateData.class, UserInfo2.class,
		FreeUseData.class, EventData.class, NewVideoListData.class}, version = 7)
public abstract class AppDatabase extends RoomDatabase {
	// Used both by Room and by the on-disk check in notifyIfDatabaseExists; changing it leaves the
	// old file behind and makes the app behave as a fresh install.
	public static final String DB_NAME = "screen-record-db.db";
	
	// Upgrade 1 to 2 creates user_evaluate_data and inserts its single zeroed row itself, because
	// Room's creation callback runs only on fresh installs, not on upgrades.
	private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			database.execSQL("CREATE TABLE IF NOT EXISTS `user_evaluate_data` (`id` INTEGER PRIMARY KEY autoincrement NOT NULL,"
					+ "`todayShow` INTEGER NOT NULL default 0, "
					+ "`lastShowTime` INTEGER NOT NULL default 0, "
					+ "`allShow` INTEGER NOT NULL default 0)");
			ContentValues contentValues = new ContentValues();
			contentValues.put("todayShow", 0);
			contentValues.put("lastShowTime", 0);
			contentValues.put("allShow", 0);
			// The second argument is the conflict-algorithm code passed through to SQLite's
			// insert.
			database.insert("user_evaluate_data", 1, contentValues);
		}
	};
	
	private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			// Existing app_config rows get 0 for the new column through its NOT NULL default.
			database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `isShowPrivacy` INTEGER NOT NULL default 0");
		}
	};
	
	// Adds user_info_data, three counters on user_evaluate_data and three app_config columns, all
	// defaulting to 0, then seeds one user_info_data row with an empty name and iconUrl.
	private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			database.execSQL("CREATE TABLE IF NOT EXISTS `user_info_data` (`id` INTEGER PRIMARY KEY autoincrement NOT NULL,"
					+ "`name` TEXT , "
					+ "`iconUrl` TEXT)");
			database.execSQL("ALTER TABLE `user_evaluate_data`  ADD COLUMN `editVideoCount` INTEGER NOT NULL default 0");
			database.execSQL("ALTER TABLE `user_evaluate_data`  ADD COLUMN `startAppCount` INTEGER NOT NULL default 0");
			database.execSQL("ALTER TABLE `user_evaluate_data`  ADD COLUMN `recordFinishCount` INTEGER NOT NULL default 0");
			
			database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `isOpenUploadPic` INTEGER NOT NULL default 0");
			database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `lastVersionCode` INTEGER NOT NULL default 0");
			database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `uploadMinDur` INTEGER NOT NULL default 0");
			
			ContentValues contentValues = new ContentValues();
			contentValues.put("name", "");
			contentValues.put("iconUrl", "");
			database.insert("user_info_data", 1, contentValues);
		}
	};
	
	// Creates free_use_data and event_data and seeds one zeroed row in each; of the six new
	// app_config columns, intervals defaults to 30 and the rest to 0.
	private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			
			database.execSQL("CREATE TABLE IF NOT EXISTS `free_use_data` (`id` INTEGER PRIMARY KEY autoincrement NOT NULL,"
					+ "`todayShow` INTEGER NOT NULL default 0, "
					+ "`lastDate` INTEGER NOT NULL default 0, "
					+ "`removeWatermarkCount` INTEGER NOT NULL default 0,"
					+ "`isCheckNotTips` INTEGER NOT NULL default 0)");
			
			database.execSQL("CREATE TABLE IF NOT EXISTS `event_data` (`id` INTEGER PRIMARY KEY autoincrement NOT NULL,"
					+ "`recordEventHashCode` INTEGER NOT NULL default 0)");
			
			database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `isCloseOver` INTEGER NOT NULL default 0");
			database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `isNotTips` INTEGER NOT NULL default 0");
			database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `isOffScreent` INTEGER NOT NULL default 0");
			database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `isShowOverCapture` INTEGER NOT NULL default 0");
			database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `intervals` INTEGER NOT NULL default 30");
			database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `lastAdShowTime` INTEGER NOT NULL default 0");
			
			ContentValues contentValues = new ContentValues();
			contentValues.put("todayShow", 0);
			contentValues.put("removeWatermarkCount", 0);
			contentValues.put("lastDate", 0);
			contentValues.put("isCheckNotTips", 0);
			database.insert("free_use_data", 1, contentValues);
			
			ContentValues contentValues1 = new ContentValues();
			contentValues1.put("recordEventHashCode", 0);
			database.insert("event_data", 1, contentValues1);
		}
	};
	
	private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			// videoPath is the primary key, so each path can be stored only once; its default is
			// the text 'NULL', not SQL NULL. No row is seeded here.
			database.execSQL("CREATE TABLE IF NOT EXISTS `new_video_list` (`videoPath` TEXT PRIMARY KEY NOT NULL default 'NULL')");
		}
	};
	
	// Both columns are added before the update, which needs recordAudioType and the older
	// isRecordAudio column to exist; the update overwrites the default of 1 with each row's
	// isRecordAudio value, while recordSplitSize keeps 2.0.
	private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
		@Override
		public void migrate(@NonNull SupportSQLiteDatabase database) {
			database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `recordSplitSize` REAL NOT NULL default 2.0");
			database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `recordAudioType` INTEGER NOT NULL default 1");
			database.execSQL("update app_config set recordAudioType = isRecordAudio");
		}
	};
	
	// Null until the first getInstance call, then set once under the class lock.
	private static AppDatabase INSTANCE;
	// Only ever posted true, never false; observers see no value until the file is found on disk
	// or seeding finishes.
	private final MutableLiveData<Boolean> ready = new MutableLiveData<>();
	
	public AppDatabase() {
	}
	
	// Double-checked locking builds the database only once, from the application context so the
	// singleton does not hold on to an activity. The arguments matter only on that first call;
	// later calls return the existing instance and ignore them.
	public static AppDatabase getInstance(final Context context, final AppState state) {
		if (INSTANCE == null) {
			synchronized (AppDatabase.class) {
				if (INSTANCE == null) {
					INSTANCE = createDatabase(context.getApplicationContext(), state);
					INSTANCE.notifyIfDatabaseExists(context.getApplicationContext());
				}
			}
		}
		return INSTANCE;
	}
	
	// Each helper wraps one DAO insert in its own transaction, routed by argument type:
	// FreeUseData to eventDao, EventData to appConfigDao, RecordSettings to freeUseDao,
	// UserEvaluateData to userInfoDao and UserInfo2 to videoListDao.
	private static void insertEventInTransaction(AppDatabase db, FreeUseData config) {
		db.runInTransaction(() -> db.eventDao().insertFreeUse(config));
	}
	
	private static void insertFreeUseInTransaction(AppDatabase db, EventData config) {
		db.runInTransaction(() -> db.appConfigDao().insert(config));
	}
	
	private static void insertUserInfoInTransaction(AppDatabase db, RecordSettings config) {
		db.runInTransaction(() -> db.freeUseDao().insert(config));
	}
	
	private static void insertVideoInTransaction(AppDatabase db, UserEvaluateData config) {
		db.runInTransaction(() -> db.userInfoDao().insert(config));
	}
	
	private static void insertVideoListInTransaction(AppDatabase db, UserInfo2 config) {
		db.runInTransaction(() -> db.videoListDao().insert(config));
	}
	
	// Public wrappers delegate unchanged to the private transaction helpers, one per entity type.
	public static void insertEvent(AppDatabase db, FreeUseData config) {
		insertEventInTransaction(db, config);
	}
	
	public static void insertFreeUse(AppDatabase db, EventData config) {
		insertFreeUseInTransaction(db, config);
	}
	
	public static void insertUserInfo(AppDatabase db, RecordSettings config) {
		insertUserInfoInTransaction(db, config);
	}
	
	public static void insertVideo(AppDatabase db, UserEvaluateData config) {
		insertVideoInTransaction(db, config);
	}
	
	public static void insertVideoList(AppDatabase db, UserInfo2 config) {
		insertVideoListInTransaction(db, config);
	}
	
	// Can be called from any thread because postReady uses postValue; the seeding task calls it
	// last.
	public static void notifyReady(AppDatabase db) {
		db.postReady();
	}
	
	// Room's build does not open the database, so onCreate fires later, on first open, and only
	// when no database existed; installed databases go through the migrations instead. With no
	// fallback configured, opening a database from a version outside the chain fails.
	private static AppDatabase createDatabase(final Context context, AppState state) {
		return Room.databaseBuilder(context, AppDatabase.class, DB_NAME)
				.addCallback(new Callback() {
					@Override
					public void onCreate(@NonNull SupportSQLiteDatabase db) {
						super.onCreate(db);
						// Seed the default rows once, off the main thread
						state.executor().execute(() -> {
							
							AppDatabase database = AppDatabase.getInstance(context, state);
							
							// The five inserts are separate transactions, so if one throws, the
							// earlier rows stay and notifyReady is never reached.
							insertUserInfo(database, DefaultFactory.createDefaultConfig(context));
							
							insertVideo(database, DefaultFactory.createDefaultStats());
							insertVideoList(database, DefaultFactory.createDefaultState());
							
							insertEvent(database, DefaultFactory.createDefaultSession());
							// This row is a bare new EventData, not one built by DefaultFactory.
							insertFreeUse(database, new EventData());
							
							// Ready is posted once every seed row is inserted.
							notifyReady(database);
						});
					}
				})
				.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7)
				.build();
	}
	
	// Runs once, when the singleton is built: an existing file means the creation callback, and
	// with it notifyReady, will not run, so ready is posted here instead.
	private void notifyIfDatabaseExists(Context context) {
		if (context.getDatabasePath(DB_NAME).exists()) {
			postReady();
		}
	}
	
	// Room generates these accessors; each returns the DAO type declared here, so freeUseDao
	// yields an AppConfigDao and appConfigDao an EventDataDao.
	public abstract AppConfigDao freeUseDao();
	
	public abstract EventDataDao appConfigDao();
	
	public abstract FreeUseDao eventDao();
	
	public abstract UserEvaluateDao userInfoDao();
	
	public abstract UserInfoDao videoListDao();
	
	public abstract NewVideoListDao userEvaluateDao();
	
	// Alias that returns the same DAO as userEvaluateDao.
	public NewVideoListDao videoDao() {
		return userEvaluateDao();
	}
	
	// Alias that returns the same DAO as userInfoDao.
	public UserEvaluateDao getOverlayStateDao() {
		return userInfoDao();
	}
	
	// postValue lets the seeding executor thread set the flag; LiveData delivers the value to
	// observers on the main thread.
	private void postReady() {
		ready.postValue(true);
	}
	
	// Exposed as read-only LiveData so that only this class can set the flag.
	public LiveData<Boolean> getReady() {
		return ready;
	}
	
}
