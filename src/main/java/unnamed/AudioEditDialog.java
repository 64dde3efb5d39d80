package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.RangeSlider;

import java.util.Locale;

/**
 * Edits the background music of a video (layout layout_modify_audio): the part of the track that
 * is used (100 ms steps) and its volume. Delete removes the music.
 */
public class AudioEditDialog extends BasePermissionDialogFragment {

    public interface OnAudioEditListener {
        void onCancel();

        void onConfirm(String url, float volume, long start, long end);
    }

    private static final String ARG_AUDIO_PATH = "audio_path";

    private OnAudioEditListener editListener;
    private long startTime;
    private long endTime;
    private float volume = 1f;

    public static AudioEditDialog newInstance() {
        AudioEditDialog dialog = new AudioEditDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public void setRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setEditListener(OnAudioEditListener editListener) {
        this.editListener = editListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_modify_audio;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ModifyAudioBinding binding = ModifyAudioBinding.bind(view);
        String audioPath = getStringArgument(ARG_AUDIO_PATH, "");
        long duration = TextUtils.isEmpty(audioPath) ? 0 : VideoUtils.getDuration(requireContext(), audioPath);
        if (endTime <= startTime || endTime > duration) {
            startTime = 0;
            endTime = duration;
        }
        binding.musicWaveView.setMusicDuration(duration);
        binding.musicWaveView.setVideoDuration(duration);
        if (binding.musicWaveView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            binding.musicWaveView.applyDurationLayout();
        }

        binding.tvEndTime.setText(TimeFormatter.INSTANCE.formatTime(duration));
        binding.rangeSlider.setTickCount((int) (duration / 100));
        binding.rangeSlider.setRangeIndicesNoNotify((int) (startTime / 100), (int) (endTime / 100));
        showRange(binding);
        binding.rangeSlider.setRangeChangeListener(new RangeSlider.RangeChangeListener() {
            @Override
            public void onRangeChanged(int totalTicks, int leftIndex, int rightIndex) {
                startTime = leftIndex * 100L;
                endTime = Math.min(duration, rightIndex * 100L);
                showRange(binding);
            }

            @Override
            public void onRangeDragStart(int totalTicks, int leftIndex, int rightIndex) {
            }

            @Override
            public void onRangeDragEnd(int totalTicks) {
            }
        });

        binding.audioSeekBar.setMax(100);
        binding.audioSeekBar.setProgress((int) (volume * 100));
        binding.tvAudioPercent.setText(String.format(Locale.US, "%d%%", (int) (volume * 100)));
        binding.audioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                volume = progress / 100f;
                binding.tvAudioPercent.setText(String.format(Locale.US, "%d%%", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.ibDelete.setOnClickListener(v -> {
            if (editListener != null) {
                editListener.onCancel();
            } else {
                dismissAllowingStateLoss();
            }
        });
        binding.ibEditorClose.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.ibEditorYes.setOnClickListener(v -> {
            if (editListener != null) {
                editListener.onConfirm(audioPath, volume, startTime, endTime);
            }
            dismissAllowingStateLoss();
        });
    }

    private void showRange(ModifyAudioBinding binding) {
        binding.tvStartTime.setText(TimeFormatter.INSTANCE.formatTime(startTime));
        binding.tvSelectTime.setText(TimeFormatter.INSTANCE.formatTime(endTime - startTime));
    }
}
