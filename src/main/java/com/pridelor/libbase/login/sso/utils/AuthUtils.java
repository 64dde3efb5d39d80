/*
 * Provides the blocking helpers behind the login handlers: fetchUrl performs a GET and reads the
 * body with readStream, and jsonToMap flattens a JSON object into string pairs. Failures are
 * logged rather than thrown, so callers see an empty string or an empty map.
 */
package com.pridelor.libbase.login.sso.utils;

import com.pridelor.libbase.qlog.LogHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 认证器的帮助类
 */
public class AuthUtils {

    private static final String TAG = "AuthUtils";

    /**
     * Adds "\n" after every line, including the last. An IOException ends reading and returns what
     * was read so far. The stream is always closed here.
     */
    public static String readStream(InputStream is) {
        StringBuilder sb = new StringBuilder();
        BufferedReader bReader = new BufferedReader(new InputStreamReader(is));
        String line;
        try {
            while ((line = bReader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            LogHelper.logErrorWithThrowable(TAG, "Error reading stream", e);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                LogHelper.logErrorWithThrowable(TAG, "Error closing InputStream", e);
            }
        }
        return sb.toString();
    }

    /**
     * Any failure, including a bad URL, a connection error or an HTTP error, returns "", which
     * jsonToMap turns into an empty map.
     */
    public static String fetchUrl(String requestUrl) {
        InputStream is = null;
        try {
            URL requestURL = new URL(requestUrl);
            URLConnection connection = requestURL.openConnection();

            connection.connect();
            is = connection.getInputStream();

            return readStream(is);
        } catch (Exception e) {
            LogHelper.logErrorWithThrowable(TAG, "Request failed", e);
            return "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    LogHelper.logErrorWithThrowable(TAG, "Error closing InputStream", e);
                }
            }
        }
    }

    /**
     * Reads only top-level keys and turns each value into a string, so errcode 1 becomes "1" and a
     * nested object becomes its JSON text. A parse error returns an empty map, or a partial one if
     * it happens while copying.
     */
    public static Map<String, String> jsonToMap(String content) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(content);
            for (Iterator<String> iter = json.keys(); iter.hasNext(); ) {
                String key = iter.next();
                String value = "" + json.get(key);
                map.put(key, value);
            }

        } catch (Exception e) {
            LogHelper.logErrorWithThrowable(TAG, "Error jsonToMap", e);
        }
        return map;
    }
}
