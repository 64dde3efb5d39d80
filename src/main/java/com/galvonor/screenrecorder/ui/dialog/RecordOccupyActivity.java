package com.galvonor.screenrecorder.ui.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

import unnamed.BaseFragment;
import unnamed.OccupyDialogBinding;

/**
 * Tells the user another app holds the microphone; continuing records without it.
 */
public class RecordOccupyActivity extends BaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OccupyDialogBinding binding = OccupyDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setFinishOnTouchOutside(false);
        binding.cancelText.setOnClickListener(v -> finish());
        binding.continueText.setOnClickListener(v -> {
            MediaProjectionActivity.start5(this, false);
            finish();
        });
    }
}
