/*
 * Turns a view click into a call on one shared listener, passing the position fixed at
 * construction so that the listener can tell many views apart.
 */
package com.pridelor.libbase.login.generated.callback;

import android.view.View;

// 自定义回调类
public final class ClickCallback implements android.view.View.OnClickListener {

    public final int position;
    public final ClickCallbackListener callback;

    public ClickCallback(ClickCallbackListener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback._internalCallbackOnClick(position, v);
    }

    public interface ClickCallbackListener {
        void _internalCallbackOnClick(int position, View view);
    }
}
