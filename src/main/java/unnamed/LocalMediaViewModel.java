/*
 * Loads image folders from the device media store once the storage read permission is granted, and
 * publishes them through the folders LiveData. loadLocalVideos starts the flow: it asks for
 * permission, and on success queries folders on a background executor. On the first successful
 * load it also registers a content observer on the external video collection. That observer calls
 * loadLocalVideos again on each change, repeating the permission check and the reload, and
 * onCleared unregisters it. A denial only shows a toast.
 */
package unnamed;

import android.Manifest;
import android.app.Application;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.utils.PermissionRequester;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.R;
import com.pridelor.libbase.ui.LocalMedia;
import com.pridelor.libbase.ui.LocalMediaFolder;
import com.pridelor.libbase.ui.LocalMediaLoader;
import com.pridelor.libbase.ui.MediaType;
import com.pridelor.libbase.ui.PictureSelectionConfig;

import java.util.List;

public class LocalMediaViewModel extends AndroidViewModel {

    public MutableLiveData<List<LocalMedia>> videos = new MutableLiveData<>();

    public MutableLiveData<List<LocalMediaFolder>> folders = new MutableLiveData<>();

    public MutableLiveData<Boolean> permissionGranted = new MutableLiveData<>();

    public MutableLiveData<Boolean> loading = new MutableLiveData<>(true);

    private ContentObserver contentObserver;

    public LocalMediaViewModel(@NonNull Application application) {
        super(application);
        permissionGranted.setValue(true);
    }

    private void loadVideos(List<String> permissions) {
        AppState appState = new AppState();
        appState.getBackgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // postValue is used because the task runs on the executor, which may not be the
                // main thread where setValue is required.
                folders.postValue(queryFolders());
                // Created and registered only once, so repeated loads do not add duplicate
                // observers.
                if (contentObserver == null) {
                    // The main-looper Handler delivers onChange on the main thread, and
                    // loadLocalVideos is called from there.
                    contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
                        @Override
                        public void onChange(boolean selfChange) {
                            loadLocalVideos();
                            super.onChange(selfChange);
                        }
                    };
                    // The true flag also delivers changes made under descendant URIs of the video
                    // collection.
                    getApplication().getContentResolver().registerContentObserver(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, contentObserver);
                }
            }
        });
    }

    private void onPermissionDenied(List<String> permissions) {
        ToastUtils.showShort(getApplication(), getApplication().getResources().getString(R.string.add_permission));
    }

    private List<LocalMediaFolder> queryFolders() {
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        // Sets the image media type on the config returned by getInstance before the loader reads
        // it, so the folders hold images.
        config.mediaType = MediaType.ofImage();
        return new LocalMediaLoader(getApplication(), config).loadAllFolders();
    }

    public void loadLocalVideos() {
        if (getApplication() != null) {
            PermissionRequester.requestPermission(getApplication(), new PermissionRequester.OnGrantedCallback() {
                @Override
                public void onGranted(List<String> permissions) {
                    loadVideos(permissions);
                }
            }, new PermissionRequester.OnDeniedCallback() {
                @Override
                public void onDenied(List<String> permissions) {
                    onPermissionDenied(permissions);
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Unregisters only if an observer was created, which happens only after a granted load has
        // run.
        if (getApplication() != null) {
            if (getApplication().getContentResolver() != null && contentObserver != null) {
                getApplication().getContentResolver().unregisterContentObserver(contentObserver);
            }
        }
    }
}
