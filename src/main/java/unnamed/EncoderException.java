/*
 * Checked exception built from either a message or a wrapped cause.
 */
package unnamed;

public class EncoderException extends Exception {
    public EncoderException(String message) {
        super(message);
    }

    public EncoderException(Throwable cause) {
        super(cause);
    }
}
