// Stand-in for the privacy-policy config host: answers the current privacy policy version, which a test may change.
package localserver;

import com.sun.net.httpserver.HttpServer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * /privacy/update/getConfig: the privacy policy's current version and whether users must agree
 * to it again (read by com.pridelor.libbase.privacy.ConfigFetchThread).
 */
public final class AppApi {
    private static volatile int privacyVersion = 1;
    private static volatile int renewPrivacy = 0;
    private static volatile String updatedTime = "2024-01-01";
    private static volatile String updateDesc = "";

    private AppApi() {
    }

    public static void register(HttpServer server) {
        server.createContext("/privacy/update/getConfig", exchange -> {
            LocalServer.Call call = new LocalServer.Call(exchange);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("renewPrivacy", renewPrivacy);
            data.put("updatedTime", updatedTime);
            data.put("title", "Privacy Policy");
            data.put("updateDesc", updateDesc);
            data.put("privacyVersion", String.valueOf(privacyVersion));
            call.ok(data);
        });
    }

    /**
     * For tests: publish a new privacy policy version that users must agree to again.
     */
    public static void publishPrivacyUpdate(int version, String time, String description) {
        privacyVersion = version;
        updatedTime = time;
        updateDesc = description;
        renewPrivacy = 1;
    }
}
