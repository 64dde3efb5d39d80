package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Map;

/**
 * Pay state of the tool page: the current pay parameters and whether the pay entry is enabled.
 */
public class PayViewModel extends ViewModel {
    public final MutableLiveData<Map<String, String>> payParams = new MutableLiveData<>();
    public final MutableLiveData<Boolean> payEnabled = new MutableLiveData<>(false);
}
