package unnamed;

/**
 * The title of the item picked in the floating single-choice list.
 */
public class ChoiceEvent {
    private final String value;

    public ChoiceEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
