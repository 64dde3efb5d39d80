package unnamed;

import androidx.lifecycle.LiveData;

import com.galvonor.screenrecorder.database.AppDatabase;

import java.util.List;

/**
 * Reads and writes the recording settings and the rows that go with them in the app database.
 * Writes run on the calling thread; RecordSettingsViewModel calls them from the app executor.
 */
public class RecordSettingsRepository {

    private static volatile RecordSettingsRepository instance;

    private final AppDatabase database;

    private RecordSettingsRepository(AppDatabase database) {
        this.database = database;
    }

    public static RecordSettingsRepository fromDatabase(AppDatabase database) {
        if (instance == null || instance.database != database) {
            synchronized (RecordSettingsRepository.class) {
                if (instance == null || instance.database != database) {
                    instance = new RecordSettingsRepository(database);
                }
            }
        }
        return instance;
    }

    public LiveData<RecordSettings> getRecordConfigLiveData() {
        return database.freeUseDao().observeConfig();
    }

    public LiveData<UserEvaluateData> getOverlayStateLiveData() {
        return database.userInfoDao().observeEvaluateData();
    }

    public LiveData<FreeUseData> getFreeUseLiveData() {
        return database.eventDao().observeFreeUse();
    }

    public LiveData<EventData> getEventDataLiveData() {
        return database.appConfigDao().getEventDataLiveData();
    }

    public LiveData<List<NewVideoListData>> getResolutionListLiveData() {
        return database.userEvaluateDao().observeNewVideos();
    }

    public void saveRecordConfig(RecordSettings recordSettings) {
        database.freeUseDao().update(recordSettings);
    }

    public void saveOverlayState(UserEvaluateData overlayState) {
        database.userInfoDao().update(overlayState);
    }

    public void saveFreeUseData(FreeUseData freeUseData) {
        database.eventDao().updateFreeUse(freeUseData);
    }

    public void saveEventData(EventData eventData) {
        database.appConfigDao().update(eventData);
    }

    public void saveMicEnabled(boolean micEnabled) {
        RecordSettings settings = database.freeUseDao().getConfig();
        if (settings != null) {
            settings.setRecordAudio(micEnabled);
            database.freeUseDao().update(settings);
        }
    }

    public void saveCameraEnabled(boolean cameraEnabled) {
        RecordSettings settings = database.freeUseDao().getConfig();
        if (settings != null) {
            settings.setCameraOn(cameraEnabled);
            database.freeUseDao().update(settings);
        }
    }

    public boolean isAdFree() {
        return AdSettingsManager.getInstance().isAdFree();
    }
}
