/*
 * Keeps a row of one-digit PIN fields in step, with one watcher per field. After each edit the
 * field is cut back to the newly inserted text and focus moves on. Once every field is filled, the
 * joined digits go to PinView.notifyPinComplete. A static flag shared by all watchers can hold
 * back both the move and the report.
 */
package com.pridelor.libbase.login.view.pinview;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;

public class PinDigitWatcher implements TextWatcher {
    private boolean isFirst = false, isLast = false;
    private String newTypedString = "";
    /**
     * Static, so calling setSuppressCallback on any one watcher silences every watcher at once.
     */
    private static boolean suppressCallback;

    public static boolean deleting=false;
    private String pinText = "";

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    private int index;
    private ArrayList<EditText> editTexts = new ArrayList<>();
    public PinDigitWatcher(int index, ArrayList<EditText> editTexts) {
        this.index = index;
        this.editTexts.clear();
        this.editTexts.addAll(editTexts);

        if (index == 0)
            this.isFirst = true;
        else if (index == editTexts.size() - 1)
            this.isLast = true;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps only the span this edit inserted: typing 7 into a box holding 3 gives s="37",
        // start 1, count 1, so "7". A deletion has count 0 and gives "".
        newTypedString = s.subSequence(start, start + count).toString().trim();
    }

    /**
     * Builds pinText field by field as it goes, so pinText holds the whole PIN only when this
     * returns true.
     */
    private boolean isComplete() {
        pinText = "";
        for (EditText editText : editTexts) {
            pinText = pinText + editText.getText().toString();
            if (editText.getText().toString().trim().length() == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public void afterTextChanged(Editable s) {
        String text = newTypedString;

        // Detached while the field is rewritten so the setText below does not re-enter this
        // watcher.
        editTexts.get(index).removeTextChangedListener(this);
        editTexts.get(index).setText(text);
        editTexts.get(index).setSelection(text.length());
         // Reset the listener
        editTexts.get(index).addTextChangedListener(this);

        if(!PinDigitWatcher.suppressCallback) {
            if (text.length() >= 1) {
                moveToNext();
            }
        }
    }

    public void setSuppressCallback(boolean enabled) {
        PinDigitWatcher.suppressCallback = enabled;
    }

    private void moveToPrevious() {
        deleting=true;
        if (!isFirst) {
            editTexts.get(index - 1).setFocusable(true);
            editTexts.get(index - 1).setText("");
            editTexts.get(index - 1).setFocusableInTouchMode(true);
            editTexts.get(index - 1).requestFocus();
        }
    }

    private void moveToNext() {
        if (!isLast) {
            editTexts.get(index).setFocusable(false);
            editTexts.get(index + 1).requestFocus();
        }
        // Report the full PIN once every field holds a digit
        if(isComplete() && !suppressCallback && PinView.pinListener!=null){
            PinView.notifyPinComplete(pinText);
        }
    }

}
