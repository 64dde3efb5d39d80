// Stand-in for Aliyun number authentication's PrivacyDialogActivity: the SDK's privacy prompt page, which the app styles when it starts.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class PrivacyDialogActivity extends Activity {
}
