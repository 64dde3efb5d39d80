/*
 * Fetches the latest version of a package from a store API whose address is held in the static
 * ONLINE_VERSION_URL. queryOnlineVersion serializes the package name as key-sorted JSON (bizParam)
 * and signs account, bizParam and timestamp in key order with HMAC-SHA256 hex. It posts them with
 * the signature as a JSON body and turns the reply's "data" into a VersionInfo, throwing on any
 * failure. getVersionCodeFromMarket wraps this and reports any failure as -1.
 */
package com.pridelor.libbase.appupdate.checker;

import android.util.Log;

import com.pridelor.libbase.appupdate.entity.CredentialConfig;
import com.pridelor.libbase.appupdate.utils.HttpUtils;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class VivoVersionChecker {

    private static final String TAG = "VivoUpdateCheckerHttp";

    // Store open-API address, set by UpdateChecker from the vivo_market_api_url setting.
    static String ONLINE_VERSION_URL;

    /**
     * Throws when the response is null or empty, or when its "code" is not 0; otherwise returns
     * the "data" object's version fields.
     */
    public static VersionInfo queryOnlineVersion(String packageName, String account, String accessSecret) throws Exception {
        long timestamp = System.currentTimeMillis();


        Map bizParamsMap = new HashMap();
        bizParamsMap.put("packageName", packageName);
        String bizParam = toJsonString(bizParamsMap);

        // The TreeMap orders the signed pairs as account, bizParam, timestamp, e.g. account "a",
        // timestamp 1000 and package "p" sign
        // "account=a&bizParam={"packageName":"p"}&timestamp=1000".
        Map<String, Object> signMap = new TreeMap<>();
        signMap.put("account", account);
        signMap.put("timestamp", timestamp);
        signMap.put("bizParam", bizParam);
        String signStr = buildSignString(signMap);
        String sign = hmacSha256Hex(signStr, accessSecret);
        // ----- 3. 构造请求体 -----
        Map<String, Object> body = new HashMap<>();
        body.put("account", account);
        body.put("timestamp", timestamp);
        // bizParam is sent as a nested JSON object built from the same entries, while its string
        // form is what was signed.
        body.put("bizParam", new JSONObject(new TreeMap<>(bizParamsMap)));
        body.put("sign", sign);

        Map<String, String> headers = Collections.singletonMap("Content-Type",
                "application/json;charset=UTF-8");

        // ----- 4. 调用公共方法 -----
        String resp = HttpUtils.postJson(ONLINE_VERSION_URL, body, headers);

        // ----- 5. 解析返回的 JSON -----
        if (resp == null || resp.isEmpty()) {
            throw new RuntimeException("Empty response from server");
        }
        JSONObject root = new JSONObject(resp);
        // A missing "code" defaults to -1 and is treated as an API error.
        int code = root.optInt("code", -1);
        if (code != 0) {
            String msg = root.optString("msg");
            throw new RuntimeException("API error: code=" + code + ", msg=" + msg);
        }
        JSONObject data = root.getJSONObject("data");
        String versionName = data.optString("versionName", "");
        // A missing versionCode yields -1, the same value the wrapper uses for failure.
        int versionCode = data.optInt("versionCode", -1);
        return new VersionInfo(versionName, versionCode, data);
    }

    /*==================== 内部工具方法 ====================*/

    private static String hmacSha256Hex(String content, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec keySpec = new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
            mac.init(keySpec);
            byte[] bytes = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            // "%02x" formats a negative byte as its unsigned value, so -1 becomes "ff".
            for (byte b : bytes) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Throwable e) {
            throw new RuntimeException("HMAC-SHA256 sign error", e);
        }
    }

    /**
     * Signs with the config's account and access secret; any exception, including an API error or
     * empty reply, is logged and gives -1.
     */
    public static int getVersionCodeFromMarket(String pkg, CredentialConfig config) {
        try {
            VersionInfo verInfo = queryOnlineVersion(pkg, config.getAccount(), config.getAccess_secret());
            return verInfo.versionCode;
        } catch (Throwable e) {
            Log.d(TAG, "getVersionCodeFromMarket error : " + e.getMessage());
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * JSON字符串生成（字典序排序）
     */
    private static String toJsonString(Map<String, String> params) {
        // Copying into a TreeMap fixes the key order, so the same params always serialize to the
        // same signed text.
        Map<String, String> sorted = new TreeMap<>(params);
        JSONObject jo = new JSONObject(sorted);
        return jo.toString();
    }

    private static String buildSignString(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Skips any "sign" entry and null values; pairs follow the map's iteration order,
            // which is key order because the caller passes a TreeMap.
            if ("sign".equals(e.getKey()) || e.getValue() == null) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    /* ===== 返回对象 ===== */
    public static final class VersionInfo {
        public final String versionName;
        public final int versionCode;
        public final JSONObject data;

        public VersionInfo(String versionName, int versionCode, JSONObject data) {
            this.versionName = versionName;
            this.versionCode = versionCode;
            this.data = data;
        }

        @Override
        public String toString() {
            return "VersionInfo{name=" + versionName + ", code=" + versionCode + "}";
        }
    }
}
