package unnamed;

/**
 * An API call as callers hold it; HttpClient.get/request make the GET form.
 */
public class ApiRequest2<R extends ApiRequest2<R>> extends ApiRequest<R> {

    ApiRequest2(String url, String method) {
        super(url, method);
    }
}
