// Stand-in for AndroidPicker's NumberWheelView: a wheel of the integers from app:wheel_minNumber to app:wheel_maxNumber in steps of app:wheel_stepNumber.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelView extends WheelView {

    private static final String NS = "http://schemas.android.com/apk/res-auto";

    public NumberWheelView(Context context) {
        this(context, null);
    }

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int min = attrs != null ? attrs.getAttributeIntValue(NS, "wheel_minNumber", 0) : 0;
        int max = attrs != null ? attrs.getAttributeIntValue(NS, "wheel_maxNumber", 10) : 10;
        int step = attrs != null ? attrs.getAttributeIntValue(NS, "wheel_stepNumber", 1) : 1;
        setRange(min, max, step);
    }

    public void setRange(int min, int max, int step) {
        List<Integer> numbers = new ArrayList<>();
        for (int i = min; i <= max; i += Math.max(1, step)) {
            numbers.add(i);
        }
        setData(numbers);
    }
}
