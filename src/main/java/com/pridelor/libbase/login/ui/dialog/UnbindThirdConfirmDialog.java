/*
 * Reuses the unbind confirm dialog but picks its title, hint and button texts from a type key
 * stored in the fragment arguments. The factories put the type into a Bundle, plus a time string
 * for the change-limit case. onViewCreated reads them back, and updateViewsByType sets the texts
 * on the views the parent's initView looked up. Being arguments rather than plain fields, type and
 * time are restored with the fragment when it is recreated.
 */
package com.pridelor.libbase.login.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.libbase.login.R;

public class UnbindThirdConfirmDialog extends UnbindConfirmDialog {

    public static final String ONLY_QQ = "only_qq";//只绑定了qq
    public static final String ONLY_WX = "only_wx";//只绑定了wx
    public static final String PHONE = "phone";//去绑定手机号
    public static final String UNBIND_QQ = "unbind_qq";//解绑了qq的场合
    public static final String UNBIND_WX = "unbind_wx";//解绑了wx的场合
    public static final String CHANGE_LIMIT = "changeLimit";//限制了换绑次数

    /**
     * These are argument keys; KEY_TIME is only written by newLimitInstance, so for every other
     * type the time reads back as null.
     */
    private static final String KEY_TIME = "key_time";
    private static final String KEY_TYPE = "key_type";
    private String type;
    private String time;

    /**
     * Builds a CHANGE_LIMIT dialog in which time is inserted into the hint's format string; for
     * example, passing "30" yields the limit hint with 30 substituted.
     */
    public static UnbindThirdConfirmDialog newLimitInstance(String time) {
        UnbindThirdConfirmDialog dialog = new UnbindThirdConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, CHANGE_LIMIT);
        bundle.putString(KEY_TIME, time);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * type should be one of the constants above, since a value that matches no case leaves
     * whatever texts the views already hold.
     */
    public static UnbindThirdConfirmDialog newInstance(String type) {
        UnbindThirdConfirmDialog dialog = new UnbindThirdConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_unbind_confirm;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, type and time keep their earlier values.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString(KEY_TYPE);
            time = arguments.getString(KEY_TIME);
        }

        updateViewsByType();
    }

    /**
     * Sets all four texts per type; the two only-bound cases share the title and buttons and
     * differ only in the hint, and the two unbind cases do the same.
     */
    private void updateViewsByType() {
        switch (type) {
            case ONLY_QQ:
                titleText.setText(R.string.unbind_third_only_title);
                hintText.setText(R.string.unbind_third_only_hint_qq);
                cancelButton.setText(R.string.unbind_only_cancel);
                sureButton.setText(R.string.unbind_only_sure);
                break;
            case ONLY_WX:
                titleText.setText(R.string.unbind_third_only_title);
                hintText.setText(R.string.unbind_third_only_hint_wx);
                cancelButton.setText(R.string.unbind_only_cancel);
                sureButton.setText(R.string.unbind_only_sure);
                break;
            case PHONE:
                titleText.setText(R.string.unbind_third_confirm_title_phone);
                hintText.setText(R.string.unbind_third_confirm_hint_phone);
                cancelButton.setText(R.string.unbind_only_cancel);
                sureButton.setText(R.string.unbind_confirm_sure_phone);
                break;
            case UNBIND_QQ:
                titleText.setText(R.string.unbind_third_confirm_title);
                hintText.setText(R.string.unbind_third_confirm_hint_qq);
                cancelButton.setText(R.string.unbind_confirm_cancel);
                sureButton.setText(R.string.unbind_confirm_sure);
                break;
            case UNBIND_WX:
                titleText.setText(R.string.unbind_third_confirm_title);
                hintText.setText(R.string.unbind_third_confirm_hint_wx);
                cancelButton.setText(R.string.unbind_confirm_cancel);
                sureButton.setText(R.string.unbind_confirm_sure);
                break;
            case CHANGE_LIMIT:
                titleText.setText(R.string.unbind_third_confirm_title_phone_limit);
                // getString with a format argument substitutes time into the string resource's
                // placeholder.
                hintText.setText(getString(R.string.unbind_third_confirm_hint_phone_limit, time));
                // This case uses a single-button layout: cancel and the divider are hidden, and
                // weight 1 makes the confirm button take the row's free width. The cast assumes
                // the button sits in a LinearLayout.
                cancelButton.setVisibility(View.GONE);
                centerLine.setVisibility(View.GONE);
                sureButton.setText(R.string.unbind_confirm_sure_phone_limit);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) sureButton.getLayoutParams();
                lp.weight = 1;
                sureButton.setLayoutParams(lp);
                break;
        }

    }

    public interface ThirdConfirmCallback {
        void onConfirm();
    }
}
