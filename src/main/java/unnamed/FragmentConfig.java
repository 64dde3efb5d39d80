/*
 * Bundles what a data-bound fragment needs: its layout id, the binding variable id for its
 * ViewModel, the ViewModel itself, and extra variable bindings keyed by id.
 */
package unnamed;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

public class FragmentConfig {
    private final int variableId;
    private final int layoutId;
    private final ViewModel viewModel;
    private SparseArray bindings = new SparseArray();

    public FragmentConfig(@NonNull Integer layoutId, @NonNull Integer variableId, @NonNull ViewModel viewModel) {
        this.variableId = variableId;
        this.layoutId = layoutId;
        this.viewModel = viewModel;
    }

    /**
     * Keeps the first binding for each key and ignores later ones; it returns this so that calls
     * can be chained.
     */
    public FragmentConfig addBinding(@NonNull Integer key, @NonNull Object binding) {
        if (this.bindings.get(key) == null) {
            bindings.put(key, binding);
        }

        return this;
    }

    public int getVariableId() {
        return variableId;
    }

    public SparseArray getBindings() {
        return bindings;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public ViewModel getViewModel() {
        return viewModel;
    }
}
