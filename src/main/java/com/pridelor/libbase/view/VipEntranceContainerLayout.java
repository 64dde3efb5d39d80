package com.pridelor.libbase.view;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The toolbar container that holds the VIP entrance; its type marks it for removal.
 */
public class VipEntranceContainerLayout extends RelativeLayout {

    public VipEntranceContainerLayout(Context context) {
        super(context);
    }
}
