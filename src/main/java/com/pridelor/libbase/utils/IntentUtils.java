/*
 * Static builders for three intents: an app's system settings details page, the app's launcher
 * entry, and the dialer prefilled with a number.
 */
package com.pridelor.libbase.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

@SuppressWarnings("WeakerAccess")
public class IntentUtils {

    public static Intent createAppDetailsIntent(String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data URI has the form package:<name>, for example package:com.example.app.
        intent.setData(Uri.parse("package:" + packageName));
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent getLaunchIntent(Context context, String packageName) {
        // PackageManager returns null when the package has no launcher activity, so callers must
        // check the result.
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    public static Intent createDialIntent(String telNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
