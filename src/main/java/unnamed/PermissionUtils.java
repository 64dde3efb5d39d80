package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.permission.base.IPermission;
import com.pridelor.libbase.utils.PermissionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runtime permission requests through a headless fragment, plus the record of which permissions
 * were already asked for: a permission asked for before that the system no longer explains is one
 * the user refused for good, and only the settings page can grant it.
 */
public class PermissionUtils {
    private static final String PREFS_NAME = "permission_requested";
    private static final String FRAGMENT_TAG = "PermissionUtils.RequestFragment";

    public static Request with(FragmentActivity activity) {
        return new Request(activity);
    }

    public static Request request(FragmentActivity activity) {
        return new Request(activity);
    }

    public static boolean hasAllPermissions(Context context, List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            if (!isGranted(context, permission.getPermissionName())) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllGranted(Context context, List<IPermission> permissions) {
        return hasAllPermissions(context, permissions);
    }

    public static boolean shouldShowRationale(Activity activity, List<IPermission> permissions) {
        SharedPreferences prefs = prefs(activity);
        for (IPermission permission : permissions) {
            String name = permission.getPermissionName();
            if (!isGranted(activity, name) && prefs.getBoolean(name, false)
                    && !activity.shouldShowRequestPermissionRationale(name)) {
                return true;
            }
        }
        return false;
    }

    public static void markPermissionsRequested(Context context, List<IPermission> permissions) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (IPermission permission : permissions) {
            editor.putBoolean(permission.getPermissionName(), true);
        }
        editor.apply();
    }

    public static void markDenied(Context context, List<IPermission> permissions) {
        markPermissionsRequested(context, permissions);
    }

    /**
     * The permission hint is shown instead of a request while notifications are off.
     */
    public static boolean shouldShowGuide(Context context) {
        return !PermissionHelper.hasNotificationPermission(context);
    }

    public static boolean canDrawOverlays(Context context) {
        return PermissionHelper.canDrawOverlays(context);
    }

    public static boolean hasOverlayPermission(Context context) {
        return PermissionHelper.hasOverlayPermission(context);
    }

    public static boolean hasRecordAudioPermission(Context context) {
        return isGranted(context, android.Manifest.permission.RECORD_AUDIO);
    }

    public static void requestOverlayPermission(int requestCode, Activity activity) {
        PermissionHelper.requestOverlayPermission(requestCode, activity);
    }

    public static void requestOverlayPermission(Context context) {
        PermissionHelper.requestOverlayPermission(context);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static class Request {
        private final FragmentActivity activity;
        private final List<IPermission> permissions = new ArrayList<>();

        Request(FragmentActivity activity) {
            this.activity = activity;
        }

        public Request permissions(List<IPermission> list) {
            permissions.addAll(list);
            return this;
        }

        /**
         * Starts the request; the callback gets the result on the main thread.
         */
        public void callback(PermissionResultCallback callback) {
            if (hasAllPermissions(activity, permissions)) {
                callback.onResult(new ArrayList<>(permissions), new ArrayList<>());
                return;
            }
            markPermissionsRequested(activity, permissions);
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            fragment.callback = callback;
            activity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        }
    }

    public static class RequestFragment extends Fragment {
        private List<IPermission> permissions;
        private PermissionResultCallback callback;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without a pending request.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            String[] names = new String[permissions.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = permissions.get(i).getPermissionName();
            }
            launcher.launch(names);
        }

        private void onResult(Map<String, Boolean> result) {
            if (callback == null) {
                return;
            }
            List<IPermission> granted = new ArrayList<>();
            List<IPermission> denied = new ArrayList<>();
            for (IPermission permission : permissions) {
                if (isGranted(requireContext(), permission.getPermissionName())) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.onResult(granted, denied);
        }
    }
}
