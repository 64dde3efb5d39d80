package unnamed;

/**
 * A screenshot could not be taken or saved.
 */
public class CaptureException extends Exception {
    public CaptureException(String message) {
        super(message);
    }
}
