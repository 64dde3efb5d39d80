package androidx.databinding.library.baseAdapters;

/**
 * Binding variable ids, the same ids as the app's (unnamed.BR): 2 click handler, 15 view model.
 */
public class BR {
    public static final int _all = 0;

    public static final int presenter = 2;

    public static final int viewModel = 15;
}
