package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pridelor.libbase.data.DataSdk;
import com.pridelor.libbase.privacy.PrivacyDialogHelper;
import com.pridelor.libbase.qlog.LogHelper;

/**
 * Base of the base library's activities: the app language, a blocking loading dialog, the
 * toolbar's back icon and the application's view model.
 */
public abstract class BaseActivity2 extends AppCompatActivity {
    private static boolean windowFocused = false;

    public boolean toastEnabled = true;
    private boolean pendingFlag = false;
    private Dialog loadingDialog;
    public Toolbar toolbar;
    private View toolbarDivider;
    private View toolbarLayout;

    /**
     * Whether a window of these activities has the input focus.
     */
    public static boolean isWindowFocused() {
        return windowFocused;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageHelper.wrap(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.logDebug(getClass().getSimpleName(), "onCreate()");
        // A fresh start (not a re-creation) leaves one pending start-up step to consume.
        pendingFlag = savedInstanceState == null;
        if (needsPrivacyCheck()) {
            PrivacyDialogHelper.showPrivacyDialog(getSupportFragmentManager(), null);
        }
    }

    /**
     * Whether this screen asks for the privacy consent when it is still owed.
     */
    public boolean needsPrivacyCheck() {
        return true;
    }

    /**
     * The name this screen is reported under.
     */
    public String getPageId() {
        return getPageName();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * Called when the screen's start-up steps are done.
     */
    public void onSetupFinished() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!AdSettingsManager.getInstance().isDaemon()) {
            DataSdk.startView(this, getPageId());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!AdSettingsManager.getInstance().isDaemon()) {
            DataSdk.endView(this, getPageId());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        windowFocused = hasFocus;
    }

    @Override
    public void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }

    /**
     * Returns whether the start-up step is still pending, and clears it.
     */
    public boolean consumePendingFlag() {
        boolean pending = pendingFlag;
        pendingFlag = false;
        return pending;
    }

    public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    public AppViewModel getAppViewModel() {
        return ((BaseApplication) getApplication()).getAppViewModel();
    }

    /**
     * Picks up the toolbar of the content view (ids toolbar, toolbar_view_divider, layout_toolbar);
     * without them the toolbar setters do nothing.
     */
    public void initToolbar() {
        toolbar = findViewById(com.pridelor.libbase.R.id.toolbar);
        toolbarDivider = findViewById(com.pridelor.libbase.R.id.toolbar_view_divider);
        toolbarLayout = findViewById(com.pridelor.libbase.R.id.layout_toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    public void setToolbarNavigationIcon(Drawable icon) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(icon);
        }
    }

    public void setHeaderBackgroundColor(@ColorInt int color) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
        if (toolbarLayout != null) {
            toolbarLayout.setBackgroundColor(color);
        }
    }

    public void setTitleColor(@ColorInt int color) {
        if (toolbar != null) {
            toolbar.setTitleTextColor(color);
        }
    }

    public void setDividerColor(@ColorInt int color) {
        if (toolbarDivider != null) {
            toolbarDivider.setBackgroundColor(color);
        }
    }

    public void hideDivider() {
        if (toolbarDivider != null) {
            toolbarDivider.setVisibility(View.GONE);
        }
    }

    public void setToolbarTitle(CharSequence title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public void setToolbarTitle(@StringRes int titleRes) {
        setToolbarTitle(getText(titleRes));
    }

    /**
     * Applies the window's status bar style again, after another screen or a full-screen view
     * changed it.
     */
    public void refreshOnResume() {
        ActivityHelper.with(this).init();
    }

    public void showLoadingDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new AlertDialog.Builder(this)
                    .setView(new ProgressBar(this))
                    .setCancelable(false)
                    .create();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoadingDialog() {
        dismissLoadingDialog();
    }
}
