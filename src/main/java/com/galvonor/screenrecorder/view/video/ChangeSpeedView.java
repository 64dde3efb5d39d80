/*
 * Shows a playback-speed picker with a seek bar, a label for the current speed, and close and
 * confirm buttons. User drags go through applyProgress, which updates the stored speed and the
 * label and reports each change to the listener. Confirm reports the stored speed. Close moves the
 * thumb back to 1.0x and reports the close. setSpeed goes the other way, placing the thumb for a
 * speed given from outside.
 */
package com.galvonor.screenrecorder.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.R;

public class ChangeSpeedView extends FrameLayout {

    /**
     * Starts at 1.0, which matches progress 5; both applyProgress and setSpeed keep it from
     * dropping below 0.5.
     */
    private float speed = 1.0f;
    private TextView speedText;
    private SeekBar seekBar;
    private ChangeSpeedListener listener;

    public ChangeSpeedView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ChangeSpeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChangeSpeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_edit_speed, this,
                true);
        speedText = inflate.findViewById(R.id.tv_speed);
        seekBar = inflate.findViewById(R.id.speed_seek_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are applied, so thumb moves made by setSpeed and resetProgress
                // do not rerun applyProgress or fire onSpeedChanged.
                if (fromUser) {
                    // progress 0 stands for 0.5x
                    applyProgress(progress + 5);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        inflate.findViewById(R.id.ib_editor_close).setOnClickListener(this::onCloseClicked);
        inflate.findViewById(R.id.ib_editor_yes).setOnClickListener(this::onConfirmClicked);
    }

    private void onCloseClicked(View view) {
        resetProgress();
        if (listener != null) {
            listener.onCloseClicked();
        }
    }

    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onSpeedConfirmed(speed);
        }
    }

    private void applyProgress(int p) {
        // Progress plus five, divided by ten: progress 0 gives 0.5x, 5 gives 1.0x and 15 gives
        // 2.0x.
        this.speed = p / 10.0f;
        if (speed < 0.5f) {
            speed = 0.5f;
        }
        setSpeedText(speed);
        if (listener != null) {
            listener.onSpeedChanged(speed);
        }

    }

    private void resetProgress() {
        // Given the +5 offset, progress 5 is the 1.0x position.
        seekBar.setProgress(5);
    }

    private void setSpeedText(float speed) {
        // Uses Float's string form, giving labels such as "1.5x" or "1.0x".
        speedText.setText(String.format("%sx", speed));
    }

    public void setListener(ChangeSpeedListener listener) {
        this.listener = listener;
    }

    public void setSpeed(float speed) {
        if (speed < 0.5) {
            speed = 0.5f;
        }
        this.speed = speed;
        setSpeedText(speed);
        // Inverse of the drag mapping: 1.5x gives progress 10, and the cast truncates, so 1.25x
        // lands on 7.
        seekBar.setProgress((int) (speed * 10 - 5));
    }

    public interface ChangeSpeedListener {
        void onSpeedConfirmed(float speed);

        void onCloseClicked();

        void onSpeedChanged(float speed);
    }
}
