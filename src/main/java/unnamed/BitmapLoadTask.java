/*
 * Loads an image from a Uri off the main thread for a CropImageView and hands the outcome back to
 * that view. The constructor fixes a target size from the screen metrics. doInBackground samples
 * the image toward that size through BitmapDecoder, decodes the sample along with its rotation,
 * and wraps either the result or any exception in a LoadResult. onPostExecute runs on the main
 * thread and gives the result to the view, or recycles the bitmap when nothing will take it. The
 * view is held only weakly, so a pending task does not keep it alive.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.ref.WeakReference;

public final class BitmapLoadTask extends AsyncTask<Void, Void, BitmapLoadTask.LoadResult> {

        private final WeakReference<CropImageView> viewRef;

        /**
         * Taken from the view at construction so the background thread can decode without touching
         * the view.
         */
        private final Context context;

        private final Uri uri;

        private final int reqWidth;

        private final int reqHeight;

        /**
         * @param view 作用的CropImageView
         * @param uri  用来decoded的uri
         */
        public BitmapLoadTask(CropImageView view, Uri uri) {
            this.uri = uri;
            this.viewRef = new WeakReference<>(view);
            this.context = view.getContext();

            // The target size is the screen size in pixels divided by the density when the density
            // is above 1, e.g. 1080x1920 at density 3 gives 360x640; at density 1 or below the raw
            // pixel size is used.
            DisplayMetrics metrics = view.getResources().getDisplayMetrics();
            double multi = 1;
            if (metrics.density > 1) {
                multi = 1.0f / metrics.density;
            }
            reqWidth = (int) (multi * metrics.widthPixels);
            reqHeight = (int) (multi * metrics.heightPixels);
        }

        /**
         * 在后台线程中加载图片
         */
        @Override
        public LoadResult doInBackground(Void... params) {
            try {
                // Cancellation is checked before each of the two decode steps; once cancelled,
                // control falls through to return null.
                if (!isCancelled()) {
                    //采样图片
                    BitmapDecoder.SampledBitmap sample
                            = BitmapDecoder.sampleBitmap(context, uri, reqWidth, reqHeight);

                    if (!isCancelled()) {
                        //解码图片
                        BitmapDecoder.DecodedBitmap decodeResult = BitmapDecoder.decodeBitmap(
                                sample.bitmap,
                                context,
                                uri);
                        //返回图片的宽高、与Uri
                        return new LoadResult(uri, decodeResult.bitmap, sample.sampleSize, decodeResult.degrees);
                    }
                }
                // Reached only when the task was cancelled; onPostExecute does nothing with a null
                // result.
                return null;
            } catch (Exception e) {
                // Any failure becomes a result carrying the error, no bitmap, sample size or rotation.
                return new LoadResult(uri, e);
            }
        }

        /**
         * Once complete, see if ImageView is still around and set bitmap.
         */
        @Override
        public void onPostExecute(LoadResult result) {
            if (result != null) {
                boolean completeCalled = false;
                if (!isCancelled()) {
                    CropImageView cropImageView = viewRef.get();
                    if (cropImageView != null) {
                        completeCalled = true;
                        cropImageView.ccx(result);
                    }
                }

                // If the result was not delivered because the task was cancelled or the view is
                // gone, no one owns the bitmap, so it is recycled here; error results carry no
                // bitmap and skip this.
                if (!completeCalled && result.bitmap != null) {
                    result.bitmap.recycle();
                }
            }
        }

        public Uri getUri() {
            return uri;
        }

        /**
         * The result of BitmapLoadTask async loading.
         */
        public static final class LoadResult {

            /**
             * The Android URI of the image to load
             */
            public final Uri uri;

            /**
             * The loaded bitmap
             */
            public final Bitmap bitmap;

            /**
             * The error that occurred during async bitmap loading.
             */
            public final Exception error;

            /**
             * Sample size reported by the sampling step; 0 in an error result.
             */
            public final int loadSampleSize;

            /**
             * Rotation reported by the decoding step; 0 in an error result.
             */
            public final int degreesRotated;

            /**
             * Success form: a null error is what tells it apart from the failure form below.
             */
            public LoadResult(Uri uri, Bitmap bitmap, int loadSampleSize, int degreesRotated) {
                this.uri = uri;
                this.bitmap = bitmap;
                this.loadSampleSize = loadSampleSize;
                this.degreesRotated = degreesRotated;
                this.error = null;
            }

            public LoadResult(Uri uri, Exception error) {
                this.uri = uri;
                this.bitmap = null;
                this.loadSampleSize = 0;
                this.degreesRotated = 0;
                this.error = error;
            }

        }

    }
