package com.pridelor.libbase.login;

/**
 * Binding variable ids of the login screens, the same ids as the app's (unnamed.BR, LoginCodes):
 * 0 whole object, 2 click handler, 15 view model.
 */
public class BR {
    public static final int _all = 0;

    public static final int clickProxy = 2;

    public static final int state = 2;

    public static final int viewModel = 15;

    public static final int vm = 15;
}
