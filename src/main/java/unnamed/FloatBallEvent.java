package unnamed;

/**
 * Posted when a floating ball of the given type is tapped.
 */
public class FloatBallEvent {
    private final int type;

    public FloatBallEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
