package com.pridelor.libbase.hzw.doodle.core;

import com.pridelor.libbase.hzw.doodle.DoodleColor;

/**
 * A drawing surface whose pen colour and size can be set.
 */
public interface IDoodle {

    void setColor(DoodleColor color);

    /**
     * Stroke width in view pixels.
     */
    void setSize(float size);
}
