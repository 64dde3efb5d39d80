// Stand-in for the maker's API (biz endpoints): registers the pay, ad, stats and log handlers on the local HTTP server.
package localserver;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.util.List;

/**
 * The biz endpoints are com.sun.net.httpserver handlers, each for a few path prefixes; the server
 * picks the longest matching prefix, so they live beside a catch-all "/" context.
 */
public final class BizApi {
    private BizApi() {
    }

    public static void register(HttpServer server) {
        add(server, PayApi.PATHS, new PayApi());
        add(server, AdApi.PATHS, new AdApi());
        add(server, StatsApi.PATHS, new StatsApi());
        add(server, LogApi.PATHS, new LogApi());
    }

    private static void add(HttpServer server, List<String> paths, HttpHandler handler) {
        for (String path : paths) {
            server.createContext(path, handler);
        }
    }
}
