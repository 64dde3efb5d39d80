package com.pridelor.libbase.statistics.oppo;

import android.content.Context;

public class OppoUserAgentHelper {
    /**
     * The system HTTP user agent, or empty when it is not set.
     */
    public static String getUserAgent(Context context) {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
