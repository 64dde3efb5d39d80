/*
 * Shows a titled list of strings as a single-choice MaterialDialog and reports the tapped text to
 * a Listener. The title, optional subtitle, item array and preselected index come from fragment
 * arguments under the ARG_ keys. Choosing an item calls the listener and dismisses at once, while
 * the cancel button only closes the dialog. When highlightItems is set, the first two rows are
 * restyled shortly after creation by walking the dialog's view tree.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.pridelor.libbase.qlog.LogHelper;
import com.galvonor.screenrecorder.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

/**
 * 单选提示框
 */
public class SingleChoiceDialog extends BaseDialogFragment {

    private static final String TAG = SingleChoiceDialog.class.getSimpleName();
    public static final String ARG_TITLE = "ARGUMENTS_TITLE";
    public static final String ARG_SUB_TITLE = "ARGUMENTS_SUB_TITLE";
    public static final String ARG_ARRAY = "ARGUMENTS_ARRAY";
    public static final String ARG_INDEX = "ARGUMENTS_INDEX";
    /**
     * Must be set before the dialog is created, because onCreateDialog reads it only once.
     */
    private boolean highlightItems;
    /**
     * Optional; when it is null, a choice only dismisses the dialog.
     */
    private Listener listener;

    public static SingleChoiceDialog newInstance() {
        return new SingleChoiceDialog();
    }

    public void setOnItemSelectedListener(Listener listener) {
        this.listener = listener;
    }

    public void setHighlightItems(boolean highlightItems) {
        this.highlightItems = highlightItems;
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String title = getStringArgument(ARG_TITLE);
        String subTitle = getStringArgument(ARG_SUB_TITLE);
        // A missing subtitle becomes empty, which skips the message block below.
        if (subTitle == null) {
            subTitle = "";
        }
        String[] array = getStringArrayArgument(ARG_ARRAY);
        int index = getIntArgument(ARG_INDEX);
        MaterialDialog dialog = new MaterialDialog(requireContext(), MaterialDialog.getDEFAULT_BEHAVIOR())
                .title(0, title);
        if (!TextUtils.isEmpty(subTitle)) {
            // The message is drawn in grey at 13sp; the lambda returns null because the Kotlin
            // callback expects Unit.
            dialog.message(0, subTitle, dialog1 -> {
                dialog1.getMessageTextView().setTextColor(Color.parseColor("#999999"));
                dialog1.getMessageTextView().setTextSize(13);
                return null;
            });
        }
        // ARG_ARRAY must be present, since Arrays.asList on a null array throws. The index sets
        // the initially checked row, and false delivers a choice on tap without waiting for a
        // positive button.
        DialogSingleChoiceExtKt.listItemsSingleChoice(dialog, null, new ArrayList<>(Arrays.asList(array)),
                null, index, false, -1, -1, (dialog1, index1, text) -> onItemChosen(dialog1, index1, text))
                .negativeButton(0, getString(R.string.dialog_text_cancel), null);
        if (highlightItems) {
            // Delayed by 100ms so the list rows exist before applyRedStyle looks them up.
            new Handler().postDelayed(() -> applyRedStyleOnUiThread(dialog), 100);
        }
        return dialog;
    }

    /**
     * Passes the tapped text to the listener, not the index, and returns null to satisfy the
     * Kotlin Unit return type.
     */
    private Unit onItemChosen(MaterialDialog mateDialog, Integer index, CharSequence text) {
        if (listener != null) {
            listener.onSelected(text.toString());
        }
        dismiss();
        return null;
    }

    /**
     * Takes the RecyclerView as the first child of the dialog view's second child, then gives rows
     * 0 and 1 an end drawable and a new text color. Any failure, such as fewer than two laid-out
     * rows or a different view structure, is logged and ignored.
     */
    private void applyRedStyle(MaterialDialog mateDialog) {
        if (hostActivity == null) {
            return;
        }
        try {
            RecyclerView rv = (RecyclerView) ((ViewGroup) mateDialog.getView().getChildAt(1)).getChildAt(0);
            Drawable drawable = hostActivity.getResources().getDrawable(R.mipmap.ic_vip_item_drawable);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) rv.getChildAt(0).findViewById(R.id.md_title)).setCompoundDrawables(null, null, drawable, null);
            ((TextView) rv.getChildAt(0).findViewById(R.id.md_title)).setTextColor(getResources().getColor(R.color.color_e42628));
            ((TextView) rv.getChildAt(1).findViewById(R.id.md_title)).setCompoundDrawables(null, null, drawable, null);
            ((TextView) rv.getChildAt(1).findViewById(R.id.md_title)).setTextColor(getResources().getColor(R.color.color_e42628));
        } catch (Exception e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }
    }

    /**
     * Returns without styling when hostActivity is null at the moment the delayed task runs.
     */
    private void applyRedStyleOnUiThread(MaterialDialog mateDialog) {
        if (hostActivity == null) {
            return;
        }
        hostActivity.runOnUiThread(() -> applyRedStyle(mateDialog));
    }

    public interface Listener {
        void onSelected(String text);
    }
}
