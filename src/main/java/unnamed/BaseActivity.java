package unnamed;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;

/**
 * Base of the recorder's pages (a Fragment despite its name): the binding, toolbar, view model
 * scopes and permission handling of BasePermissionFragment, under the names these pages use, and
 * the app-wide view models they share with the application.
 */
public abstract class BaseActivity extends BasePermissionFragment {
    /**
     * True while the page's loading view shows: actions started from the page are ignored until
     * the pending work has finished.
     */
    public boolean isBusy() {
        return isProgressShowing();
    }

    /**
     * True for a repeated tap within ClickGuard's interval: the repeated action is dropped.
     */
    public boolean isClickBlocked() {
        return ClickGuard.checkClick(hashCode());
    }

    /**
     * Reloads the page's content: fragments override it, the base refreshes the toolbar.
     */
    public void refresh() {
        initToolbar();
    }

    public AppCompatActivity getHostActivity() {
        return hostActivity;
    }

    // View models kept in this fragment's own store.

    public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        return getFragmentViewModel(modelClass);
    }

    public <T extends ViewModel> T getFragmentScopeViewModel(@NonNull Class<T> modelClass) {
        return getFragmentViewModel(modelClass);
    }

    public <T extends ViewModel> T provideViewModel(@NonNull Class<T> modelClass) {
        return getFragmentViewModel(modelClass);
    }

    public <T extends ViewModel> T peekViewModel(@NonNull Class<T> modelClass) {
        return getFragmentViewModel(modelClass);
    }

    // View models kept in the host activity's store.

    public <T extends ViewModel> T getActivityScopeViewModel(@NonNull Class<T> modelClass) {
        return getActivityViewModel(modelClass);
    }

    public <T extends ViewModel> T provideSharedViewModel(@NonNull Class<T> modelClass) {
        return getActivityViewModel(modelClass);
    }

    public <T extends ViewModel> T getNavModel(@NonNull Class<T> modelClass) {
        return getActivityViewModel(modelClass);
    }

    public AdViewModel getAdViewModel() {
        return getActivityViewModel(AdViewModel.class);
    }

    // View models kept in the application's store, the same instances the application and the
    // services use.

    public VideoManageViewModel getFauViewModel() {
        return getAppViewModelProvider().get(VideoManageViewModel.class);
    }

    public AppViewModel getSharedViewModel() {
        return getAppViewModel();
    }

    public VideoManageViewModel getVideoActionViewModel() {
        return getFauViewModel();
    }

    public VideoManageViewModel getVipViewModel() {
        return getFauViewModel();
    }

    public RecordSettingsViewModel getFasViewModel() {
        return getAppViewModelProvider().get(RecordSettingsViewModel.class);
    }

    public RecordSettingsViewModel getConfigViewModel() {
        return getFasViewModel();
    }

    public RecordSettingsViewModel getRecordViewModel() {
        return getFasViewModel();
    }

    public RecordSettingsViewModel getRecordSettingsViewModel() {
        return getFasViewModel();
    }

    public RecordSettingsViewModel getOverlayViewModel() {
        return getFasViewModel();
    }

    public AppViewModel getMainViewModel() {
        return getAppViewModel();
    }

    public PageStateViewModel getState() {
        return getStateViewModel();
    }

    public ViewDataBinding getDataBinding() {
        return getBinding();
    }

    public ViewDataBinding getViewDataBinding() {
        return getBinding();
    }

    public NavController getNavCtrl() {
        return super.getNavController();
    }

    public NavController navController() {
        return getNavController();
    }

    // Toolbar.

    public void initToolbar() {
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> navigateBack());
        }
    }

    public void showBackButton() {
        initToolbar();
    }

    public void setBackIcon(Drawable icon) {
        setNavigationIconDrawable(icon);
    }

    public void setTitle(@StringRes int titleRes) {
        setTitleRes(titleRes);
    }

    public void setToolbarTitleColor(int color) {
        setTitleColor(color);
    }

    /**
     * Dark status bar text over the page's light background.
     */
    public void applyStyle() {
        setLightStatusBar();
    }

    public void enterFullScreen(View view) {
        applyImmersive(view);
    }

    public void exitFullScreen(View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public void showMessage(String message) {
        showShortToast(message);
    }

    // Permissions: BasePermissionFragment reports grants and denials, these pages receive them
    // through the hooks below.

    public void checkPermissions() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void requestStoragePermission() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onPermissionGranted(String... permissions) {
        super.onPermissionGranted(permissions);
        onPermissionsGranted(permissions);
    }

    @Override
    public void onPermissionDenied(String... permissions) {
        super.onPermissionDenied(permissions);
        onPermissionsDenied(permissions);
    }

    public void onPermissionsGranted(String... permissions) {
    }

    /**
     * A denial is reported to onPermissionsHandled and, for the leading permission, to
     * onPermissionDenied(String).
     */
    public void onPermissionsDenied(String... permissions) {
        onPermissionsHandled(permissions);
        if (permissions.length > 0) {
            onPermissionDenied(permissions[0]);
        }
    }

    public void onPermissionsHandled(String... permissions) {
    }

    public void onPermissionDenied(String permission) {
    }
}
