// Stand-in for the maker's HTTP API and every other outside host: one local HTTP server per JVM that each area's <Area>Api fills with endpoints.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridelor.libbase.utils.RequestCipher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The local server on localhost, port 18080 (system property {@code localserver.port} overrides; 0
 * picks a free port). {@link #start()} starts it once per JVM and returns the base URL
 * ("http://localhost:18080/"), which is what the app's {@code api_base_url} setting points at.
 *
 * <p>Registering endpoints: an area writes {@code localserver/<Area>Api.java} with
 * {@code public static void register(HttpServer server)}, which adds
 * {@code server.createContext(pathPrefix, handler)} for each of its paths, and adds one line
 * {@code <Area>Api.register(server);} to {@link #registerAll}. The server picks the longest
 * matching prefix; anything no area claims gets 404 in the API's envelope.
 *
 * <p>Handlers may use {@link Call}: it reads the parameters of a request (query, form, or JSON
 * body), undoing the app's request cipher when the request carries the header isEncrypt=1 (the
 * app then encrypts GET queries and JSON bodies and decrypts every answer), and answers in the
 * API's envelope {"code":600,"message":..,"data":..}, encrypted back when the request was.
 */
public final class LocalServer {
    public static final int DEFAULT_PORT = 18080;

    private static HttpServer server;
    private static String baseUrl;

    private LocalServer() {
    }

    public static synchronized String start() {
        if (baseUrl != null) {
            return baseUrl;
        }
        int port = Integer.getInteger("localserver.port", DEFAULT_PORT);
        // Another test run on this machine may hold the port for a while: wait for it.
        for (int attempt = 0; server == null; attempt++) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (IOException e) {
                if (attempt >= 600) {
                    throw new IllegalStateException("local server cannot listen on port " + port, e);
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException interrupted) {
                    throw new IllegalStateException(interrupted);
                }
            }
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "LocalServer");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", exchange -> new Call(exchange).envelope(404, "no such endpoint: " + exchange.getRequestURI().getPath(), null));
        registerAll(server);
        server.start();
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    /**
     * Stops the server and drops its state with it (the test runner does after each test, whose
     * app has a server of its own).
     */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            baseUrl = null;
        }
    }

    /**
     * The base URL once started, else null.
     */
    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /**
     * One line per area.
     */
    private static void registerAll(HttpServer server) {
        BizApi.register(server);
        AppApi.register(server);
        AccountApi.register(server);
    }

    /**
     * One request to a handler, with the helpers to read it and to answer.
     */
    public static final class Call {
        private static final Gson GSON = new Gson();

        public final HttpExchange exchange;
        public final String method;
        public final String path;
        /** Query, form and top-level JSON fields, decrypted. */
        public final Map<String, String> params = new LinkedHashMap<>();
        /** The request body as text, decrypted when it was an encrypted JSON body. */
        public final String body;
        public final boolean encrypted;

        public Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getRawPath();
            this.encrypted = "1".equals(exchange.getRequestHeaders().getFirst("isEncrypt"));
            RequestCipher cipher = new RequestCipher();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null && !query.isEmpty()) {
                if (encrypted && "GET".equals(method)) {
                    // The app decodes the query, then encrypts it whole: decrypting gives plain "k=v&k2=v2".
                    parseForm(cipher.decrypt(URLDecoder.decode(query, "UTF-8")), false);
                } else {
                    parseForm(query, true);
                }
            }
            String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.contains("json") && !text.isEmpty()) {
                if (encrypted) {
                    text = cipher.decrypt(text);
                }
                parseJson(text);
            } else if (contentType != null && contentType.contains("x-www-form-urlencoded")) {
                parseForm(text, true);
            }
            this.body = text;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String param(String name) {
            return params.get(name);
        }

        public void ok(Object data) throws IOException {
            envelope(600, "success", data);
        }

        public void envelope(int code, String message, Object data) throws IOException {
            JsonObject answer = new JsonObject();
            answer.addProperty("code", code);
            answer.addProperty("message", message);
            answer.add("data", data == null ? null : GSON.toJsonTree(data));
            String text = GSON.toJson(answer);
            if (encrypted) {
                text = new RequestCipher().encrypt(text);
            }
            send(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public void send(int status, String contentType, byte[] bytes) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            exchange.close();
        }

        private void parseForm(String text, boolean decode) throws IOException {
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(decode ? URLDecoder.decode(key, "UTF-8") : key, decode ? URLDecoder.decode(value, "UTF-8") : value);
            }
        }

        private void parseJson(String text) {
            try {
                JsonElement element = JsonParser.parseString(text);
                if (element.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                        JsonElement value = entry.getValue();
                        params.put(entry.getKey(), value.isJsonNull() ? null
                                : value.isJsonPrimitive() ? value.getAsString() : value.toString());
                    }
                }
            } catch (RuntimeException ignored) {
                // Not a JSON object: the body text stays available.
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
