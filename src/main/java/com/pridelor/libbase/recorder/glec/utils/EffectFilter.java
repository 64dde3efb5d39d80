package com.pridelor.libbase.recorder.glec.utils;

import android.content.Context;
import android.opengl.GLES20;

/**
 * Effect pass of the recording renderer, drawn at the frame size it was made for.
 */
public class EffectFilter {

    private final int width;
    private final int height;
    private final Context context;

    public EffectFilter(int width, int height, Context context) {
        this.width = width;
        this.height = height;
        this.context = context;
    }

    public void apply() {
        GLES20.glViewport(0, 0, width, height);
    }
}
