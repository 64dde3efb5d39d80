/*
 * Lists the permissions still missing before recording and reports the user's choice through a
 * Callback. onViewCreated wires the close and confirm buttons: each sets confirmed, calls onCancel
 * or onConfirm, then dismisses. It also hides the storage and audio rows when the base class
 * reports those permissions as held. onDismiss calls the callback's onDismiss only when neither
 * button was used, so each way out gives at most one callback. onResume fixes the window at 286dp
 * wide and centered.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvonor.screenrecorder.R;

public class PermissionTipsDialog extends BasePermissionDialogFragment {
    /**
     * Set by either button, so the onDismiss that follows does not also report a plain dismissal.
     */
    private boolean confirmed;
    private Callback callback;

    public static PermissionTipsDialog newInstance() {
        return new PermissionTipsDialog();
    }

    @Override
    public boolean isCancelableOutside() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_screen_record_permissions_tips;
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public PermissionTipsDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Runs for every dismissal, including those started by the buttons; the confirmed flag filters
     * those out.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!confirmed && callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = DimensionUtils.dpToPx(286);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmed = true;
                if (callback != null) {
                    callback.onCancel();
                }
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmed = true;
                if (callback != null) {
                    callback.onConfirm();
                }
                dismissAllowingStateLoss();
            }
        });
        ConstraintLayout clStorage = view.findViewById(R.id.cl_storage_permission_layout);
        ConstraintLayout clAudio = view.findViewById(R.id.cl_audio_permission_layout);
        // Each row shows only while its permission is missing; for example, with storage granted
        // and audio not, only the audio row is visible.
        clStorage.setVisibility(hasStoragePermission() ? View.GONE : View.VISIBLE);
        clAudio.setVisibility(hasAudioPermission() ? View.GONE : View.VISIBLE);
    }

    public interface Callback {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }
}
