package com.galvonor.screenrecorder.ui.audio;

import android.app.Application;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.ui.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;

/**
 * The music files on the device, newest first. loadingLiveData is true while there is nothing to
 * show (the layout then shows its empty view).
 */
public class AudioListViewModel extends AndroidViewModel {

    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(true);
    public final MutableLiveData<List<LocalMedia>> audioList = new MutableLiveData<>();

    public AudioListViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadAudios() {
        new AppState().getBackgroundExecutor().execute(() -> {
            List<LocalMedia> audios = new ArrayList<>();
            String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.Audio.Media.DURATION};
            try (Cursor cursor = getApplication().getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        if (path != null && new File(path).exists()) {
                            String name = cursor.getString(1);
                            audios.add(new LocalMedia(path, name != null ? name : new File(path).getName(), cursor.getLong(2)));
                        }
                    }
                }
            }
            audioList.postValue(audios);
            loadingLiveData.postValue(audios.isEmpty());
        });
    }
}
