package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Page state shared by every fragment (it lives in the application's store): whether a page is
 * loading, whether the home pages are ready, and whether the toolbar may carry the VIP entrance.
 */
public class PageStateViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public boolean ready = false;
    public boolean vipEntranceEnabled = true;
}
