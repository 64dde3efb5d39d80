/*
 * Builds a vertical-style function button from an inflated layout: an icon inside a sized
 * container, plus a text label. Three optional pixel sizes are read from attributes before
 * inflation and applied after the child views are found. Every setter acts on a child view only if
 * it exists. setBackgroundResource is redirected to the icon container, not to this view.
 */
package com.galvonor.screenrecorder.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.galvonor.screenrecorder.R;

public class CustomFunctionView extends LinearLayout {
    private FrameLayout iconContainer;
    private ImageView icon;
    private TextView label;
    private float textSize;
    /**
     * -1 means the attribute was not given, and the size is then left as the layout defines it.
     */
    private int iconSize, bgSize;

    public CustomFunctionView(Context context) {
        this(context, null);
    }

    public CustomFunctionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read first, because initViews applies the sizes right after
        // inflating.
        readAttributes(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's views as children of this
        // LinearLayout, so findViewById below finds them.
        inflater.inflate(R.layout.custom_function_view, this);
        iconContainer = findViewById(R.id.fl_video_function_screen_pen);
        icon = findViewById(R.id.iv_video_function_screen_pen);
        label = findViewById(R.id.tv_video_function_screen_pen);
        // Each size is applied only if its attribute was given.
        if (bgSize != -1) {
            setBgSize(bgSize);
        }
        if (iconSize != -1) {
            setIconSize(iconSize);
        }
        if (textSize != -1) {
            setTextSize(textSize);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is passed through, with 0 as the default style resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFunctionView, defStyleAttr, 0);
        {
            bgSize = typedArray.getDimensionPixelSize(R.styleable.CustomFunctionView_bg_size, -1);
            iconSize = typedArray.getDimensionPixelSize(R.styleable.CustomFunctionView_icon_size, -1);
            // getDimension returns pixels, which setTextSize applies with COMPLEX_UNIT_PX, so the
            // size is not scaled twice.
            textSize = typedArray.getDimension(R.styleable.CustomFunctionView_function_text_size, -1);
        }
        typedArray.recycle();
    }

    /**
     * unit is a TypedValue unit constant, e.g. COMPLEX_UNIT_SP, applied with textSize to the
     * label.
     */
    public void setTextSizeWithUnit(int unit, float textSize) {
        if (label != null) {
            label.setTextSize(unit, textSize);
        }
    }

    /**
     * Sets the icon container's background, not this view's; calls made before inflation do
     * nothing.
     */
    @Override
    public void setBackgroundResource(int resId) {
        if (iconContainer != null) {
            iconContainer.setBackgroundResource(resId);
        }
    }

    /**
     * Sets the container to a bgSize x bgSize square in pixels, reusing its existing layout
     * params.
     */
    public void setBgSize(int bgSize) {
        if (iconContainer != null) {
            ViewGroup.LayoutParams params = iconContainer.getLayoutParams();
            params.width = bgSize;
            params.height = bgSize;
            iconContainer.setLayoutParams(params);
        }
    }

    public void setIconSize(int iconSize) {
        if (icon != null) {
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            params.width = iconSize;
            params.height = iconSize;
            icon.setLayoutParams(params);
        }
    }

    public void setImageAlpha(int alpha){
        if (icon!=null){
            icon.setImageAlpha(alpha);
        }
    }

    /**
     * Applies the color as the icon's image tint list through ImageViewCompat.
     */
    public void setImageBackgroundTint(int color) {
        if (icon!=null){
            ColorStateList tint = ColorStateList.valueOf(color);
            ImageViewCompat.setImageTintList(icon,tint);
        }
    }

    public void setImageResource(int resource) {
        if (icon!=null){
            icon.setImageResource(resource);
        }
    }

    public void setText(CharSequence text) {
        if (label!=null){
            label.setText(text);
        }
    }

    public void setTextColor(int color) {
        if (label!=null){
            label.setTextColor(color);
        }
    }

    /**
     * textSize is taken as raw pixels.
     */
    public void setTextSize(float textSize) {
        if (label!=null){
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        }
    }

}
