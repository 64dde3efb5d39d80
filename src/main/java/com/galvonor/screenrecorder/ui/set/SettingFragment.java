package com.galvonor.screenrecorder.ui.set;

import android.content.Intent;

import com.galvonor.screenrecorder.MainActivity;
import com.pridelor.libbase.ui.setting.BaseSettingFragment;

/**
 * The app's settings list of the base library (feedback, rating, QQ group, language, about,
 * version); a new language restarts the home, whose activity the base has finished.
 */
public class SettingFragment extends BaseSettingFragment {

    @Override
    public void onOtherItemClick(String text) {
    }

    @Override
    public void onLanguageChanged() {
        startActivity(new Intent(hostActivity, MainActivity.class));
    }
}
