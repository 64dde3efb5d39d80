/*
 * Declares an empty public class with no members or behavior.
 */
package com.pridelor.libbase.recorder.utils;

public class Placeholder {
}
