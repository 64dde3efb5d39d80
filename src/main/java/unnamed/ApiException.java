package unnamed;

/**
 * A failed API call: the server's error code and message, or one of the local codes below.
 */
public class ApiException extends Exception {
    /** The server could not be reached or the connection broke. */
    public static final int NETWORK_ERROR = 1002;
    /** The answer could not be read. */
    public static final int PARSE_ERROR = 1001;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
