/*
 * Asks a store's open API for the newest published version code of a package. getMarketVersionCode
 * checks the credentials and calls queryAppVersion. That method first gets an OAuth
 * client-credentials token through getAccessToken. It then signs the token, a millisecond
 * timestamp, a random nonce and the sorted query parameters with HMAC-SHA256, and sends all four
 * as headers on a GET. Both requests are built on the static BASE_URL, so it must be assigned
 * before any call. Failures are logged and come back as null or -1 instead of being thrown.
 */
package com.pridelor.libbase.appupdate.checker;

import android.text.TextUtils;

import com.pridelor.libbase.appupdate.entity.CredentialConfig;
import com.pridelor.libbase.appupdate.utils.HttpUtils;
import com.pridelor.libbase.qlog.LogHelper;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class OppoVersionChecker {
    private static final String TAG = "OppoVersionChecker";

    // Store open-API host, set by UpdateChecker from the oppo_market_api_url setting.
    static String BASE_URL;

    /**
     * Masks each byte with 0xFF so negative bytes print as two unsigned digits, and left-pads
     * single digits, e.g. -1 gives "ff" and 10 gives "0a"; the result is always twice the input
     * length.
     */
    private static String toHex(byte[] data) {
        int len = data.length;
        StringBuilder sb = new StringBuilder(len * 2);
        for (int i = 0; i < len; i++) {
            String h = Integer.toHexString(0xFF & data[i]);
            if (h.length() == 1) sb.append('0');
            sb.append(h);
        }
        return sb.toString();
    }

    /**
     * Returns fullVersionCode from the "result" object only when its "pkg" equals the requested
     * package; missing credentials, any exception or a mismatched package all give -1.
     */
    public static int getMarketVersionCode(String pkg, CredentialConfig config) {
        try {
            if (TextUtils.isEmpty(config.getAccess_key()) || TextUtils.isEmpty(config.getAccess_secret())) {
                LogHelper.logDebug(TAG, "getMarketVersionCode error : " + "应用层需要手动配置Access_key 和 Access_secret");
                return -1;
            }
            // queryAppVersion returns null on failure, so the following getJSONObject call throws
            // and the catch below turns it into -1.
            JSONObject res = queryAppVersion(config.getAccess_key(), config.getAccess_secret(), pkg);
            JSONObject resultT = res.getJSONObject("result");
            String retPkg = resultT.getString("pkg");
            int versionCode = resultT.getInt("fullVersionCode");
            if (pkg.equals(retPkg)) {
                return versionCode;
            }
        } catch (Throwable e) {
            LogHelper.logDebug(TAG, "getMarketVersionCode error : " + e.getMessage());
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Uses a client-credentials grant with key and secret in the query string and no headers;
     * returns null if the response is empty or any step throws, including a response with no
     * "data" object.
     */
    private static String getAccessToken(String accessKey, String accessSecret) {
        String accessToken = null;
        try {
            String tokenUrl = "/oauth2/v1/token";
            Map<String, String> params = new HashMap<String, String>();
            params.put("client_id", accessKey);
            params.put("client_secret", accessSecret);
            params.put("grant_type", "client_credentials");
            tokenUrl = tokenUrl + "?" + HttpUtils.buildQuery(params);
            String res = HttpUtils.get(BASE_URL + tokenUrl, null);
            if (!TextUtils.isEmpty(res)) {
                JSONObject tokenObj = new JSONObject(res);
                JSONObject dataObj = tokenObj.optJSONObject("data");
                accessToken = dataObj.optString("access_token");
            }
        } catch (Throwable e) {
            LogHelper.logErrorWithThrowable(TAG, "getAccessToken Exception", e);
        }
        return accessToken;
    }

    /**
     * Puts the delimiter only between elements, so a one-element list has no delimiter and an
     * empty list gives "".
     */
    private static String join(List<String> params, String delim) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i));
            if (i != params.size() - 1) {
                sb.append(delim);
            }
        }
        return sb.toString();
    }

    /**
     * Produces the 64-character lowercase hex HMAC-SHA256 of the UTF-8 data, keyed by the UTF-8
     * secret; returns null if any step throws.
     */
    public static String hmacSha256(String data, String keyStr) {
        String sha256_HMAC = null;
        try {
            byte[] keyBytes = keyStr.getBytes(Charset.forName("UTF-8"));
            SecretKeySpec key = new SecretKeySpec(keyBytes, "HmacSHA256");
            Mac sha256_HMAC_T = Mac.getInstance("HmacSHA256");
            sha256_HMAC_T.init(key);
            byte[] mac_data = sha256_HMAC_T.doFinal(data.getBytes(Charset.forName("UTF-8")));
            sha256_HMAC = toHex(mac_data);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return sha256_HMAC;
    }

    /**
     * The signed text is a fixed prefix followed by the params sorted by key, with null values
     * dropped and values unencoded, e.g. token "t", timestamp "1000", nonce "5", {pkg="a.b"} gives
     * "access_token=t&timestamp=1000&nonce=5&pkg=a.b".
     */
    private static String signParams(String accessToken, String timestamp, String nonce, String accessSecret, Map<String, Object> params) {
        List<String> keys = new ArrayList<String>(params.keySet());
        Collections.sort(keys);
        List<String> pairs = new ArrayList<String>();
        for (String k : keys) {
            Object v = params.get(k);
            if (v == null) continue;
            pairs.add(k + "=" + v);
        }
        String params1 = "access_token=" + accessToken + "&" + "timestamp=" + timestamp + "&" + "nonce=" + nonce;
        if (!pairs.isEmpty()) {
            params1 += "&" + join(pairs, "&");
        }
        return hmacSha256(params1, accessSecret);
    }

    /**
     * Returns the parsed response JSON, or null when the token cannot be obtained, the GET returns
     * null or any step throws.
     */
    public static JSONObject queryAppVersion(String accessKey, String accessSecret, String pkg) {
        try {
            String accessToken = getAccessToken(accessKey, accessSecret);
            if (accessToken == null) {
                LogHelper.logError(TAG, "accessToken is null");
                return null;
            }
            long currMillis = System.currentTimeMillis();
            // The nonce is drawn from 0 to 19999 inclusive.
            int rand = new Random().nextInt(20000);
            String timestamp = String.valueOf(currMillis);
            Map<String, Object> params = new HashMap();
            params.put("pkg", pkg);
            // The same timestamp and nonce strings go into the signature and into the headers
            // below, because the signature is computed over exactly these values.
            String sign = signParams(accessToken, timestamp, String.valueOf(rand), accessSecret, params);

            Map<String, String> sendHeaders = new HashMap<>();
            sendHeaders.put("Authorization", accessToken);
            sendHeaders.put("X-Client-Send-Utc-Ms", timestamp);
            sendHeaders.put("X-Api-Sign", sign);
            sendHeaders.put("X-Nonce", String.valueOf(rand));

            // The package name is URL-encoded in the query, while signParams signs its raw value.
            String url = BASE_URL + "/selfupdate/query/version?pkg=" + URLEncoder.encode(pkg, "UTF-8");
            String sendResponse = HttpUtils.get(url, sendHeaders);
            JSONObject res = null;
            if (sendResponse != null)
                res = new JSONObject(sendResponse);
            return res;
        } catch (Throwable e) {
            LogHelper.logErrorWithThrowable(TAG, "queryAppVersion Exception: ", e);
        }
        return null;
    }
}
