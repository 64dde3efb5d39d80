package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvonor.screenrecorder.R;

/**
 * Picks one end of a GIF range on hour / minute / second / millisecond wheels. Confirm hands the
 * time in milliseconds to the listener; cancel hands the same value to onDismiss.
 */
public class ChooseGifTimeDialog extends BasePermissionDialogFragment {

    private static final String ARG_START_TIME = "start_time";

    public interface TimeListener {
        void onTimeSelected(long time);

        void onDismiss(long time);
    }

    private TimeListener timeListener;
    private int hour;
    private int minute;
    private int second;
    private int millisecond;

    /**
     * startTime: whether the start (true) or the end (false) of the range is picked.
     */
    public static ChooseGifTimeDialog newInstance(boolean startTime) {
        ChooseGifTimeDialog dialog = new ChooseGifTimeDialog();
        Bundle args = new Bundle();
        args.putBoolean(ARG_START_TIME, startTime);
        dialog.setArguments(args);
        return dialog;
    }

    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_choose_gif_time;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        DialogChooseGifTimeBinding2 binding = DataBindingUtil.bind(view);
        binding.tvTitle.setText(getBooleanArgument(ARG_START_TIME, true)
                ? R.string.gif_choose_start_time : R.string.gif_choose_end_time);
        binding.wheelTime.setDefaultTime(0, 0, 0, 0);
        binding.wheelTime.setOnTimeSelectedListener((h, m, s, ms) -> {
            // a wheel that was never turned reports null: it keeps its value
            if (h != null) {
                hour = h;
            }
            if (m != null) {
                minute = m;
            }
            if (s != null) {
                second = s;
            }
            if (ms != null) {
                millisecond = ms;
            }
        });
        binding.setPresenter(new ClickHandler());
        binding.executePendingBindings();
    }

    private long selectedTime() {
        return ((hour * 60L + minute) * 60L + second) * 1000L + millisecond;
    }

    public class ClickHandler {
        public void onConfirm() {
            if (timeListener != null) {
                timeListener.onTimeSelected(selectedTime());
            }
            dismissAllowingStateLoss();
        }

        public void onCancel() {
            if (timeListener != null) {
                timeListener.onDismiss(selectedTime());
            }
            dismissAllowingStateLoss();
        }
    }
}
