package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small recorder settings kept across starts: the floating balls' positions, the timed-recording
 * duration, the region-recording bounds and whether old videos were moved to the current folder.
 */
public class MigrationState {
    private static final String PREFS_NAME = "record_state";
    private static final String KEY_POSITION = "float_ball_position_";
    private static final String KEY_TIMING = "timing_record_time";
    private static final String KEY_MIGRATED = "video_migrated";
    private static final String KEY_LEFT = "region_left";
    private static final String KEY_TOP = "region_top";
    private static final String KEY_RIGHT = "region_right";
    private static final String KEY_BOTTOM = "region_bottom";

    private static final MigrationState INSTANCE = new MigrationState();

    private SharedPreferences prefs;

    public static MigrationState getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The saved position of a floating ball as "x{separator}y", or "" when none was saved.
     */
    public String getPosition(int floatBallType) {
        return prefs.getString(KEY_POSITION + floatBallType, "");
    }

    public void savePosition(String position, int floatBallType) {
        prefs.edit().putString(KEY_POSITION + floatBallType, position).apply();
    }

    /**
     * The timed-recording duration in milliseconds, 0 when none was set.
     */
    public long getTimingRecordTime() {
        return prefs.getLong(KEY_TIMING, 0L);
    }

    public void setTimingRecordTime(long timingMillis) {
        prefs.edit().putLong(KEY_TIMING, timingMillis).apply();
    }

    public long getSavedTiming() {
        return getTimingRecordTime();
    }

    public void saveTiming(long timingMillis) {
        setTimingRecordTime(timingMillis);
    }

    public long getDelayMs() {
        return getTimingRecordTime();
    }

    public boolean isMigrated() {
        return prefs.getBoolean(KEY_MIGRATED, false);
    }

    public void markMigrated() {
        prefs.edit().putBoolean(KEY_MIGRATED, true).apply();
    }

    public void setLeft(float left) {
        prefs.edit().putFloat(KEY_LEFT, left).apply();
    }

    public void setTop(float top) {
        prefs.edit().putFloat(KEY_TOP, top).apply();
    }

    public void setRight(float right) {
        prefs.edit().putFloat(KEY_RIGHT, right).apply();
    }

    public void setBottom(float bottom) {
        prefs.edit().putFloat(KEY_BOTTOM, bottom).apply();
    }
}
