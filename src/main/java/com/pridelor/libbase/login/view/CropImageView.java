/*
 * Lets the user position a bitmap under a fixed circular window and export the square that the
 * circle sits in. onLayout puts the circle at the view centre, with a radius of the smaller side
 * divided by 2.5, and fits the image so it covers the circle. Touch events drag or pinch-zoom
 * imageMatrix, rebuilding it on each move from the savedMatrix snapshot. On release,
 * animateToBounds eases the image back until it again covers the circle's bounding square. onDraw
 * paints a dim mask with a clear hole and a white ring, and getCroppedBitmap redraws the bitmap
 * through the same matrix into an offscreen square that the bytes and save methods build on.
 */
package com.pridelor.libbase.login.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 极简版图片截圖控件
 * <p>
 * 功能：
 * * 单指拖动图片
 * * 双指缩放图片
 * * 固定遮罩+中心圆形截圖区域
 * * 获取截圖Bitmap
 * <p>
 * 使用方法：
 * imageView.setBitmap(bitmap);
 * Bitmap cropped = imageView.getCroppedBitmap(300, 300, 100);
 */
public class CropImageView extends AppCompatImageView {

    /**
     * Fraction of a drag step applied while the image edge is already inside the crop square, so
     * dragging past the edge feels stiff; a 100 px finger move there shifts the image 40 px.
     */
    private static final float RESISTANCE = 0.4f;
    /**
     * Live image transform, shown through setImageMatrix and used for cropping; savedMatrix holds
     * the transform at gesture start, so each move is applied to that snapshot instead of piling
     * up.
     */
    private final Matrix imageMatrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();

    /**
     * Gesture states for onTouchEvent: MOVE events drag in MODE_DRAG, scale in MODE_ZOOM and
     * change nothing in MODE_NONE.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    private int mode = MODE_NONE;

    // 触控变量
    private final PointF downPoint = new PointF();
    /**
     * Midpoint and finger spacing recorded when the second finger goes down; zoom scales by
     * current spacing over pinchStartDistance about this point, and constrainToCrop also uses it
     * as the pivot for its corrective scale.
     */
    private final PointF pinchCenter = new PointF();
    private float pinchStartDistance = 1f;

    /**
     * Crop circle geometry in view pixels, set in onLayout; cropRadius stays 0 until the first
     * layout, so fitting or cropping before then works against an empty circle.
     */
    private final PointF cropCenter = new PointF();
    private float cropRadius;

    private Paint maskPaint;
    private Paint borderPaint;

    /**
     * Last started settle or fit animation; touch, resetCrop, rotateImage90 and animateToFit
     * cancel it first so its frames stop overwriting imageMatrix.
     */
    private ValueAnimator animator; // 回弹/适应动画

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        // MATRIX scale type makes the ImageView draw with the matrix given to setImageMatrix,
        // which every positioning method here relies on.
        setScaleType(ScaleType.MATRIX);

