package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * What the record settings page shows: the current values as text and the switch states.
 */
public class SettingViewModel extends ViewModel {
    public final MutableLiveData<String> resolutionText = new MutableLiveData<>();
    public final MutableLiveData<String> qualityText = new MutableLiveData<>();
    public final MutableLiveData<String> frameRateText = new MutableLiveData<>();
    public final MutableLiveData<String> countDownText = new MutableLiveData<>();
    public final MutableLiveData<String> audioText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> shakeEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hideSuspend = new MutableLiveData<>();
    public final MutableLiveData<Boolean> screenPaintEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> noTip = new MutableLiveData<>();
    public final MutableLiveData<Boolean> closeFloatMenu = new MutableLiveData<>();
    public final MutableLiveData<Boolean> stopOnScreenOff = new MutableLiveData<>();
    public final MutableLiveData<Boolean> foreCapture = new MutableLiveData<>();
    public final MutableLiveData<Boolean> vipState = new MutableLiveData<>();
}
