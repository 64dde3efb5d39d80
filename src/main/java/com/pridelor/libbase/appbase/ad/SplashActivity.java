package com.pridelor.libbase.appbase.ad;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pridelor.libbase.adlibrary.adslot.AdSlot2;

/**
 * Full-screen page that shows the full-screen ad of one slot and closes when the ad closes or
 * fails.
 */
public class SplashActivity extends AppCompatActivity {
    public static final String EXTRA_SLOT = "ad_slot";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        if (!AdManager.getInstance().isAdsEnabled()) {
            finish();
            return;
        }
        String slot = getIntent().getStringExtra(EXTRA_SLOT);
        AdManager.getInstance().showAd(this, slot, new AdSlot2.AdShowListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                finish();
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.adShowing = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The page goes away with its ad, not with the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
