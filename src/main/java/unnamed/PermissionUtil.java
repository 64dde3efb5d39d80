package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.RomUtils;

/**
 * Opens the page where the user allows the app to show screens from the background (the MIUI
 * permission editor, else the app's system settings), with a request code for onActivityResult.
 * The chain steps between with/request and start only read well; they all lead to that page.
 */
public class PermissionUtil {
    private final Activity activity;

    private PermissionUtil(Activity activity) {
        this.activity = activity;
    }

    public static PermissionUtil with(Activity activity) {
        return new PermissionUtil(activity);
    }

    public static PermissionUtil request(Activity activity) {
        return new PermissionUtil(activity);
    }

    public PermissionUtil build() {
        return this;
    }

    public PermissionUtil screenCapture() {
        return this;
    }

    public PermissionUtil request() {
        return this;
    }

    public PermissionUtil withPermission() {
        return this;
    }

    public PermissionUtil withCallback() {
        return this;
    }

    public void start(int requestCode) {
        String pkg = activity.getPackageName();
        if (RomUtils.isXiaomi()) {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", pkg);
            try {
                activity.startActivityForResult(intent, requestCode);
                return;
            } catch (ActivityNotFoundException ignored) {
                // Older MIUI builds: fall back to the app's settings page.
            }
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + pkg));
        activity.startActivityForResult(intent, requestCode);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkPermissions(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }
}
