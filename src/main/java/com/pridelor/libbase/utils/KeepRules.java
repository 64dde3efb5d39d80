package com.pridelor.libbase.utils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Class names (content providers) that must stay installed when the app starts.
 */
public class KeepRules {
    private static final Set<String> keepClasses = new LinkedHashSet<>();

    public static void addKeepClasses(List<String> classNames) {
        keepClasses.addAll(classNames);
    }
}
