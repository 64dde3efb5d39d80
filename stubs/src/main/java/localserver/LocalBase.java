// Stand-in for the maker's API (biz endpoints): builds links back to this local server.
package localserver;

import com.sun.net.httpserver.HttpExchange;

final class LocalBase {
    /** An absolute URL on the server that received the exchange. */
    static String url(HttpExchange exchange, String relativePath) {
        return "http://localhost:" + exchange.getLocalAddress().getPort() + "/" + relativePath;
    }
}
