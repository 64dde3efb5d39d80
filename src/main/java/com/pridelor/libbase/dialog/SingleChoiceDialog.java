/*
 * Single-choice list dialog built on MaterialDialog from fragment arguments: a title, the option
 * strings and the preselected index. Tapping an option passes its text to the OptionListener and
 * dismisses the dialog; the negative button carries no callback of its own.
 */
package com.pridelor.libbase.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.pridelor.libbase.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

import unnamed.BasePermissionDialogFragment;

public class SingleChoiceDialog extends BasePermissionDialogFragment {

	private static final String TAG = SingleChoiceDialog.class.getSimpleName();
	private OptionListener optionListener;

	public static final String ARG_TITLE = "ARGUMENTS_TITLE";
	public static final String ARG_ARRAY = "ARGUMENTS_ARRAY";
	public static final String ARG_INDEX = "ARGUMENTS_INDEX";

	private boolean dismissOnSelect;

	/**
	 * Receives the chosen position and text from the list; only the text reaches the listener, and
	 * it is skipped when no listener is set. Returns null to satisfy the Kotlin Unit return type
	 * of the callback.
	 */
	private Unit onItemSelected(MaterialDialog dialog, Integer index, CharSequence array) {
		if (optionListener != null) {
			optionListener.onOptionSelected(array.toString());
		}
		dismiss();
		return null;
	}

	@Override
	public String getKeyPrefix() {
		return "单选框弹窗";
	}

	public static SingleChoiceDialog newInstance() {
		return new SingleChoiceDialog();
	}

	public void setOptionListener(OptionListener optionListener) {
		this.optionListener = optionListener;
	}

	public void setDismissOnSelect(boolean dismissOnSelect) {
		this.dismissOnSelect = dismissOnSelect;
	}

	@SuppressLint("CheckResult")
	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

		// Read from the arguments bundle under the ARG_ keys, so they must be supplied before the
		// dialog is created.
		String title = getStringArgument(ARG_TITLE);
		String[] items = getStringArrayArgument(ARG_ARRAY);
		int index = getIntArgument(ARG_INDEX);

		final MaterialDialog dialog = new MaterialDialog(requireContext(), MaterialDialog.getDEFAULT_BEHAVIOR())
				.title(0, title);

		// The item array is copied into a mutable ArrayList for the list API; index preselects
		// that item, and the false argument makes a tap call onItemSelected at once rather than
		// waiting for a positive button, which this dialog does not add.
		DialogSingleChoiceExtKt.listItemsSingleChoice(dialog, null, new ArrayList<>(Arrays.asList(items)), null, index, false, -1, -1, (materialDialog, position, text) -> onItemSelected(materialDialog, position, text))
				.negativeButton(0, getString(R.string.dialog_text_cancel), null);

		return dialog;
	}

	public interface OptionListener {
		void onOptionSelected(String content);
	}

}
