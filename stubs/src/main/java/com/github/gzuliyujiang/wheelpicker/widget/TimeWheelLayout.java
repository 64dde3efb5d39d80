// Stand-in for AndroidPicker's TimeWheelLayout: hour (0-23), minute and second (0-59) wheels reporting the chosen time.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.TimeValues;

public class TimeWheelLayout extends BaseWheelLayout {

    public interface OnTimeSelectedListener {
        void onTimeSelected(int hour, int minute, int second);
    }

    private NumberWheelView hourWheelView;
    private NumberWheelView minuteWheelView;
    private NumberWheelView secondWheelView;
    private OnTimeSelectedListener listener;
    private boolean resetWhenLinkage = true;

    public TimeWheelLayout(Context context) {
        super(context);
    }

    public TimeWheelLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeWheelLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int cch() {
        return 0;
    }

    @Override
    public void cci(@NonNull Context context) {
        hourWheelView = addWheel(context, 23);
        minuteWheelView = addWheel(context, 59);
        secondWheelView = addWheel(context, 59);
    }

    private NumberWheelView addWheel(Context context, int max) {
        NumberWheelView wheel = new NumberWheelView(context);
        wheel.setRange(0, max, 1);
        wheel.setFormatter(item -> String.format(Locale.US, "%02d", (Integer) item));
        addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return wheel;
    }

    @Override
    public List<WheelView> cck() {
        return Arrays.asList(hourWheelView, minuteWheelView, secondWheelView);
    }

    @Override
    public void cce(WheelView view, int position) {
        if (listener != null) {
            listener.onTimeSelected((Integer) hourWheelView.getCurrentItem(),
                    (Integer) minuteWheelView.getCurrentItem(), (Integer) secondWheelView.getCurrentItem());
        }
    }

    public NumberWheelView getHourWheelView() {
        return hourWheelView;
    }

    public NumberWheelView getMinuteWheelView() {
        return minuteWheelView;
    }

    public NumberWheelView getSecondWheelView() {
        return secondWheelView;
    }

    public void setDefaultValue(TimeValues time) {
        hourWheelView.setDefaultValue(time.getHour());
        minuteWheelView.setDefaultValue(time.getMinute());
        secondWheelView.setDefaultValue(time.getSecond());
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Whether turning one wheel resets the smaller ones; these wheels are independent.
     */
    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }
}
