package unnamed;

/**
 * Progress and result of a file transfer, on the main thread.
 */
public abstract class HttpCallback<T> {

    public abstract void onStart();

    public abstract void onProgress(long current, long total, boolean isPaused);

    public abstract void onSuccess(T t);

    public abstract void onFailure(ApiException e);
}