        setBackgroundColor(Color.BLACK);

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Semi-transparent black laid over the whole view outside the crop circle.
        maskPaint.setColor(Color.parseColor("#AA000000"));

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(5f);
    }

    // ------------------- 绘制 -------------------


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawOverlay(canvas);
    }

    /**
     * The mask goes into its own layer so the CLEAR circle erases only mask pixels; drawn straight
     * onto the canvas it would also wipe the image under the circle. The ring is drawn after
     * restoring so it is not cleared.
     */
    private void drawOverlay(Canvas canvas) {
        // 遮罩
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);

        Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawCircle(cropCenter.x, cropCenter.y, cropRadius, clearPaint);
        canvas.restoreToCount(layer);

        // 圆形边框
        canvas.drawCircle(cropCenter.x, cropCenter.y, cropRadius, borderPaint);
    }

    // ------------------- 触控逻辑 -------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stopping a running animation leaves imageMatrix at its last frame, which the new gesture
        // then starts from.
        if (animator != null && animator.isRunning()) animator.cancel();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Snapshot the transform and the finger position; every MOVE measures its offset
                // from this down point.
                savedMatrix.set(imageMatrix);
                downPoint.set(event.getX(), event.getY());
                mode = MODE_DRAG;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // If the two fingers are 10 px apart or less, the view does not switch to zoom,
                // which keeps the scale divisor away from near zero; the mode then stays as it
                // was.
                pinchStartDistance = pinchDistance(event);
                if (pinchStartDistance > 10f) {
                    savedMatrix.set(imageMatrix);
                    midPoint(pinchCenter, event);
                    mode = MODE_ZOOM;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    // Restoring the snapshot first makes the translation total, not incremental: a
                    // finger now 50 px right of downPoint places the image 50 px right of where it
                    // started, before resistance.
                    imageMatrix.set(savedMatrix);
                    translateImage(event.getX() - downPoint.x, event.getY() - downPoint.y);
                } else if (mode == MODE_ZOOM) {
                    imageMatrix.set(savedMatrix);
                    float newDist = pinchDistance(event);
                    if (newDist > 10f) {
                        // Scale is relative to the spacing at pinch start: fingers 200 px apart
                        // spreading to 300 px give 1.5.
                        float scale = newDist / pinchStartDistance;
                        imageMatrix.postScale(scale, scale, pinchCenter.x, pinchCenter.y);
                    }
                }
                setImageMatrix(imageMatrix);
                break;

            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture and starts the settle animation; a remaining
            // finger does nothing until a fresh ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                mode = MODE_NONE;
                animateToBounds();
                break;
        }
        // Consuming every event keeps the whole gesture stream coming to this view.
        return true;
    }

    /**
     * Edges are tested against savedMatrix, where the image sat at gesture start, and the damped
     * step is posted onto imageMatrix, which the caller has just reset to that snapshot.
     */
    private void translateImage(float dx, float dy) {
        if (getDrawable() == null) return;

        RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        savedMatrix.mapRect(rect);

        float limitLeft = cropCenter.x - cropRadius;
        float limitTop = cropCenter.y - cropRadius;
        float limitRight = cropCenter.x + cropRadius;
        float limitBottom = cropCenter.y + cropRadius;

        // Damp only motion that pulls an edge further into the circle's bounding square, e.g.
        // moving right while the image's left edge is already right of the square's left edge.
        if (dx > 0 && rect.left > limitLeft) dx *= RESISTANCE;
        if (dx < 0 && rect.right < limitRight) dx *= RESISTANCE;
        if (dy > 0 && rect.top > limitTop) dy *= RESISTANCE;
        if (dy < 0 && rect.bottom < limitBottom) dy *= RESISTANCE;

        imageMatrix.postTranslate(dx, dy);
    }

    /**
     * Finds the target by running constrainToCrop on the live matrix, copies the result, then
     * restores the start so nothing jumps before the first frame; the 300 ms animation blends each
     * of the nine matrix values linearly from start to end.
     */
    private void animateToBounds() {
        if (getDrawable() == null) return;

        Matrix start = new Matrix(imageMatrix);
        constrainToCrop();
        Matrix end = new Matrix(imageMatrix);
        imageMatrix.set(start);

        float[] startValues = new float[9];
        float[] endValues = new float[9];
        start.getValues(startValues);
        end.getValues(endValues);

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(anim -> animateBackFrame(startValues, endValues, anim));
        animator.start();
    }

    /**
     * Corrects imageMatrix in place so the image rectangle covers the circle's bounding square,
     * scaling up first and then shifting.
     */
    private void constrainToCrop() {
        if (getDrawable() == null) return;

        RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        imageMatrix.mapRect(rect);

        float limitLeft = cropCenter.x - cropRadius;
        float limitTop = cropCenter.y - cropRadius;
        float limitRight = cropCenter.x + cropRadius;
        float limitBottom = cropCenter.y + cropRadius;

        float dx = 0, dy = 0;
        float scaleX = 1f, scaleY = 1f;

        // 检查缩放
        if (rect.width() < cropRadius * 2 || rect.height() < cropRadius * 2) {
            // When either side is shorter than the diameter, the larger ratio is used so both
            // sides reach it: a 400x600 image with diameter 864 gives 2.16 and 1.44, so 2.16,
            // making it 864x1296. The pivot is pinchCenter, so the rectangle is remapped
            // afterwards.
            scaleX = (cropRadius * 2) / rect.width();
            scaleY = (cropRadius * 2) / rect.height();
            float scale = Math.max(scaleX, scaleY);
            imageMatrix.postScale(scale, scale, pinchCenter.x, pinchCenter.y);
            rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            imageMatrix.mapRect(rect);
        }

        // 检查平移
        if (rect.left > limitLeft) dx = limitLeft - rect.left;
        // Once the image is at least as large as the square, only one of left/right and one of
        // top/bottom can be off, so the later assignment discards nothing needed; each shift puts
        // the offending edge exactly on the square's edge.
        if (rect.top > limitTop) dy = limitTop - rect.top;
        if (rect.right < limitRight) dx = limitRight - rect.right;
        if (rect.bottom < limitBottom) dy = limitBottom - rect.bottom;

        imageMatrix.postTranslate(dx, dy);
    }

    /**
     * Uses pointers 0 and 1 only; a third finger is ignored.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Straight-line distance between pointers 0 and 1, e.g. (0,0) and (30,40) give 50.
     */
    private float pinchDistance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a layout change recomputes the circle and refits, which discards any pan, zoom or
        // rotation; a 1080x1920 view gives centre (540, 960) and radius 432.
        if (changed) {
            cropCenter.set(getWidth() / 2f, getHeight() / 2f);
            cropRadius = Math.min(getWidth(), getHeight()) / 2.5f;
            fitImageToCrop();
        }
    }

    // ------------------- Drawable -------------------

    private Bitmap getDrawableBitmap() {
        // Only a BitmapDrawable yields a bitmap; any other drawable makes getCroppedBitmap return
        // null.
        if (getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
            return ((android.graphics.drawable.BitmapDrawable) getDrawable()).getBitmap();
        }
        return null;
    }
    /**
     * 获取当前截图区域的位图
     */
    public Bitmap getCroppedBitmap(int width, int height,int quality) {
        // Renders the bitmap through a copy of imageMatrix shifted so the circle's bounding square
        // starts at the origin, giving a square of the diameter in view pixels; corners outside
        // the circle are kept, not masked.
        Bitmap bitmap = getDrawableBitmap();
        if (bitmap == null) return null;

        // The diameter truncated to int; before layout it is 0, and Bitmap.createBitmap rejects a
        // zero size.
        int outputSize = (int) (cropRadius * 2);
        Bitmap result = Bitmap.createBitmap(outputSize, outputSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);

        Matrix copy = new Matrix(imageMatrix);
        copy.postTranslate(-(cropCenter.x - cropRadius), -(cropCenter.y - cropRadius));

        canvas.drawBitmap(bitmap, copy, paint);
        // 缩放到指定宽高
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(result, width, height, true);
        // createScaledBitmap can return the same object when the size already matches, so the
        // intermediate is recycled only when a new one was made; the square is stretched to width
        // x height, so a non-square request distorts it.
        if (result != scaledBitmap) {
            result.recycle();
        }

        //压缩质量处理
        if(quality<100) {
            // Below 100, the image is encoded to WebP and decoded back, so the returned bitmap
            // carries the lossy result; at 100 or more the scaled bitmap is returned as is.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // 1. 压缩为 WebP（支持设置质量 0-100）
            scaledBitmap.compress(Bitmap.CompressFormat.WEBP, quality, bos);

            // 2. 获取压缩后的数据（byte[]）
            byte[] compressedBytes = bos.toByteArray();
            // The caller receives only the decoded copy, so the scaled bitmap is freed here.
            scaledBitmap.recycle();
            // 3. 转换回 Bitmap
            return BitmapFactory.decodeByteArray(compressedBytes, 0, compressedBytes.length);
        }
        return scaledBitmap;
    }
    /**
     * 获取当前截图区域的字节数组，形如文件的内容
     */
    public byte[] getCroppedBytes(int width, int height,int quality) {
        // The bitmap from getCroppedBitmap is encoded to WebP again with the same quality and then
        // recycled, so callers get only bytes; a quality under 100 is thus applied by both
        // encodes.
        Bitmap bitmap = getCroppedBitmap(width, height,quality);
        if (bitmap == null) return null;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // 1. 压缩为 WebP（支持设置质量 0-100）
        bitmap.compress(Bitmap.CompressFormat.WEBP, quality, bos);

        // 2. 获取压缩后的数据（byte[]）
        byte[] compressedBytes = bos.toByteArray();
        bitmap.recycle();
        return compressedBytes;
    }

    /**
     * 恢复图片到适应截图框状态
     */
    public void resetCrop() {
        // Snaps straight to the fitted state with no animation.
        if (animator != null && animator.isRunning()) animator.cancel();
        fitImageToCrop();
    }

    /**
     * 旋转图片90度
     */
    public void rotateImage90() {
        if (animator != null && animator.isRunning()) animator.cancel();
        // Rotating about the crop centre keeps the circle's content in place; animateToBounds then
        // rescales or shifts so the rotated image covers the square again.
        imageMatrix.postRotate(90, cropCenter.x, cropCenter.y);
        animateToBounds();
    }

    /**
     * 平滑动画到适应截图框状态
     */
    public void animateToFit() {
        // Computes the same target as fitImageToCrop, restores the current matrix and eases to the
        // target over 200 ms; the reset-then-restore keeps the view unchanged until the first
        // frame.
        if (getDrawable() == null) return;

        if (animator != null && animator.isRunning()) animator.cancel();

        Matrix startMatrix = new Matrix(imageMatrix);

        // 计算目标缩放与位置
        imageMatrix.reset();
        float drawableWidth = getDrawable().getIntrinsicWidth();
        float drawableHeight = getDrawable().getIntrinsicHeight();
        float scaleX = (cropRadius * 2) / drawableWidth;
        float scaleY = (cropRadius * 2) / drawableHeight;
        float scale = Math.max(scaleX, scaleY);

        imageMatrix.postScale(scale, scale);

        RectF rect = new RectF(0, 0, drawableWidth, drawableHeight);
        imageMatrix.mapRect(rect);
        imageMatrix.postTranslate(cropCenter.x - rect.width() / 2 - rect.left,
                cropCenter.y - rect.height() / 2 - rect.top);

        Matrix endMatrix = new Matrix(imageMatrix);
        imageMatrix.set(startMatrix);

        float[] startValues = new float[9];
        float[] endValues = new float[9];
        startMatrix.getValues(startValues);
        endMatrix.getValues(endValues);

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.setInterpolator(new android.view.animation.DecelerateInterpolator());
        animator.addUpdateListener(anim -> animateFitFrame(startValues, endValues, anim));
        animator.start();
    }

    /**
     * Blends each of the nine matrix values linearly by the eased fraction, so fraction 0 gives
     * the start and 1 the target.
     */
    private void animateFitFrame(float[] startValues, float[] endValues, ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        float[] interim = new float[9];
        for (int i = 0; i < 9; i++) {
            interim[i] = startValues[i] + (endValues[i] - startValues[i]) * fraction;
        }
        imageMatrix.setValues(interim);
        setImageMatrix(imageMatrix);
    }

    /**
     * 保存裁剪数据到文件
     */
    public String saveCroppedBytes(byte[] bytes) {
        // Writes the bytes to a timestamped .webp file in a folder under the app's external cache
        // dir and returns its absolute path, or an empty string when anything throws, a null array
        // included.
        try {
            // 1. 创建文件夹
            File dir = new File(getContext().getExternalCacheDir(), "cropped_images");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // 2. 生成文件名
            String fileName = "IMG_CROP_" + System.currentTimeMillis() + ".webp";
            File file = new File(dir, fileName);

            // 3. 写入文件
            java.io.FileOutputStream fos = new java.io.FileOutputStream(file);
            fos.write(bytes);
            fos.flush();
            fos.close();

            return file.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same folder and naming as saveCroppedBytes, but encodes the bitmap itself as WebP at quality
     * 100; returns null for a null bitmap or an IOException.
     */
    public String saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        // 创建目录
        File dir = new File(getContext().getExternalCacheDir(), "cropped_images");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // 文件名
        String fileName = "IMG_CROP_" + System.currentTimeMillis() + ".webp";
        File file = new File(dir, fileName);

        try (FileOutputStream fos = new FileOutputStream(file)) {
            // 压缩并写入文件
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.isRecycled();
        }
    }

    /**
     * 设置图片并自动适应
     */
    public void setBitmap(Bitmap bitmap) {
        // Fitting uses the current circle; if called before layout the radius is 0, and onLayout
        // refits once the view has a size.
        setImageBitmap(bitmap);
        fitImageToCrop();
    }
    /**
     * Resets to a centre-crop over the circle's bounding square: a uniform scale by the larger
     * ratio makes the shorter side equal the diameter. E.g. 2000x1000 with diameter 864 gives
     * ratios 0.432 and 0.864, so 0.864, making 1728x864.
     */
    private void fitImageToCrop() {
        if (getDrawable() == null) return;
        imageMatrix.reset();

        float drawableWidth = getDrawable().getIntrinsicWidth();
        float drawableHeight = getDrawable().getIntrinsicHeight();
        float scaleX = (cropRadius * 2) / drawableWidth;
        float scaleY = (cropRadius * 2) / drawableHeight;
        float scale = Math.max(scaleX, scaleY);

        imageMatrix.postScale(scale, scale);

        RectF rect = new RectF(0, 0, drawableWidth, drawableHeight);
        imageMatrix.mapRect(rect);
        // Scaling about the origin leaves rect.left and rect.top at 0, so this moves the
        // rectangle's centre onto cropCenter.
        imageMatrix.postTranslate(cropCenter.x - rect.width() / 2 - rect.left,
                cropCenter.y - rect.height() / 2 - rect.top);
        setImageMatrix(imageMatrix);
    }
    /**
     * Frame step for animateToBounds, using the same linear blend as animateFitFrame.
     */
    private void animateBackFrame(float[] startValues, float[] endValues, ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        float[] interim = new float[9];
        for (int i = 0; i < 9; i++) {
            interim[i] = startValues[i] + (endValues[i] - startValues[i]) * fraction;
        }
        imageMatrix.setValues(interim);
        setImageMatrix(imageMatrix);
    }
}
