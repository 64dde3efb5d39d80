/*
 * Shows an app update notice whose text and force flag come from fragment arguments. With a forced
 * update, which is the default when the flag is absent, the close icon is hidden, so the update
 * button, which opens the market download page, is the only action offered. Touching outside and
 * pressing back are both blocked whenever the dialog exists.
 */
package com.pridelor.libbase.dialog;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridelor.libbase.R;

import unnamed.AppMarketLauncher;
import unnamed.BaseApplication;
import unnamed.BasePermissionDialogFragment;

/**
 * <p/>
 * 版本更新弹窗
 */
public class UpdateDialog extends BasePermissionDialogFragment {
    public static final String ARG_UPDATE_CONTENT = "arguments_update_content";
    public static final String ARG_UPDATE_FOCUS = "arguments_update_focus";

    /**
     * Tells the application's view model (the one BaseActivity2 hosts hand out) that the dialog
     * was closed; the home of this app is not a BaseActivity2.
     */
    private void onCloseClick(View view) {
        dismissAllowingStateLoss();
        ((BaseApplication) requireActivity().getApplication())
                .getAppViewModel()
                .onCloseConfirm();
    }

    public static UpdateDialog newInstance() {

        return new UpdateDialog();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_update_app;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        String content = getStringArgument(ARG_UPDATE_CONTENT);
        // A missing flag counts as forced, so the close icon is hidden unless the caller passes
        // false.
        boolean isForceUpdate = getBooleanArgument(ARG_UPDATE_FOCUS, true);
        TextView contentView = rootView.findViewById(R.id.tv_update_content);
        ImageView closeView = rootView.findViewById(R.id.iv_close);
        // The layout may lack iv_close; in that case no close path is wired at all.
        if (closeView != null) {
            closeView.setVisibility(!isForceUpdate ? View.VISIBLE : View.GONE);
            closeView.setOnClickListener(view -> onCloseClick(view));
        }
        // Lets long release notes scroll inside the TextView instead of being cut off.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentView.setText(content);

        // Opens the market but leaves the dialog showing, so a forced update stays in place when
        // the user comes back.
        rootView.findViewById(R.id.tv_update_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMarketLauncher.toMarketDownload(requireActivity());
            }
        });
        // getDialog() can be null, for example when the fragment is not shown as a dialog; the
        // guards then simply skip these settings.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            // Returning true for KEYCODE_BACK consumes both the down and up events, so back never
            // closes the dialog, even when the update is not forced.
            getDialog().setOnKeyListener((dialog, keyCode, event) ->
                    keyCode == KeyEvent.KEYCODE_BACK
            );
        }
    }

    @Override
    public String getKeyPrefix() {
        return "强制更新弹窗";
    }
}
