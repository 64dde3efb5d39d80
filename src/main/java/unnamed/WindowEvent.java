package unnamed;

/**
 * Tells the floating tool panel what to do: 1 show it again, 3 close it.
 */
public class WindowEvent {
    private final int type;

    public WindowEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
