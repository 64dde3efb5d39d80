/*
 * Fetches an access token and then a ticket from the endpoints under the wx_api_base_url string
 * resource. Both are cached in WXTokenCache with the returned lifetime, and each method returns a
 * cached value first when one exists. fetchTicket calls fetchAccessToken to get the token it
 * sends. Both run synchronously through AuthUtils.fetchUrl.
 */
package com.pridelor.libbase.login.utils;

import android.text.TextUtils;

import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.cache.WXTokenCache;
import com.pridelor.libbase.login.sso.SsoConfig;
import com.pridelor.libbase.login.sso.utils.AuthUtils;

import java.util.Map;

public class WxSignUtils {

    public static String fetchAccessToken(String appid, String appsecret) {
        String token = WXTokenCache.getAccessToken();
        // Any non-null cached token short-circuits the request; deciding expiry is left to
        // WXTokenCache.
        if (token != null) {
            return token;
        }

        String url = SsoConfig.getInstance().getAppContext().getString(R.string.wx_api_base_url) + "cgi-bin/token?grant_type=client_credential&appid=" + appid + "&secret=" + appsecret;
        String json = AuthUtils.fetchUrl(url);
        Map<String, String> map = AuthUtils.jsonToMap(json);

        // A reply without access_token, such as an error reply, returns null and caches nothing.
        if (!map.containsKey("access_token")) {
            return null;
        }

        token = map.get("access_token");

        String expiresIn = map.get("expires_in");
        // Without expires_in the token is returned but not cached, so the next call fetches again;
        // a non-numeric value makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(expiresIn)) {
            WXTokenCache.saveAccessToken(token, Integer.parseInt(expiresIn));
        }
        return token;
    }

    public static String fetchTicket(String appid, String appsecret) {
        String ticket = WXTokenCache.getTicket();
        if (ticket != null) {
            return ticket;
        }

        String token = fetchAccessToken(appid, appsecret);
        if (token == null) {
            // 获取token失败时，清除Token缓存
            WXTokenCache.saveAccessToken(null, 0);
            return null;
        }

        String url = SsoConfig.getInstance().getAppContext().getString(R.string.wx_api_base_url) + "cgi-bin/ticket/getticket?access_token=" + token + "&type=2";
        String json = AuthUtils.fetchUrl(url);
        Map<String, String> map = AuthUtils.jsonToMap(json);
        // A reply without a ticket also clears the cached token, so the next call requests a fresh
        // token before retrying.
        if (!map.containsKey("ticket")) {
            WXTokenCache.saveAccessToken(null, 0);
            return null;
        }

        ticket = map.get("ticket");

        String expiresIn = map.get("expires_in");
        // As with the token, a missing expires_in leaves the ticket uncached and a non-numeric one
        // throws NumberFormatException.
        if (!TextUtils.isEmpty(expiresIn)) {
            WXTokenCache.saveTicket(ticket, Integer.parseInt(expiresIn));
        }
        return ticket;
    }
}
