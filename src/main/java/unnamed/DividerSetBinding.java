package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Base type for view_divider_set, the divider line included between the rows of the settings pages.
 */
public abstract class DividerSetBinding extends ViewDataBinding {

    public DividerSetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
