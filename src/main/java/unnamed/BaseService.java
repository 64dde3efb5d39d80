package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the recorder's services: a LifecycleService in the app language with the application's
 * state and the app-wide view models the services share with the screens.
 */
public abstract class BaseService extends LifecycleService {

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageHelper.wrapContext(newBase));
    }

    /**
     * A provider on the application's store, so view models obtained here are the app-wide ones.
     */
    public ViewModelProvider getViewModelProvider() {
        Application application = getApplication();
        return new ViewModelProvider((BaseApplication) application,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application));
    }

    public AppState getAppState() {
        return ((BaseApplication) getApplication()).getAppState();
    }

    public RecordSettingsViewModel getAppViewModel() {
        return getViewModelProvider().get(RecordSettingsViewModel.class);
    }

    public RecordSettingsViewModel getRecordViewModel() {
        return getAppViewModel();
    }

    public RecordSettingsViewModel getRecordSettings() {
        return getAppViewModel();
    }

    public RecordSettingsViewModel getSettingsModel() {
        return getAppViewModel();
    }

    public VideoManageViewModel getRecordState() {
        return getViewModelProvider().get(VideoManageViewModel.class);
    }

    public VideoManageViewModel getEventModel() {
        return getRecordState();
    }
}
