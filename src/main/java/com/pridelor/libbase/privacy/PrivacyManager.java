package com.pridelor.libbase.privacy;

import android.app.Activity;
import android.app.Application;

import com.pridelor.libbase.qlog.LogHelper;

import unnamed.ForegroundMonitor;

/**
 * After the SDKs start, asks whether the privacy policy changed since the version the user saw,
 * and shows the update notice over the current screen when it did.
 */
public class PrivacyManager {
    private static final String TAG = "PrivacyManager";

    private static final PrivacyManager INSTANCE = new PrivacyManager();

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        PrivacyUpdateController controller = PrivacyUpdateController.getInstance();
        controller.checkPrivacyUpdate(application, new PrivacyUpdateController.PrivacyUpdateCallback() {
            @Override
            public void onSuccess(PrivacyUpdateEntity result) {
                if (controller.needsUpdate(result)) {
                    Activity top = ForegroundMonitor.getInstance().getTopActivity();
                    if (top != null) {
                        PrivacyUpdateActivity.start(top, result);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogHelper.logDebug(TAG, "privacy update check : " + throwable.getMessage());
            }
        });
    }
}
