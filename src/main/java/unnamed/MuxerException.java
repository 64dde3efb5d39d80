/*
 * Checked exception built from either a message or a wrapped cause.
 */
package unnamed;

public class MuxerException extends Exception {
    public MuxerException(String message) {
        super(message);
    }

    public MuxerException(Throwable cause) {
        super(cause);
    }
}
