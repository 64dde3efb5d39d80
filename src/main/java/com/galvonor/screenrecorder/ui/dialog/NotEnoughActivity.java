package com.galvonor.screenrecorder.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import unnamed.BaseFragment;
import unnamed.NotEnoughStorageBinding;

/**
 * Tells the user the recording stopped because the phone is almost out of storage.
 */
public class NotEnoughActivity extends BaseFragment {

    public static void start(Context context) {
        Intent intent = new Intent(context, NotEnoughActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotEnoughStorageBinding binding = NotEnoughStorageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setFinishOnTouchOutside(false);
        binding.tvKnow.setOnClickListener(v -> finish());
    }
}
