// Stand-in for the Kuaishou draw-ad presenter base: bound to a root view and the shared context.
package com.kwad.components.ad.draw.base;

import android.view.View;

public abstract class DrawBasePresenter {
    public DrawCallerContext callerContext;
    private View rootView;

    public void create(View rootView, DrawCallerContext callerContext) {
        this.rootView = rootView;
        this.callerContext = callerContext;
        onCreate();
    }

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }
}
