/*
 * Wraps the transparency activity layout, whose ConstraintLayout root is also exposed as
 * transparencyLayout. inflate builds the layout unattached, adds it to the parent on request and
 * hands it to bind. bind casts the root without any child lookup.
 */
package com.pridelor.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.R;

public final class ActivityTransparencyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout transparencyLayout;

    private ActivityTransparencyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout transparencyLayout) {
        this.rootView = rootView;
        this.transparencyLayout = transparencyLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransparencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransparencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_transparency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransparencyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The same root view fills both fields. A root of any other type throws
        // ClassCastException.
        ConstraintLayout transparencyLayout = (ConstraintLayout) rootView;


        return new ActivityTransparencyBinding((ConstraintLayout) rootView, transparencyLayout);
    }
}
