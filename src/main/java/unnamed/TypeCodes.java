/*
 * Holds sixteen int constants for 0 through 15; TYPE_FIFTEEN is set in the static initializer
 * instead of at its declaration.
 */
package unnamed;

public class TypeCodes {
    public static final int
            TYPE_ZERO = 0,
    TYPE_TWO = 2,
    TYPE_ONE = 1,
    TYPE_FOUR = 4,
    TYPE_THREE = 3,
    TYPE_SIX = 6,
    TYPE_FIVE = 5,
    TYPE_EIGHT = 8,
    TYPE_SEVEN = 7,
    TYPE_TEN = 10,
    TYPE_NINE = 9,
    TYPE_TWELVE = 12,
    TYPE_ELEVEN = 11,
    TYPE_FOURTEEN = 14,
    TYPE_THIRTEEN = 13,
    TYPE_FIFTEEN;

    static {
        TYPE_FIFTEEN = 15;
    }
}
