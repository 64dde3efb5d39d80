/*
 * Checked exception built from either a message or a wrapped cause.
 */
package unnamed;

public class RecorderException extends Exception {

    public RecorderException(String message) {
        super(message);
    }

    public RecorderException(Throwable cause) {
        super(cause);
    }
}
