/*
 * Wraps a privacy-update card: a CardView root with a close icon and six text views for title,
 * version, date, content, privacy and confirm. inflate uses the activity_private_update layout,
 * adds the view to the parent on request and calls bind. bind looks up all seven children in a
 * fixed order and returns a binding only when every one is present. Otherwise it throws naming the
 * first missing id.
 */
package com.pridelor.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.R;

public final class PrivateUpdateBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView privacyText;

    @NonNull
    public final TextView sureText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView versionText;

    private PrivateUpdateBinding(@NonNull CardView rootView, @NonNull ImageView closeButton,
            @NonNull TextView contentText, @NonNull TextView dateText,
            @NonNull TextView privacyText, @NonNull TextView sureText, @NonNull TextView titleText,
            @NonNull TextView versionText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.contentText = contentText;
        this.dateText = dateText;
        this.privacyText = privacyText;
        this.sureText = sureText;
        this.titleText = titleText;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivateUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivateUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand below. parent must be non-null if attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_private_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivateUpdateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step sets id before its lookup, so breaking out leaves id on the first view that
        // was not found. For example, if tv_close and tv_content exist but tv_date does not, id
        // holds R.id.tv_date and later views are not checked.
        missingId: {
            id = R.id.iv_close;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView privacyText = rootView.findViewById(id);
            if (privacyText == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView sureText = rootView.findViewById(id);
            if (sureText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView versionText = rootView.findViewById(id);
            if (versionText == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The cast requires a CardView root.
            return new PrivateUpdateBinding((CardView) rootView, closeButton, contentText, dateText,
                    privacyText, sureText, titleText, versionText);
        }
        // Resolves the stored id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
