/*
 * Bundles a tab's title, icon resource, position and the fragment it shows; every field can be
 * replaced after construction.
 */
package com.pridelor.libbase.appbase.bean;

import androidx.fragment.app.Fragment;

public class TabItem {

    private String title;
    private Fragment fragment;
    private int index;

    private int iconRes;

    /**
     * The fragment reference is stored as passed, so this tab and the caller share the same
     * instance, and the index is not checked against other tabs.
     */
    public TabItem(String title, Fragment fragment, int index, int iconRes) {
        this.title = title;
        this.fragment = fragment;
        this.index = index;
        this.iconRes = iconRes;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getIndex() {
        return index;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
