// Stand-in for the maker's ad and remote-config API: one in-memory ad config with house ads, the app config and the banners.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ad/gormore/config (ad switch and slots), ad/white/app/config (review rules, push list),
 * ad/client/review/device/push and ad/app/store/device/submit (recorded), ad/operation/model
 * (always the normal model: no trial), screencorder/getConfig and screencorder/bannerInfo.
 */
public final class AdApi implements HttpHandler {
    public static final List<String> PATHS = Collections.unmodifiableList(Arrays.asList("/ad/", "/screencorder/getConfig", "/screencorder/bannerInfo"));

    /** Slots the app's screens ask for. */
    static final List<String> SLOTS = Arrays.asList("native_01", "native_02", "native_03", "banner_03", "start_record",
            "save_common", "video_edit", "icon_open_app_first", "icon_open_app_other", "background_to_foreground", "secondary_page");

    private static volatile boolean showAds = true;
    private static volatile String hidesSwitch = "";
    private static final List<Map<String, String>> DEVICE_REPORTS = new CopyOnWriteArrayList<>();

    /** For tests: turns the server's global ad switch on or off. */
    public static void setShowAds(boolean show) {
        showAds = show;
    }

    /** For tests: the app functions screencorder/getConfig names as hidden (comma-joined keys). */
    public static void setHidesSwitch(String keys) {
        hidesSwitch = keys;
    }

    /** Device reports received (review device push, app store device submit). */
    public static List<Map<String, String>> deviceReports() {
        return new ArrayList<>(DEVICE_REPORTS);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        BizHttp http = new BizHttp(exchange);
        switch (http.path) {
            case "/ad/gormore/config":
                http.ok(adConfig(exchange));
                break;
            case "/ad/white/app/config": {
                Map<String, Object> white = new HashMap<>();
                white.put("adReviewRules", new HashMap<String, String>());
                white.put("pushList", new ArrayList<String>());
                http.ok(white);
                break;
            }
            case "/ad/client/review/device/push":
            case "/ad/app/store/device/submit": {
                Map<String, String> report = new HashMap<>(http.params);
                report.put("path", http.path);
                DEVICE_REPORTS.add(report);
                http.ok("");
                break;
            }
            case "/ad/operation/model": {
                Map<String, Object> model = new HashMap<>();
                model.put("operatingModel", "normal");
                http.ok(model);
                break;
            }
            case "/screencorder/getConfig": {
                Map<String, Object> config = new HashMap<>();
                config.put("hidesSwitch", hidesSwitch);
                config.put("icpCode", "");
                config.put("openUploadPic", false);
                config.put("uploadMinDur", 0);
                config.put("intervals", 30);
                http.ok(config);
                break;
            }
            case "/screencorder/bannerInfo": {
                Map<String, String> banner = new HashMap<>();
                banner.put("imgUrl", LocalBase.url(exchange, "static/banner_03.png"));
                banner.put("url", LocalBase.url(exchange, "vip/page"));
                Map<String, Object> banners = new HashMap<>();
                banners.put("banner_03", Collections.singletonList(banner));
                http.ok(banners);
                break;
            }
            default:
                http.envelope(404, "not found: " + http.path, null);
        }
    }

    private static Map<String, Object> adConfig(HttpExchange exchange) {
        Map<String, Object> slots = new LinkedHashMap<>();
        for (String slot : SLOTS) {
            Map<String, String> ad = new HashMap<>();
            ad.put("type", "1");
            ad.put("title", "Placeholder ad");
            ad.put("subTitle", slot);
            ad.put("imageUrl", LocalBase.url(exchange, "static/ad_" + slot + ".png"));
            ad.put("adLink", LocalBase.url(exchange, "ad/page/" + slot));
            Map<String, Object> info = new HashMap<>();
            info.put("status", true);
            info.put("customAdCollection", Collections.singletonList(ad));
            slots.put(slot, info);
        }
        Map<String, Object> config = new HashMap<>();
        config.put("showAds", showAds);
        config.put("adSlotInfoHashMap", slots);
        return config;
    }
}
