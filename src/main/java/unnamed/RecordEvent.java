package unnamed;

/**
 * A timed-recording event; 3 means the timing tip was confirmed.
 */
public class RecordEvent {
    private final int type;

    public RecordEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
