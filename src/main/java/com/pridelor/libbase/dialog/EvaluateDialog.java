/*
 * Shows a rating prompt whose layout depends on which developer check in AppConstants matches
 * first. When the view is built, initView records the display in EvaluateDialogCache, adapts the
 * icon and hint to the screen orientation, and wires the close icon and two comment buttons. Both
 * comment buttons record the same click event and open the market comment page. The close icon
 * just dismisses the dialog. On dismissal, a checked "don't remind" box turns further display off
 * in the cache before the optional dismiss listener runs. onResume also narrows the window in
 * portrait when the Yanm developer check matches.
 */
package com.pridelor.libbase.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridelor.libbase.R;
import com.pridelor.libbase.cache.EvaluateDialogCache;
import com.pridelor.libbase.data.DataSdk;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.DensityUtils;
import com.pridelor.libbase.utils.DisplayUtils;

import unnamed.AppConstants;
import unnamed.AppMarketLauncher;
import unnamed.BasePermissionDialogFragment;
import org.jetbrains.annotations.NotNull;

/**
 * <p/>
 * 评价弹窗
 */
public class EvaluateDialog extends BasePermissionDialogFragment {
    private static final String TAG = "EvaluateDialogFragment";

    /**
     * EVENT_SHOW is recorded once per onViewCreated; EVENT_CLICK_CHECK is recorded by either
     * comment button, so the two buttons cannot be told apart in the data.
     */
    public static final String EVENT_SHOW = "ct_cm_sh";
    public static final String EVENT_CLICK_CHECK = "ct_cm_ck";

    private TextView button1;
    private TextView button2;
    /**
     * Assigned in initView and read in onDismiss, so the view must have been built before the
     * dialog is dismissed.
     */
    private AppCompatCheckBox notTipsCheckBox;
    private ImageView cancelIcon;


    /**
     * Optional; called from onDismiss after the cache update, so a listener can read the updated
     * show-enabled state.
     */
    private DismissListener dismissListener;
    private ConfirmListener confirmListener;

    /**
     * dismissAllowingStateLoss lets the close icon work even after the host has saved its state;
     * onDismiss still runs and applies the checkbox.
     */
    private void onCancelClick(View view) {
        dismissAllowingStateLoss();
    }

    /**
     * Does not dismiss the dialog; it stays open behind the market page until the user closes it.
     */
    private void onCommentOneClick(View view) {
        LogHelper.logDebug(TAG, "点击去评论1");
        DataSdk.recordPage(hostActivity, EVENT_CLICK_CHECK);
        AppMarketLauncher.jumpToComment(hostActivity);
    }

    private void onCommentTwoClick(View view) {
        LogHelper.logDebug(TAG, "点击去评论2");
        DataSdk.recordPage(hostActivity, EVENT_CLICK_CHECK);
        AppMarketLauncher.jumpToComment(hostActivity);
    }

    /**
     * 得到一个评论弹窗实例
     */
    public static EvaluateDialog newInstance() {
        return new EvaluateDialog();
    }

    @Override
    public int getLayoutRes() {
        // The checks run top to bottom and the first match wins; the main-developer branch and the
        // fallback both use the default layout.
        if (AppConstants.isMengtuDeveloper(hostActivity)) {
            return R.layout.dialog_lib_evaluate_mengtu;
        } else if (AppConstants.isFingerpixelDeveloper(hostActivity)) {
            return R.layout.dialog_lib_evaluate_finger;
        } else if (AppConstants.isMabuDeveloper(hostActivity)) {
            return R.layout.dialog_lib_evaluate_mabu;
        } else if (AppConstants.isYanmDeveloper(hostActivity)) {
            return R.layout.dialog_lib_evaluate_yanm;
        } else if (AppConstants.isWindDeveloper(hostActivity)) {
            return R.layout.dialog_lib_evaluate_wind;
        } else if (AppConstants.isMainDeveloper(hostActivity)) {
            return R.layout.dialog_lib_evaluate;
        } else {
            return R.layout.dialog_lib_evaluate;
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // 记录当前评论弹窗弹出
        EvaluateDialogCache.getInstance().recordShown();
        // 初始化一些View
        button1 = rootView.findViewById(R.id.tv_button1);
        button2 = rootView.findViewById(R.id.tv_button2);
        notTipsCheckBox = rootView.findViewById(R.id.cb_not_tips_check);
        cancelIcon = rootView.findViewById(R.id.iv_cancel);
        // 判断横竖屏
        int width = DisplayUtils.getScreenRealWidth(hostActivity);
        int height = DisplayUtils.getScreenRealHeight(hostActivity);

        // 横屏模式影藏图标，并且让文字提示离顶部高一点
        if (width < height) {
            rootView.findViewById(R.id.iv_icon).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
            TextView hintView = rootView.findViewById(R.id.tv_hint);
            ((ConstraintLayout.LayoutParams) hintView.getLayoutParams()).topMargin = (int) DisplayUtils.dpToPx(hostActivity, 40);
            // The params object is changed in place, so a relayout has to be requested for the new
            // margin to show.
            hintView.requestLayout();
        }

        cancelIcon.setOnClickListener(view -> onCancelClick(view));
        button1.setOnClickListener(view -> onCommentOneClick(view));
        button2.setOnClickListener(view -> onCommentTwoClick(view));

    }

    public ConfirmListener getConfirmListener() {
        return confirmListener;
    }

    public DismissListener getDismissListener() {
        return dismissListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onDismiss(@NotNull @NonNull DialogInterface dialog) {
        // Ticking the box only matters at dismissal; leaving it unticked never turns display back
        // on.
        if (notTipsCheckBox.isChecked()) {
            EvaluateDialogCache.getInstance().setShowEnabled(false);
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, while the dialog window exists, so the width is applied again after
        // returning from the market. For example, a 1080px-wide portrait screen at density 3 gives
        // 1080 - 198 = 882px.
        if (AppConstants.isYanmDeveloper(hostActivity)) {
            // 判断横竖屏
            int width = DisplayUtils.getScreenRealWidth(hostActivity);
            int height = DisplayUtils.getScreenRealHeight(hostActivity);
            if (width < height) {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    Window dialogWindow = dialog.getWindow();
                    if (dialogWindow != null) {
                        WindowManager.LayoutParams params =
                                dialogWindow.getAttributes();
                        params.width = DisplayUtils.getScreenRealWidth(hostActivity) - DensityUtils.dpToPx(hostActivity, 66);
                        dialogWindow.setAttributes(params);
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogHelper.logDebug(TAG, "onViewCreated");
        // Counts the prompt as shown once its view exists, independently of the cache record made
        // in initView.
        DataSdk.recordPage(hostActivity, EVENT_SHOW);
    }

    @Override
    public String getKeyPrefix() {
        return "评论弹窗";
    }

    public interface DismissListener {
        void onDismiss();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
