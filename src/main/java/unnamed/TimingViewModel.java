package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the timed-recording panels: whether a timing runs, the time left, and the texts of
 * the delete-timing tip.
 */
public class TimingViewModel extends ViewModel {
    /**
     * A timing is set on the floating panel.
     */
    public final MutableLiveData<Boolean> isRunning = new MutableLiveData<>();
    /**
     * Time left, as "mm:ss".
     */
    public final MutableLiveData<String> desc = new MutableLiveData<>();
    /**
     * A timing is set, as the timing dialog shows it.
     */
    public final MutableLiveData<Boolean> timerRunning = new MutableLiveData<>();
    public final MutableLiveData<String> titleData = new MutableLiveData<>();
    public final MutableLiveData<String> confirmTextData = new MutableLiveData<>();
    public final MutableLiveData<String> cancelTextData = new MutableLiveData<>();
}
