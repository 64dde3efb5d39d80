package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Groups the digits of a mainland mobile number as "138 1234 5678" while the user types, and
 * reports the bare digits to its listener.
 */
public class PhoneFormatter implements TextWatcher {

    private static final int PHONE_LENGTH = 11;

    private PhoneFormatListener listener;
    private boolean formatting;

    public void setOnPhoneFormattedListener(PhoneFormatListener listener) {
        this.listener = listener;
    }

    /**
     * The text without the grouping spaces.
     */
    public String getRawPhone(String text) {
        return text == null ? "" : text.replace(" ", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String raw = getRawPhone(s.toString());
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(raw.charAt(i));
        }
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
        if (listener != null) {
            listener.onPhoneFormatted(raw, raw.length() == PHONE_LENGTH && raw.startsWith("1"));
        }
    }
}
