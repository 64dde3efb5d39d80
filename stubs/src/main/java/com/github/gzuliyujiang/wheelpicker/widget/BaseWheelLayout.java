// Stand-in for AndroidPicker's BaseWheelLayout: a row of wheels given by the subclass, styled together; each wheel's selection reaches cce.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

public abstract class BaseWheelLayout extends LinearLayout {

    public BaseWheelLayout(Context context) {
        this(context, null);
    }

    public BaseWheelLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWheelLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(HORIZONTAL);
        // the subclass inflates its content (cch), finds its wheels (cci), then reads attributes (ccf)
        cch();
        cci(context);
        ccf(context, attrs);
        for (WheelView wheel : cck()) {
            wheel.setOnWheelChangedListener(this::cce);
        }
    }

    /**
     * The layout of the wheels; the subclass inflates it itself.
     */
    public abstract int cch();

    /**
     * Called once the content exists, to look up the wheels.
     */
    public void cci(@NonNull Context context) {
    }

    /**
     * Called last in construction with the view's attributes.
     */
    public void ccf(@NonNull Context context, @Nullable AttributeSet attrs) {
    }

    /**
     * The wheels, in order.
     */
    public abstract List<WheelView> cck();

    /**
     * A wheel's selection changed.
     */
    public void cce(WheelView view, int position) {
    }

    public void setCurtainEnabled(boolean enabled) {
        for (WheelView wheel : cck()) {
            wheel.setCurtainEnabled(enabled);
        }
    }

    public void setCurtainColor(int color) {
        for (WheelView wheel : cck()) {
            wheel.setCurtainColor(color);
        }
    }

    public void setCurtainRadius(float radius) {
        for (WheelView wheel : cck()) {
            wheel.setCurtainRadius(radius);
        }
    }

    public void setCurvedEnabled(boolean enabled) {
        for (WheelView wheel : cck()) {
            wheel.setCurvedEnabled(enabled);
        }
    }

    public void setCurvedMaxAngle(int angle) {
        for (WheelView wheel : cck()) {
            wheel.setCurvedMaxAngle(angle);
        }
    }

    public void setItemSpace(int space) {
        for (WheelView wheel : cck()) {
            wheel.setItemSpace(space);
        }
    }

    public void setCyclicEnabled(boolean enabled) {
        for (WheelView wheel : cck()) {
            wheel.setCyclicEnabled(enabled);
        }
    }

    public void setIndicatorEnabled(boolean enabled) {
        for (WheelView wheel : cck()) {
            wheel.setIndicatorEnabled(enabled);
        }
    }

    public void setAtmosphericEnabled(boolean enabled) {
        for (WheelView wheel : cck()) {
            wheel.setAtmosphericEnabled(enabled);
        }
    }

    public void setVisibleItemCount(int count) {
        for (WheelView wheel : cck()) {
            wheel.setVisibleItemCount(count);
        }
    }
}
