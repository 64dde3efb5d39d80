// Stand-in for AgentWeb's UI controller: shows AgentWeb's questions to the user (opening another app) as plain dialogs.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;

public class AgentWebCustomUIController {

    /** Asks whether to leave for another app; runs onConfirm when the user agrees. */
    void askOpenOtherApp(Activity activity, String appName, Runnable onConfirm) {
        new AlertDialog.Builder(activity)
                .setMessage(appName)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
