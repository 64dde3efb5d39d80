/*
 * Checked exception for a failed export, built from either a message or a cause.
 */
package unnamed;

/**
 * 表示导出操作发生的异常
 */
public class ExportException extends Exception {
    public ExportException(String message) {
        super(message);
    }

    public ExportException(Throwable cause) {
        super(cause);
    }
}
