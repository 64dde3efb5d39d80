package com.pridelor.libbase.hzw.doodle;

/**
 * Form of a stroke; hand writing follows the finger.
 */
public enum DoodleShape {
    HAND_WRITE
}
