package unnamed;

import android.text.SpannableString;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * What the recording page shows: the recorder state and timer, and the current settings as plain
 * labels and as styled spans.
 */
public class RecordViewModel extends ViewModel {

    public final MutableLiveData<Boolean> recording = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> timerRunning = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> timerReset = new MutableLiveData<>(false);
    public final MutableLiveData<String> elapsedText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> bannerShown = new MutableLiveData<>(false);

    public final MutableLiveData<String> resolutionText = new MutableLiveData<>();
    public final MutableLiveData<String> directionText = new MutableLiveData<>();
    public final MutableLiveData<String> qualityText = new MutableLiveData<>();
    public final MutableLiveData<String> fpsText = new MutableLiveData<>();
    public final MutableLiveData<String> countDownText = new MutableLiveData<>();
    public final MutableLiveData<String> audioText = new MutableLiveData<>();

    public final MutableLiveData<SpannableString> resolutionSpan = new MutableLiveData<>();
    public final MutableLiveData<SpannableString> directionSpan = new MutableLiveData<>();
    public final MutableLiveData<SpannableString> qualitySpan = new MutableLiveData<>();
    public final MutableLiveData<SpannableString> fpsSpan = new MutableLiveData<>();
    public final MutableLiveData<SpannableString> countDownSpan = new MutableLiveData<>();
}
