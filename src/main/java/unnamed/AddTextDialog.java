package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Asks for the text of a text sticker (layout dialog_add_text); confirming hands the text field to
 * the listener and closes the dialog.
 */
public class AddTextDialog extends DialogFragment {

    public interface OnTextConfirmedListener {
        void onTextConfirmed(TextView textView);
    }

    private String defaultText;
    private OnTextConfirmedListener listener;

    public static AddTextDialog newInstance() {
        return new AddTextDialog();
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public void setOnTextConfirmedListener(OnTextConfirmedListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        DialogAddTextBinding binding = DialogAddTextBinding.inflate(inflater, container, false);
        if (defaultText != null) {
            binding.textInput.setText(defaultText);
            binding.textInput.setSelection(defaultText.length());
        }
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.confirmButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTextConfirmed(binding.textInput);
            }
            dismiss();
        });
        return binding.getRoot();
    }
}
