package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * Data-binding page of the base library: BaseFragment2 plus the hooks and title-bar helpers these
 * pages use. Back presses and toolbar navigation clicks go through {@link #onBackClick()}.
 */
public abstract class BaseBindingFragment extends BaseFragment2 {

    /**
     * Subclasses that set up their view models in initViewModel() get it called from onCreate.
     */
    @Override
    public void initViewModels() {
        initViewModel();
    }

    public void initViewModel() {
    }

    /**
     * Called at the end of onViewCreated, when the binding is inflated and bound.
     */
    public void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public ViewDataBinding getDataBinding() {
        return getBinding();
    }

    /**
     * The application-wide view model (readyLiveData is set once the database is ready).
     */
    public AppViewModel getSharedViewModel() {
        return getAppViewModelProvider().get(AppViewModel.class);
    }

    /**
     * A view model shared by the fragments of the host activity.
     */
    public <T extends ViewModel> T getSharedViewModel(@NonNull Class<T> modelClass) {
        return getActivityViewModel(modelClass);
    }

    public String getStringArgument(@NonNull String key) {
        return getStringArg(key);
    }

    public boolean getBooleanArgument(@NonNull String key) {
        return getBooleanArg(key);
    }

    @Override
    public void navigateBack() {
        onBackClick();
    }

    public void onBackClick() {
        super.navigateBack();
    }

    public void initTitleBar() {
        updateStatusBar();
    }

    public boolean isLightStatusBar() {
        return false;
    }

    public void updateStatusBar() {
        if (isLightStatusBar()) {
            setLightStatusBar();
        } else {
            setLightStatusBarOff();
        }
        applyStatusBarStyle();
    }

    public void setTitleBarBackgroundColor(@ColorInt int color) {
        setToolbarBackgroundColor(color);
    }

    public void setTitleTextColor(@ColorInt int color) {
        setTitleColor(color);
    }

    public void setBackIcon(Drawable icon) {
        setNavigationIconDrawable(icon);
    }
}
