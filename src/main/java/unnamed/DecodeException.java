/*
 * Checked exception for a failed decode, built from either a message or a cause.
 */
package unnamed;

/**
 * 解码异常
 */
public class DecodeException extends Exception {
    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(Throwable cause) {
        super(cause);
    }
}
