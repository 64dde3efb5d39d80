/*
 * Shows a settings screen of on/off toggles for notification, overlay and background-running
 * permissions, plus a background-start toggle shown only on Xiaomi devices. onViewCreated binds
 * the views, paints each toggle from the current permission state and attaches click handlers.
 * onResume paints again, so changes made in system settings appear on return. A toggle's selected
 * flag stands for "granted": a click opens the matching settings page or request only while the
 * toggle is off.
 */
package com.galvonor.screenrecorder.ui.set;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.PermissionHelper;
import com.pridelor.libbase.utils.XiaomiPermissionChecker;
import com.galvonor.screenrecorder.R;

import unnamed.BaseActivity;
import unnamed.BR3;
import unnamed.FragmentConfig;
import unnamed.PermissionUtil;
import unnamed.PermissionViewModel;
import unnamed.RecordManager;

public class RecordPermissionSettingFragment extends BaseActivity {

    private static final String TAG = "RecordPermissionSettingFragment";
    private PermissionViewModel permissionModel;
    private TextView notificationButton;
    private TextView backgroundUpButton;
    private View backgroundUpLayout;
    private View backgroundUpDivider;
    private TextView floatingButton;
    private TextView backgroundRunningButton;

    @Override
    public FragmentConfig getFragmentConfig() {
        // The model bound here is whatever initViewModels assigned; if this config were built
        // before that call, null would be bound under viewModelId.
        return new FragmentConfig(R.layout.fragment_permission_setting, BR3.viewModelId, permissionModel);
    }

    @Override
    public void initViewModels() {
        permissionModel = getViewModel(PermissionViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.logDebug(TAG, "onResume");
        // Re-reads every permission here because the click handlers send the user to system
        // screens, and nothing else updates the toggles when they come back.
        refreshStates();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        applyStyle();
        setTitle(R.string.permission_setting_fragment_title);
        // bindViews must come before refreshStates and bindClickListeners, since both dereference
        // the view fields it fills.
        bindViews(view);
        refreshStates();
        bindClickListeners();
    }

    private void refreshStates() {
        updateToggle(notificationButton, PermissionHelper.hasNotificationPermission(activity));
        updateToggle(floatingButton, PermissionHelper.hasOverlayPermission(activity));
        updateToggle(backgroundRunningButton, RecordManager.isBackgroundRunning(activity));
        // The manufacturer is lowercased first, so a value such as "Xiaomi" matches too; on other
        // devices the row is hidden and backgroundUpButton keeps whatever state it had.
        if (!Build.MANUFACTURER.toLowerCase().contains("xiaomi")) {
            backgroundUpLayout.setVisibility(View.GONE);
            backgroundUpDivider.setVisibility(View.GONE);
        } else {
            backgroundUpLayout.setVisibility(View.VISIBLE);
            backgroundUpDivider.setVisibility(View.VISIBLE);
            updateToggle(backgroundUpButton, XiaomiPermissionChecker.canStartBackgroundActivity(activity));
        }
    }

    private void bindClickListeners() {
        notificationButton.setOnClickListener(this::onNotificationClick);
        floatingButton.setOnClickListener(this::onFloatingClick);
        // The listener is attached on every device; on non-Xiaomi devices its row is GONE, so it
        // cannot be tapped.
        backgroundUpButton.setOnClickListener(this::onBackgroundUpClick);
        backgroundRunningButton.setOnClickListener(this::onBackgroundRunningClick);
    }

    private void onNotificationClick(View v) {
        // An already-granted toggle ignores clicks; nothing on this screen turns a permission off.
        if (!v.isSelected()) {
            PermissionHelper.openNotificationSettings(activity);
        }
    }

    private void bindViews(View rootView) {
        notificationButton = rootView.findViewById(R.id.tv_notification_permission_button);
        floatingButton = rootView.findViewById(R.id.tv_floating_permission_button);
        backgroundUpButton = rootView.findViewById(R.id.tv_background_up_permission_button);
        backgroundRunningButton = rootView.findViewById(R.id.tv_background_running_permission_button);
        backgroundUpLayout = rootView.findViewById(R.id.cl_background_up_layout);
        backgroundUpDivider = rootView.findViewById(R.id.view_background_up_divider);
    }

    private void onFloatingClick(View v) {
        if (!v.isSelected()) {
            // The outcome is not handled in this method; the toggle catches up through
            // refreshStates on the next onResume.
            PermissionHelper.requestOverlayPermission(116, activity);
        }
    }

    private void onBackgroundUpClick(View v) {
        if (!v.isSelected()) {
            PermissionUtil.request(activity)
                    .withPermission()
                    .withCallback()
                    .start(114);
        }
    }

    private void onBackgroundRunningClick(View v) {
        if (!v.isSelected()) {
            RecordManager.openBackgroundRunningSettings(activity);
        }
    }

    /**
     * Sets both the selected flag, which the click handlers test, and the on/off label, so the two
     * cannot disagree.
     */
    private void updateToggle(TextView button, boolean enabled) {
        button.setSelected(enabled);
        button.setText(enabled ? activity.getString(R.string.text_on) : activity.getString(R.string.text_off));
    }

}
