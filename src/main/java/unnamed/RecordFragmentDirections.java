package unnamed;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/**
 * Navigation actions of the recording page.
 */
public class RecordFragmentDirections {

    private RecordFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionToSettings() {
        return ImageFragmentDirections.actionShowSet();
    }
}
