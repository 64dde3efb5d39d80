/*
 * Fragment base that keeps one root view and runs its setup only once per instance, even when
 * navigation destroys and recreates its view. onCreateView reuses the cached view, onViewCreated
 * runs super and initViews only the first time, and lazyInit2 runs on the first onResume. Back
 * navigation goes up the NavController.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.libbase.qlog.LogHelper;

public abstract class BaseAlwaysFragment extends BaseFragment2 {

    private View rootView;
    private boolean viewCreatedInitDone = false;
    private boolean firstResume = true;

    public abstract void initViews();

    @Override
    public void navigateBack() {
        LogHelper.logDebug(this.getClass().getSimpleName(), "onBackPressed()");
        getNavController().navigateUp();
    }

    /**
     * 第一次切换到当前Fragment时调用.
     */
    public void lazyInit2() {
        LogHelper.logDebug(this.getClass().getSimpleName(), "lazyInit()");
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the same view means that later onViewCreated calls receive an already
        // initialised view, which is why the guard there skips them.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            lazyInit2();

            firstResume = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (viewCreatedInitDone) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        initViews();

        viewCreatedInitDone = true;
    }

    @Override
    public String getPageName() {
        return "BaseAlwaysFragment";
    }
}
