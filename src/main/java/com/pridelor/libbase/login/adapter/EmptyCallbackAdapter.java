/*
 * Implements every LoginManager.TokenListener callback as an empty no-op, so subclasses can
 * override only the callbacks they need.
 */
package com.pridelor.libbase.login.adapter;

import com.pridelor.libbase.login.LoginManager;

public class EmptyCallbackAdapter implements LoginManager.TokenListener {

    @Override
    public void onToken(String param) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onSuccess(String t) {

    }
}
