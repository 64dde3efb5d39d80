// Stand-in for XXPermissions' IPermission: a runtime permission known by its manifest name.
package com.hjq.permissions.permission.base;

public interface IPermission {

    String getPermissionName();
}
