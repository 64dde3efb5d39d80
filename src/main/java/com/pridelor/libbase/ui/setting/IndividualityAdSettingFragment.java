/*
 * Screen with a single switch for personalized ads. On view creation it seeds the view model from
 * AdSettingsManager, attaches the switch listener, styles the toolbar and calls clearInstallAd on
 * PrivacyAdReporter. Each switch change updates the view model, stores the setting in
 * AdSettingsManager and posts the new state to that manager's individualityAdState. Switching off
 * is also reported to CrashReporter.
 */
package com.pridelor.libbase.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.pridelor.libbase.R;
import com.pridelor.libbase.advp.PrivacyAdReporter;
import com.pridelor.libbase.databinding.IndividualitySettingBinding;
import com.pridelor.libbase.error.AdSwitchException;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;

import unnamed.AdSettingsManager;
import unnamed.BasePermissionFragment;
import unnamed.BR;
import unnamed.FragmentConfig;

/**
 * 个性化广告开关设置页
 */
public class IndividualityAdSettingFragment extends BasePermissionFragment {

    /**
     * Assigned in onViewCreated; it is null before that.
     */
    public IndividualitySettingBinding binding;
    private IndividualityAdViewModel viewModel;

    @Override
    public FragmentConfig getFragmentConfig() {
        return new FragmentConfig(R.layout.individuality_setting_fragment, BR.viewModel, viewModel);
    }

    @Override
    public void initViewModels() {
        viewModel = obtainViewModel(IndividualityAdViewModel.class);
    }

    /**
     * 设置toolbar样式
     */
    public void applyToolbarStyle() {
        setToolbarBackgroundColor(ContextCompat.getColor(hostActivity, R.color.white));
        setTitleColor(ContextCompat.getColor(hostActivity, R.color.color_ff1a1a1a));
        setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_back_black, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume.
        setLightStatusBar();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (IndividualitySettingBinding) getBinding();

        // The stored setting is read before the switch listener is attached below.
        viewModel.individualityAdEnabled.setValue(AdSettingsManager.getInstance().isPersonalizedAdEnabled());

        bindSwitchListener();

        setToolbarTitle(getString(R.string.individuality_setting_title));
        applyToolbarStyle();

        // Runs on every onViewCreated, including when the view is recreated.
        PrivacyAdReporter.getInstance().clearInstallAd();

    }

    private void bindSwitchListener(){
        binding.adSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onAdSwitchChanged(buttonView, isChecked));
    }

    private void onAdSwitchChanged(CompoundButton buttonView, boolean isChecked){
        if (!isChecked) {
            // Only switching off is reported, as a logged throwable rather than a thrown one.
            CrashReporter.logThrowable(new AdSwitchException("用户关闭了个性化广告"));
        }
        viewModel.individualityAdEnabled.setValue(isChecked);
        // Order: this screen's state first, then the stored setting, then the shared LiveData,
        // whose postValue reaches observers later on the main thread.
        AdSettingsManager.getInstance().setPersonalizedAdEnabled(isChecked);
        AdSettingsManager.getInstance().individualityAdState.postValue(isChecked);
    }

    @Override
    public String getPageName() {
        return "个性化设置页面";
    }

}
