package com.pridelor.libbase.hzw.doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import com.pridelor.libbase.hzw.doodle.core.IDoodle;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a bitmap fitted into the view and lets the user draw strokes over it. Strokes are kept
 * in bitmap coordinates on their own layer, so the eraser only wipes strokes, never the picture.
 */
public class DoodleView extends View implements IDoodle {

    private final Bitmap bitmap;
    private final boolean optimizeDrawing;
    private final IDoodleListener listener;

    private final List<Stroke> strokes = new ArrayList<>();
    private Stroke currentStroke;

    private DoodlePen pen = DoodlePen.BRUSH;
    private DoodleShape shape = DoodleShape.HAND_WRITE;
    private DoodleColor color = new DoodleColor(Color.RED);
    private float size = 20f;

    private DoodleTouchDetector defaultTouchDetector;
    private final Map<DoodlePen, DoodleTouchDetector> penTouchDetectors = new EnumMap<>(DoodlePen.class);

    private final Matrix bitmapToView = new Matrix();
    private final Matrix viewToBitmap = new Matrix();
    private float scale = 1f;
    private boolean ready;

    /**
     * Committed strokes drawn once at bitmap size, when drawing is optimized.
     */
    private Bitmap strokeLayer;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        this(context, bitmap, false, listener);
    }

    public DoodleView(Context context, Bitmap bitmap, boolean optimizeDrawing, IDoodleListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.optimizeDrawing = optimizeDrawing;
        this.listener = listener;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float dx = (w - bitmap.getWidth() * scale) / 2f;
        float dy = (h - bitmap.getHeight() * scale) / 2f;
        bitmapToView.setScale(scale, scale);
        bitmapToView.postTranslate(dx, dy);
        bitmapToView.invert(viewToBitmap);
        if (!ready) {
            ready = true;
            if (listener != null) {
                listener.onReady(this);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.concat(bitmapToView);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        if (optimizeDrawing) {
            if (currentStroke == null) {
                canvas.drawBitmap(getStrokeLayer(), 0, 0, bitmapPaint);
            } else {
                int saved = canvas.saveLayer(0, 0, bitmap.getWidth(), bitmap.getHeight(), null);
                canvas.drawBitmap(getStrokeLayer(), 0, 0, bitmapPaint);
                currentStroke.draw(canvas);
                canvas.restoreToCount(saved);
            }
        } else {
            int saved = canvas.saveLayer(0, 0, bitmap.getWidth(), bitmap.getHeight(), null);
            drawStrokes(canvas);
            canvas.restoreToCount(saved);
        }
        canvas.restore();
    }

    private void drawStrokes(Canvas canvas) {
        for (Stroke stroke : strokes) {
            stroke.draw(canvas);
        }
        if (currentStroke != null) {
            currentStroke.draw(canvas);
        }
    }

    private Bitmap getStrokeLayer() {
        if (strokeLayer == null) {
            strokeLayer = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas layerCanvas = new Canvas(strokeLayer);
            for (Stroke stroke : strokes) {
                stroke.draw(layerCanvas);
            }
        }
        return strokeLayer;
    }

    /**
     * Committed strokes changed in a way the cached layer can't follow (undo, clear).
     */
    private void dropStrokeLayer() {
        if (strokeLayer != null) {
            strokeLayer.recycle();
            strokeLayer = null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        DoodleTouchDetector detector = penTouchDetectors.get(pen);
        if (detector == null) {
            detector = defaultTouchDetector;
        }
        if (detector == null) {
            return super.onTouchEvent(event);
        }
        return detector.onTouchEvent(event);
    }

    void startStroke(float x, float y) {
        float[] point = toBitmap(x, y);
        currentStroke = new Stroke(pen, color.getColor(), size / scale);
        currentStroke.path.moveTo(point[0], point[1]);
        currentStroke.lastX = point[0];
        currentStroke.lastY = point[1];
        invalidate();
    }

    void moveStroke(float x, float y) {
        if (currentStroke == null) {
            return;
        }
        float[] point = toBitmap(x, y);
        // Smooths the line through the midpoints of the touch samples.
        currentStroke.path.quadTo(currentStroke.lastX, currentStroke.lastY,
                (point[0] + currentStroke.lastX) / 2f, (point[1] + currentStroke.lastY) / 2f);
        currentStroke.lastX = point[0];
        currentStroke.lastY = point[1];
        currentStroke.moved = true;
        invalidate();
    }

    /**
     * Returns whether a stroke was added.
     */
    boolean endStroke(float x, float y) {
        if (currentStroke == null) {
            return false;
        }
        float[] point = toBitmap(x, y);
        if (currentStroke.moved) {
            currentStroke.path.lineTo(point[0], point[1]);
        } else {
            // A tap leaves a dot.
            currentStroke.path.lineTo(point[0] + 0.1f, point[1]);
        }
        Stroke stroke = currentStroke;
        currentStroke = null;
        strokes.add(stroke);
        if (strokeLayer != null) {
            stroke.draw(new Canvas(strokeLayer));
        }
        invalidate();
        return true;
    }

    void cancelStroke() {
        currentStroke = null;
        invalidate();
    }

    private float[] toBitmap(float x, float y) {
        float[] point = {x, y};
        viewToBitmap.mapPoints(point);
        return point;
    }

    public void setPen(DoodlePen pen) {
        this.pen = pen;
    }

    public void setShape(DoodleShape shape) {
        this.shape = shape;
    }

    @Override
    public void setColor(DoodleColor color) {
        this.color = color;
    }

    @Override
    public void setSize(float size) {
        this.size = size;
    }

    public float getSize() {
        return size;
    }

    /**
     * Touch handling used while the given pen is selected, instead of the default one.
     */
    public void bindTouchDetector(DoodlePen pen, DoodleTouchDetector detector) {
        penTouchDetectors.put(pen, detector);
    }

    /**
     * Touch handling for pens without their own; null stops drawing.
     */
    public void setDefaultTouchDetector(DoodleTouchDetector detector) {
        this.defaultTouchDetector = detector;
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            dropStrokeLayer();
            invalidate();
        }
    }

    /**
     * Removes every stroke.
     */
    public void clear() {
        strokes.clear();
        currentStroke = null;
        dropStrokeLayer();
        invalidate();
    }

    /**
     * The clear button's action: same as clear().
     */
    public void cck() {
        clear();
    }

    public int getItemCount() {
        return strokes.size();
    }

    /**
     * The picture being drawn on, without the strokes.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * A new bitmap of the picture with the strokes drawn in.
     */
    public Bitmap getDoodleBitmap() {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        int saved = canvas.saveLayer(0, 0, bitmap.getWidth(), bitmap.getHeight(), null);
        for (Stroke stroke : strokes) {
            stroke.draw(canvas);
        }
        canvas.restoreToCount(saved);
        return result;
    }

    /**
     * Hands the picture with its strokes to the listener's onSaved.
     */
    public void save() {
        Bitmap result = getDoodleBitmap();
        if (listener != null) {
            listener.onSaved(this, result, this::invalidate);
        }
    }

    private static class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float lastX;
        float lastY;
        boolean moved;

        Stroke(DoodlePen pen, int color, float width) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(width);
            if (pen == DoodlePen.ERASER) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            } else {
                paint.setColor(color);
            }
        }

        void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}
