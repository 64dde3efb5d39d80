package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvonor.screenrecorder.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Plays the video backwards into a new file with ffmpeg while showing the progress; cancel stops
 * ffmpeg. The reversed file (without sound) is handed to the listener.
 */
public class VideoReverseDialog extends BasePermissionDialogFragment {

    public interface OnReverseListener {
        void onReversed(String path);
    }

    private String videoPath;
    private OnReverseListener listener;
    private CommandExecutor executor;
    private ProgressCallback callback;

    public static VideoReverseDialog newInstance(String videoPath, OnReverseListener listener) {
        VideoReverseDialog dialog = new VideoReverseDialog();
        dialog.videoPath = videoPath;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_video_edit_reverse;
    }

    @Override
    public boolean isCancelableOutside() {
        return false;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        DialogVideoEditReverseBase binding = DataBindingUtil.bind(view);
        binding.tvProgress.setText(getString(R.string.video_reverse_progress, 0));
        binding.tvReverseCancelBt.setOnClickListener(v -> {
            if (executor != null) {
                executor.release();
            }
            dismissAllowingStateLoss();
        });
        String dstPath = new File(MediaFileManager.getVideoReverseDir(requireContext()),
                "reverse_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date()) + ".mp4")
                .getAbsolutePath();
        callback = new ProgressCallback() {
            @Override
            public void onError() {
                if (isAdded()) {
                    ToastUtils.showShort(requireContext(), getString(R.string.video_reverse_failed));
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onProgress(int percent) {
                if (isAdded()) {
                    binding.tvProgress.setText(getString(R.string.video_reverse_progress, percent));
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onReversed(dstPath);
                }
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        };
        executor = CommandExecutor.create().setCmdCount(1).setListener(callback);
        String[] command = FfmpegCommand.create().reverseVideo(videoPath, dstPath, true);
        new Thread(() -> executor.execute(command)).start();
    }
}
