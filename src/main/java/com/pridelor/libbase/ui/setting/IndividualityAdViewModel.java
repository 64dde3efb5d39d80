/*
 * Holds the personalized ad switch state that IndividualityAdSettingFragment binds to its layout.
 */
package com.pridelor.libbase.ui.setting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * 个性化广告 ViewModel
 */
public class IndividualityAdViewModel extends AndroidViewModel {

    /**
     * Starts at true until the fragment replaces it with the stored setting in onViewCreated.
     */
    public MutableLiveData<Boolean> individualityAdEnabled = new MutableLiveData<>(true);

    public IndividualityAdViewModel(@NonNull Application application) {
        super(application);
    }
}
