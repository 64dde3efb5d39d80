package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvonor.screenrecorder.data.bean.VideoInfo;

import java.util.List;

/**
 * State of a video list screen (VideoFragment2 and its subclasses), shared with the list adapter
 * and the video_fragment / dashi_video_fragment bindings. The fragment loads the videos and posts
 * every value; the bindings only observe.
 */
public class VideoViewModel extends ViewModel {
    public final MutableLiveData<List<VideoInfo>> videos = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> needPermission = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showEmpty = new MutableLiveData<>();
    public final MutableLiveData<String> tipText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> selectionMode = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> paused = new MutableLiveData<>(false);
    public final MutableLiveData<String> navigateTarget = new MutableLiveData<>();
    public final MutableLiveData<String> adChannel = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showAd = new MutableLiveData<>();
    public final MutableLiveData<String> adError = new MutableLiveData<>();
    public final MutableLiveData<String> compressRequest = new MutableLiveData<>();
    public final MutableLiveData<String> freeTimeText = new MutableLiveData<>();
    public final MutableLiveData<String> freeSpaceText = new MutableLiveData<>();
    public final MutableLiveData<String> audioSettingText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> selectionModeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> selectAllLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> selectedFlag = new MutableLiveData<>();
    public final MutableLiveData<Boolean> defaultFlag = new MutableLiveData<>();
    // read by the list bindings
    public final MutableLiveData<Boolean> titleVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> bottomBarVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> checkAllVisible = new MutableLiveData<>();
    public final MutableLiveData<String> selectAllLabel = new MutableLiveData<>();
    public final MutableLiveData<Boolean> selectAllVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> bannerVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> recordVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> statusVisible = new MutableLiveData<>();
    public final MutableLiveData<String> name = new MutableLiveData<>();

    private final MutableLiveData<Boolean> recording = new MutableLiveData<>(false);
    private final MutableLiveData<String> recordTime = new MutableLiveData<>();
    private boolean checkMode;

    public MutableLiveData<Boolean> recording() {
        return recording;
    }

    public MutableLiveData<String> recordTime() {
        return recordTime;
    }

    public MutableLiveData<Boolean> getActionSelected() {
        return recording;
    }

    public MutableLiveData<Boolean> getAudioSelected() {
        return recording;
    }

    /**
     * Only the recycle bin list turns check mode on.
     */
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
    }

    public boolean isRecycleBin() {
        return checkMode;
    }

    public String getSource() {
        return isRecycleBin() ? "RECYCLE_BIN_VIDEO_TAB" : "VIDEO_TAB";
    }
}
