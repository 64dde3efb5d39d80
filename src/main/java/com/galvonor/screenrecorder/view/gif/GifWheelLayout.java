/*
 * Builds a four-wheel time picker (hour, minute, second, millisecond) on the wheel picker
 * library's BaseWheelLayout, inflating its children through data binding. The base class hooks
 * share the binding field: cch inflates the layout and stores the binding, and cci collects the
 * four wheels from it. ccf then formats and styles the wheels, so cci and ccf both rely on cch
 * having run first. When a wheel settles, cce stores that wheel's value in the matching field and
 * posts one listener callback carrying all four current values. setDefaultTime seeds both the
 * fields and the wheels.
 */
package com.galvonor.screenrecorder.view.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.galvonor.screenrecorder.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.DimensionUtils;
import unnamed.ViewChooseGifTimeBinding;

public class GifWheelLayout
        extends BaseWheelLayout {
    /**
     * Passed to setVisibleItemCount, so each wheel shows three rows at a time.
     */
    private final int wheelCount = 3;
    private ViewChooseGifTimeBinding binding;
    private List<WheelView> wheelViews;
    private Integer hour;
    private Integer minute;
    private Integer second;
    private Integer millisecond;
    private OnTimeSelectedListener listener;

    public GifWheelLayout(Context context) {
        super(context);
    }

    public GifWheelLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GifWheelLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GifWheelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void configureWheels() {
        binding.hourWheel.setCurtainCorner(4);
        binding.millWheel.setCurtainCorner(5);

        setCurtainEnabled(true);
        setCurtainColor(ContextCompat.getColor(getContext(), R.color.video_function_timing_bg));
        this.setCurtainRadius(DimensionUtils.dpToPx(30.0F));
// Dynamically calculate curtain view height
        int segmentHeight = DimensionUtils.dpToPx(150.0F) / 3;

// Assign calculated heights to each curtain view
        ViewGroup.LayoutParams leftParams = binding.curtainLeft.getLayoutParams();
        leftParams.height = segmentHeight;
        binding.curtainLeft.setLayoutParams(leftParams);

        ViewGroup.LayoutParams centerParams = binding.curtainCenter.getLayoutParams();
        centerParams.height = segmentHeight;
        binding.curtainCenter.setLayoutParams(centerParams);

        ViewGroup.LayoutParams rightParams = binding.curtainRight.getLayoutParams();
        rightParams.height = segmentHeight;
        binding.curtainRight.setLayoutParams(rightParams);
        this.setCurvedEnabled(true);
        this.setCurvedMaxAngle(60);
        this.setItemSpace(DimensionUtils.dpToPx(120.0F));
        this.setCyclicEnabled(true);
        this.setIndicatorEnabled(false);
        this.setAtmosphericEnabled(true);
        this.setVisibleItemCount(wheelCount);
        this.setIndicatorEnabled(false);
    }

    private void notifyTimeSelected() {
        // Any argument can still be null if that wheel has not reported a selection and
        // setDefaultTime was never called.
        listener.onTimeSelected(hour, minute, second, millisecond);
    }

    private void scheduleNotify() {
        if (listener != null) {
            // Posting to the second wheel's message queue runs the callback on the UI thread after
            // the current event finishes, rather than inside the selection handler.
            binding.secondWheel.post(() -> notifyTimeSelected());
        }
    }
    private void applyFormatters() {
        // The loop stops before the last entry, so hour, minute and second show two digits (5
        // becomes "05") and the millisecond wheel keeps its default text.
        for (int i = 0; i < wheelViews.size() - 1; i++) {
            wheelViews.get(i).setFormatter(o -> String.format(Locale.CHINA, "%02d", (Integer) o));
        }
    }

    @Override
    public void cce(WheelView view, int position) {
        // The wheel is identified by its view id, and the value at the given position is read back
        // from the matching bound wheel and cast to Integer.
        if (view.getId() == R.id.wheel_picker_hour) {
            hour = (Integer) binding.hourWheel.ccx(position);
            scheduleNotify();
        } else if (view.getId() == R.id.wheel_picker_minute) {
            minute = (Integer) binding.minuteWheel.ccx(position);
            scheduleNotify();
        } else if (view.getId() == R.id.wheel_picker_second) {
            second = (Integer) binding.secondWheel.ccx(position);
            scheduleNotify();
        } else if (view.getId() == R.id.wheel_picker_mill) {
            millisecond = (Integer) binding.millWheel.ccx(position);
            scheduleNotify();
        }
    }

    @Override
    public void ccf(@NonNull Context context, @Nullable AttributeSet attrs) {
        super.ccf(context, attrs);
        applyFormatters();
        configureWheels();
    }

    @Override
    public int cch() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing attachToRoot true adds the inflated views straight into this layout. The binding
        // kept here is what every other method reads.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_choose_gif_time, this, true);
        return R.layout.view_choose_gif_time;
    }

    @Override
    public void cci(@NonNull Context context) {
        super.cci(context);

        // The order matters: applyFormatters treats the last entry, the millisecond wheel,
        // differently from the rest.
        wheelViews = Arrays.asList(binding.hourWheel, binding.minuteWheel, binding.secondWheel, binding.millWheel);
    }

    @Override
    public List<WheelView> cck() {
        return wheelViews;
    }

    /**
     * Uses binding, so call it only after the layout has been inflated. Values go into the fields
     * as well, so a callback sent before any scroll still carries them.
     */
    public void setDefaultTime(int hour, int minute, int second, int millisecond) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.millisecond = millisecond;
        binding.hourWheel.setDefaultValue(this.hour);
        binding.minuteWheel.setDefaultValue(this.minute);
        binding.secondWheel.setDefaultValue(this.second);
        binding.millWheel.setDefaultValue(this.millisecond);
    }

    public NumberWheelView getHourView() {
        return binding.hourWheel;
    }

    public NumberWheelView getMillView() {
        return binding.millWheel;
    }

    public NumberWheelView getMinuteView() {
        return binding.minuteWheel;
    }

    public NumberWheelView getSecondView() {
        return binding.secondWheel;
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * Receives all four values at once, whichever wheel changed.
     */
    public interface OnTimeSelectedListener {

        void onTimeSelected(Integer hour, Integer minute, Integer second, Integer millisecond);
    }



}
