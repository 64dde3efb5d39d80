package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

/**
 * The application's own view model (one instance in the application's store): the server config
 * it loads, start-up and login signals, and the state of the floating tools and screens that
 * outlives any single activity.
 */
public class AppViewModel extends BaseViewModel {
    // start-up
    public final MutableLiveData<Boolean> allFinished = new MutableLiveData<>();
    public boolean sdkInited = false;
    public final MutableLiveData<Boolean> sdkInitLiveData = new MutableLiveData<>();
    public boolean loginReady = false;
    public final MutableLiveData<Boolean> loginLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resetLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resetAccountLiveData = new MutableLiveData<>();

    // home screen
    public final MutableLiveData<Boolean> textLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> couldShow = new MutableLiveData<>();
    public boolean splashEnabled = true;
    public final MutableLiveData<Boolean> homeLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> recordingVisible = new MutableLiveData<>();
    public boolean payEnabled = true;
    public boolean toolbarAdEnabled = false;
    public boolean adEnabled = false;

    // VIP state
    public final MutableLiveData<Boolean> vipState = new MutableLiveData<>();

    // home pager: the page to show, and whether the pages are ready
    public final MutableLiveData<Integer> pageChanged = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> readyLiveData = new MutableLiveData<>();

    // floating tools
    public final MutableLiveData<Boolean> selfCameraShowing = new MutableLiveData<>();
    public boolean penActive = false;
    public final MutableLiveData<Boolean> penShowing = new MutableLiveData<>();
    public final MutableLiveData<Boolean> penClosed = new MutableLiveData<>();
    public boolean paintRequested = false;
    public final MutableLiveData<Boolean> vipClosedSignal = new MutableLiveData<>();
    public final MutableLiveData<Boolean> floatVisible = new MutableLiveData<>();
    public boolean paintServiceRunning = false;
    public final MutableLiveData<Boolean> paintVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> paintClosed = new MutableLiveData<>();
    public final MutableLiveData<Boolean> stopPaint = new MutableLiveData<>();

    public AppViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The optional update dialog was closed: go on to the main page.
     */
    public void onCloseConfirm() {
        textLiveData.postValue(true);
    }
}
