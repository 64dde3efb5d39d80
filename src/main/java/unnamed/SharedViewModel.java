package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * The edit-finish screen's view model: the base view model's loading state drives its progress
 * ring.
 */
public class SharedViewModel extends BaseViewModel {

    public SharedViewModel(@NonNull Application application) {
        super(application);
    }
}
