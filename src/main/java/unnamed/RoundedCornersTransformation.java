/*
 * A Glide bitmap transformation that crops the centre of the source to the target's aspect ratio
 * and draws it through a rounded rectangle with a radius for each corner. The radii are given in
 * output pixels and scaled to the crop's resolution. The result bitmap is taken from Glide's pool
 * when one is available.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransformation implements Transformation<Bitmap> {

    private BitmapPool bitmapPool;

    private float topLeftRadius;
    private float bottomLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private boolean hasTopLeft;
    private boolean hasBottomLeft;
    private boolean hasTopRight;
    private boolean hasBottomRight;
    public RoundedCornersTransformation(Context ctx, float topLeft, float bottomLeft, float topRight, float bottomRight) {

        bitmapPool = Glide.get(ctx).getBitmapPool();
        topLeftRadius = topLeft;

        if(topLeftRadius != 0) {
            hasTopLeft = true;
        }

        bottomLeftRadius = bottomLeft;

        if(bottomLeftRadius != 0) {
            hasBottomLeft = true;
        }
        topRightRadius = topRight;

        if(topRightRadius != 0) {
            hasTopRight = true;
        }
        bottomRightRadius = bottomRight;

        if(bottomRightRadius != 0) {
            hasBottomRight = true;
        }
    }


    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {

        Bitmap source = resource.get();
        int width;
        int height;
        if (outWidth > outHeight) {
            width = source.getWidth();
            height = (int) (((float) source.getWidth()) * (((float) outHeight) / ((float) outWidth)));
            // If the full width would need more height than the source has, the full height is
            // used instead. For a 1000x400 source and a 200x100 output, 500 exceeds 400, so the
            // crop becomes 800x400.
            if (height > source.getHeight()) {
                height = source.getHeight();
                width = (int) (((float) source.getHeight()) * (((float) outWidth) / ((float) outHeight)));
            }
        } else if (outWidth < outHeight) {
            width = (int) (((float) source.getHeight()) * (((float) outWidth) / ((float) outHeight)));
            height = source.getHeight();
            if (width > source.getWidth()) {
                width = source.getWidth();
                height = (int) (((float) source.getWidth()) * (((float) outHeight) / ((float) outWidth)));
            }
        } else {
            height = Math.min(source.getWidth(), source.getHeight());
            width = height;
        }

        // Scale from output pixels to crop pixels. With a 500-pixel crop height and outHeight 100
        // it is 5, so a 10-pixel radius becomes 50. Crop and output share one aspect ratio, so the
        // same factor holds horizontally.
        float paddingTime = height / (float) outHeight;

        float topLeft = topLeftRadius * paddingTime;
        float bottomLeft = bottomLeftRadius * paddingTime;
        float topRight = topRightRadius * paddingTime;
        float bottomRight = bottomRightRadius * paddingTime;

        Bitmap result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);

        if (result == null) {
            // Fallback when the pool returns null.
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        // Half of the trimmed size on each axis; shifting the shader by it centres the crop. A
        // 1000x800 source cropped to 1000x500 gives dy 150.
        int dx = (source.getWidth() - width) / 2;
        int dy = (source.getHeight() - height) / 2;

        if (dx != 0 || dy != 0) { //  only need build BitmapShader on image's width or height larger than ImageView's
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy); // to crop bitmap as src'Center , if not , as src'TopLeft
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        // 分别按顺时针从左上角开始
        float[] radius = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        Path roundedPath = new Path();
        roundedPath.addRoundRect(rectF, radius, Path.Direction.CW);

        canvas.drawPath(roundedPath, paint);

        // Wrapping the bitmap with the pool lets Glide return it to the pool when the resource is
        // recycled.
        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
