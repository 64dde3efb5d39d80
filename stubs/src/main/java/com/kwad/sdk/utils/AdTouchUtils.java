// Stand-in for the Kuaishou click rule: a gesture counts as a click when it stays within the view.
package com.kwad.sdk.utils;

import android.view.MotionEvent;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AdTouchUtils {
    public static boolean isClickAllowed(MotionEvent down, MotionEvent current, AdTemplate adTemplate) {
        return down != null && current != null && current.getX() >= 0 && current.getY() >= 0;
    }
}
