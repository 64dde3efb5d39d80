package com.pridelor.libbase.login;

import android.view.View;
import android.view.animation.Animation;

/**
 * Forwards the end of a LoginDialog window animation back to the dialog. It marks the animation as
 * played and then posts a follow-up to the view. The follow-up turns off the window's animations
 * and reports whether the dialog was being shown.
 */
public class WindowAnimationListener implements Animation.AnimationListener{

    public final LoginDialog dialog;
    public final View view;
    public final boolean visible;

    public WindowAnimationListener(LoginDialog loginDialog, View view, boolean visible) {
        this.dialog = loginDialog;
        this.view = view;
        this.visible = visible;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.animPlayed = true;
        // Posting defers the follow-up until after the animation framework's callback returns, so
        // it runs on the view's next message-loop turn.
        view.post(() -> onAnimationFinished(visible));

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    private void onAnimationFinished(boolean show) {
        if (dialog.dialog != null && dialog.dialog.getWindow() != null) {
            // Setting window animations to 0 removes the window's transition, so later show or
            // hide steps do not play it again.
            dialog.dialog.getWindow().setWindowAnimations(0);
        }
        dialog.onAnimationEnded(show);
    }
}
