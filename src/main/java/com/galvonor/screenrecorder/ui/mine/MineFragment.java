package com.galvonor.screenrecorder.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.VipInfo;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;
import com.pridelor.libbase.login.LoginActivity;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.paylibrary.VipPayHelper;

import java.io.File;

import unnamed.BR2;
import unnamed.BR3;
import unnamed.BaseActivity;
import unnamed.FragmentConfig;
import unnamed.ImageFragmentDirections;

import unnamed.MineFragmentDirections;
import unnamed.MineViewModel;
import unnamed.RecordManager;
import unnamed.ToastUtils;

/**
 * The "mine" page of the home screen: the user's account and VIP state, and the entries to the
 * settings, help, feedback and legal pages.
 */
public class MineFragment extends BaseActivity {
    private MineViewModel viewModel;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    public int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    public FragmentConfig getFragmentConfig() {
        return new FragmentConfig(getLayoutId(), BR3.viewModel, viewModel)
                .addBinding(BR3.handler, new Actions())
                .addBinding(BR2.CODE_10, getAdViewModel());
    }

    @Override
    public void initViewModels() {
        viewModel = getViewModel(MineViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getAppViewModel().appConfig.observe(getViewLifecycleOwner(), config -> viewModel.applyHidesSwitch(activity, config));
        VipInfoManager.getInstance().getVipInfoLiveData().observe(getViewLifecycleOwner(), entity -> {
            VipInfo info = new VipInfo(); // the view model changes what it is given: hand it a copy
            info.isVip = entity.isVip;
            info.title = entity.title;
            info.slogan = entity.slogan;
            viewModel.updateVipInfo(info);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadUserInfo();
    }

    private void openWeb(String url) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void deleteChildren(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteChildren(file);
            }
            file.delete();
        }
    }

    /**
     * What the page's items do when tapped.
     */
    public class Actions {

        /**
         * The header opens the profile when logged in and the login page otherwise.
         */
        public void onHeaderClick() {
            onProfileClick();
        }

        public void onProfileClick() {
            if (UserInfoManager.getInstance().isLogin()) {
                getNavController().navigate(ImageFragmentDirections.actionShowUserInfo());
            } else {
                onLoginClick();
            }
        }

        public void onLoginClick() {
            LoginActivity.start(activity, "login");
        }

        public void onLogoutClick() {
            viewModel.logout();
        }

        public void onVipClick() {
            new VipPayHelper().startPay(activity);
        }

        public void onPanelClick() {
            onVipClick();
        }

        public void onRecordClick() {
            getNavController().navigate(ImageFragmentDirections.actionShowSet());
        }

        public void onEntryClick() {
            onRecordClick();
        }

        public void onLanguageClick() {
            getNavController().navigate(R.id.showSettingFragment);
        }

        public void onAboutClick() {
            getNavController().navigate(R.id.showAboutFragment);
        }

        public void onHelpClick() {
            openWeb(BrowserActivity.FAQ_URL);
        }

        public void onPromptClick() {
            onHelpClick();
        }

        public void onFeedbackClick() {
            RecordManager.openFeedback(activity);
        }

        public void onPrivacyClick() {
            openWeb(BrowserActivity.PRIVACY_URL);
        }

        /**
         * The row the app config's "tutorial" hide key hides (through AdViewModel) opens the tutorials.
         */
        public void onRateClick() {
            getNavController().navigate(MineFragmentDirections.toLogin()); // actionShowTutorial
        }

        public void onUpdateClick() {
            getNavController().navigate(MineFragmentDirections.toFeedback()); // actionShowRecyclerBin
        }

        public void onShareClick() {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
            startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
        }

        /**
         * Switches between the light and the dark theme.
         */
        public void onThemeClick() {
            boolean dark = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
            AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
        }

        /**
         * Empties the app's cache folders.
         */
        public void onCacheClick() {
            deleteChildren(activity.getCacheDir());
            deleteChildren(activity.getExternalCacheDir());
            ToastUtils.showShortToast(activity, getString(R.string.clear_cache_done));
        }

        public void onClearClick() {
            onCacheClick();
        }
    }
}
