/*
 * Manages a screen recorder's floating overlay: a draggable ball, one menu per recording state, a
 * dimming background and optional paint and capture balls, all added as WindowManager views. A
 * shared instance keeps the app context, so callers use getInstance, then initConstants to obtain
 * the WindowManager, then initViews, because each init adds views through that manager. Menu items
 * and ball taps forward to a RecordCallback. The menu shown is chosen from the capture manager's
 * recording and paused flags. removeAllViews and destroy remove the windows one by one, each
 * removal guarded on its own.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.pridelor.libbase.utils.DisplayUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.floating.FabMenu;

public class FloatingRecordController {

    private static final String TAG = FloatingRecordController.class.getSimpleName();
    
    /**
     * Application context used by every view created here; replaced on each getInstance call.
     */
    private static Context appContext;
    private static int tapTimeout;
    private static int touchSlop;
    private static final int REQUEST_CODE = 123;
    /**
     * Recording states stored in state; getActiveMenu recomputes the value from the capture
     * manager whenever one is available.
     */
    public  static final int STATE_NORMAL = 0;
    public  static final int STATE_RECORDING = 1;
    public  static final int STATE_PAUSED = 2;
    public static final int TYPE_FLOAT_NORMAL = 0;
    public static final int TYPE_FLOAT_RECORD = 1;
    public static final int TYPE_MENU_PAUSE = 2;
    public static final int TYPE_MENU_MAIN = 3;
    public static final int TYPE_MENU_PLAY = 4;
    public static final int TYPE_MENU_TOOL = 5;
    public static final int TYPE_MENU_STOP = 6;
    public static final int TYPE_MENU_SETTINGS = 7;
    private static int dp56, dp8;
    public int screenWidth, screenHeight;

    /**
     * Only kept as set when ScreenCaptureManager.getInstance() returns null; otherwise each menu
     * lookup overwrites it.
     */
    private int state = STATE_NORMAL;
    private WindowManager windowManager;
    private TextView timeText;
    private ImageView floatIcon;
    private FloatBallView2 captureBall;
    private FloatBallView2 floatBall;
    private FloatBallView2 paintBall;

    private FloatBallView normalMenu;
    private FloatBallView recordingMenu;
    private FloatBallView pauseMenu;

    private View paintButton;
    private View closeButton;
    private View menuBg;
    private FabMenu floatingMenuFab;
    private FabMenu secondaryFab;
    private FabMenu pauseMenuFab;

    private RecordCallback recordCallback;

    /**
     * Receives the user actions from the floating UI; every call site checks it for null, so
     * actions are dropped until setRecordCallback is called.
     */
    public interface RecordCallback {
        void onRecordingStarted();
        void onRecordingStopped();
        void onStopRecording();
        void onTimeReset();
        void onFloatingShown();

        void onHomeRequested();

        void onMenuRequested();

        void onToolRequested();

        void onToolsRequested();

        void onSettingsRequested();

        void onCaptureRequested();

        void onPauseRecording();

        void onPlayRequested();
    }

    /**
     * Created eagerly; appContext stays null until getInstance is called, and the init methods
     * depend on it.
     */
    public static final FloatingRecordController INSTANCE = new FloatingRecordController();

    /**
     * Stores the argument's application context rather than the argument itself, so passing an
     * Activity does not keep that Activity referenced.
     */
    public static FloatingRecordController getInstance(Context context) {
        appContext = context.getApplicationContext();
        return INSTANCE;
    }

    /**
     * Used by the menu items at click time, so a callback set after the menus are built still
     * receives their clicks.
     */
    public static RecordCallback getRecordCallback(FloatingRecordController controller) {
        return controller.recordCallback;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Requires initConstants first, since initMenuBg adds its view without checking windowManager.
     * Each init returns early if its view exists, so repeated calls add nothing twice.
     */
    public void initViews() {
        initMenuBg();
        initNormalMenu();
        initRecordingMenu();
        initPauseMenu();
        initFloatBall();
    }

    /**
     * Recording and paused gives STATE_PAUSED, recording alone STATE_RECORDING, not recording
     * STATE_NORMAL. For example isRecording true and isPaused true sets state 2 and returns
     * pauseMenu. The result is null when that state's menu is not built or has been removed.
     */
    private FloatBallView getActiveMenu() {
        ScreenCaptureManager captureManager = ScreenCaptureManager.getInstance();
        if (captureManager != null) {
            if (captureManager.isRecording()) {
                state = STATE_RECORDING;
                if (captureManager.isPaused()) {
                    state = STATE_PAUSED;
                }
            } else {
                state = STATE_NORMAL;
            }
        }
        if (state == STATE_NORMAL && normalMenu != null) {
            return normalMenu;
        } else if (state == STATE_PAUSED && pauseMenu != null) {
            return pauseMenu;
        } else if (state == STATE_RECORDING && recordingMenu != null) {
            return recordingMenu;
        } else {
            return null;
        }
    }

    private void initWindowManager(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Runs when the ball reports onHide; lays out the current state's menu with the flag set to
     * true, whereas refreshMenu repositions it with false.
     */
    private void showMenu() {
        FloatBallView menu = getActiveMenu();
        if (menu != null) {
            menu.updateLayoutParams(windowManager, true);
        }
    }

    private void hideFloatingMenuFab() {
        floatingMenuFab.setVisibility(View.GONE);
    }

    /**
     * Runs after taps on the ball or the background; does nothing when no menu matches the current
     * state.
     */
    public void refreshMenu() {
        FloatBallView menu = getActiveMenu();
        if (menu != null) {
            menu.updatePosition(windowManager, false);
        }
    }

    /**
     * The ball collapses the active menu while it is dragged and shows it again on onHide.
     * timeText and floatIcon come from the ball's layout, so updateTime and resetTime do nothing
     * before this runs.
     */
    private void initFloatBall() {
        if (floatBall != null) {
            return;
        }
        // Create floating ball view on-demand
        floatBall = new FloatBallView2(appContext, this, FloatBallView2.TYPE_MENU, windowManager);
        floatBall.attachToWindow(windowManager);
        floatBall.setOnclickListener(this::onMainClick);
        floatBall.setOnMoveListener(new FloatBallView2.OnMoveListener() {
            @Override
            public void onMove() {
                hideActiveMenu();
            }

            @Override
            public void onHide() {
                showMenu();
            }
        });

        // Initialize views inside floating ball
        timeText = floatBall.findViewById(R.id.tv_float_time);
        floatIcon = floatBall.findViewById(R.id.iv_float);

        // onFloatingShown fires only if the callback was set before initViews.
        if (recordCallback != null) {
            recordCallback.onFloatingShown();
        }
    }

    /**
     * The x argument is ignored; a tap toggles the background and repositions the menu.
     */
    private void onMainClick(int x) {
        // Toggle menu background visibility
        toggleMenuBg();
        // Refresh menu position
        refreshMenu();
    }

    /**
     * Needs windowManager. If attaching fails the reference is cleared, so a later showPaintBall
     * tries again.
     */
    private void initPaintBall() {

        if (paintBall == null && windowManager != null) {

            // Create float ball view on demand
            paintBall = new FloatBallView2(appContext, this, FloatBallView2.TYPE_PAINT, windowManager);

            // Add to screen
            if (paintBall.attachToWindow(windowManager)) {
                paintBall.setOnclickListener(this::onPaintClick);
            } else {
                paintBall = null;
            }
        }
    }

    /**
     * Collapses any open menu, then starts recording through startRecordingUi, which also removes
     * this ball.
     */
    private void onPaintClick(int x) {

        hideActiveMenu();
        startRecordingUi();
    }


    /**
     * Menu for the idle state. Each item records the click and forwards it only when a callback is
     * set, but the start item sends its analytics event even without one.
     */
    private void initNormalMenu() {

        if (normalMenu != null) {
            return;
        }
        normalMenu = new FloatBallView(appContext, this);

        // Start item
        MenuItem2 itemStart = new MenuItem2(R.mipmap.ic_floating_recordding) {
            @Override
            public void execute() {
                if (getRecordCallback(FloatingRecordController.this) != null) {
                    FloatMenuEvents.onItemClicked(getAppContext(), "开始");
                    getRecordCallback(FloatingRecordController.this).onMenuRequested();
                }
                Analytics.getInstance().trackOriginEvent(getAppContext(), Analytics.recordStartEvent, StatsKeys.Source.FLOATING);
            }
        };

        // Home item
        MenuItem2 itemHome = new MenuItem2(R.mipmap.ic_floating_main) {
            @Override
            public void execute() {
                if (getRecordCallback(FloatingRecordController.this) != null) {
                    FloatMenuEvents.onItemClicked(getAppContext(), "首页");
                    getRecordCallback(FloatingRecordController.this).onHomeRequested();
                }
            }
        };

        // Tools item
        MenuItem2 itemTools = new MenuItem2(R.mipmap.ic_floating_tool) {
            @Override
            public void execute() {
                Analytics.getInstance().trackEvent(getAppContext(), Analytics.toolClick);
                if (getRecordCallback(FloatingRecordController.this) != null) {
                    FloatMenuEvents.onItemClicked(getAppContext(), "工具");
                    getRecordCallback(FloatingRecordController.this).onToolsRequested();
                }
            }
        };

        // Settings item
        MenuItem2 itemSettings = new MenuItem2(R.mipmap.ic_over_setting) {
            @Override
            public void execute() {
                if (getRecordCallback(FloatingRecordController.this) != null) {
                    FloatMenuEvents.onItemClicked(getAppContext(), "设置页面");
                    getRecordCallback(FloatingRecordController.this).onSettingsRequested();
                }
            }
        };

        // When the developer_path string resource equals this fixed value, the home item moves to
        // the end; otherwise the order is start, home, tools, settings.
        if (appContext != null && ("/mabu").equals(appContext.getResources().getString(R.string.developer_path))) {
            normalMenu.addMenuItem(itemStart);
            normalMenu.addMenuItem(itemTools);
            normalMenu.addMenuItem(itemSettings);
            normalMenu.addMenuItem(itemHome);
        } else {
            normalMenu.addMenuItem(itemStart);
            normalMenu.addMenuItem(itemHome);
            normalMenu.addMenuItem(itemTools);
            normalMenu.addMenuItem(itemSettings);
        }

        normalMenu.attachToWindow(windowManager);
    }

    /**
     * The background is created hidden and added before the menus. A tap on it hides it again and
     * repositions the menu.
     */
    private void initMenuBg() {

        if (menuBg != null) {
            return;
        }
        menuBg = View.inflate(appContext, R.layout.layout_floating_menu_bg, null);
        WindowManager.LayoutParams params = WindowParams.createFloatingParams();
        menuBg.measure(0, 0);
        // Background covers the screen height plus extra margin in both directions
        params.width = DisplayUtils.getScreenHeight(windowManager) + 200;
        params.height = DisplayUtils.getScreenHeight(windowManager) + 200;
        windowManager.addView(menuBg, params);
        menuBg.setVisibility(View.GONE);

        menuBg.setOnClickListener(this::onMenuBgClick);
    }

    private void onMenuBgClick(View v) {

        menuBg.setVisibility(View.GONE);
        refreshMenu();
    }

    /**
     * Menu for the recording state: pause, stop and tools. The stop item sends its
     * end-of-recording analytics event even when no callback is set.
     */
    private void initRecordingMenu() {

        if (recordingMenu != null) {
            return;
        }
        recordingMenu = new FloatBallView(appContext, this);

        // Pause item
        MenuItem2 itemPause = new MenuItem2(R.mipmap.ic_float_pause) {
            @Override
            public void execute() {
                if (getRecordCallback(FloatingRecordController.this) != null) {
                    FloatMenuEvents.onItemClicked(getAppContext(), "暂停");
                    getRecordCallback(FloatingRecordController.this).onPauseRecording();
                }
            }
        };

        // Stop item
        MenuItem2 itemStop = new MenuItem2(R.mipmap.ic_float_stop) {
            @Override
            public void execute() {
                if (getRecordCallback(FloatingRecordController.this) != null) {
                    FloatMenuEvents.onItemClicked(getAppContext(), "结束");
                    getRecordCallback(FloatingRecordController.this).onRecordingStopped();
                }
                Analytics.getInstance().trackOriginEvent(getAppContext(), Analytics.recordEndEvent, StatsKeys.Source.FLOATING);
            }
        };

        // Tools item
        MenuItem2 itemTools = new MenuItem2(R.mipmap.ic_floating_tool) {
            @Override
            public void execute() {
                if (getRecordCallback(FloatingRecordController.this) != null) {
                    FloatMenuEvents.onItemClicked(getAppContext(), "工具");
                    getRecordCallback(FloatingRecordController.this).onToolsRequested();
                }
            }
        };

        recordingMenu.addMenuItem(itemPause);
        recordingMenu.addMenuItem(itemStop);
        recordingMenu.addMenuItem(itemTools);

        recordingMenu.attachToWindow(windowManager);
    }

    /**
     * Menu for the paused state: play, stop and tools. Unlike the other menus, its items forward
     * to the callback without recording the click.
     */
    private void initPauseMenu() {

        if (pauseMenu != null) {
            return;
        }
        pauseMenu = new FloatBallView(appContext, this);
        pauseMenuFab = new FabMenu(appContext);

        // Play item
        MenuItem2 itemPlay = new MenuItem2(R.mipmap.ic_float_play) {
            @Override
            public void execute() {
                if (getRecordCallback(FloatingRecordController.this) != null) {
                    getRecordCallback(FloatingRecordController.this).onPlayRequested();
                }
            }
        };

        // Stop item
        MenuItem2 itemStop = new MenuItem2(R.mipmap.ic_float_stop) {
            @Override
            public void execute() {
                if (getRecordCallback(FloatingRecordController.this) != null) {
                    getRecordCallback(FloatingRecordController.this).onRecordingStopped();
                }
            }
        };

        // Tools item
        MenuItem2 itemTools = new MenuItem2(R.mipmap.ic_floating_tool) {
            @Override
            public void execute() {
                if (getRecordCallback(FloatingRecordController.this) != null) {
                    getRecordCallback(FloatingRecordController.this).onToolsRequested();
                }
            }
        };

        pauseMenu.addMenuItem(itemPlay);
        pauseMenu.addMenuItem(itemStop);
        pauseMenu.addMenuItem(itemTools);

        pauseMenu.attachToWindow(windowManager);
    }

    public void openTools() {
        if (recordCallback != null) {
            recordCallback.onToolRequested();
        }
    }

    public void stopRecording() {
        if (recordCallback != null) {
            recordCallback.onStopRecording();
        }
    }

    /**
     * Does nothing before the ball exists. Otherwise it hides the timer, clears the icon's
     * selected state, resets the text to zero minutes and seconds and notifies the callback.
     */
    public void resetTime() {
        if (timeText != null) {
            timeText.setVisibility(View.GONE);
            floatIcon.setSelected(false);
            timeText.setText("00:00");
            if (recordCallback != null) {
                recordCallback.onTimeReset();
            }
        }
    }

    /**
     * Both return 0 when no ball exists.
     */
    public int getFloatBallPosition() {
        return floatBall != null ? floatBall.getFloatBallPosition() : 0;
    }

    public int getFloatBallHeight() {
        return floatBall != null ? floatBall.getMeasuredHeight() : 0;
    }

    /**
     * The paint ball is removed only when a callback is present, so without one it stays on screen
     * after a tap.
     */
    private void startRecordingUi() {
        if (recordCallback != null) {
            recordCallback.onRecordingStarted();
            removePaintBall();
        }
    }

    public View getTimeView() {
        return timeText;
    }

    public FloatBallView2 getFloatBall() {
        return floatBall;
    }

    /**
     * The reference is cleared only after a successful removal; if removeView throws, the error is
     * logged and the ball stays referenced.
     */
    public void removeCaptureBall() {
        try {
            if (captureBall != null && windowManager != null) {
                windowManager.removeView(captureBall);
                captureBall = null;
            }
        } catch (Exception e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }
    }

    public void hideFloatBall() {
        if (floatBall != null && floatBall.getVisibility() == View.VISIBLE) {
            floatBall.setVisibility(View.GONE);
        }
    }


    /**
     * Does nothing before initMenuBg or after removeAllViews.
     */
    public void toggleMenuBg() {

        if (menuBg == null) {
            return;
        }
        if (menuBg.getVisibility() == View.VISIBLE) {
            menuBg.setVisibility(View.GONE);
        } else {
            menuBg.setVisibility(View.VISIBLE);
        }
    }

    public void hideMenuBg() {

        if (menuBg == null) {
            return;
        }
        if (menuBg.getVisibility() == View.VISIBLE) {
            menuBg.setVisibility(View.GONE);
        }
    }

    /**
     * Collapses the menu for the current state and hides the background; when no menu matches, the
     * background keeps its visibility.
     */
    public void hideActiveMenu() {

        FloatBallView menu = getActiveMenu();
        if (menu != null) {
            menu.collapse();
            hideMenuBg();
        }
    }

    /**
     * The finally block clears the reference even when removal throws, so showPaintBall can always
     * build a new ball afterwards.
     */
    public void removePaintBall() {
        try {
            if (paintBall != null && windowManager != null) {
                windowManager.removeView(paintBall);
            }
        } catch (Exception e) {
            LogHelper.logDebug(TAG, "hidePaintButton removeView error: " + e.getMessage());

        } finally {
            paintBall = null;
        }
    }

    /**
     * Must run after getInstance and before initViews. It reads the system tap timeout and touch
     * slop, converts 56 and 8 dp to pixels for the current density, and obtains the WindowManager.
     */
    public void initConstants() {
        tapTimeout = ViewConfiguration.getTapTimeout();
        ViewConfiguration configuration = ViewConfiguration.get(appContext);
        touchSlop = configuration.getScaledTouchSlop();
        dp56 = DisplayUtils.dp2px(appContext, 56f);
        dp8 = DisplayUtils.dp2px(appContext, 8f);

        // Initialize window manager
        initWindowManager(appContext);
    }

    public void showPaintBall() {
        initPaintBall();
    }

    /**
     * Same pattern as initPaintBall: needs windowManager, and a failed attach clears the reference
     * so a later call tries again.
     */
    public void initCaptureBall() {
        if (captureBall == null && windowManager != null) {

            // Create float ball view on demand
            captureBall = new FloatBallView2(appContext, this, FloatBallView2.TYPE_CAPTURE, windowManager);

            // Add to screen
            if (captureBall.attachToWindow(windowManager)) {
                captureBall.setOnclickListener(this::onCaptureClick);
            } else {
                captureBall = null;
            }
        }
    }

    /**
     * Sends the analytics event and requests a capture only when a callback is set.
     */
    private void onCaptureClick(int x) {
        if (recordCallback != null) {
            Analytics.getInstance().trackCaptureClick(appContext, StatsKeys.Source.FLOATING);
            recordCallback.onCaptureRequested();
        }
    }

    /**
     * Each view is removed in its own try block, so one failure does not skip the rest. A view
     * whose removal throws stays referenced, including when windowManager is null. A cleared field
     * lets a later initViews build that view again.
     */
    public void removeAllViews() {

        try {
            if (menuBg != null) {
                windowManager.removeView(menuBg);
                menuBg = null;
            }
        } catch (Exception e) {
            LogHelper.logDebug(TAG, "removeView(mMenuBg) : " + e.getMessage());
        }
        try {
            if (floatBall != null) {
                windowManager.removeView(floatBall);
                floatBall = null;
            }
        } catch (Exception e) {
            LogHelper.logDebug(TAG, "removeView(mFloatingRecordBt) : " + e.getMessage());
        }
        try {
            if (normalMenu != null) {
                windowManager.removeView(normalMenu);
                normalMenu = null;
            }
        } catch (Exception e) {
            LogHelper.logDebug(TAG, "removeView(mFabMenuNormal) : " + e.getMessage());
        }
        try {
            if (pauseMenu != null) {
                windowManager.removeView(pauseMenu);
                pauseMenu = null;
            }
        } catch (Exception e) {
            LogHelper.logDebug(TAG, "removeView(mFabMenuPause) : " + e.getMessage());
        }
        try {
            if (recordingMenu != null) {
                windowManager.removeView(recordingMenu);
                recordingMenu = null;
            }
        } catch (Exception e) {
            LogHelper.logDebug(TAG, "removeView(mFabMenuRecording) : " + e.getMessage());
        }
        try {
            if (captureBall != null) {
                windowManager.removeView(captureBall);
                captureBall = null;
            }
        } catch (Exception e) {
            LogHelper.logDebug(TAG, "removeView(mFloatingCaptureBt) : " + e.getMessage());
        }
        try {
            if (paintBall != null) {
                windowManager.removeView(paintBall);
                paintBall = null;
            }
        } catch (Exception e) {
            LogHelper.logDebug(TAG, "removeView(mFloatingPaintBt) : " + e.getMessage());
        }
    }

    /**
     * Removes the overlays, then the paint and close buttons, then drops the manager. Afterwards
     * initPaintBall and initCaptureBall do nothing, and initConstants must run again before views
     * are built.
     */
    public void destroy() {

        removeAllViews();

        try {
            if (paintButton != null && windowManager != null) {
                windowManager.removeView(paintButton);
                paintButton = null;
            }
        } catch (Exception e) {
            LogHelper.logDebug(TAG, "removeView(mPaintButton) : " + e.getMessage());
        }
        try {
            if (closeButton != null && windowManager != null) {
                windowManager.removeView(closeButton);
                closeButton = null;
            }
        } catch (Exception e) {
            LogHelper.logDebug(TAG, "removeView(mCloseButton) : " + e.getMessage());
        }
        windowManager = null;
    }

    public void setRecordCallback(RecordCallback callback) {
        this.recordCallback = callback;
    }

    /**
     * Returns early unless the background is attached. A 1080 by 2340 screen gives a 1280 by 2540
     * background, so it covers the screen with 200 pixels to spare.
     */
    public void updateMenuBgSize() {

        if (menuBg == null || !menuBg.isAttachedToWindow()) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) menuBg.getLayoutParams();
        params.width = DisplayUtils.getScreenWidth(windowManager) + 200;
        params.height = DisplayUtils.getScreenHeight(windowManager) + 200;
        if (windowManager != null) {
            windowManager.updateViewLayout(menuBg, params);
        }
    }

    /**
     * When a capture manager exists, getActiveMenu overwrites this value on the next menu lookup.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void showFloatBall() {
        showFloatBallAnimated(false);
    }

    /**
     * Does nothing if the ball is missing or already visible. With animate true, the stored
     * position is also reset to 0 before the ball appears.
     */
    public void showFloatBallAnimated(boolean animate) {

        if (floatBall != null && floatBall.getVisibility() != View.VISIBLE) {
            if (animate) {
                // Snap to the default position before showing
                floatBall.snapToDefaultPosition();
                floatBall.setFloatBallPosition(0);
            }
            floatBall.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the timer and marks the icon selected on the first update. The text is also kept in
     * ScreenRecorderApp.elapsedText, and every call writes a debug log.
     */
    public void updateTime(String timeText) {
        LogHelper.logDebug(TAG, "updateFloatingTime : " +timeText);
        if (this.timeText != null) {
            if (this.timeText.getVisibility() != View.VISIBLE) {
                this.timeText.setVisibility(View.VISIBLE);
            }
            ScreenRecorderApp.elapsedText = timeText;
            this.timeText.setText(timeText);
        }
        if (floatIcon != null) {
            if (!floatIcon.isSelected()) {
                floatIcon.setSelected(true);
            }
        }
    }
}
