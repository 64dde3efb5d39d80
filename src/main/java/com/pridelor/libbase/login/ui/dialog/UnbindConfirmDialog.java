/*
 * Shows a two-button confirm dialog from a fixed layout. Its title, hint, confirm-button text and
 * color are optional and come through setters before the views are built. initView looks up the
 * views, wires both buttons and then applies whichever of those values were set. Confirm runs the
 * registered callback, if any, and then closes the dialog, while cancel only closes it.
 */
package com.pridelor.libbase.login.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.libbase.login.R;

import unnamed.BasePermissionDialogFragment;

public class UnbindConfirmDialog extends BasePermissionDialogFragment {

    public TextView titleText;
    public TextView hintText;
    public TextView cancelButton;
    public TextView sureButton;
    public View centerLine;

    /**
     * These are read only in initView, so setters take effect only if called before the view is
     * created; a null or empty string keeps the layout's own text.
     */
    public String sureText;
    public String hint;
    public String title;
    /**
     * Zero means unset, so setSureTextColor(0) leaves the layout color and a fully transparent
     * color cannot be applied this way.
     */
    public int sureTextColor;

    public static UnbindConfirmDialog newInstance() {
        return new UnbindConfirmDialog();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_unbind_confirm;
    }

    @Override
    public void initView(View inflateView, Bundle savedInstanceState) {
        titleText = inflateView.findViewById(R.id.tv_title);
        hintText = inflateView.findViewById(R.id.tv_hint);
        cancelButton = inflateView.findViewById(R.id.tv_cancle);
        sureButton = inflateView.findViewById(R.id.tv_sure);
        centerLine = inflateView.findViewById(R.id.view_center_line);

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first and the dialog is dismissed after; with no callback set,
                // the button only closes the dialog.
                if(getConfirmCallback()!=null){
                    getConfirmCallback().onConfirm();
                }
                dismissAllowingStateLoss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        if(!TextUtils.isEmpty(title)){
            titleText.setText(title);
        }
        if(!TextUtils.isEmpty(hint)){
            hintText.setText(hint);
        }
        if (sureTextColor != 0) {
            sureButton.setTextColor(sureTextColor);
        }

        if (!TextUtils.isEmpty(sureText)) {
            sureButton.setText(sureText);
        }
    }

    public void setHint(String hint){
        this.hint = hint;
    }

    public void setSureText(String text){
        this.sureText = text;
    }

    private ConfirmCallback confirmCallback;
    public interface ConfirmCallback{
        void onConfirm();
    }

    public void setConfirmCallback(ConfirmCallback callback){
        this.confirmCallback = callback;
    }

    /**
     * Package-private so the confirm listeners in this package can reach the callback.
     */
    ConfirmCallback getConfirmCallback(){
        return confirmCallback;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSureTextColor(int color){
        this.sureTextColor = color;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
