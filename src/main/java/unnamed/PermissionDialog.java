/*
 * Shows a permission notice that cannot be closed by touching outside it, and reports its confirm
 * button to an optional Callback before dismissing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.galvonor.screenrecorder.R;

public class PermissionDialog extends BaseDialogFragment {

    /**
     * Held only in memory and set through setCallback; when it is null, confirm just dismisses.
     */
    private Callback callback;


    @Override
    public boolean isCancelableOutside() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_permisson;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> onConfirmClicked(v));
    }

    /**
     * The callback runs before dismiss, so it is called while the dialog is still shown.
     */
    private void onConfirmClicked(View view) {
        if (callback != null) {
            callback.onConfirm();
        }
        dismiss();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onConfirm();
    }
}
