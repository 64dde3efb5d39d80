package com.galvonor.screenrecorder.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.migration.Migration;

import com.syrafen.screencorder.finger.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.RecordSettings;

@RunWith(AppTestRunner.class)
public class AppDatabaseTest {

    /**
     * An install of the first version upgrades through every migration to the schema the DAOs read
     * and write (Room refuses to open it otherwise), keeping the user's settings.
     */
    @Test
    public void firstVersionUpgradesToTheCurrentSchemaKeepingTheSettings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("upgrade.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v1.execSQL("CREATE TABLE app_config (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + " appVersionCode INTEGER NOT NULL, videoResolution TEXT, videoQuality TEXT, videoFps TEXT,"
                + " videoDirection INTEGER NOT NULL, isRecordAudio INTEGER NOT NULL, isPaintCheck INTEGER NOT NULL,"
                + " CountDown TEXT, isShark INTEGER NOT NULL, isHintSuspend INTEGER NOT NULL,"
                + " isFrontCamera INTEGER NOT NULL, isShowPaintSuspend INTEGER NOT NULL)");
        v1.execSQL("INSERT INTO app_config VALUES (1, 3, '720p', '8 Mbps', '30 FPS', 0, 0, 1, '3s', 0, 0, 0, 0)");
        v1.setVersion(1);
        v1.close();

        List<Migration> migrations = new ArrayList<>();
        for (Field field : AppDatabase.class.getDeclaredFields()) {
            if (field.getType() == Migration.class) {
                field.setAccessible(true);
                migrations.add((Migration) field.get(null));
            }
        }
        AppDatabase db = Room.databaseBuilder(context, AppDatabase.class, "upgrade.db")
                .addMigrations(migrations.toArray(new Migration[0]))
                .allowMainThreadQueries()
                .build();

        RecordSettings settings = db.freeUseDao().getConfig();
        assertEquals("720p", settings.getResolution());
        assertEquals("8 Mbps", settings.getQuality());
        // The audio switch carries over into the audio source (0 = no sound); new columns take
        // their defaults.
        assertEquals(0, settings.getRecordAudioType());
        assertEquals(30, settings.getIntervals());
        // The tables added later get the one row their readers expect.
        assertNotNull(db.eventDao().loadFreeUse().blockingGet());
        assertNotNull(db.getOverlayStateDao().loadEvaluateData().blockingGet());
        db.close();
    }
}
