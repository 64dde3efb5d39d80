package unnamed;

/**
 * Binding variable ids used by the record settings screen, the same ids as in BR.
 */
public class BindingIds {
    public static final int click = 2;

    public static final int viewModel = 15;
}
