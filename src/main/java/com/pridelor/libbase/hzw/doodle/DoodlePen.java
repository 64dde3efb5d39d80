package com.pridelor.libbase.hzw.doodle;

/**
 * What a stroke does: paint with the colour, or wipe earlier strokes away.
 */
public enum DoodlePen {
    BRUSH,
    ERASER
}
