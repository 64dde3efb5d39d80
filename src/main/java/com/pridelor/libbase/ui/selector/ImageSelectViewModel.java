/*
 * Holds the picker screen's LiveData and runs the image folder query. The fragment calls
 * queryFolders off the main thread and posts the result into folderList. mediaList holds the grid
 * contents, and loading holds the busy state.
 */
package com.pridelor.libbase.ui.selector;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.error.ImageSelectPermissionException;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.ui.LocalMedia;
import com.pridelor.libbase.ui.LocalMediaFolder;
import com.pridelor.libbase.ui.LocalMediaLoader;
import com.pridelor.libbase.ui.MediaType;
import com.pridelor.libbase.ui.PictureSelectionConfig;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectViewModel extends AndroidViewModel {

    private static final String TAG = "cck";

    public MutableLiveData<List<LocalMedia>> mediaList = new MutableLiveData<>();
    public MutableLiveData<List<LocalMediaFolder>> folderList = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading;

    public ImageSelectViewModel(@NonNull Application application) {
        super(application);
        loading = new MutableLiveData<>();
        // Starts true, so the screen reports loading until the fragment posts false.
        loading.setValue(true);
    }

    public List<LocalMediaFolder> queryFolders() {
        List<LocalMediaFolder> localMediaFolders = new ArrayList<>();
        try {
            PictureSelectionConfig config = PictureSelectionConfig.getInstance();
            // Sets mediaType on the instance returned by getInstance before the loader is built
            // with it.
            config.mediaType = MediaType.ofImage();
            LocalMediaLoader localMediaLoader = new LocalMediaLoader(getApplication(), config);
            localMediaFolders = localMediaLoader.loadAllFolders();
        } catch (Exception e) {
            // On failure, the current storage permission states are logged (PERMISSION_GRANTED is
            // 0, PERMISSION_DENIED is -1), the error is reported, and the empty list is returned,
            // which onFoldersLoaded ignores.
            int write = ContextCompat.checkSelfPermission(getApplication(), "android.permission.WRITE_EXTERNAL_STORAGE");
            int read = ContextCompat.checkSelfPermission(getApplication(), "android.permission.READ_EXTERNAL_STORAGE");
            LogHelper.logDebug(TAG, "write : " + write);
            LogHelper.logDebug(TAG, "read : " + read);
            CrashReporter.reportCaughtException(new ImageSelectPermissionException(e.getMessage()));
        }
        return localMediaFolders;
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
