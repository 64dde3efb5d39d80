package com.pridelor.libbase.login.ui.bindphone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.databinding.ActivityBindPhoneBinding;

import unnamed.BaseActivity2;

/**
 * Hosts the phone pages: phone and SMS code login ("login"), binding a phone ("bind"), checking
 * the current number before a change ("verify_ori") and binding the new number ("rebind").
 */
public class BindPhoneActivity extends BaseActivity2 {

    private static final String EXTRA_TYPE = "type";

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBindPhoneBinding binding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState != null) {
            return;
        }
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        Fragment fragment = RebindPhoneFragment.VERIFY_ORIGIN.equals(type)
                ? RebindPhoneFragment.newInstance()
                : BindPhoneFragment.newInstance(type);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.root_layout, fragment)
                .commit();
    }
}
