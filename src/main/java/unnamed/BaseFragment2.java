package unnamed;

import android.Manifest;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

/**
 * Base of the base library's pages: BasePermissionFragment under the names these pages use.
 */
public abstract class BaseFragment2 extends BasePermissionFragment {
    public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        return getFragmentViewModel(modelClass);
    }

    public <T extends ViewModel> T getFragmentScopeViewModel(@NonNull Class<T> modelClass) {
        return getFragmentViewModel(modelClass);
    }

    public <T extends ViewModel> T getActivityScopeViewModel(@NonNull Class<T> modelClass) {
        return getActivityViewModel(modelClass);
    }

    public void initToolbar() {
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> navigateBack());
        }
    }

    public void setTitle(CharSequence title) {
        setTitleText(title);
    }

    public void setRootBackgroundColor(@ColorInt int color) {
        getBinding().getRoot().setBackgroundColor(color);
    }

    public void setNavigationIconTint(@ColorInt int color) {
        if (toolbar != null && toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setTint(color);
        }
    }

    /**
     * Back to the status bar colour of the page's toolbar.
     */
    public void resetStatusBarColor() {
        applyStatusBarStyle();
    }

    public void applyDarkStyle() {
        setLightStatusBarOff();
    }

    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        dismissProgress();
    }

    public void dismissLoading() {
        dismissProgress();
    }

    public void onPageShown() {
        startViewTracking();
    }

    public void requestStoragePermission() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onPermissionGranted(String... permissions) {
        super.onPermissionGranted(permissions);
        onPermissionsResult(permissions);
    }

    @Override
    public void onPermissionDenied(String... permissions) {
        super.onPermissionDenied(permissions);
        if (permissions.length > 0) {
            onPermissionRejected(permissions[0]);
        }
    }

    public void onPermissionsResult(String... permissions) {
    }

    public void onPermissionRejected(String permission) {
    }
}
