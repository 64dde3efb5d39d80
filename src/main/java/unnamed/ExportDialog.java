package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galvonor.screenrecorder.R;

/**
 * Shown instead of exporting when videos may not be copied to the album: tells the user the folder
 * the recordings are kept in. The close button only dismisses.
 */
public class ExportDialog extends BaseDialogFragment {
    private DialogExportVideoBinding2 binding;

    public static ExportDialog newInstance() {
        return new ExportDialog();
    }

    @Override
    public View getCustomView() {
        return binding.getRoot();
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            lp.width = dm.widthPixels - DimensionUtils.dpToPx(38);
            lp.windowAnimations = R.style.timingDialogWindowAnim;
            dialog.getWindow().setAttributes(lp);
        }
        binding.tvPath.setText(MediaFileManager.getVideoStoreDir(requireContext()).getAbsolutePath());
    }

    public class ClickHandler {
        public void close() {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_export_video, container, false);
        binding.setPresenter(new ClickHandler());
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
