/*
 * Wraps a PrivacyItem list, stored and returned as the same reference, null until set.
 */
package com.pridelor.libbase.adlibrary.ad.other.privacy.entity;

import java.util.List;

public class PrivacyItemList {
    private List<PrivacyItem> items;

    public List<PrivacyItem> getItems() {
        return items;
    }

    public void setItems(List<PrivacyItem> items) {
        this.items = items;
    }
}
