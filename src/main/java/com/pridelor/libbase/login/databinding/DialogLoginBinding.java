/*
 * Wraps an inflated dialog_login layout as a ViewBinding: a ConstraintLayout root plus twelve
 * child views. These include an image button stored as checkBox, the dismiss image, the login-item
 * row and the text views. The two inflate overloads inflate the layout and pass it to bind, which
 * resolves each child by id exactly once and builds the binding through the private constructor.
 * Callers holding an already inflated view can call bind directly. Every field is final and
 * non-null once construction succeeds.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.login.R;

/**
 * 登录弹框
 */
public final class DialogLoginBinding implements ViewBinding {
    /**
     * getRoot returns this root. bind casts the view it is given to ConstraintLayout, so any other
     * root type fails with ClassCastException before construction.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stored as an AppCompatImageButton, not a CheckBox widget. bind casts the view found under
     * check_box to that type, so the layout must keep it.
     */
    @NonNull
    public final AppCompatImageButton checkBox;

    @NonNull
    public final ImageView ivDismiss;

    @NonNull
    public final LinearLayout llLoginItem;

    @NonNull
    public final TextView tvLoginHint;

    @NonNull
    public final TextView tvLoginPrivate;

    @NonNull
    public final TextView tvLoginQq;

    @NonNull
    public final TextView tvLoginService;

    @NonNull
    public final TextView tvLoginTip;

    @NonNull
    public final TextView tvLoginWeibo;

    @NonNull
    public final TextView tvLoginWeixin;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as a plain View because bind stores it without a cast, so any widget with this id is
     * accepted.
     */
    @NonNull
    public final View viewCenter;

    private DialogLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton checkBox, @NonNull ImageView ivDismiss,
            @NonNull LinearLayout llLoginItem, @NonNull TextView tvLoginHint,
            @NonNull TextView tvLoginPrivate, @NonNull TextView tvLoginQq,
            @NonNull TextView tvLoginService, @NonNull TextView tvLoginTip,
            @NonNull TextView tvLoginWeibo, @NonNull TextView tvLoginWeixin,
            @NonNull TextView tvTitle, @NonNull View viewCenter) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.ivDismiss = ivDismiss;
        this.llLoginItem = llLoginItem;
        this.tvLoginHint = tvLoginHint;
        this.tvLoginPrivate = tvLoginPrivate;
        this.tvLoginQq = tvLoginQq;
        this.tvLoginService = tvLoginService;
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
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no layout params from a
        // container and the caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false even when the caller asks to attach, then adds the
        // view below. A non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.dialog_login, parent, false);
        if (attachToParent) {
            // Needs a non-null parent: attachToParent set to true with a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginBinding bind(@NonNull View rootView) {
        // After a break this holds the id of the lookup that failed, and the message below reports
        // it.
        int id;
        // The block exits on the first null lookup, so the order of the lookups decides which id
        // is reported. For example, if both check_box and view_center are absent, the error names
        // check_box.
        missingId:
        {
            id = R.id.check_box;
            AppCompatImageButton checkBox = (AppCompatImageButton) rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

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

            id = R.id.tv_login_hint;
            TextView tvLoginHint = (TextView) rootView.findViewById(id);
            if (tvLoginHint == null) {
                break missingId;
            }

            id = R.id.tv_login_private;
            TextView tvLoginPrivate = (TextView) rootView.findViewById(id);
            if (tvLoginPrivate == null) {
                break missingId;
            }

            id = R.id.tv_login_qq;
            TextView tvLoginQq = (TextView) rootView.findViewById(id);
            if (tvLoginQq == null) {
                break missingId;
            }

            id = R.id.tv_login_service;
            TextView tvLoginService = (TextView) rootView.findViewById(id);
            if (tvLoginService == null) {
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

            // Reached only when all twelve lookups have returned a view.
            return new DialogLoginBinding((ConstraintLayout) rootView, checkBox, ivDismiss,
                    llLoginItem, tvLoginHint, tvLoginPrivate, tvLoginQq, tvLoginService, tvLoginTip,
                    tvLoginWeibo, tvLoginWeixin, tvTitle, viewCenter
            );
        }
        // getResourceName expands the integer id into its full resource name for the message. If
        // the id is not a known resource, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
