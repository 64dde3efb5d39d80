/*
 * Wraps the popup_read_tip layout, whose ConstraintLayout root has no bound child views. Both
 * inflate overloads end in bind, which only checks and casts the root.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.login.R;

public final class PopupReadTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private PopupReadTipBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupReadTipBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is rootView. A root
        // that is not a ConstraintLayout fails at the cast below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PopupReadTipBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static PopupReadTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupReadTipBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The view is added by hand when attachToParent
        // is true, so bind receives the popup root.
        View root = inflater.inflate(R.layout.popup_read_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
