package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pridelor.libbase.R;
import com.pridelor.libbase.qlog.QLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import qcom.zhouyou.http.model.HttpHeaders;

/**
 * The app's HTTP client: requests go, on a worker thread, through the added interceptors, then
 * (per attempt, with retries on connection failures) through the network interceptors to
 * HttpURLConnection; answers come back to the callbacks on the main thread. Relative paths are
 * resolved against the api_base_url setting.
 */
public class HttpClient {
    private static final String TAG = "HttpClient";
    private static final long RETRY_DELAY_MS = 500;
    private static final String JSON_TYPE = "application/json; charset=utf-8";
    private static final String FORM_TYPE = "application/x-www-form-urlencoded";
    private static final HttpClient INSTANCE = new HttpClient();
    private static String baseUrl;

    public interface ApiErrorListener {
        void onApiError(ApiException exception);
    }

    private interface ProgressListener {
        void onProgress(long current, long total);
    }

    private final List<Interceptor> interceptors = new ArrayList<>();
    private final List<Interceptor> networkInterceptors = new ArrayList<>();
    private final HttpHeaders commonHeaders = new HttpHeaders();
    /** Last good answer per request, for MODE_FIRST_REMOTE. */
    private final Map<String, String> answerCache = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "HttpClient");
        thread.setDaemon(true);
        return thread;
    });
    private String appKey;
    private boolean debug;
    private String debugTag = TAG;
    private volatile ApiErrorListener apiErrorListener;

    public static void init(Context context) {
        baseUrl = context.getString(R.string.api_base_url);
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public static ApiRequest2<?> getInstance(String path) {
        return get(path);
    }

    @SuppressWarnings("rawtypes")
    public static ApiRequest2<?> get(String path) {
        return new ApiRequest2(path, "GET");
    }

    public static ApiRequest2<?> request(String path) {
        return get(path);
    }

    public static ApiRequest2<?> newRequest(String path) {
        return get(path);
    }

    public static PostRequest post(String path) {
        return new PostRequest(path);
    }

    public static PostRequest createRequest(String path) {
        return post(path);
    }

    public static UploadRequest upload(String url) {
        return new UploadRequest(url);
    }

    public static void cancel(RequestHandle handle) {
        if (handle != null) {
            handle.cancel();
        }
    }

    public HttpClient debug(String tag, boolean debug) {
        this.debugTag = tag;
        this.debug = debug;
        return this;
    }

    /**
     * Sent with every request as the "appKey" header.
     */
    public HttpClient setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public synchronized HttpClient addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public synchronized HttpClient addNetworkInterceptor(Interceptor interceptor) {
        networkInterceptors.add(interceptor);
        return this;
    }

    /**
     * Merges the headers into the common headers; a null value removes that header.
     */
    public HttpClient addCommonHeaders(HttpHeaders headers) {
        synchronized (commonHeaders) {
            for (Map.Entry<String, String> entry : headers.getHeadersMap().entrySet()) {
                if (entry.getValue() == null) {
                    commonHeaders.getHeadersMap().remove(entry.getKey());
                } else {
                    commonHeaders.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return this;
    }

    public HttpClient addHeaders(HttpHeaders headers) {
        return addCommonHeaders(headers);
    }

    public HttpClient setCommonHeaders(HttpHeaders headers) {
        return addCommonHeaders(headers);
    }

    public HttpClient setHeaders(HttpHeaders headers) {
        return addCommonHeaders(headers);
    }

    public HttpHeaders getCommonHeaders() {
        synchronized (commonHeaders) {
            HttpHeaders copy = new HttpHeaders();
            copy.put(commonHeaders);
            return copy;
        }
    }

    public void setApiErrorListener(ApiErrorListener listener) {
        this.apiErrorListener = listener;
    }

    <T> RequestHandle enqueue(ApiRequest<?> apiRequest, ApiCallback<?, T> callback) {
        RequestHandle handle = new RequestHandle();
        handle.setFuture(executor.submit(() -> {
            String cacheKey = apiRequest.method + " " + apiRequest.url + " " + apiRequest.params + " " + apiRequest.jsonBody;
            try {
                String body;
                try {
                    body = send(apiRequest, buildRequest(apiRequest), null);
                    if (apiRequest.mode == ApiRequest.MODE_FIRST_REMOTE) {
                        answerCache.put(cacheKey, body);
                    }
                } catch (IOException e) {
                    String cached = apiRequest.mode == ApiRequest.MODE_FIRST_REMOTE ? answerCache.get(cacheKey) : null;
                    if (cached == null) {
                        throw new ApiException(ApiException.NETWORK_ERROR, String.valueOf(e.getMessage()), e);
                    }
                    body = cached;
                }
                T data = callback.parse(body);
                post(handle, () -> callback.getCallback().onSuccess(data));
            } catch (ApiException e) {
                fail(handle, callback, e);
            } catch (RuntimeException e) {
                fail(handle, callback, new ApiException(ApiException.PARSE_ERROR, e.toString(), e));
            }
        }));
        return handle;
    }

    private void fail(RequestHandle handle, ApiCallback<?, ?> callback, ApiException e) {
        ApiErrorListener listener = apiErrorListener;
        post(handle, () -> {
            if (listener != null) {
                listener.onApiError(e);
            }
            callback.getCallback().onError(e);
        });
    }

    RequestHandle upload(UploadRequest uploadRequest, HttpCallback<String> callback) {
        RequestHandle handle = new RequestHandle();
        post(handle, callback::onStart);
        handle.setFuture(executor.submit(() -> {
            try {
                String body = send(uploadRequest, buildUploadRequest(uploadRequest),
                        (current, total) -> post(handle, () -> callback.onProgress(current, total, false)));
                post(handle, () -> callback.onSuccess(body));
            } catch (IOException e) {
                ApiException error = new ApiException(ApiException.NETWORK_ERROR, String.valueOf(e.getMessage()), e);
                post(handle, () -> callback.onFailure(error));
            } catch (ApiException e) {
                post(handle, () -> callback.onFailure(e));
            }
        }));
        return handle;
    }

    private void post(RequestHandle handle, Runnable runnable) {
        mainHandler.post(() -> {
            if (!handle.isCancelled()) {
                runnable.run();
            }
        });
    }

    /**
     * Runs the interceptors and the call; the answer text of a 2xx answer, else an ApiException
     * with the HTTP status.
     */
    private String send(ApiRequest<?> apiRequest, HttpRequest request, ProgressListener progress)
            throws IOException, ApiException {
        List<Interceptor> appChain;
        List<Interceptor> networkChain;
        synchronized (this) {
            appChain = new ArrayList<>(interceptors);
            networkChain = new ArrayList<>(networkInterceptors);
        }
        Interceptor.Chain retrying = new RealChain(appChain, 0, request, req -> {
            IOException last = null;
            for (int attempt = 0; attempt <= Math.max(0, apiRequest.retryCount); attempt++) {
                if (attempt > 0) {
                    try {
                        Thread.sleep(RETRY_DELAY_MS);
                    } catch (InterruptedException e) {
                        throw new IOException("canceled", e);
                    }
                }
                try {
                    return new RealChain(networkChain, 0, req, r -> call(apiRequest, r, progress)).proceed(req);
                } catch (IOException e) {
                    last = e;
                }
            }
            throw last;
        });
        HttpResponse response = retrying.proceed(request);
        ResponseBody responseBody = response.body();
        String body = responseBody == null ? "" : responseBody.string();
        if (debug) {
            QLog.d(debugTag, response.request().method() + " " + response.request().url() + " -> " + response.code() + " " + body);
        }
        if (response.code() < 200 || response.code() >= 300) {
            throw new ApiException(response.code(), "HTTP " + response.code());
        }
        return body;
    }

    private HttpResponse call(ApiRequest<?> apiRequest, HttpRequest request, ProgressListener progress) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url()).openConnection();
        try {
            connection.setConnectTimeout((int) apiRequest.connectTimeout);
            connection.setReadTimeout((int) Math.max(apiRequest.readTimeout, apiRequest.writeTimeout));
            connection.setRequestMethod(request.method());
            for (Map.Entry<String, String> header : request.headers().entrySet()) {
                if (header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                byte[] bytes = requestBody.bytes();
                if (requestBody.contentType() != null) {
                    connection.setRequestProperty("Content-Type", requestBody.contentType().toString());
                }
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    for (int off = 0; off < bytes.length; off += 8192) {
                        out.write(bytes, off, Math.min(8192, bytes.length - off));
                        if (progress != null) {
                            progress.onProgress(Math.min(off + 8192, bytes.length), bytes.length);
                        }
                    }
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] bytes = in == null ? new byte[0] : readAll(in);
            String contentType = connection.getContentType();
            return new HttpResponse.Builder()
                    .request(request)
                    .code(code)
                    .body(ResponseBody.create(MediaType.parse(contentType == null ? "text/plain" : contentType), bytes))
                    .build();
        } finally {
            connection.disconnect();
        }
    }

    private HttpRequest buildRequest(ApiRequest<?> apiRequest) {
        HttpRequest.Builder builder = newBuilder();
        for (Map.Entry<String, String> header : apiRequest.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        String url = resolve(apiRequest.url);
        if ("GET".equals(apiRequest.method)) {
            String query = encode(apiRequest.params);
            builder.url(query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query).get();
        } else if (apiRequest.jsonBody != null) {
            builder.url(url).post(RequestBody.create(MediaType.parse(JSON_TYPE), apiRequest.jsonBody));
        } else {
            builder.url(url).post(RequestBody.create(MediaType.parse(FORM_TYPE), encode(apiRequest.params)));
        }
        return builder.build();
    }

    private HttpRequest buildUploadRequest(UploadRequest uploadRequest) throws IOException {
        String boundary = "----HttpClient" + UUID.randomUUID();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Map.Entry<String, String> param : uploadRequest.params.entrySet()) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
                    + "\"\r\n\r\n" + param.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        File file = uploadRequest.getFile();
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.getName()
                + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        try (InputStream in = new FileInputStream(file)) {
            body.write(readAll(in));
        }
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return newBuilder()
                .url(resolve(uploadRequest.url))
                .post(RequestBody.create(MediaType.parse("multipart/form-data; boundary=" + boundary), body.toByteArray()))
                .build();
    }

    private HttpRequest.Builder newBuilder() {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        synchronized (commonHeaders) {
            for (Map.Entry<String, String> header : commonHeaders.getHeadersMap().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (appKey != null) {
            builder.header("appKey", appKey);
        }
        return builder;
    }

    private static String resolve(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = baseUrl == null ? "" : baseUrl;
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }

    private static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private interface Call {
        HttpResponse call(HttpRequest request) throws IOException;
    }

    private static class RealChain implements Interceptor.Chain {
        private final List<Interceptor> interceptors;
        private final int index;
        private final HttpRequest request;
        private final Call terminal;

        RealChain(List<Interceptor> interceptors, int index, HttpRequest request, Call terminal) {
            this.interceptors = interceptors;
            this.index = index;
            this.request = request;
            this.terminal = terminal;
        }

        @Override
        public HttpRequest request() {
            return request;
        }

        @Override
        public HttpResponse proceed(HttpRequest request) throws IOException {
            if (index < interceptors.size()) {
                return interceptors.get(index).intercept(new RealChain(interceptors, index + 1, request, terminal));
            }
            return terminal.call(request);
        }
    }
}
