package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pridelor.libbase.callback.AppConfigUpdateCallBackManager;
import com.pridelor.libbase.callback.SdkInitCallBackManager;
import com.pridelor.libbase.http.entity.AppConfigEntity;
import com.pridelor.libbase.privacy.PrivacyDialogHelper;
import com.pridelor.libbase.qlog.LogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the recorder's activities (an Activity despite its name): the app language, the
 * toolbar with its menu, the privacy consent, the server config, runtime permissions and the
 * app-wide view models these screens share with the application.
 */
public abstract class BaseFragment extends AppCompatActivity {
    private static final int REQUEST_PERMISSIONS = 0x101;
    private static final long DOUBLE_CLICK_MS = 500L;

    public Toolbar toolbar;
    private long lastClickTime = 0;
    private final SdkInitCallBackManager.SdkInitListener sdkInitListener = this::onSdkInitComplete;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageHelper.wrap(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.logDebug(getClass().getSimpleName(), "onCreate()");
    }

    @Override
    public void onDestroy() {
        SdkInitCallBackManager.getInstance().removeListener(sdkInitListener);
        super.onDestroy();
    }

    public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    private ViewModelProvider getAppViewModelProvider() {
        return ((BaseApplication) getApplication()).getViewModelProvider();
    }

    public VideoManageViewModel getFauViewModel() {
        return getAppViewModelProvider().get(VideoManageViewModel.class);
    }

    public AppViewModel getSharedViewModel() {
        return getConfigViewModel();
    }

    public RecordSettingsViewModel getFasViewModel() {
        return getAppViewModelProvider().get(RecordSettingsViewModel.class);
    }

    public RecordSettingsViewModel getSettingsViewModel() {
        return getFasViewModel();
    }

    public AppViewModel getConfigViewModel() {
        return ((BaseApplication) getApplication()).getAppViewModel();
    }

    public AppViewModel getMainViewModel() {
        return getConfigViewModel();
    }

    // Toolbar

    /**
     * Takes the view with id toolbar from the content view, fills its menu from getMenuResId and
     * hands menu clicks to onMenuItemClick.
     */
    public void initToolbar() {
        toolbar = findViewById(com.pridelor.libbase.R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        int menuResId = getMenuResId();
        if (menuResId != 0) {
            toolbar.inflateMenu(menuResId);
            toolbar.setOnMenuItemClickListener(item -> {
                onMenuItemClick(item);
                return true;
            });
        }
    }

    public int getMenuResId() {
        return 0;
    }

    public void onMenuItemClick(MenuItem item) {
    }

    /**
     * True when called again within half a second of the previous call.
     */
    public boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean doubleClick = now - lastClickTime < DOUBLE_CLICK_MS;
        lastClickTime = now;
        return doubleClick;
    }

    // Privacy consent and server config

    public void showPrivacyPolicyIfNeeded() {
        PrivacyDialogHelper.showPrivacyDialog(getSupportFragmentManager(), null);
    }

    /**
     * Tells the config listeners each time a server config arrives. Each activity observes with an
     * observer of its own: a restarted home is created while the finishing one still observes.
     */
    public void observeAppConfig() {
        getConfigViewModel().appConfig.observe(this, new Observer<AppConfigEntity>() {
            @Override
            public void onChanged(AppConfigEntity config) {
                AppConfigUpdateCallBackManager.getInstance().notifyAppConfigUpdated();
            }
        });
    }

    /**
     * Loads the server config once the SDKs (and with them the HTTP client) are set up.
     */
    public void registerSdkInitCallback() {
        SdkInitCallBackManager.getInstance().addListener(sdkInitListener);
    }

    private void onSdkInitComplete() {
        AppViewModel appViewModel = getConfigViewModel();
        if (!appViewModel.configRequested) {
            appViewModel.configRequested = true;
            appViewModel.loadAppConfig(getApplicationContext());
        }
    }

    // Permissions

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasAudioPermission() {
        return hasPermission(Manifest.permission.RECORD_AUDIO);
    }

    public boolean hasStoragePermission() {
        return hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void requestCameraPermission() {
        requestPermissions(Manifest.permission.CAMERA);
    }

    public void requestPermissions(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            onPermissionsGranted(granted.toArray(new String[0]));
        }
        if (!denied.isEmpty()) {
            onPermissionsDenied(denied.toArray(new String[0]));
        }
    }

    public void onPermissionsGranted(String... permissions) {
    }

    public void onPermissionsDenied(String... permissions) {
    }
}
