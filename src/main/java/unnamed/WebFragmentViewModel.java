/*
 * An empty ViewModel that holds no state and has only a default constructor.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class WebFragmentViewModel extends ViewModel {

    public WebFragmentViewModel() {
    }
}
