/*
 * Starts the member info, goPay and banner requests one after another, each on a new PayApi and
 * with no caller callback, so the results land only in PayConfigManager.
 */
package com.pridelor.libbase.paylibrary;

public class PayPrefetcher {
    public interface PrefetchCallback {
        void onFinished();
    }
    private static void loadPayConfig() {
        new PayApi().fetchPayConfigSilently();
    }

    public static void prefetchAll(PrefetchCallback callback) {
        loadPayConfig();
        loadGoPay();
        loadBanner();
    }

    private static void loadGoPay() {
        new PayApi().fetchGoPaySilently();
    }

    private static void loadBanner() {
        new PayApi().fetchBanner();
    }

}
