package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.ui.LocalMedia;
import com.pridelor.libbase.ui.LocalMediaFolder;
import com.pridelor.libbase.ui.LocalMediaLoader;
import com.pridelor.libbase.ui.MediaType;
import com.pridelor.libbase.ui.PictureSelectionConfig;

import java.util.List;

/**
 * State of the video selector: the device's video folders, the videos shown, and whether several
 * clips are picked for a merge.
 */
public class MediaViewModel extends AndroidViewModel {

    public final MutableLiveData<List<LocalMediaFolder>> foldersLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<LocalMedia>> mediaListLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isMulti = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> hasSelection = new MutableLiveData<>(false);

    public MediaViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads the video folders off the main thread and posts them.
     */
    public void loadMedia() {
        new AppState().getBackgroundExecutor().execute(() -> {
            PictureSelectionConfig config = PictureSelectionConfig.getInstance();
            config.mediaType = MediaType.ofVideo();
            foldersLiveData.postValue(new LocalMediaLoader(getApplication(), config).loadAllFolders());
        });
    }
}
