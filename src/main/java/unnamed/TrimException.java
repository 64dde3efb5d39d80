/*
 * Checked exception for a failed trim, carrying only a detail message.
 */
package unnamed;

/**
 * 视频裁剪异常
 */
public class TrimException extends Exception {

    public TrimException(String detailMessage) {
        super(detailMessage);
    }
}
