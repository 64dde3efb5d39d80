package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Bound to the permission status page; the page reads every permission state itself each time it
 * is shown, so nothing is kept here.
 */
public class PermissionViewModel extends ViewModel {
}
