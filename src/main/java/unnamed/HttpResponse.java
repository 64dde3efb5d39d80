package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTTP response as the client's interceptors see it: the request it answers, status code,
 * headers and body.
 */
public final class HttpResponse {
    private final HttpRequest request;
    private final int code;
    private final Map<String, String> headers;
    private final ResponseBody body;

    private HttpResponse(Builder builder) {
        this.request = builder.request;
        this.code = builder.code;
        this.headers = new LinkedHashMap<>(builder.headers);
        this.body = builder.body;
    }

    public HttpRequest request() {
        return request;
    }

    public int code() {
        return code;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public Map<String, String> headers() {
        return headers;
    }

    public ResponseBody body() {
        return body;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.request = request;
        builder.code = code;
        builder.headers.putAll(headers);
        builder.body = body;
        return builder;
    }

    public static final class Builder {
        private HttpRequest request;
        private int code;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private ResponseBody body;

        public Builder request(HttpRequest request) {
            this.request = request;
            return this;
        }

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder body(ResponseBody body) {
            this.body = body;
            return this;
        }

        public HttpResponse build() {
            return new HttpResponse(this);
        }
    }
}
