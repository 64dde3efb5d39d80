/*
 * Empty ViewModel subclass that adds no fields or methods.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class RecordBaseViewModel extends ViewModel {
}
