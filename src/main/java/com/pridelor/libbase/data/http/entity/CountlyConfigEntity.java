package com.pridelor.libbase.data.http.entity;

/**
 * Answer of the stats getConfig call: whether events and page views are reported.
 */
public class CountlyConfigEntity {
    private boolean report;
    private boolean reportPage;

    public boolean isReport() {
        return report;
    }

    public boolean isReportPage() {
        return reportPage;
    }

    @Override
    public String toString() {
        return "CountlyConfigEntity{report=" + report + ", reportPage=" + reportPage + "}";
    }
}
