/*
 * Holds one label and its description as a plain mutable pair; both start null and the setters
 * store whatever is passed, null included.
 */
package com.pridelor.libbase.adlibrary.ad.other.privacy.entity;

public class PrivacyItem {
    private String label;
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
