/*
 * Checked exception carrying only a message, with no wrapped cause.
 */
package unnamed;

public class SettingsException extends Exception {
    public SettingsException(String message) {
        super(message);
    }
}
