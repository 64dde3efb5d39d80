package unnamed;

/**
 * A recording could not be started.
 */
public class RecordStartException extends Exception {
    public RecordStartException(String message) {
        super(message);
    }
}
