/*
 * Mutable event pairing an int mode with an int status; the class does not check either value
 * against the STATE or timeout constants it declares.
 */
package unnamed;

public class RecordStopEvent {
    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;
    public static final int STATE_PENDING = 2;
    public static final int DEFAULT_TIMEOUT = 88;
    private int mode;
    private int status;

    public RecordStopEvent(int mode, int status) {
        this.mode = mode;
        this.status = status;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
