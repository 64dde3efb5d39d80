package unnamed;

import android.Manifest;

import com.hjq.permissions.permission.base.IPermission;

/**
 * The media permissions that replace storage access from Android 13 on.
 */
public class PermissionGroups {

    public static IPermission getImagePermission() {
        return () -> Manifest.permission.READ_MEDIA_IMAGES;
    }

    public static IPermission getVideoPermission() {
        return () -> Manifest.permission.READ_MEDIA_VIDEO;
    }

    public static IPermission readMediaImages() {
        return getImagePermission();
    }

    public static IPermission readMediaVideo() {
        return getVideoPermission();
    }
}
