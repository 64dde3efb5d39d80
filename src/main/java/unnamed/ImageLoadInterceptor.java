/*
 * Contract for handlers in a chain: each request method returns true when the handler takes the
 * request, or false to pass it on. ImageLoadingListener reports the outcome, with failure causes
 * as negative codes; the started and progress callbacks do nothing unless overridden.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

public interface ImageLoadInterceptor {


    abstract class ImageLoadingListener {
        public static final int FAILED_UNKNOWN = -1;
        public static final int FAILED_DECODE = -2;
        public static final int FAILED_CANCELLED = -3;

        public abstract void onLoadingComplete(String url,DisplayOptions options, Bitmap bitmap);

        public void onLoadingStarted(String url, DisplayOptions options) {
        }

        public abstract void onLoadingFailed(String url, DisplayOptions options, int cause);

        public void onProgressUpdate(String url, DisplayOptions options, long cur, long total) {
        }
    }


    boolean onDisplayRequest(View view, String url, DisplayOptions options, ImageLoadingListener listener);
    boolean onLoadRequest(String url, DisplayOptions options, ImageLoadingListener listener);

}
