package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * 空
 *
 */
public class EmptyViewModel extends ViewModel {

}
