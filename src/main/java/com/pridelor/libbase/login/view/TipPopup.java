package com.pridelor.libbase.login.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Short tip shown over the middle of an activity for a given time, then dismissed.
 */
public class TipPopup {

    private final Activity activity;
    private String text = "";
    private long duration = 2000L;

    private TipPopup(Activity activity) {
        this.activity = activity;
    }

    public static TipPopup make(Activity activity) {
        return new TipPopup(activity);
    }

    public TipPopup setText(String text) {
        this.text = text;
        return this;
    }

    public TipPopup setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        textView.setBackground(background);
        PopupWindow popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View anchor = activity.getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        anchor.postDelayed(() -> {
            if (popupWindow.isShowing() && !activity.isFinishing()) {
                popupWindow.dismiss();
            }
        }, duration);
    }
}
