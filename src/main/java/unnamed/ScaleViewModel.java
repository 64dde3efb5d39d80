/*
 * Holds a single mutable scale value, 0 until a caller sets it, for components that share this
 * AndroidViewModel's scope.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class ScaleViewModel extends AndroidViewModel {

    public float scale;

    public ScaleViewModel(@NonNull Application application) {
        super(application);
    }
}
