package com.pridelor.libbase.count.sdk;

/**
 * The page on screen and when it was entered, so leaving it can report how long it was shown.
 */
public class PageStore {
    String currentPage;
    long enteredAt;
}
