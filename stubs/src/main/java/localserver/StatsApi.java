// Stand-in for the analytics collector: stores every count request, device report and config read in memory.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * /stats/i (count SDK sessions, events and user details), /stats/v1/getConfig (report switches),
 * /stats/v1/vivo/callback, /stats/v1/device/push, /stats/v1/device/add, /stats/v1/device/oppo/add.
 */
public final class StatsApi implements HttpHandler {
    public static final List<String> PATHS = Collections.singletonList("/stats/");

    private static final List<Map<String, String>> REQUESTS = new CopyOnWriteArrayList<>();
    private static volatile boolean report = true;
    private static volatile boolean reportPage = true;

    /** Every request received, with its parameters and "path". */
    public static List<Map<String, String>> requests() {
        return new ArrayList<>(REQUESTS);
    }

    /** The count requests whose events JSON holds an event with this key. */
    public static List<Map<String, String>> requestsWithEvent(String key) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> request : REQUESTS) {
            String events = request.get("events");
            if (events != null && events.contains("\"key\":\"" + key + "\"")) {
                found.add(request);
            }
        }
        return found;
    }

    /** For tests: the switches /stats/v1/getConfig answers. */
    public static void setReportSwitches(boolean reportEvents, boolean reportPages) {
        report = reportEvents;
        reportPage = reportPages;
    }

    public static void reset() {
        REQUESTS.clear();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        BizHttp http = new BizHttp(exchange);
        Map<String, String> request = new HashMap<>(http.params);
        request.put("path", http.path);
        REQUESTS.add(request);
        switch (http.path) {
            case "/stats/i":
                http.send(200, "application/json", "{\"result\":\"Success\"}".getBytes());
                break;
            case "/stats/v1/getConfig": {
                Map<String, Object> config = new HashMap<>();
                config.put("report", report);
                config.put("reportPage", reportPage);
                http.ok(config);
                break;
            }
            case "/stats/v1/vivo/callback":
            case "/stats/v1/device/push":
            case "/stats/v1/device/add":
            case "/stats/v1/device/oppo/add":
                http.ok("");
                break;
            default:
                http.envelope(404, "not found: " + http.path, null);
        }
    }
}
