package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import qcom.zhouyou.http.model.HttpParams;

/**
 * One API call being set up: address, parameters, body, timeouts (ms), retries and cache mode.
 * Every setter returns the request itself; execute sends it through HttpClient.
 */
@SuppressWarnings("unchecked")
public class ApiRequest<R extends ApiRequest<R>> {
    /** No cache: a failed call fails. */
    public static final int MODE_NO_CACHE = 0;
    /** Remote first: when the call fails, the last good answer to the same request is used. */
    public static final int MODE_FIRST_REMOTE = 1;

    private static final long DEFAULT_TIMEOUT = 60_000L;
    private static final int DEFAULT_RETRY_COUNT = 3;

    final String url;
    final String method;
    final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    String jsonBody;
    long connectTimeout = DEFAULT_TIMEOUT;
    long readTimeout = DEFAULT_TIMEOUT;
    long writeTimeout = DEFAULT_TIMEOUT;
    int retryCount = DEFAULT_RETRY_COUNT;
    int mode = MODE_NO_CACHE;

    ApiRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public R addParam(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        return addParam(key, value);
    }

    public R params(HttpParams httpParams) {
        params.putAll(httpParams.getUrlParamsMap());
        return (R) this;
    }

    public R params(Map<String, String> map) {
        params.putAll(map);
        return (R) this;
    }

    /**
     * Sends the string as the JSON body.
     */
    public R upJson(String json) {
        this.jsonBody = json;
        return (R) this;
    }

    public R setBody(String json) {
        return upJson(json);
    }

    /**
     * Marks the call as one the server must authorise (header "auth").
     */
    public R setAuth(boolean auth) {
        headers.put("auth", String.valueOf(auth));
        return (R) this;
    }

    public R setMode(int mode) {
        this.mode = mode;
        return (R) this;
    }

    public R setCacheEnabled(boolean enabled) {
        return setMode(enabled ? MODE_FIRST_REMOTE : MODE_NO_CACHE);
    }

    public R connectTimeout(long millis) {
        this.connectTimeout = millis;
        return (R) this;
    }

    public R readTimeout(long millis) {
        this.readTimeout = millis;
        return (R) this;
    }

    public R writeTimeout(long millis) {
        this.writeTimeout = millis;
        return (R) this;
    }

    public R readTimeOut(long millis) {
        return readTimeout(millis);
    }

    public R writeTimeOut(long millis) {
        return writeTimeout(millis);
    }

    public R setConnectTimeout(long millis) {
        return connectTimeout(millis);
    }

    public R setReadTimeout(long millis) {
        return readTimeout(millis);
    }

    public R setWriteTimeout(long millis) {
        return writeTimeout(millis);
    }

    /**
     * Connect, read and write timeout at once.
     */
    public R timeout(long millis) {
        connectTimeout(millis);
        readTimeout(millis);
        return writeTimeout(millis);
    }

    public R setTimeout(long millis) {
        return timeout(millis);
    }

    /**
     * Further attempts after a connection failure.
     */
    public R retryCount(int count) {
        this.retryCount = count;
        return (R) this;
    }

    public R setRetryCount(int count) {
        return retryCount(count);
    }

    public R setRetry(int count) {
        return retryCount(count);
    }

    public <T> RequestHandle execute(ApiCallback<? extends qcom.common.QApiResult<T>, T> callback) {
        return HttpClient.getInstance().enqueue(this, callback);
    }

    public <T> RequestHandle enqueue(ApiCallback<? extends qcom.common.QApiResult<T>, T> callback) {
        return execute(callback);
    }

    public <T> RequestHandle executePost(ApiCallback<? extends qcom.common.QApiResult<T>, T> callback) {
        return execute(callback);
    }
}
