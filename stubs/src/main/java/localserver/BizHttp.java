// Stand-in for the maker's API (biz endpoints): request/answer plumbing shared by PayApi, AdApi, StatsApi and LogApi.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridelor.libbase.utils.RequestCipher;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One biz request: the path, the parameters (query, form or JSON body, decrypted with the app's
 * request cipher when the request says isEncrypt=1) and the headers; answers in the API's envelope
 * {"code":600,"message":..,"data":..}, encrypted back when the request was.
 */
final class BizHttp {
    static final Gson GSON = new Gson();
    static final int OK = 600;

    final HttpExchange exchange;
    final String method;
    final String path;
    final Map<String, String> params = new HashMap<>();
    final byte[] body;
    final boolean encrypted;

    BizHttp(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        this.body = readAll(exchange.getRequestBody());
        this.encrypted = "1".equals(exchange.getRequestHeaders().getFirst("isEncrypt"));
        RequestCipher cipher = new RequestCipher();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null && !query.isEmpty()) {
            String plain = URLDecoder.decode(query, "UTF-8");
            if (encrypted && !plain.contains("=")) {
                plain = cipher.decrypt(plain);
            }
            parseForm(plain, false);
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && !"PUT".equals(method)) {
            String text = new String(body, StandardCharsets.UTF_8);
            if (contentType != null && contentType.contains("json")) {
                if (encrypted && !text.trim().startsWith("{")) {
                    text = cipher.decrypt(text);
                }
                parseJson(text);
            } else if (contentType != null && contentType.contains("form")) {
                parseForm(text, true);
            }
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String param(String name) {
        return params.get(name);
    }

    /**
     * The signed-in user, as the app names it in its userId header; empty when signed out.
     */
    String userId() {
        String userId = header("userId");
        return userId == null ? "" : userId;
    }

    void ok(Object data) throws IOException {
        envelope(OK, "success", data);
    }

    void envelope(int code, String message, Object data) throws IOException {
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

    void send(int status, String contentType, byte[] bytes) throws IOException {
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
                    params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        } catch (RuntimeException ignored) {
            // Not JSON: the raw body stays available.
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
