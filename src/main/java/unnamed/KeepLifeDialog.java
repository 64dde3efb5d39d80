/*
 * Asks for confirmation before screen recording starts. The binding is inflated in onCreateView,
 * and onViewCreated wires its close and confirm views to this class's onClick. Confirm starts
 * recording through RecordManager with the host activity and then dismisses; close only dismisses.
 * onResume sizes the window to the screen width minus 50dp, centered, with wrapped height.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galvonor.screenrecorder.R;

public class KeepLifeDialog extends BasePermissionDialogFragment implements View.OnClickListener {
    /**
     * Public, and assigned only in onCreateView, so it is null before that callback runs.
     */
    public DialogKeepLifeBinding binding;

    public static KeepLifeDialog newInstance() {
        return new KeepLifeDialog();
    }

    @Override
    public View getCustomView() {
        return binding.getRoot();
    }

    /**
     * Dispatches on view id; clicks from any other view do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            RecordManager.startRecording(hostActivity);
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_keep_life, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Uses the x of DeviceUtils.getScreenSize as the screen width, so the dialog is
                // that width less the pixel value of 50dp.
                int width = DeviceUtils.getScreenSize(hostActivity).x;
                lp.width = width - DimensionUtils.dpToPx(50);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivClose.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
    }
}
