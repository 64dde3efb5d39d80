package com.pridelor.libbase.hzw.doodle;

/**
 * A plain pen colour.
 */
public class DoodleColor {

    private final int color;

    public DoodleColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
