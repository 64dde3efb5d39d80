/*
 * Wraps an inflated alert dialog button bar layout whose root is a ScrollView. It exposes that
 * layout's three platform-id buttons and its spacer as non-null fields. Callers either inflate the
 * layout through one of the inflate overloads or pass an existing root to bind. Both paths end in
 * bind, which looks up each child and builds the holder only when every required view is found.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.login.R;

public final class AlertDialogButtonBarBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Space spacer;

    private AlertDialogButtonBarBinding(@NonNull ScrollView rootView, @NonNull Button button1,
            @NonNull Button button2, @NonNull Button button3, @NonNull ScrollView scrollView,
            @NonNull Space spacer) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.scrollView = scrollView;
        this.spacer = spacer;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertDialogButtonBarBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the shared error path with id
        // still holding the missing view's id. For example, if button2 is absent, id is
        // android.R.id.button2 when the block is left, and that id names the view in the exception
        // message.
        missingId: {
            id = android.R.id.button1;
            Button button1 = rootView.findViewById(id);
            if (button1 == null) {
                break missingId;
            }

            id = android.R.id.button2;
            Button button2 = rootView.findViewById(id);
            if (button2 == null) {
                break missingId;
            }

            id = android.R.id.button3;
            Button button3 = rootView.findViewById(id);
            if (button3 == null) {
                break missingId;
            }

            // The root itself becomes the scrollView field, so rootView and scrollView refer to
            // the same object. A root that is not a ScrollView fails here with a
            // ClassCastException.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.spacer;
            Space spacer = rootView.findViewById(id);
            if (spacer == null) {
                break missingId;
            }

            return new AlertDialogButtonBarBinding((ScrollView) rootView, button1, button2, button3,
                    scrollView, spacer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AlertDialogButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDialogButtonBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. Attaching is done separately afterwards, so bind always
        // receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.qnet_abc_alert_dialog_button_bar_material, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
