package unnamed;

/**
 * A VIP-dialog request of a type the dialog doesn't handle itself.
 */
public class DialogTypeEvent {
    private final String type;

    public DialogTypeEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
