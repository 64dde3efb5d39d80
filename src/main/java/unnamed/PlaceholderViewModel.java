/*
 * ViewModel subclass with no fields or methods, adding nothing to its base.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class PlaceholderViewModel extends ViewModel {

}
