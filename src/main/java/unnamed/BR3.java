package unnamed;

/**
 * Binding variable ids, the same set as BR: each CODE_n is id n, and each name has the id of the
 * variable it stands for.
 */
public class BR3 {
    public static final int _all = 0;

    public static final int CODE_0 = 0;

    public static final int CODE_1 = 1;

    public static final int adapter = 1;

    public static final int CODE_2 = 2;

    public static final int callback = 2;

    public static final int click = 2;

    public static final int handler = 2;

    public static final int handlerId = 2;

    public static final int item = 2;

    public static final int listener = 2;

    public static final int presenter = 2;

    public static final int toolClick = 2;

    public static final int CODE_3 = 3;

    public static final int cropClick = 3;

    public static final int text = 4;

    public static final int checked = 8;

    public static final int selected = 8;

    public static final int CODE_9 = 9;

    public static final int adViewModel = 9;

    public static final int CODE_11 = 11;

    public static final int doodleClick = 11;

    public static final int CODE_12 = 12;

    public static final int CODE_15 = 15;

    public static final int viewModel = 15;

    public static final int viewModelId = 15;

    public static final int vm = 15;
}
