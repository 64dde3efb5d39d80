package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Base type for dialog_video_edit_reverse: the progress and hint texts and the cancel button of the reverse-video dialog.
 */
public abstract class DialogVideoEditReverseBase extends ViewDataBinding {
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvReverseCancelBt;

    public DialogVideoEditReverseBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvHint,
            TextView tvProgress,
            TextView tvReverseCancelBt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHint = tvHint;
        this.tvProgress = tvProgress;
        this.tvReverseCancelBt = tvReverseCancelBt;
    }
}
