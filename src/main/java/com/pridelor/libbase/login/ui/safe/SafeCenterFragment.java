/*
 * Drives the safe-center screen on top of BaseFragment2: it fetches a SafeCenterViewModel, then
 * passes the layout, that view model and a logout click handler to FragmentConfig, and styles the
 * toolbar and status bar. getFragmentConfig reads the viewModel field, so that field is still null
 * there unless initViewModels has already run. Tapping logout goes through the fragment's
 * NavController.
 */
package com.pridelor.libbase.login.ui.safe;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.navigation.NavController;

import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.LoginCodes;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.DensityUtils;

import unnamed.BaseFragment2;
import unnamed.FragmentConfig;

public class SafeCenterFragment extends BaseFragment2 {

    /**
     * Simple class name, read through getLogTag so the inner listener logs under the same tag.
     */
    private static final String TAG = SafeCenterFragment.class.getSimpleName();

    public static String getLogTag() {
        return TAG;
    }

    private SafeCenterViewModel viewModel;

    @Override
    public void initViewModels() {
        viewModel = getViewModel(SafeCenterViewModel.class);
    }

    @Override
    public FragmentConfig getFragmentConfig() {
        // Passes viewModel as it stands at the moment of the call, and builds a new listener
        // object on each call.
        return new FragmentConfig(R.layout.safe_center_fragment, LoginCodes.CODE_15, viewModel).addBinding(LoginCodes.CODE_2, new LogoutAccountClickListener());
    }

    private void initTitle() {
        setTitleText(getString(R.string.user_info_item_safe_center));
        setupToolbarStyle();
    }

    /**
     * Static bridge that lets the inner listener, given the enclosing instance, reach the
     * inherited getNavController.
     */
    public static NavController getNavController(SafeCenterFragment fragment) {
        return fragment.getNavController();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only when the view is first created.
        setLightStatusBar();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        // Needs the views set up by initToolbar first. 2 dp is converted to pixels, e.g. 6 px at a
        // density of 3.
        toolbar.setElevation(DensityUtils.dpToPx(context, 2.0F));
        // Runs after initToolbar, since the title and toolbar style go onto those views.
        initTitle();
    }

    @Override
    public String getPageName() {
        return "安全中心页面";
    }

    public class LogoutAccountClickListener {

        public void onLogOutAccountClick() {
            LogHelper.logDebug(SafeCenterFragment.getLogTag(), "onLogOutAccountClick");
            // Navigates by the action id showLogoutAccountFragment rather than through a
            // SafeCenterFragmentDirections factory.
            getNavController(SafeCenterFragment.this).navigate(R.id.showLogoutAccountFragment);
        }

    }

    public void setupToolbarStyle(){
        setStatusBarColor(ContextCompat.getColor(context, com.pridelor.libbase.R.color.white));
        setTitleColor(ContextCompat.getColor(context, com.pridelor.libbase.R.color.color_ff1a1a1a));
        // A null theme means the drawable is loaded without any theme attributes applied.
        setNavigationIcon(ResourcesCompat.getDrawable(getResources(),com.pridelor.libbase.R.mipmap.ic_back_black,null));

    }
}
