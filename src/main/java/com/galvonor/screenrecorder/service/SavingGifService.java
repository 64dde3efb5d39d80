/*
 * Shows a full-width floating banner at the top of the screen, holding a saving progress bar.
 * onCreate adds the overlay and places the bar either just below the status bar or a further 56dp
 * lower when the app reports its toolbar as visible. It then starts the bar's progress animation.
 * The layout's close listener and any configuration change both end the service, and onDestroy
 * removes the overlay if it is still attached.
 */
package com.galvonor.screenrecorder.service;

import android.animation.ObjectAnimator;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.galvonor.screenrecorder.R;

import unnamed.BR3;
import unnamed.DimensionUtils;
import unnamed.ScreenRecorderApp;
import unnamed.WindowParams;
import unnamed.LayoutSaveGifBinding;
import unnamed.BaseService;

public class SavingGifService extends BaseService {
    public static final String EXTRA_AT_TOP = "AT_TOP";
    public static final String EXTRA_AT_BAR_BOTTOM = "AT_BAR_BOTTOM";

    private boolean isAtBarBottom = true;
    private int statusBarHeight;
    private int barTopMargin;

    private LayoutSaveGifBinding binding;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    /**
     * Shared stop path for the layout's close action and for configuration changes.
     */
    private void closeService() {
        stopSelf();
    }

    private void toggleAnimation() {
        float from;
        int to;
        if (isAtBarBottom) {
            from = statusBarHeight;
            to = barTopMargin;
        } else {
            from = barTopMargin;
            to = statusBarHeight;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.savingBar, "translationY", from, to);
        animator.setDuration(3000);
        animator.start();
        isAtBarBottom = !isAtBarBottom;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        closeService();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LayoutInflater inflater = LayoutInflater.from(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_save_gif, null, false);
        // With the service as lifecycle owner, the layout's data bindings are tied to the service
        // lifecycle.
        binding.setLifecycleOwner(this);
        binding.setVariable(BR3.listener, new CloseListener());

        windowManager = (WindowManager) getSystemService(Service.WINDOW_SERVICE);
        if (windowManager != null) {
            layoutParams = WindowParams.createFloatingParams();
            // Anchored top-start with full width and content height, so the banner spans the top
            // edge without covering the rest of the screen.
            layoutParams.gravity = Gravity.TOP | Gravity.START;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowManager.addView(binding.getRoot(), layoutParams);
        }

        statusBarHeight = BarUtils.getStatusBarHeight();
        // The lower position is the status bar height plus dpToPx(56f), e.g. a status bar of 72
        // with dpToPx returning 168 gives a top margin of 240.
        barTopMargin = statusBarHeight + DimensionUtils.dpToPx(56f);
        // The cast requires savingBar's layout params to be ConstraintLayout params; any other
        // parent type throws ClassCastException here.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) binding.savingBar.getLayoutParams();
        if (((ScreenRecorderApp) ScreenRecorderApp.getAppContext2()).isToolbarVisible()) {
            params.topMargin = barTopMargin;
        } else {
            params.topMargin = statusBarHeight;
        }
        // Setting the params back applies the new top margin.
        binding.savingBar.setLayoutParams(params);
        binding.savingBar.startProgressAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (windowManager != null) {
            if (binding.getRoot().isAttachedToWindow()) {
                windowManager.removeView(binding.getRoot());
                windowManager = null;
            }
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Bound to the layout's listener variable, so the layout's close action calls onClose and
     * stops the service.
     */
    public class CloseListener {
        public void onClose() {
            closeService();
        }
    }
}
