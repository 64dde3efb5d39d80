/*
 * Shows the privacy policy dialog while the AdSettingsManager show flag is set. On agreement it
 * clears the flag, notifies privacy-update listeners and then calls the caller's callback.
 */
package com.pridelor.libbase.privacy;

import androidx.fragment.app.FragmentManager;

import com.pridelor.libbase.callback.PrivacyUpdateCallBackManager;
import com.pridelor.libbase.dialog.PrivacyPolicyDialog;

import unnamed.AdSettingsManager;

public class PrivacyDialogHelper {

    /**
     * 展示隐私政策dialog
     */
    public static void showPrivacyDialog(FragmentManager fragmentManager, PrivacyAgreeCallback callback) {
        // 若用户已经同意过隐私政策，则不再弹窗
        if (!AdSettingsManager.getInstance().isShowPrivacy()) {
            return;
        }

        PrivacyPolicyDialog privacyPolicyDialog = PrivacyPolicyDialog.newInstance3();
        privacyPolicyDialog.setAgreeListener(new PrivacyPolicyDialog.AgreeListener() {
            @Override
            public void onAgree() {
                // The flag is cleared before any listener runs, so later showPrivacyDialog calls
                // return early.
                AdSettingsManager.getInstance().setShowPrivacy(false);
                PrivacyUpdateCallBackManager.getInstance().notifyPrivacyUpdated();
                if(callback!=null){
                    callback.onAgree();
                }
            }
        });
        // The fragment tag is fixed, so the dialog is added under the same name on each call.
        privacyPolicyDialog.show(fragmentManager, "PrivacyPolicyDialog");
    }

    public interface PrivacyAgreeCallback {
        void onAgree();
    }

}
