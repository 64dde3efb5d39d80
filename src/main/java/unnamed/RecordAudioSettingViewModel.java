/*
 * Builds the rows for the audio setting dialog and publishes them through LiveData. loadSettings
 * pairs each title from a string array with the icon at the same index. It derives a numeric audio
 * type by matching the title against four string resources, and selects the row whose type equals
 * the requested one. Results are posted with postValue, so the method may be called off the main
 * thread.
 */
package unnamed;

import android.app.Application;
import android.content.res.TypedArray;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.RecordAudioSettingBean;

import java.util.ArrayList;
import java.util.List;

public class RecordAudioSettingViewModel extends AndroidViewModel {
    /**
     * Posted once for each loadSettings call that finds at least one title.
     */
    public MutableLiveData<List<RecordAudioSettingBean>> audioSettings = new MutableLiveData<>();
    /**
     * Set to true after audioSettings is posted; this class never sets it to false.
     */
    public MutableLiveData<Boolean> settingsLoaded = new MutableLiveData<>();

    public RecordAudioSettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadSettings(int type) {
        List<RecordAudioSettingBean> data = new ArrayList<>();
        String[] audioSettingTitles;
        // Android 10 and later use a different title array from earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            audioSettingTitles = getApplication().getResources().getStringArray(R.array.array_record_audio_setting_title);
        } else {
            audioSettingTitles = getApplication().getResources().getStringArray(R.array.array_record_audio_setting_title_unsupported);
        }
        TypedArray audioSettingIcons = getApplication().getResources().obtainTypedArray(R.array.array_record_audio_setting_icon);
        if (audioSettingTitles != null && audioSettingTitles.length > 0) {
            for (int i = 0; i < audioSettingTitles.length; i++) {
                RecordAudioSettingBean audioSetting = new RecordAudioSettingBean();
                audioSetting.setTitle(audioSettingTitles[i]);
                if (audioSettingIcons != null) {
                    // Icons and titles are paired by position, so both arrays must stay in the
                    // same order; an undefined entry yields 0, which the adapter treats as no
                    // icon.
                    audioSetting.setIcon(audioSettingIcons.getResourceId(i, 0));
                }
                // Matching maps the mute title to 0, mic to 1, interior to 2 and mic-and-interior
                // to 3; a title that matches none keeps the bean's default type.
                String targetName = getApplication().getResources().getString(R.string.dialog_record_audio_mute);
                if (targetName.equals(audioSetting.getTitle())) {
                    audioSetting.setRecordAudioType(0);
                } else {
                    targetName = getApplication().getResources().getString(R.string.dialog_record_audio_mic);
                    if (targetName.equals(audioSetting.getTitle())) {
                        audioSetting.setRecordAudioType(1);
                    } else {
                        targetName = getApplication().getResources().getString(R.string.dialog_record_audio_interior);
                        if (targetName.equals(audioSetting.getTitle())) {
                            audioSetting.setRecordAudioType(2);
                        } else {
                            targetName = getApplication().getResources().getString(R.string.dialog_record_audio_mic_and_interior);
                            if (targetName.equals(audioSetting.getTitle())) {
                                audioSetting.setRecordAudioType(3);
                            }
                        }
                    }
                }

                // For example, loadSettings(2) selects the row whose title equals the interior
                // string; if no row has the requested type, no row is selected.
                if (audioSetting.getRecordAudioType() == type) {
                    audioSetting.setSelected(true);
                }
                data.add(audioSetting);
            }
            audioSettings.postValue(data);
            settingsLoaded.postValue(true);
        }
        // The typed array is recycled whether or not any rows were built.
        if (audioSettingIcons != null) {
            audioSettingIcons.recycle();
        }
    }


}
