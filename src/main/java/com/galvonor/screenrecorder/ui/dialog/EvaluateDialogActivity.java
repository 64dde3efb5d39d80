/*
 * Shows a rating prompt as its own screen, started with start for a result or with launch without
 * one. The rate button opens the app's market page and stores a UserEvaluateData with score 9 and
 * id 1 on the IO executor. The feedback button logs an analytics click and opens BrowserActivity
 * at its feedback URL, and the close button just leaves. Every exit goes through onBackPressed,
 * which sets RESULT_OK, while the static handleResult reads the stored evaluation and the shared
 * EvaluateShowPath flags to decide whether to show the prompt.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.DisplayUtils;
import com.pridelor.libbase.utils.MarketJumper;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.EvaluateShowPath;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;

import unnamed.ActionType;
import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.DialogEvaluateBinding;
import unnamed.UserEvaluateData;
import unnamed.RecordSettingsViewModel;
import unnamed.ScreenRecorderApp;

public class EvaluateDialogActivity extends BaseFragment {
    private static final String TAG = EvaluateDialogActivity.class.getSimpleName();
    public DialogEvaluateBinding binding;

    public static void start(AppCompatActivity activity, int requestCode) {
        Intent intent = new Intent(activity, EvaluateDialogActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private void onCloseClicked(View v) {
        onBackPressed();
    }

    /**
     * Runs on the IO executor from onRateClicked, which keeps the database insert off the main
     * thread.
     */
    private void saveEvaluation(final UserEvaluateData score) {
        ScreenRecorderApp application = (ScreenRecorderApp) getApplication();
        application.getDatabase().getOverlayStateDao().insert(score);
    }

    private void onRateClicked(View v) {
        LogHelper.logDebug(TAG, "跳转应用市场");
        // The market opens first, then the record is queued and the screen closes; the insert
        // carries on in the executor afterwards.
        MarketJumper.getInstance().openMarketDetail(EvaluateDialogActivity.this);
        UserEvaluateData scoreInfo = new UserEvaluateData();
        scoreInfo.setRatingScore(9);
        scoreInfo.setId(1);
        ((ScreenRecorderApp) getApplication()).getExecutors().getIoExecutor().execute(() -> saveEvaluation(scoreInfo));
        onBackPressed();
    }

    private void onFeedbackClicked(View v) {
        Analytics.getInstance().trackSettingItemClick(this, ActionType.SettingsLabels.label1);
        Intent intent = new Intent(EvaluateDialogActivity.this, BrowserActivity.class);
        intent.setData(Uri.parse(BrowserActivity.FEEDBACK_URL));
        startActivity(intent);
        onBackPressed();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, EvaluateDialogActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns true in two cases: rating type 1 with the record-finish-preview flag set, or rating
     * count 1 with the edit-finish-go-home flag set. A null LiveData or a null showPath returns
     * false. The first branch clears its flags before checking context, so they are consumed even
     * when it returns false. The second branch checks context first and leaves its flag set on
     * null. Both branches turn off the free-use watermark preview before returning true.
     */
    public static boolean handleResult(LiveData<UserEvaluateData> value, Context context) {
        if (value != null) {
            UserEvaluateData data = value.getValue();
            EvaluateShowPath showPath = RecordSettingsViewModel.getEvaluateShowPath();
            if (showPath != null && data.getRatingType() == 1 && showPath.isRecordFinishPreviewFinish()) {
                showPath.setRecordFinishPreviewFinish(false);
                showPath.setRecordFinishPreview(false);
                if (showPath.isEditFinishGoHome()) {
                    showPath.setEditFinishGoHome(false);
                }
                if (context == null) {
                    return false;
                }
                RecordSettingsViewModel.getFreeUseWatermarkShowPath().setPreview(false);
                return true;
            }
            if (showPath != null && data.getRatingCount() == 1 && showPath.isEditFinishGoHome()) {
                if (context == null) {
                    return false;
                }
                RecordSettingsViewModel.getFreeUseWatermarkShowPath().setPreview(false);
                showPath.setEditFinishGoHome(false);
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the rating dialog when handleResult says this moment calls for it.
     */
    public static void showIfNeeded(LiveData<UserEvaluateData> value, Context context) {
        if (handleResult(value, context)) {
            launch(context);
        }
    }

    /**
     * Sets RESULT_OK for every way out, including rate and feedback, so a caller using start
     * always gets the same code.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_evaluate);
        int width = DisplayUtils.getScreenRealWidth(this);
        int height = DisplayUtils.getScreenRealHeight(this);
        // The icon shows only when the real screen is taller than wide; a square screen hides it.
        if (width < height) {
            binding.ivIcon.setVisibility(View.VISIBLE);
        } else {
            binding.ivIcon.setVisibility(View.GONE);
        }
        binding.ibCancel.setOnClickListener(this::onCloseClicked);
        binding.tvEvaluateBtn.setOnClickListener(this::onRateClicked);
        binding.tvEvaluateFeedback.setOnClickListener(this::onFeedbackClicked);
    }
}
