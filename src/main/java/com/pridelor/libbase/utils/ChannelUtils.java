/*
 * Resolves the app's distribution channel name and compares it with a fixed set of store channel
 * strings. getChannel prefers ChannelReader's value and falls back to the QNET_CHANNEL manifest
 * meta-data when that value is null or empty. Every check method resolves the channel again on
 * each call.
 */
package com.pridelor.libbase.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import unnamed.ChannelReader;

public class ChannelUtils {

    private static final String GOOGLE_CHANNEL = "en_google";
    private static final String HUAWEI_CHANNEL = "en_huawei";
    private static final String MI_CHANNEL = "en_mi";
    private static final String OPPO_CHANNEL = "en_oppo";
    private static final String VIVO_CHANNEL = "en_vivo";
    private static final String SAMSUNG_CHANNEL = "en_samsung";

    private static final String TRANSSION_CHANNEL = "en_transsion";

    public static String getChannel(Context context) {
        String channel = ChannelReader.readChannel(context.getApplicationContext());
        if (TextUtils.isEmpty(channel)) {
            // The fallback casts the application context to Application.
            channel = AppUtils.getMetaDataValue((Application) context.getApplicationContext(),
                    "QNET_CHANNEL");
        }
        return channel;
    }

    public static boolean isHuawei(Context context){
        String channel = getChannel(context);
        return HUAWEI_CHANNEL.equals(channel);
    }

    public static boolean isKnownChannel(Context context){
        String channel = getChannel(context);
        // Matching is exact and case-sensitive, and a null channel matches none of the seven
        // names.
        return GOOGLE_CHANNEL.equals(channel) || HUAWEI_CHANNEL.equals(channel) ||
            MI_CHANNEL.equals(channel) || OPPO_CHANNEL.equals(channel)
            || VIVO_CHANNEL.equals(channel) || SAMSUNG_CHANNEL.equals(channel)
            ||TRANSSION_CHANNEL.equals(channel);
    }

    public static boolean isGoogle(Context context) {
        String channel = getChannel(context);
        return GOOGLE_CHANNEL.equals(channel);
    }
}
