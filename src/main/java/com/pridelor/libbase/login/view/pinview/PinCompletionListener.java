package com.pridelor.libbase.login.view.pinview;

/**
 * Told the whole code once every field of a PinView holds a digit.
 */
public interface PinCompletionListener {
    void onPinCompleted(String pin);
}
