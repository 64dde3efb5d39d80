package unnamed;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * Result of a PermissionUtils request: what the user granted and what stays denied.
 */
public interface PermissionResultCallback {

    void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList);
}
