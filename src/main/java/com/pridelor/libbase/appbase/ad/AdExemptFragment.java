package com.pridelor.libbase.appbase.ad;

/**
 * Marks a page that gets no secondary-page ad when it opens.
 */
public interface AdExemptFragment {
    boolean isAdExempt();
}
