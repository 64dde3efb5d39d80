package com.pridelor.libbase.adlibrary.utils;

import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {
    public static boolean containsMatch(String inputString, Pattern pattern) {
        return pattern.matcher(inputString).find();
    }

    public static boolean fullMatch(String inputString, Pattern pattern) {
        Matcher m = pattern.matcher(inputString);
        if (m.find()) {
            return inputString.equals(m.group(0));
        } else {
            return false;
        }
    }

    public static boolean isWebUrl(String text) {
        return containsMatch(text, Patterns.WEB_URL);
    }

    public static String extractWebUrl(String text) {
        Matcher m = Patterns.WEB_URL.matcher(text);
        if (m.find()) {
            return m.group(0);
        }
        return null;
    }
}
