package unnamed;

/**
 * What the caller gets from an API call, on the main thread.
 */
public abstract class ApiCallback2<T> {

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
