package unnamed;

/**
 * Binding variable ids. The app has one set of sixteen ids (see the finger module's
 * DataBinderMapperImpl.InnerBrLookup: 0 _all, 1 adapter, 2 click, 3 cropClick, 4 emptyDesc,
 * 7 info, 8 itemSelected, 9 mainVm, 15 vm, ...); the names below are the ones the code uses for
 * them, so a name and every other name for the same variable share its id.
 */
public class BR {
    public static final int _all = 0;

    public static final int CODE_0 = 0;

    public static final int all = 0;

    public static final int self = 0;

    public static final int adapter = 1;

    public static final int CODE_2 = 2;

    public static final int callback = 2;

    public static final int clickHandler = 2;

    public static final int eventHandler = 2;

    public static final int handler = 2;

    public static final int listener = 2;

    public static final int menuActions = 2;

    public static final int presenter = 2;

    public static final int timingListener = 2;

    public static final int videoInfo = 7;

    public static final int checked = 8;

    public static final int selected = 8;

    public static final int menuViewModel = 9;

    public static final int CODE_15 = 15;

    public static final int model = 15;

    public static final int viewModel = 15;

    public static final int viewModelId = 15;
}
