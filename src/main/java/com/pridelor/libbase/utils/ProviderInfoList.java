/*
 * An ArrayList of provider entries that logs each non-null element's name as iterator() hands it
 * out. A for-each loop over the list therefore logs every provider it visits.
 */
package com.pridelor.libbase.utils;

import android.content.pm.ProviderInfo;

import com.pridelor.libbase.qlog.LogHelper;

import java.util.ArrayList;
import java.util.Iterator;

public class ProviderInfoList extends ArrayList<ProviderInfo> {
    @Override
    public Iterator<ProviderInfo> iterator() {
        Iterator<ProviderInfo> baseIterator = super.iterator();
        // The wrapper does not override remove, so calling it throws
        // UnsupportedOperationException.
        return new Iterator<ProviderInfo>() {
            @Override
            public ProviderInfo next() {
                ProviderInfo next = baseIterator.next();
                if(next != null){
                    LogHelper.logDebug("ProviderList", "ProviderInfo : " + next.name);
                }
                return next;
            }
            @Override
            public boolean hasNext() {
                return baseIterator.hasNext();
            }
        };
    }
}
