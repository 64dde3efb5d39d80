/*
 * Takes a single screenshot through MediaProjection, plays a flash-and-shrink animation of it in a
 * system overlay, and saves it as a PNG. onCreate prepares the notification, the screen metrics
 * with an ImageReader, and the overlay views. onStartCommand then gets a projection (from intent
 * extras, from the recorder's existing projection, or, while recording, from the recorder's own
 * reader). About 500 ms later a new thread reads the latest frame into screenshotBitmap, posts the
 * animation to the main thread and writes the file. The media scanner's callback opens the result
 * screen, stops the service and shows the floating menu, and every failure path stops the service
 * the same way.
 */
package com.galvonor.screenrecorder.service;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.recorder.RecordController;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.pridelor.libbase.utils.AppUtils;
import com.pridelor.libbase.utils.DisplayUtils;
import unnamed.PermissionUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.dialog.CaptureFinishActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.RecordSettings;
import unnamed.ScreenRecorderApp;
import unnamed.FileNameUtils;
import unnamed.MediaFileManager;
import unnamed.CaptureException;
import unnamed.BaseService;

public class CaptureService extends BaseService {
    private static final String TAG = CaptureService.class.getSimpleName();
    private MediaProjection mediaProjection;
    private ScreenCaptureManager recorder;
    private int screenWidth;
    private int screenHeight;
    private int screenDensity;
    private Notification notification;
    /**
     * RGBA_8888 reader sized to the screen and holding up to two images; the virtual display
     * renders into its surface, and restoreProjection replaces it with the recorder's reader while
     * a recording runs.
     */
    private ImageReader imageReader;
    private VirtualDisplay virtualDisplay;
    /**
     * Written by the capture thread, shown by startScreenshotAnimation, and cleared when the
     * animation set ends.
     */
    private Bitmap screenshotBitmap;
    private WindowManager.LayoutParams windowLayoutParams;
    private WindowManager windowManager;
    private Handler backgroundHandler;
    private float padding;
    private ImageView screenshotBackground;
    private ImageView screenshotImage;
    /**
     * Equals 10 divided by the real screen width and is added to every scale; on a 1080-pixel-wide
     * screen it is about 0.0093, so the image starts slightly larger than the screen.
     */
    private float scaleOffset;
    /**
     * The running show-then-hide sequence; a new screenshot ends it before building another.
     */
    private AnimatorSet animatorSet;
    private ImageView flashView;

    /**
     * The show animation shrinks the image from 1 to this scale, plus scaleOffset; the quick hide
     * path shrinks it further to FACTOR_45.
     */
    private static final float SCALE_BASE = 0.725f;
    private static final float FACTOR_45 = 0.45f;
    private static final float HALF = 0.5f;
    private static final float ONE = 1.0f;
    private static final float FACTOR_60 = 0.60f;
    private static final int ZOOM_DURATION_MS = 10 * 37;
    private static final int SHOW_DURATION_MS = 430;
    private static final float ZERO = 0.0f;
    private static final int FLASH_DURATION_MS = 13 * 10;
    private static final int HIDE_DELAY_MS = 500;
    /**
     * Equals 320 ms and is used by the non-quick hide path.
     */
    private static final int HIDE_DURATION_SHORT_MS = 16 * 20;
    private static final int HIDE_DURATION_MS = 430;


    /**
     * Resets every overlay view before showing: fully transparent, untranslated and scaled to 1
     * plus scaleOffset. This is needed because the previous hide animation leaves the image
     * shifted and faded. The flash view is removed once the show finishes.
     */
    private AnimatorListenerAdapter mShowListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            screenshotBackground.setAlpha(0f);
            screenshotBackground.setVisibility(View.VISIBLE);

            screenshotImage.setAlpha(0f);
            screenshotImage.setTranslationX(0f);
            screenshotImage.setTranslationY(0f);
            screenshotImage.setScaleX(1f + scaleOffset);
            screenshotImage.setScaleY(1f + scaleOffset);
            screenshotImage.setVisibility(View.VISIBLE);

