/*
 * Wraps the popup_read_tip_up layout: a ConstraintLayout root that holds one required text view
 * for the login tip. Both inflate overloads end in bind, which looks up that text view and throws
 * when it is absent.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.login.R;

public final class PopupReadTipUpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvPopLoginTip;

    private PopupReadTipUpBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvPopLoginTip) {
        this.rootView = rootView;
        this.tvPopLoginTip = tvPopLoginTip;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupReadTipUpBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves the block with id set to tv_pop_login_tip. The code after the
        // block turns that id into its resource name for the exception message.
        missingId: {
            id = R.id.tv_pop_login_tip;
            TextView tvPopLoginTip = rootView.findViewById(id);
            if (tvPopLoginTip == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails at this cast with a ClassCastException.
            return new PopupReadTipUpBinding((ConstraintLayout) rootView, tvPopLoginTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopupReadTipUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupReadTipUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The manual addView keeps the returned root as the
        // popup layout itself rather than the parent.
        View root = inflater.inflate(R.layout.popup_read_tip_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
