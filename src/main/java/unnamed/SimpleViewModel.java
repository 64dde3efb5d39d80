/*
 * A bare AndroidViewModel that holds only the Application passed in and adds nothing.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class SimpleViewModel extends AndroidViewModel {
    public SimpleViewModel(@NonNull Application application) {
        super(application);
    }
}