            flashView.setAlpha(0f);
            flashView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            flashView.setVisibility(View.GONE);
        }
    };
    private View screenshotView;


    /**
     * The notification is built only in foreground mode; onStartCommand checks the same flag
     * before startForeground, so it never receives a null notification. The metrics and reader
     * must exist before any virtual display is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (ScreenRecorderApp.isForegroundRequired()) {
            notification = createNotification();
        }
        recorder = ScreenCaptureManager.getInstance();
        initScreenMetrics();
        initScreenshotView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseVirtualDisplay();
        releaseResources();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (recorder != null) {
            if (ScreenRecorderApp.isForegroundRequired()) {
                // This runs before getMediaProjection below, because newer Android versions
                // require a running foreground service of the mediaProjection type for that call.
                startForeground(5, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
            }
            // While recording, the recorder already owns the display, so its reader is reused
            // instead of making a new projection.
            if (ScreenRecorderApp.isRecording()) {
                restoreProjection();
            } else {
                if (recorder.isStopped()) {
                    if (intent != null) {
                        // Extras come from the screen-capture permission result; a missing code
                        // defaults to -1, and with no data parcel nothing happens.
                        int resultCode = intent.getIntExtra("code", -1);
                        Intent data = intent.getParcelableExtra("data");
                        if (data != null) {
                            try {
                                mediaProjection = ((MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE)).getMediaProjection(resultCode, data);
                                if (mediaProjection == null) {
                                    LogHelper.logDebug(TAG, "media projection is null");
                                } else {
                                    LogHelper.logDebug(TAG, "mMediaProjection created:" + mediaProjection.toString());
                                    recorder.attachProjection(mediaProjection);
                                    startProjection();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogHelper.logError(TAG, e.getMessage());
                                showFloatMenu();
                                stopCapture();
                            }
                        }
                    }
                } else if (recorder.getProjection() != null) {
                    mediaProjection = recorder.getProjection();
                    startProjection();
                }
            }

        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void onAnimationComplete(Runnable endAction) {
    }

    private void onContextReady(Context ctx) {
    }

    /**
     * Skipped while recording, which leaves imageReader null until restoreProjection assigns the
     * recorder's reader. Width and height come from DisplayUtils and the density from the default
     * display. Allowing two images lets acquireLatestImage discard an older frame.
     */
    private void initScreenMetrics() {
        if (!ScreenRecorderApp.isRecording()) {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            screenWidth = DisplayUtils.getScreenWidth(getApplicationContext());
            screenHeight = DisplayUtils.getScreenHeight(getApplicationContext());
            screenDensity = metrics.densityDpi;
            imageReader = ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 2);
        }
    }

    private void scanSavedImage(String path) {
        scanFile(path);
    }

    /**
     * Registers the PNG with the media scanner; its callback, onMediaScanned, is what finishes the
     * capture, so the service stays alive until the scan completes.
     */
    private void scanFile(String path) {
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path}, new String[]{"image/png"},
                (String str, Uri uri) -> onMediaScanned(str, uri)
        );
    }

    /**
     * Each call starts a fresh thread, which keeps the bitmap copy and file writing off the main
     * thread.
     */
    private void startCaptureThread() {
        new Thread(() ->
                captureScreenshot()
        ).start();
    }


    /**
     * A 430 ms animation from 0 to 1: the image alpha follows t linearly, the flash follows
     * alphaInterpolator and the background follows half of hideInterpolator.
     */
    private ValueAnimator createShowAnimator() {
        Interpolator alphaInterpolator = new Interpolator() {
            private static final float UNDEFINED = 0.60465115f;

            @Override
            public float getInterpolation(float input) {
                // At half of this bound the sine reaches 1, so the flash is fully opaque; at the
                // bound it is back to 0 and stays there for the rest of the animation.
                if (input <= UNDEFINED) {
                    // Rises from 0 to 1 and back to 0
                    return (float) Math.sin(input / UNDEFINED * Math.PI);
                } else {
                    // Stays at 0
                    return 0;
                }
            }
        };
        Interpolator hideInterpolator = new Interpolator() {
            private static final float UNDEFINED = 0.60465115f;

            @Override
            public float getInterpolation(float value) {
                if (value < 0.30232558f) {
                    return 0f;
                }
                float t = value - UNDEFINED;
                return t / (1.0f - UNDEFINED);
            }
        };
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SHOW_DURATION_MS);
        animator.addListener(mShowListener);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                // At t = 1, hideInterpolator returns 1, so the scale ends at scaleOffset + 1 -
                // 0.275 = scaleOffset + 0.725 and the background alpha ends at 0.5, which is where
                // the hide animator starts.
                float scale = scaleOffset + ONE - hideInterpolator.getInterpolation(t) * (ONE - SCALE_BASE);
                screenshotBackground.setAlpha(HALF * hideInterpolator.getInterpolation(t));
                screenshotImage.setAlpha(t);
                screenshotImage.setScaleX(scale);
                screenshotImage.setScaleY(scale);
                flashView.setAlpha(alphaInterpolator.getInterpolation(t));
            }
        });
        return animator;
    }

    /**
     * On Android O and later the channel must exist before the notification is shown; the builder
     * and the channel use the same id string. The channel has low importance with no sound or
     * vibration, and setOngoing keeps the notification from being swiped away while in the
     * foreground.
     */
    private Notification createNotification() {
        // Create notification builder.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,"screen_capture_channel");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("screen_capture_channel", AppUtils.getAppName(getApplicationContext()), NotificationManager.IMPORTANCE_LOW);
            // Configure the notification channel.
            channel.setSound(null, null);
            channel.enableVibration(false);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        notification = builder
                .setContentTitle(getString(R.string.notification_title))
                .setContentText(getString(R.string.notification_text))
                .setSmallIcon(R.drawable.ic_notification).setOngoing(true)
                .build();

        return notification;
    }

    /**
     * Builds the full-screen overlay once per service. Its touch listener consumes every event, so
     * touches on the overlay go no further while the animation plays. It uses
     * TYPE_APPLICATION_OVERLAY from Android O and TYPE_PHONE before that, is translucent, and can
     * show over the lock screen. The view is only added to the window in startScreenshotAnimation.
     */
    private void initScreenshotView() {
        screenshotView = View.inflate(getApplicationContext(),
                R.layout.global_screenshot, null /* root */);

        screenshotBackground = (ImageView) screenshotView
                .findViewById(R.id.global_screenshot_background);
        screenshotImage = (ImageView) screenshotView.findViewById(R.id.global_screenshot);
        flashView = (ImageView) screenshotView.findViewById(R.id.global_screenshot_flash);
        screenshotView.setFocusable(true);
        screenshotView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        int flag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            flag = WindowManager.LayoutParams.TYPE_PHONE;
        }
        windowLayoutParams = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                0, 0, flag,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                PixelFormat.TRANSLUCENT);
        windowLayoutParams.setTitle("ScreenshotAnimation");
        windowManager = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        // padding is 10 pixels and shrinks the area used for the quick-hide translation in
        // createHideAnimator.
        padding = (float) 10;
        scaleOffset = (float) 10 / metrics.widthPixels;
    }


    /**
     * Runs after a 500 ms pause that follows the show animation. When it ends it hides the views,
     * drops the hardware layer and removes the overlay. The capture path passes true for both
     * flags, so the quick path is the one taken.
     */
    private ValueAnimator createHideAnimator(int previewWidth, int previewHeight,
                                             boolean finisher, boolean quick) {

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setStartDelay(HIDE_DELAY_MS);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                screenshotBackground.setVisibility(View.GONE);
                screenshotImage.setVisibility(View.GONE);
                screenshotImage.setLayerType(View.LAYER_TYPE_NONE, null);
                if (animatorSet != null) {
                    animatorSet.removeAllListeners();
                }
                if (screenshotView != null) {
                    windowManager.removeView(screenshotView);
                }
            }
        });
        if (finisher && quick) {
            Interpolator hideInterpolator = new Interpolator() {
                private static final float UNDEFINED = 0.8604651f;

                @Override
                public float getInterpolation(float input) {
                    // An ease-out curve, 1 - (1 - t)^2 with t rescaled to this bound; it reaches 1
                    // at the bound and holds there, so the image is fully faded before the
                    // animation ends.
                    if (input >= UNDEFINED) {
                        return 1f;
                    } else {
                        float t = input / UNDEFINED;
                        return (float) (1f - Math.pow(1f - t, 2));
                    }
                }
            };
            // Example: a 1080-pixel preview gives (1080 - 20) / 2 = 530, so the x translation is
            // -530 + 530 × 0.45 = -291.5, moving the image toward the top-left corner.
            float halfPaddingX = (previewWidth - padding * 2) / 2;
            float halfPaddingY = (previewHeight - padding * 2) / 2;
            PointF translation = new PointF(-halfPaddingX + halfPaddingX * FACTOR_45, -halfPaddingY + halfPaddingY * FACTOR_45);
            animator.setDuration(HIDE_DURATION_MS);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float t = (float) animation.getAnimatedValue();
                    // The scale goes from scaleOffset + 0.725 down to scaleOffset + 0.45 along the
                    // eased curve, while the translation grows linearly with t.
                    float scale = scaleOffset + SCALE_BASE - hideInterpolator.getInterpolation(t) * (SCALE_BASE - FACTOR_45);
                    screenshotBackground.setAlpha((ONE - t) * HALF);
                    screenshotImage.setAlpha(ONE - hideInterpolator.getInterpolation(t));
                    screenshotImage.setScaleX(scale);
                    screenshotImage.setScaleY(scale);
                    screenshotImage.setTranslationX(translation.x * t);
                    screenshotImage.setTranslationY(translation.y * t);
                }
            });
        } else {
            animator.setDuration(HIDE_DURATION_SHORT_MS);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float t = (float) animation.getAnimatedValue();
                    // The short path shrinks the scale by 0.125 over 320 ms while fading the image
                    // and background out.
                    float scale = scaleOffset + SCALE_BASE - 0.125f * t;
                    screenshotBackground.setAlpha((ONE - t) * HALF);
                    screenshotImage.setAlpha((ONE - t));
                    screenshotImage.setScaleX(scale);
                    screenshotImage.setScaleY(scale);
                }
            });
        }
        return animator;
    }

    private File getSaveDirectory() {
        return MediaFileManager.getImageDir(getApplicationContext());
    }


    /**
     * The handler thread is started on the first call and reused for later calls.
     */
    private Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            HandlerThread thread = new HandlerThread("catwindow", Process.THREAD_PRIORITY_BACKGROUND);
            thread.start();
            backgroundHandler = new Handler(thread.getLooper());
        }
        return backgroundHandler;
    }

    /**
     * Called from the media scanner callback rather than the main thread. The result screen opens
     * unless the settings disable it, and also opens when no settings are loaded. The floating
     * menu goes through the main-thread executor because it starts from this background thread.
     */
    private void onMediaScanned(String path, Uri uri) {
        getEventModel().captureFinished.postValue(true);
        RecordSettings settings = getSettingsModel().getSettings().getValue();
        if (settings != null) {
            if (!settings.isResultDialogDisabled()) {
                CaptureFinishActivity.start(getApplicationContext(), path, 1);
            }
        } else {
            CaptureFinishActivity.start(getApplicationContext(), path, 1);
        }
        stopCapture();
        ((ScreenRecorderApp)getApplication()).getAppExecutors().mainThread().execute(()->showFloatMenu());

    }

    /**
     * Runs on the capture thread. A missing reader or frame, a missing or uncreatable directory,
     * or an IOException each end in abortCapture, which stops the service.
     */
    private void captureScreenshot() {
        LogHelper.logDebug(TAG, "start startCapture");
        LogHelper.logDebug(TAG, Thread.currentThread().getName());
        if (imageReader == null) {
            abortCapture();
            return;
        }
        // Takes the newest frame and drops older ones. It returns null if no frame has arrived
        // yet, and the capture is then abandoned.
        Image image = imageReader.acquireLatestImage();
        if (image == null) {
            abortCapture();
            return;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        final Image.Plane[] planes = image.getPlanes();
        final ByteBuffer buffer = planes[0].getBuffer();

        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        // Rows can be wider than the image. Example: width 1080, pixelStride 4 and rowStride 4352
        // give 32 padding bytes, i.e. 8 extra pixels, so the temporary bitmap is 1088 wide and is
        // then cropped back to 1080.
        int rowPadding = rowStride - pixelStride * width;
        Bitmap tempBitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
        tempBitmap.copyPixelsFromBuffer(buffer);
        Bitmap bitmap = Bitmap.createBitmap(tempBitmap, 0, 0, width, height);
        // Closing the image returns its slot to the reader, which holds at most two images.
        image.close();
        if (bitmap != null) {
            LogHelper.logDebug(TAG, "bitmap  create success ");
            screenshotBitmap = bitmap;
            // Without overlay permission the screenshot is saved silently; the animation touches
            // views, so it is posted to the main thread.
            if (PermissionUtils.canDrawOverlays(this)) {
                ((ScreenRecorderApp) (getApplication())).getAppExecutors().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        startScreenshotAnimation(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                },
                                width, height, true, true);
                    }
                });
            }
            try {
                File saveDir = getSaveDirectory();
                if (saveDir == null) {
                    LogHelper.logDebug(TAG, "内存空间剩余大小 : " + FileNameUtils.getAvailableStorageSize());
                    CrashReporter.report(new CaptureException("创建文件失败"));
                    abortCapture();
                    return;
                }
                if (!saveDir.exists()) {
                    if (!saveDir.mkdirs()) {
                        abortCapture();
                        return;
                    }
                }
                // The file name is a second-resolution timestamp using US digits, independent of
                // the device locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                String imageName = dateFormat.format(new Date()) + ".png";
                File imageFile = new File(saveDir, dateFormat.format(new Date()) + ".png");
                LogHelper.logDebug(TAG, "image name is : %s" + imageName);
                FileOutputStream fos = new FileOutputStream(imageFile);
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                LogHelper.logDebug(TAG, "file save success ");
                // Completion continues in onMediaScanned, which stops the service.
                scanSavedImage(imageFile.getPath());
            } catch (IOException e) {
                LogHelper.logError(TAG, e.toString());
                e.printStackTrace();
                abortCapture();
            }
        }
    }

    private void onVirtualDisplayReady() {
        startCaptureThread();
    }

    /**
     * Sends no extras, so onStartCommand can only reuse a recording's reader or the recorder's
     * existing projection.
     */
    public static void start(Context context) {
        context.startService(new Intent(context, CaptureService.class));
    }

    public static void start3(Context context) {
        start(context);
    }

    /**
     * Runs on the main thread. It ends any earlier animation set before adding the overlay, then
     * plays show and hide in sequence. The end listener removes the overlay and releases the
     * bitmap. statusBarVisible and navBarVisible become the finisher and quick flags of the hide
     * animator.
     */
    private void startScreenshotAnimation(Runnable finisher,
                                          int w, int h, boolean statusBarVisible, boolean navBarVisible) {
        screenshotImage.setImageBitmap(screenshotBitmap);
        screenshotView.requestFocus();
        if (animatorSet != null) {
            animatorSet.end();
            animatorSet.removeAllListeners();
        }
        windowManager.addView(screenshotView, windowLayoutParams);

        ValueAnimator showAnimator = createShowAnimator();
        ValueAnimator hideAnimator = createHideAnimator(w, h, statusBarVisible, navBarVisible);
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(showAnimator, hideAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onAnimationComplete(finisher);
                windowManager.removeView(screenshotView);
                screenshotBitmap = null;
                screenshotImage.setImageBitmap(null);
            }
        });
        // Posting waits until the newly added view is attached, so the hardware layer can be built
        // before the animation starts.
        screenshotView.post(new Runnable() {
            @Override
            public void run() {
                screenshotImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                screenshotImage.buildLayer();
                animatorSet.start();
            }
        });

    }

    /**
     * The 500 ms delay gives the new virtual display time to deliver a frame; without one,
     * acquireLatestImage returns null and the capture is abandoned. On a SecurityException the
     * recorder is marked stopped and a new permission request is posted.
     */
    private void startProjection() {
        try {

            createVirtualDisplay();
            Handler handler = new Handler();
            handler.postDelayed(
                    () -> onVirtualDisplayReady(), 500);
        } catch (SecurityException e) {
            LogHelper.logError(TAG, "%s重新获取权限" + e.getMessage());
            ScreenCaptureManager.getInstance().setStopped(true);
            getEventModel().permissionRequest.postValue(true);
        }
    }


    /**
     * Sets the recorder state's enabled flag first, then after 500 ms takes the recorder's reader
     * and starts the capture thread.
     */
    private void restoreProjection() {
        RecordController.ImageHolder state = ScreenCaptureManager.getInstance().getState();
        state.enabled = true;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageReader = ScreenCaptureManager.getInstance().getState().imageReader;
                startCaptureThread();
            }
        }, 500);

    }

    /**
     * Mirrors the screen at its full size and density into the reader's surface, so it needs the
     * reader created by initScreenMetrics.
     */
    private void createVirtualDisplay() {
        LogHelper.logDebug(TAG, "start startVirtual");
        virtualDisplay = mediaProjection.createVirtualDisplay("capture_screen",
                screenWidth, screenHeight, screenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY,
                imageReader.getSurface(), null, null);
    }

    private void showFloatMenu() {
        FloatMenuService.startFloatMenu(this);
    }

    /**
     * This can run on the capture thread, so the floating menu is started through the main-thread
     * executor.
     */
    private void abortCapture() {
        stopCapture();
        ((ScreenRecorderApp) getApplication()).getAppExecutors().mainThread().execute(() -> showFloatMenu());
    }

    /**
     * The projection is stopped and the foreground state removed only in foreground mode; stopSelf
     * runs in every case.
     */
    private void stopCapture() {
        if (ScreenRecorderApp.isForegroundRequired()) {
            if (mediaProjection != null) {
                mediaProjection.stop();
                mediaProjection = null;
            }
            stopForeground(true);
        }
        stopSelf();
    }

    /**
     * Releases the recorder state's renderer, if any, and closes and clears this service's reader.
     */
    private void releaseResources() {
        if (ScreenCaptureManager.getInstance() != null && ScreenCaptureManager.getInstance().getState() != null) {
            RecordController.ImageHolder holder = ScreenCaptureManager.getInstance().getState();
            if (holder.renderer != null) {
                holder.renderer.release();
                holder.renderer = null;
            }
        }

        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    /**
     * onDestroy calls this before releaseResources, so the display stops rendering before its
     * target reader is closed.
     */
    private void releaseVirtualDisplay() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
    }

}
