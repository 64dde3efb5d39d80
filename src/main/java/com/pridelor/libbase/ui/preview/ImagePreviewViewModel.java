package com.pridelor.libbase.ui.preview;

import android.app.Application;
import android.text.format.Formatter;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;

/**
 * State of an image preview screen: the shown image's size text, whether it is a GIF, and whether
 * the controls are shown (a tap on the image toggles them).
 */
public class ImagePreviewViewModel extends AndroidViewModel {

    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> controlsVisible = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isGif = new MutableLiveData<>(false);
    public final MutableLiveData<String> message = new MutableLiveData<>();

    public ImagePreviewViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The shown image changed: its file name becomes the title and its size the message.
     */
    public void setCurrentPath(String path) {
        File file = new File(path);
        title.postValue(file.getName());
        message.postValue(Formatter.formatFileSize(getApplication(), file.length()));
    }

    public void toggleControls() {
        Boolean shown = controlsVisible.getValue();
        controlsVisible.setValue(shown == null || !shown);
    }
}
