/*
 * Base for lifecycle-aware services that obtain ViewModels from the application's ViewModelStore,
 * so services share ViewModel instances with any other user of that store. The ViewModel factory
 * is created lazily and needs the service to be attached to its Application. The base context is
 * wrapped for the app's chosen language. Configuration changes reapply the in-app locale unless
 * the user follows the system locale; the remaining overrides only log and delegate to super.
 */
package unnamed;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.ViewModelProvider;

import com.pridelor.libbase.qlog.LogHelper;

public abstract class BaseLifecycleService extends LifecycleService {

    private ViewModelProvider.Factory viewModelFactory;

    private Application getApplicationOrThrow(Service service) {
        Application application = service.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your service is not yet attached to Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    private ViewModelProvider.Factory getViewModelFactory(Service service){
        Application application = getApplicationOrThrow(service);
        // Created on the first request and reused by every later provider of this service.
        if (viewModelFactory == null){
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        }
        return viewModelFactory;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        LogHelper.logDebug(this.getClass().getSimpleName(), "attachBaseContext()");
        super.attachBaseContext(LanguageHelper.wrapContext(newBase));
    }

    public ViewModelProvider getViewModelProvider() {
        // The application, cast to BaseApplication, serves as the ViewModelStoreOwner, so get()
        // returns app-scoped instances that outlive this service.
        return new ViewModelProvider((BaseApplication) this.getApplicationContext(), getViewModelFactory(this));
    }

    public AppViewModel getAppViewModel() {
        return getViewModelProvider().get(AppViewModel.class);
    }

    public AppViewModel getRecordViewModel() {
        // Returns the same AppViewModel instance as getAppViewModel.
        return getAppViewModel();
    }

    public RecordSettingsViewModel getSettingsViewModel() {
        return getViewModelProvider().get(RecordSettingsViewModel.class);
    }

    @Override
    public IBinder onBind(@NonNull Intent intent) {
        LogHelper.logDebug(this.getClass().getSimpleName(), "onBind()");
        return super.onBind(intent);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LogHelper.logDebug(this.getClass().getSimpleName(), "onConfigurationChanged()");

        // Runs after super, so the in-app locale replaces whatever locale the new configuration
        // carries.
        if (!LanguageHelper.isFollowSystem()) {
            LanguageHelper.applyLocale(this, LanguageHelper.getAppLocale());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LogHelper.logDebug(this.getClass().getSimpleName(), "onCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogHelper.logDebug(this.getClass().getSimpleName(), "onDestroy()");
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        LogHelper.logDebug(this.getClass().getSimpleName(), "onStartCommand()");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        LogHelper.logDebug(this.getClass().getSimpleName(), "onTaskRemoved()");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        LogHelper.logDebug(this.getClass().getSimpleName(), "onTrimMemory()");
    }
}
