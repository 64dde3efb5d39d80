package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The split size (in GB) being edited in the record split dialog.
 */
public class RecordSplitViewModel extends ViewModel {
    public float splitSize = 2.0F;
}
