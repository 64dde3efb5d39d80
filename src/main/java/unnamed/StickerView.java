package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galvonor.screenrecorder.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A movable, scalable text (type 1) or image (type 2) sticker drawn over the video preview. The
 * view covers the whole preview; the sticker itself is drawn at its own position inside it. While
 * the help box shows, the top-left handle deletes the sticker and the bottom-right handle scales
 * it; a tap on a selected sticker asks for editing.
 */
public class StickerView extends View {

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;

    private static final float HANDLE_RADIUS_DP = 12f;
    private static final float TEXT_SIZE_DP = 24f;
    private static final float PADDING_DP = 8f;

    private final int type;
    private String mText;
    private Bitmap image;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    // sticker centre in view coordinates (NaN until laid out) and its scale
    private float centerX = Float.NaN;
    private float centerY = Float.NaN;
    private float scale = 1f;

    private boolean showHelpBox = true;
    private boolean editEnabled = true;
    private boolean deleted;
    private long startTime;
    private long endTime;
    private String stickerPath;
    private StickerOperateListener listener;

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_SCALE = 2;
    private int touchMode = MODE_NONE;
    private float lastX;
    private float lastY;
    private float startDistance;
    private float startScale;
    private boolean moved;
    private boolean wasSelected;

    public StickerView(Context context, int type, AttributeSet attrs) {
        this(context, type, attrs, null);
    }

    public StickerView(Context context, int type, AttributeSet attrs, String imagePath) {
        super(context, attrs);
        this.type = type;
        density = context.getResources().getDisplayMetrics().density;
        mText = context.getString(R.string.sticker_default_text);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TEXT_SIZE_DP * density);
        textPaint.setShadowLayer(2f * density, 0f, 0f, Color.BLACK);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.RED);
        if (type == TYPE_IMAGE && !TextUtils.isEmpty(imagePath)) {
            image = BitmapFactory.decodeFile(imagePath);
        }
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public String getmText() {
        return mText;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getStickerPath() {
        return stickerPath;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isShowHelpBox() {
        return showHelpBox;
    }

    public void setShowHelpBox(boolean showHelpBox) {
        this.showHelpBox = showHelpBox;
        invalidate();
    }

    /**
     * With editing off the sticker ignores touches, so they reach the views below.
     */
    public void setEditEnabled(boolean editEnabled) {
        this.editEnabled = editEnabled;
    }

    public void setOnStickerOperateListener(StickerOperateListener listener) {
        this.listener = listener;
    }

    /**
     * Draws the sticker alone (no help box) into a transparent PNG of the output size, the view
     * being stretched onto it, and remembers its path for getStickerPath.
     */
    public void saveAsImage(int dstWidth, int dstHeight) {
        if (getWidth() <= 0 || getHeight() <= 0 || dstWidth <= 0 || dstHeight <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(dstWidth / (float) getWidth(), dstHeight / (float) getHeight());
        drawSticker(canvas);
        String dir = type == TYPE_TEXT
                ? MediaFileManager.getSubtitleStickerDir(getContext())
                : MediaFileManager.getWatermarkStickerDir(getContext());
        String name = "." + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date())
                + "_" + System.identityHashCode(this) + ".png";
        String path = new File(dir, name).getAbsolutePath();
        if (BitmapSaver.save(bitmap, path)) {
            stickerPath = path;
        }
        bitmap.recycle();
    }

    private void ensureCenter() {
        if (Float.isNaN(centerX)) {
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;
        }
    }

    // the sticker's bounds in view coordinates
    private RectF contentRect() {
        ensureCenter();
        float width;
        float height;
        if (type == TYPE_IMAGE && image != null) {
            width = image.getWidth();
            height = image.getHeight();
            // an image starts at no more than a third of the view's width
            float fit = getWidth() > 0 ? Math.min(1f, getWidth() / 3f / width) : 1f;
            width *= fit;
            height *= fit;
        } else {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            width = textPaint.measureText(mText == null ? "" : mText) + 2 * PADDING_DP * density;
            height = metrics.descent - metrics.ascent + 2 * PADDING_DP * density;
        }
        width *= scale;
        height *= scale;
        return new RectF(centerX - width / 2f, centerY - height / 2f, centerX + width / 2f, centerY + height / 2f);
    }

    private void drawSticker(Canvas canvas) {
        RectF rect = contentRect();
        if (type == TYPE_IMAGE) {
            if (image != null) {
                canvas.drawBitmap(image, null, rect, null);
            }
        } else if (!TextUtils.isEmpty(mText)) {
            canvas.save();
            canvas.scale(scale, scale, rect.centerX(), rect.centerY());
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float x = rect.centerX() - textPaint.measureText(mText) / 2f;
            float y = rect.centerY() - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(mText, x, y, textPaint);
            canvas.restore();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (deleted) {
            return;
        }
        drawSticker(canvas);
        if (showHelpBox) {
            RectF rect = contentRect();
            canvas.drawRect(rect, boxPaint);
            float radius = HANDLE_RADIUS_DP * density;
            canvas.drawCircle(rect.left, rect.top, radius, handlePaint);
            canvas.drawCircle(rect.right, rect.bottom, radius, handlePaint);
        }
    }

    private boolean nearHandle(float x, float y, float handleX, float handleY) {
        float radius = HANDLE_RADIUS_DP * density * 1.5f;
        return Math.hypot(x - handleX, y - handleY) <= radius;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editEnabled || deleted) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        RectF rect = contentRect();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                wasSelected = showHelpBox;
                if (showHelpBox && nearHandle(x, y, rect.left, rect.top)) {
                    deleted = true;
                    setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onHandleEnd(this);
                    }
                    return true;
                }
                if (showHelpBox && nearHandle(x, y, rect.right, rect.bottom)) {
                    touchMode = MODE_SCALE;
                    startDistance = (float) Math.hypot(x - centerX, y - centerY);
                    startScale = scale;
                    return true;
                }
                if (!rect.contains(x, y)) {
                    touchMode = MODE_NONE;
                    return false;
                }
                touchMode = MODE_DRAG;
                lastX = x;
                lastY = y;
                setShowHelpBox(true);
                if (listener != null) {
                    listener.onHandleMove(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MODE_DRAG) {
                    float dx = x - lastX;
                    float dy = y - lastY;
                    if (Math.abs(dx) + Math.abs(dy) > 2 * density) {
                        moved = true;
                    }
                    centerX += dx;
                    centerY += dy;
                    lastX = x;
                    lastY = y;
                    invalidate();
                } else if (touchMode == MODE_SCALE && startDistance > 0) {
                    float distance = (float) Math.hypot(x - centerX, y - centerY);
                    scale = Math.max(0.2f, startScale * distance / startDistance);
                    moved = true;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (touchMode == MODE_DRAG && !moved && wasSelected && listener != null) {
                    listener.onHandleStart(this);
                }
                touchMode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchMode = MODE_NONE;
                return true;
            default:
                return touchMode != MODE_NONE;
        }
    }
}
