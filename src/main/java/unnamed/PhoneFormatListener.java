package unnamed;

/**
 * Told the digits of a phone field after each edit, and whether they make a full mobile number.
 */
public interface PhoneFormatListener {
    void onPhoneFormatted(String phone, boolean valid);
}
