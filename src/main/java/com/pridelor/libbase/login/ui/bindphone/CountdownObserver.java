/*
 * Updates the fragment's countdown text on each timer tick, showing how many seconds remain out of
 * the fragment's countdown length.
 */
package com.pridelor.libbase.login.ui.bindphone;

import com.pridelor.libbase.login.R;

import io.reactivex.functions.Consumer;

public class CountdownObserver implements Consumer<Long> {
    private final RebindPhoneFragment fragment;

    public CountdownObserver(RebindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Long seconds) throws Exception {
        // seconds is the tick index, starting at 0. With 60 seconds, tick 0 shows 60 and the last
        // tick, 59, shows 1.
        fragment.getBinding().countdownText.setText(fragment.getResources()
                .getString(R.string.verify_phone_countdown_hint,
                        String.valueOf(fragment.getCountdownSeconds() - seconds)));
    }
}
