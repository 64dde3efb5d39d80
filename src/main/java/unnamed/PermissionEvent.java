/*
 * Carries the outcome of a permission request: a type code and, optionally, a map from
 * java.security.Permission to a granted flag. The one-argument constructor builds an event already
 * marked finished with no map. The two-argument constructor leaves finished false, so isFinished
 * tells the two forms apart.
 */
package unnamed;

import java.security.Permission;
import java.util.Map;

public class PermissionEvent {
    /**
     * Intended values for type; the constructors accept any int.
     */
    public static final int STATE_GRANTED = 1;
    public static final int STATE_DENIED = 2;

    private boolean finished = false;
    private int type;
    private Map<Permission, Boolean> permissionMap;

    public PermissionEvent(int type) {
        this.type = type;
        this.finished = true;
    }

    public PermissionEvent(int type, Map<Permission, Boolean> permissionMap) {
        this.type = type;
        this.permissionMap = permissionMap;
    }

    public Map<Permission, Boolean> getPermissionMap() {
        return permissionMap;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getType() {
        return type;
    }

    public void setPermissionMap(Map<Permission, Boolean> permissionMap) {
        this.permissionMap = permissionMap;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setType(int type) {
        this.type = type;
    }
}
