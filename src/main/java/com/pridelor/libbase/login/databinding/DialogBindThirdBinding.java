/*
 * Wraps an inflated dialog_bind_third layout as a ViewBinding that holds its ConstraintLayout root
 * and eight child views in final fields. Both inflate overloads inflate the layout and pass the
 * result to bind. Callers that already hold the view tree can call bind directly. bind looks up
 * each child by id once and hands the results to the private constructor, so the fields stay fixed
 * for the life of the binding.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.login.R;

public final class DialogBindThirdBinding implements ViewBinding {
    /**
     * getRoot returns this root. bind casts the view it receives to ConstraintLayout, so a root of
     * any other type fails with ClassCastException before the binding is built.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDismiss;

    @NonNull
    public final LinearLayout llLoginItem;

    @NonNull
    public final TextView tvLoginQq;

    @NonNull
    public final TextView tvLoginTip;

    @NonNull
    public final TextView tvLoginWeibo;

    @NonNull
    public final TextView tvLoginWeixin;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as a plain View because bind stores it without a cast, so any widget carrying this id
     * is accepted.
     */
    @NonNull
    public final View viewCenter;

    private DialogBindThirdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDismiss,
            @NonNull LinearLayout llLoginItem, @NonNull TextView tvLoginQq,
            @NonNull TextView tvLoginTip, @NonNull TextView tvLoginWeibo,
            @NonNull TextView tvLoginWeixin, @NonNull TextView tvTitle, @NonNull View viewCenter) {
        this.rootView = rootView;
        this.ivDismiss = ivDismiss;
        this.llLoginItem = llLoginItem;
        this.tvLoginQq = tvLoginQq;
        this.tvLoginTip = tvLoginTip;
        this.tvLoginWeibo = tvLoginWeibo;
        this.tvLoginWeixin = tvLoginWeixin;
        this.tvTitle = tvTitle;
        this.viewCenter = viewCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBindThirdBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater creates no layout params for the root, and the caller
        // must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBindThirdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always called with attach set to false, and the view is added separately
        // below, so the parent only supplies layout params. When attachToParent is true the parent
        // must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_bind_third, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBindThirdBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the first view that
        // was not found.
        int id;
        // Each lookup breaks out of this labeled block on its first null, and the lookups run in a
        // fixed order. For example, if both tv_login_qq and tv_title are absent, only tv_login_qq
        // is reported.
        missingId:
        {
            id = R.id.iv_dismiss;
            ImageView ivDismiss = (ImageView) rootView.findViewById(id);
            if (ivDismiss == null) {
                break missingId;
            }

            id = R.id.ll_login_item;
            LinearLayout llLoginItem = (LinearLayout) rootView.findViewById(id);
            if (llLoginItem == null) {
                break missingId;
            }

            id = R.id.tv_login_qq;
            TextView tvLoginQq = (TextView) rootView.findViewById(id);
            if (tvLoginQq == null) {
                break missingId;
            }

            id = R.id.tv_login_tip;
            TextView tvLoginTip = (TextView) rootView.findViewById(id);
            if (tvLoginTip == null) {
                break missingId;
            }

            id = R.id.tv_login_weibo;
            TextView tvLoginWeibo = (TextView) rootView.findViewById(id);
            if (tvLoginWeibo == null) {
                break missingId;
            }

            id = R.id.tv_login_weixin;
            TextView tvLoginWeixin = (TextView) rootView.findViewById(id);
            if (tvLoginWeixin == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_center;
            View viewCenter = rootView.findViewById(id);
            if (viewCenter == null) {
                break missingId;
            }

            return new DialogBindThirdBinding((ConstraintLayout) rootView, ivDismiss, llLoginItem,
                    tvLoginQq, tvLoginTip, tvLoginWeibo, tvLoginWeixin, tvTitle, viewCenter
            );
        }
        // Reached only after a break. getResourceName expands the integer id into its full
        // resource name for the message, and it throws Resources.NotFoundException if the id is
        // unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
