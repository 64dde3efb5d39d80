package com.galvonor.screenrecorder.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.MainActivity;
import com.pridelor.libbase.appbase.databinding.ActivityStartBinding;
import com.pridelor.libbase.privacy.PrivacyDialogHelper;

import unnamed.AdSettingsManager;
import unnamed.BaseAppActivity;

/**
 * The launcher. While the privacy policy still has to be agreed to, it shows the consent dialog
 * first; then it opens the home screen and closes itself.
 */
public class StartActivity extends BaseAppActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStartBinding binding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (AdSettingsManager.getInstance().isShowPrivacy()) {
            PrivacyDialogHelper.showPrivacyDialog(getSupportFragmentManager(), this::openMain);
        } else {
            openMain();
        }
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
