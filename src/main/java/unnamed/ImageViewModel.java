/*
 * Holds the state of an image list screen as LiveData fields a view can observe: the sections, the
 * empty-state visibility and text, and the loading and refreshing flags.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.media.bean.ImageSectionEntity;

import java.util.List;

public class ImageViewModel extends AndroidViewModel {
    public List<ImageSectionEntity> imageSections;
    public MutableLiveData<List<ImageSectionEntity>> imageSectionsLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> emptyVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingVisible = new MutableLiveData<>();
    public MutableLiveData<String> emptyText = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshing = new MutableLiveData<>();

    public ImageViewModel(@NonNull Application application) {
        super(application);
        // Starts in the empty state with the empty message loaded from resources; the other
        // LiveData stay unset (null) until something posts to them.
        emptyVisible.setValue(true);
        emptyText.setValue(application.getString(R.string.text_empty_image));
    }
}
