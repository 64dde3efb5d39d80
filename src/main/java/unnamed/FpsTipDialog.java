/*
 * Bottom dialog that lets the user pick a recording split size with a seek bar, then saves it to
 * the app-wide record settings when the close icon is tapped. The starting value comes in through
 * the fragment arguments and is stored in the view model by initData. onViewCreated binds the seek
 * bar to that value, each drag rewrites viewModel.splitSize, and onConfirmClicked hands the result
 * to saveSplitSize.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.libbase.qlog.LogHelper;
import com.galvonor.screenrecorder.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FpsTipDialog extends BasePermissionDialogFragment {

    private static final String TAG = FpsTipDialog.class.getSimpleName();

    private SplitSettingBinding binding2;
    private RecordSplitViewModel viewModel;

    private void initSeekBar() {
        /*
         * 进度值 = (分段时长 - 2) * 100
         */
        int progress = (int) ((viewModel.splitSize - 2.0F) == 0 ? viewModel.splitSize - 2.0F : (viewModel.splitSize - 2.0F) * 100);
        // The listener is attached only after setProgress below, so the initial label has to be
        // set here from the stored value.
        binding2.progressText.setText(hostActivity.getResources().getString(R.string.dialog_record_split_setting_progress_text, String.valueOf(viewModel.splitSize)));
        /*
         * SeekBar初始化设置
         * 开始与停止拖动不用处理
         * 拖动过程中实时显示
         */
        binding2.seekBar.setProgress(progress);
        binding2.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Locale.US fixes the decimal point so that parseFloat below can read the text
                // back; the pattern keeps one decimal, so progress 157 gives 3.57, which is shown
                // and stored as 3.6.
                DecimalFormat df = new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.US));
                String splitSize = df.format((progress / 100f) + 2.0F);
                viewModel.splitSize = Float.parseFloat(splitSize);
                LogHelper.logDebug(TAG, "progress : " + splitSize);
                binding2.progressText.setText(hostActivity.getResources().getString(R.string.dialog_record_split_setting_progress_text, splitSize));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void onConfirmClicked(View view) {
        saveSplitSize(viewModel.splitSize);

        // Dismisses even if the host state has already been saved, rather than throwing.
        dismissAllowingStateLoss();
    }

    private void saveSplitSize(float splitSize) {
        RecordSettings recordSettings = ((ScreenRecorderApp) BaseApplication.getApplicationRef()).getStateViewModel().getRecordConfig().getValue();
        // Without a current config there is nothing to update, so the chosen size is dropped.
        if (null == recordSettings) {
            return;
        }

        recordSettings.setSplitSize(splitSize);
        ((ScreenRecorderApp) BaseApplication.getApplicationRef()).getStateViewModel().postRecordConfig(recordSettings);
    }

    public static FpsTipDialog newInstance(float recordSplitSize) {
        FpsTipDialog dialogFragment = new FpsTipDialog();

        Bundle bundle = new Bundle();
        // This key must match the one read in initData.
        bundle.putFloat("recordSplitSize", recordSplitSize);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public FragmentConfig getBindingConfig() {
        return new FragmentConfig(R.layout.dialog_record_split_setting_qnet, BR.viewModelId, viewModel);
    }

    @Override
    public void initData() {
        viewModel = getViewModel(RecordSplitViewModel.class);

        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing key falls back to 2.0, the bar's zero position; with no arguments at all,
            // the view model keeps whatever value it already had.
            viewModel.splitSize = bundle.getFloat("recordSplitSize", 2.0F);
            LogHelper.logDebug(TAG, "defaultRecordSplitSize : " + viewModel.splitSize);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                // Stretches the dialog to full width and pins it to the bottom; this is done in
                // onResume, once the dialog window exists.
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding2 = (SplitSettingBinding) getBinding();

        initSeekBar();

        // Closing counts as confirming: the current size is saved before the dialog is dismissed.
        binding2.closeIcon.setOnClickListener(view1 -> onConfirmClicked(view1));
    }
}
