/*
 * Holds a view binding for the not-enough-storage layout, which is a ConstraintLayout root with
 * two text views. The inflate overloads load layout_not_enough_storage and pass the root to bind.
 * bind checks for the two children and throws a NullPointerException naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;

public final class NotEnoughStorageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the root view itself, not a child, so it is the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvKnow;

    @NonNull
    public final TextView tvTip;

    private NotEnoughStorageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView tvKnow,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.tvKnow = tvKnow;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotEnoughStorageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotEnoughStorageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root by hand only when asked. A true flag
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_not_enough_storage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotEnoughStorageBinding bind(@NonNull View rootView) {
        // This cast runs before any child lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException straight away.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        int id;
        missingId: {
            id = R.id.tv_know;
            TextView tvKnow = (TextView) rootView.findViewById(id);
            if (tvKnow == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = (TextView) rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            return new NotEnoughStorageBinding((ConstraintLayout) rootView, rootLayout, tvKnow, tvTip);
        }
        // id still holds the id that was not found, either tv_know or tv_tip, whichever is checked
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
