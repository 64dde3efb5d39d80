package unnamed;

import java.io.IOException;

/**
 * A step of the HTTP client's call chain: it may rewrite the request, pass it on with
 * chain.proceed, and rewrite the response that comes back.
 */
public interface Interceptor {
    HttpResponse intercept(Chain chain) throws IOException;

    interface Chain {
        HttpRequest request();

        HttpResponse proceed(HttpRequest request) throws IOException;
    }
}
