/*
 * A permission prompt that can't be closed by touching outside it. Its icon, title and hint are
 * chosen from one of three type strings passed as a fragment argument. newInstance stores the
 * type, initView reads it back and fills the views, and the sure button reports through
 * ConfirmListener. DismissListener fires only when the dialog closes some other way than that
 * button; the dismissedByButton flag, set before dismissal, tracks this.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvonor.screenrecorder.R;

/**
 * 权限弹框
 */
public class PermissionDialogFragment extends BaseDialogFragment {
    /**
     * These constants are public and non-final, so initView compares against whatever values they
     * hold at that time.
     */
    public static String TYPE_NOTIFICATION = "NOTIFICATION";
    public static String TYPE_OVER = "OVER";
    public static String TYPE_BACK = "BACK";

    /**
     * Replaced by the "type" argument in initView.
     */
    private String type = TYPE_NOTIFICATION;

    private ConfirmListener confirmListener;
    private boolean dismissedByButton;
    private DismissListener dismissListener;

    private void onSureClicked(View v) {
        // Set before dismissAllowingStateLoss because onDismiss reads it to keep DismissListener
        // quiet for button presses.
        dismissedByButton = true;
        if (confirmListener != null) confirmListener.onConfirm();
        this.dismissAllowingStateLoss();
    }

    public static PermissionDialogFragment newInstance(String type) {
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        fragment.putStringArgument("type", type);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_public_permisson;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        this.type = getStringArgument("type");
        // dismiss does not return from initView, so the lookups below still run; no type branch
        // matches null, so the views keep what the layout gives them.
        if (type == null) {
            dismiss();
        }
        TextView tvHint = rootView.findViewById(R.id.tv_hint);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        ImageView ivIcon = rootView.findViewById(R.id.iv_icon);

        if (TYPE_NOTIFICATION.equals(type)) {
            ivIcon.setImageResource(R.mipmap.ic_dialog_permission_notification);
            // The same record string fills both format arguments of the notification hint.
            tvHint.setText(getResources().getString(R.string.permission_notification_hint,
                    getString(R.string.permission_notification_hint_record),
                    getString(R.string.permission_notification_hint_record)
            ));
            tvTitle.setText(getResources().getString(R.string.dialog_permission_title_notification));
        } else if (TYPE_BACK.equals(type)) {
            ivIcon.setImageResource(R.mipmap.ic_dialog_permission_back);
            tvTitle.setText(getResources().getString(R.string.dialog_permission_title_back));
            tvHint.setText(getResources().getString(R.string.permission_back_hint));
        } else if (TYPE_OVER.equals(type)) {
            ivIcon.setImageResource(R.mipmap.ic_dialog_permission_over);
            tvTitle.setText(getResources().getString(R.string.dialog_permission_title_over));
            tvHint.setText(getResources().getString(R.string.dialog_permission_over_hint));
        }

        rootView.findViewById(R.id.tv_sure).setOnClickListener((View v) -> {
            onSureClicked(v);
        });

    }

    /**
     * 点击外部区域无法关闭弹框
     */
    @Override
    public boolean isCancelableOutside() {
        return false;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface DismissListener {
        void onDismiss();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // A back press or other dismissal reaches DismissListener; a tap on the sure button does
        // not.
        if (!dismissedByButton && dismissListener != null) dismissListener.onDismiss();
    }
}
