/*
 * Mutable event carrying an int id and an optional name; the TYPE constants supply ids 1 to 7,
 * declared out of numeric order.
 */
package unnamed;

public class RecordControlEvent {
    public final static int TYPE_ONE = 1;
    public final static int TYPE_THREE = 3;
    public final static int TYPE_TWO = 2;
    public final static int TYPE_FIVE = 5;
    public final static int TYPE_FOUR = 4;
    public final static int TYPE_SEVEN = 7;
    public final static int TYPE_SIX = 6;
    private int id;
    private String name;

    /**
     * Leaves name null until setName or the two-argument constructor supplies one.
     */
    public RecordControlEvent(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public RecordControlEvent(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
