package unnamed;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Puts a text field into a MaterialDialog and hands its text to the callback.
 */
public class InputDialogs {

    /**
     * With waitForPositiveButton the callback runs when the positive button is pressed, otherwise
     * on every change. Without allowEmpty the positive button stays disabled while the field is
     * empty. A null hint/prefill/maxLength means none.
     */
    public static MaterialDialog input(MaterialDialog dialog, String hint, Integer hintRes, CharSequence prefill,
                                       Integer prefillRes, int inputType, Integer maxLength,
                                       boolean waitForPositiveButton, boolean allowEmpty,
                                       Function2<MaterialDialog, CharSequence, Unit> callback) {
        EditText editText = new EditText(dialog.getWindowContext());
        editText.setInputType(inputType);
        if (hintRes != null) {
            editText.setHint(hintRes);
        } else if (hint != null) {
            editText.setHint(hint);
        }
        if (maxLength != null) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (prefillRes != null) {
            editText.setText(prefillRes);
        } else if (prefill != null) {
            editText.setText(prefill);
        }
        editText.setSelection(editText.getText().length());
        DialogCustomViewExtKt.customView(dialog, null, editText, false, false, true, false);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!allowEmpty) {
                    DialogActionExtKt.setActionButtonEnabled(dialog, WhichButton.POSITIVE, !TextUtils.isEmpty(s));
                }
                if (!waitForPositiveButton && callback != null) {
                    callback.invoke(dialog, s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        DialogCallbackExtKt.onShow(dialog, shown -> {
            if (!allowEmpty) {
                DialogActionExtKt.setActionButtonEnabled(shown, WhichButton.POSITIVE,
                        !TextUtils.isEmpty(editText.getText()));
            }
            return Unit.INSTANCE;
        });
        if (waitForPositiveButton && callback != null) {
            dialog.positiveButton(null, null, clicked -> {
                CharSequence text = editText.getText();
                if (allowEmpty || !TextUtils.isEmpty(text)) {
                    callback.invoke(clicked, text);
                }
                return Unit.INSTANCE;
            });
        }
        return dialog;
    }
}
