package qcom.zhouyou.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request headers in insertion order. A null value marks a header to drop when these headers are
 * merged into the client's common headers.
 */
public class HttpHeaders {
    private final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }

    public Map<String, String> getHeadersMap() {
        return headersMap;
    }

    @Override
    public String toString() {
        return "HttpHeaders{" + headersMap + '}';
    }
}
