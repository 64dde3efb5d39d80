package com.pridelor.libbase.login.view.pinview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Row of one-digit fields for an SMS code. Each field has a PinDigitWatcher that moves focus on
 * and reports the full code to the listener when the last field is filled.
 */
public class PinView extends LinearLayout {

    private static final int PIN_LENGTH = 6;

    /**
     * Static because PinDigitWatcher reports through it.
     */
    static PinCompletionListener pinListener;

    private PinCompletionListener listener;

    private final ArrayList<EditText> editTexts = new ArrayList<>();
    private final ArrayList<PinDigitWatcher> watchers = new ArrayList<>();

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < PIN_LENGTH; i++) {
            EditText editText = new EditText(context);
            editText.setGravity(Gravity.CENTER);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            addView(editText, params);
            editTexts.add(editText);
        }
        for (int i = 0; i < PIN_LENGTH; i++) {
            PinDigitWatcher watcher = new PinDigitWatcher(i, editTexts);
            editTexts.get(i).addTextChangedListener(watcher);
            watchers.add(watcher);
        }
        setMode(0);
    }

    static void notifyPinComplete(String pin) {
        if (pinListener != null) {
            pinListener.onPinCompleted(pin);
        }
    }

    /**
     * 0 takes digits only; any other mode takes any character.
     */
    public void setMode(int mode) {
        int inputType = mode == 0 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT;
        for (EditText editText : editTexts) {
            editText.setInputType(inputType);
        }
    }

    public void setOnPinCompletionListener(PinCompletionListener listener) {
        this.listener = listener;
        pinListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        pinListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pinListener == listener) {
            pinListener = null;
        }
        super.onDetachedFromWindow();
    }

    public String getText() {
        StringBuilder sb = new StringBuilder();
        for (EditText editText : editTexts) {
            sb.append(editText.getText().toString().trim());
        }
        return sb.toString();
    }

    /**
     * Empties every field without reporting, and puts the focus back on the first one.
     */
    public void clear() {
        watchers.get(0).setSuppressCallback(true);
        for (EditText editText : editTexts) {
            editText.setText("");
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
        }
        watchers.get(0).setSuppressCallback(false);
        editTexts.get(0).requestFocus();
    }
}
