/*
 * Checked exception for a failed encode, built from either a message or a cause.
 */
package unnamed;

/**
 * 编码异常
 */
public class EncodeException2 extends Exception {
    public EncodeException2(String message) {
        super(message);
    }

    public EncodeException2(Throwable cause) {
        super(cause);
    }
}
