package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * 权限判断
 */

public class PermissionUtils2 {

  /**
   * Always throws, so the class can never be instantiated, even by reflection.
   */
  private PermissionUtils2() {
    throw new AssertionError();
  }

  /**
   * 判断是否已有某权限
   */
  public static boolean hasPermission(@NonNull Context context,
      @NonNull String perm) {
    // True only for PERMISSION_GRANTED; a denied permission gives false.
    return ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED;
  }

  //==============================================================================================
  // 请求权限
  //==============================================================================================

  /**
   * 请求权限
   */
  public static void requestPermission(@NonNull Fragment fragment,
      @NonNull String perm,
      @IntRange(from = 0) int requestCode) {
    PermissionUtils2.requestPermissions(fragment, new String[]{perm}, requestCode);
  }

  /**
   * 请求权限
   */
  public static void requestPermission(@NonNull Activity activity,
      @NonNull String perm,
      @IntRange(from = 0) int requestCode) {
    PermissionUtils2.requestPermissions(activity, new String[]{perm}, requestCode);
  }

  /**
   * 请求权限
   */
  public static void requestPermissions(@NonNull Fragment fragment,
      @NonNull String[] perm,
      @IntRange(from = 0) int requestCode) {
    fragment.requestPermissions(perm, requestCode);
  }

  /**
   * 请求权限
   */
  public static void requestPermissions(@NonNull Activity activity,
      @NonNull String[] perm,
      @IntRange(from = 0) int requestCode) {
    ActivityCompat.requestPermissions(activity, perm, requestCode);
  }

  //==============================================================================================
  // 回调处理结果
  //==============================================================================================

  /**
   * 回调处理结果
   */
  public static boolean verifyPermissions(@NonNull String[] grantResults,
      @NonNull String[] needPerm,
      @NonNull int[] hasPerm) {
    // Returns false only when a name in needPerm also appears in grantResults and hasPerm at that
    // grantResults index is not granted. Names missing from grantResults are ignored, and empty arrays
    // give true.
    for (int i = 0, len = needPerm.length; i < len; ++i) {
      for (int j = 0; j < grantResults.length; j++) {
        // hasPerm is indexed by position in grantResults, not needPerm, so it must be at least as
        // long as grantResults wherever a match occurs.
        if (grantResults[j].equals(needPerm[i])
            && hasPerm[j] != PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      }
    }

    return true;
  }

  /**
   * 回调处理结果
   */
  public static boolean isPermissionGranted(@NonNull String perm,
      @NonNull String[] grantPerms,
      @NonNull int[] results) {
    boolean isGranted = false;
    // results runs parallel to grantPerms. The first matching name that is granted wins, even if
    // there are duplicates. No match or empty arrays give false.
    for (int i = 0, len = grantPerms.length; i < len; ++i) {
      if (perm.equals(grantPerms[i]) && results[i] == PackageManager.PERMISSION_GRANTED) {
        isGranted = true;
        break;
      }
    }

    return isGranted;
  }
}
