package unnamed;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

/**
 * Asks for the draw-over-other-apps permission: confirm opens its settings, the back key cancels,
 * any other close counts as dismissed.
 */
public class OverPermissionDialog extends PermissionDialogFragment {

    private Callback callback;
    private boolean cancelled;

    public static OverPermissionDialog newInstance() {
        OverPermissionDialog dialog = new OverPermissionDialog();
        dialog.putStringArgument("type", TYPE_OVER);
        return dialog;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
        setConfirmListener(() -> {
            if (this.callback != null) {
                this.callback.onConfirm();
            }
        });
        setDismissListener(() -> {
            if (!cancelled && this.callback != null) {
                this.callback.onDismiss();
            }
        });
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        cancelled = true;
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancel();
        }
    }

    public interface Callback {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }
}
