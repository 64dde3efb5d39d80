package com.pridelor.libbase.hzw.doodle;

import android.graphics.Bitmap;

import com.pridelor.libbase.hzw.doodle.core.IDoodle;

public interface IDoodleListener {

    /**
     * The drawing was saved into bitmap; run callback once it has been used.
     */
    void onSaved(IDoodle doodle, Bitmap bitmap, Runnable callback);

    /**
     * The view has its size and can be drawn on.
     */
    void onReady(IDoodle doodle);
}
