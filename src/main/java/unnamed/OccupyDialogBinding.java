/*
 * Holds direct references to the views of the dialog_record_occupy layout, without any data
 * binding. inflate creates the layout and passes the root to bind, which looks up each required
 * child by id and builds the holder. The fields are public and final, so callers set texts and
 * clicks themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;

/**
 * @see R.layout#dialog_record_occupy
 */
public final class OccupyDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view that bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView continueText;

    @NonNull
    public final View divider;

    private OccupyDialogBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView image,
            @NonNull TextView textView,
            @NonNull TextView cancelText,
            @NonNull TextView continueText,
            @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.constraintLayout = constraintLayout;
        this.image = image;
        this.textView = textView;
        this.cancelText = cancelText;
        this.continueText = continueText;
        this.divider = divider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OccupyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without parent layout parameters and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OccupyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards; when attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_record_occupy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OccupyDialogBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a failed lookup it names the missing view.
        int id;
        id = R.id.constraintLayout;
        ConstraintLayout constraintLayout = rootView.findViewById(id);
        if (constraintLayout != null) {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image != null) {
                id = R.id.textView;
                TextView textView = rootView.findViewById(id);
                if (textView != null) {
                    id = R.id.tv_cancel;
                    TextView cancelText = rootView.findViewById(id);
                    if (cancelText != null) {
                        id = R.id.tv_continue;
                        TextView continueText = rootView.findViewById(id);
                        if (continueText != null) {
                            id = R.id.view;
                            View divider = rootView.findViewById(id);
                            if (divider != null) {
                                // rootView itself is cast, so the layout's root must be a
                                // ConstraintLayout or a ClassCastException follows.
                                return new OccupyDialogBinding((ConstraintLayout) rootView, constraintLayout, image, textView, cancelText, continueText, divider);
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_continue is absent, id is still R.id.tv_continue and the message ends
        // with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
