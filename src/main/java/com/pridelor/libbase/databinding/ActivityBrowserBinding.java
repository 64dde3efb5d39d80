/*
 * Wraps the browser activity layout, whose root LinearLayout is also exposed as browserLayout.
 * inflate builds the layout and passes it to bind, which only casts the root and needs no child
 * lookups.
 */
package com.pridelor.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.R;

public final class ActivityBrowserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout browserLayout;

    private ActivityBrowserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout browserLayout
    ) {
        this.rootView = rootView;
        this.browserLayout = browserLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, then added by hand. So parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrowserBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the browser layout, so both fields point to the same view, and a root
        // that is not a LinearLayout throws ClassCastException.
        LinearLayout browserLayout = (LinearLayout) rootView;


        return new ActivityBrowserBinding((LinearLayout) rootView, browserLayout);
    }
}
