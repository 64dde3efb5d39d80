/*
 * Runs a full-screen drawing overlay as a service. onCreate checks the overlay permission, adds a
 * transparent root view and a separate toolbar view to the WindowManager, then builds the color
 * list, a DoodleView over a screen-sized bitmap, the stroke-width popup and seek bar, and the
 * click handlers, in that order. Color and stroke width are held in PaintPrefs and paintModeView,
 * and applyStrokeStyle copies them onto the DoodleView. The service stops itself on the close
 * button or when stopPaint posts true, and onDestroy frees the bitmap and removes both windows.
 */
package com.galvonor.screenrecorder.service;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.hzw.doodle.DoodleColor;
import com.pridelor.libbase.hzw.doodle.DoodleOnTouchGestureListener;
import com.pridelor.libbase.hzw.doodle.ccg;
import com.pridelor.libbase.hzw.doodle.DoodlePen;
import com.pridelor.libbase.hzw.doodle.DoodleShape;
import com.pridelor.libbase.hzw.doodle.DoodleTouchDetector;
import com.pridelor.libbase.hzw.doodle.IDoodleListener;
import com.pridelor.libbase.hzw.doodle.DoodleView;
import com.pridelor.libbase.hzw.doodle.core.IDoodle;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.utils.DisplayUtils;
import com.pridelor.libbase.utils.PermissionHelper;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.ColorBean;
import com.galvonor.screenrecorder.ui.dialog.MediaProjectionActivity;
import com.galvonor.screenrecorder.view.PaintLayoutView;
import com.galvonor.screenrecorder.view.image.PaintModeView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.PaintPrefs;
import unnamed.ActionType;
import unnamed.BaseLifecycleService;
import unnamed.PermissionUtil;
import unnamed.WindowParams;

public class PaintService extends BaseLifecycleService {

    private static final String TAG = PaintService.class.getSimpleName();
    private WindowManager windowManager;
    private View paintRootView;
    private ConstraintLayout paintPanel;
    private CardView paintCard;
    private FrameLayout paintContainer;
    private ImageButton eraserButton, captureButton, backButton, closeButton, editorCloseButton;
    private ImageButton paintPlateButton;
    private PaintLayoutView paintLayoutView;
    private SeekBar strokeSeekBar;
    public PopupWindow colorPopup;
    public View popupContentView;
    public PaintModeView paintModeView;

    /**
     * Filled by initColorList with eight entries; the positions stored in PaintPrefs index into
     * this list.
     */
    private final List<ColorBean> colorBeans = new ArrayList<>();

    private Observer<Boolean> stopObserver;

    /**
     * Stroke width in px, used whenever the stored paint size is negative; at density 2.0 the 8dp
     * default becomes 16px.
     */
    private float defaultStrokeWidth;

    private Bitmap screenBitmap;
    private DoodleView doodleView;

    /**
     * Flipped by onEraserClick and mirrored in the eraser button's selected state.
     */
    private boolean eraserEnabled;

    @Override
    public void onCreate() {
        super.onCreate();
        // 检查悬浮窗权限，如果没有权限则停止服务并返回
        if (!PermissionHelper.canDrawOverlays(this)) {
            LogHelper.logError(TAG, "onCreate: no overlay permission, stopSelf");
            // Returning right after stopSelf leaves every later field null, which is why onDestroy
            // null-checks each one.
            stopSelf();
            return;
        }

        // 加载主布局 layout_paint.xml 作为全屏透明根视图
        paintRootView = View.inflate(this, R.layout.layout_paint, null);

        // 获取系统 WindowManager 用于悬浮窗管理
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // 如果获取失败，停止服务并返回
        if (windowManager == null) {
            stopSelf();
            return;
        }

        // 创建 WindowManager.LayoutParams，并设为全屏尺寸
        try {
            // The two views go into separate windows: paintRootView fills the screen through
            // MATCH_PARENT, while paintLayoutView adds itself through its own show call; if either
            // add throws, the service logs, reports and stops.
            WindowManager.LayoutParams params = WindowParams.createFloatingParams();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            windowManager.addView(paintRootView, params); // 将全屏绘图层添加到窗口
            paintLayoutView = new PaintLayoutView(getApplicationContext());
            paintLayoutView.show(windowManager); // 将悬浮大框框添加到窗口
        } catch (Exception e) {
            LogHelper.logError(TAG, "onCreate addView error: " + e.getMessage());
            CrashReporter.reportException(e);
            stopSelf();
            return;
        }

        // 将 8dp 转换为 px 并存储为默认笔刷宽度
        defaultStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        // Views are looked up in two trees: panel, container, seek bar and editor close button
        // live in paintRootView, while the card and toolbar buttons live in paintLayoutView.
        paintPanel = paintRootView.findViewById(R.id.include_paint);
        paintCard = paintLayoutView.findViewById(R.id.card_paint);
        paintContainer = paintRootView.findViewById(R.id.paint_contain);
        strokeSeekBar = paintRootView.findViewById(R.id.seek_bar);
        eraserButton = paintLayoutView.findViewById(R.id.iv_eraser);
        captureButton = paintLayoutView.findViewById(R.id.iv_capture);
        backButton = paintLayoutView.findViewById(R.id.iv_back);
        closeButton = paintLayoutView.findViewById(R.id.iv_close);
        editorCloseButton = paintRootView.findViewById(R.id.ib_editor_close);
        paintPlateButton = paintLayoutView.findViewById(R.id.iv_paint_plate);

        // 颜色画板
        initColorList();
        // initColorList must have run first, because the adapter is handed the shared colorBeans
        // list.
        RecyclerView rcContainer = paintRootView.findViewById(R.id.recycler_view);
        final ColorAdapter adapter = new ColorAdapter(new ColorBean.DiffCallback());
        rcContainer.setAdapter(adapter);
        // 设置适配器数据
        adapter.submitList(colorBeans);

        // 创建与屏幕尺寸匹配的位图用于绘制支持
        screenBitmap = Bitmap.createBitmap(DisplayUtils.getScreenWidth(this), DisplayUtils.getScreenHeight(this), Bitmap.Config.ARGB_8888);
        // 初始化绘制视图以进行手写绘制
        initDoodleView(screenBitmap);

        // 初始化颜色面板弹窗
        initPopupView();
        // 初始化线宽调节条
        initStrokeSeekBar();
        // 绑定各按钮的点击事件监听器
        bindClickListeners();

        // paintClosed is reset to false when a session opens, and onCloseClick sets it to true.
        getAppViewModel().paintClosed.postValue(false);
        // 创建一个监听器以响应停止请求
        stopObserver = this::onStopRequested;
        // The observer is tied to this service as lifecycle owner and is also removed explicitly
        // in onDestroy.
        getAppViewModel().stopPaint.observe(this, stopObserver);
    }

    /**
     * Builds the popup that previews the stroke while the seek bar is dragged, then seeds
     * paintModeView with defaults and the stored color. It has to run after initDoodleView, since
     * initPaintDefaults and setPaintColor push their values to doodleView through
     * applyStrokeStyle.
     */
    private void initPopupView() {
        // 加载弹出颜色/宽度面板布局
        popupContentView = View.inflate(this, R.layout.view_set_stoke_width, null);
        // 获取画笔预览控件
        paintModeView = popupContentView.findViewById(R.id.paint_view);

        // 创建并配置弹窗窗口
        colorPopup = new PopupWindow(popupContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        colorPopup.setBackgroundDrawable(new BitmapDrawable());

        // 初始化画笔在位图上的默认属性
        initPaintDefaults();

        // A stored position at or past the list size is skipped, so the red default set in
        // initPaintDefaults stays.
        final int cacheSelected = PaintPrefs.getInstance().getSelectedColorPosition();
        if (colorBeans.size() > cacheSelected) {
            ColorBean selectedColor = colorBeans.get(cacheSelected);
            // 设置抽屉调色板初始选项
            setPaintColor(Color.parseColor(selectedColor.colorDes));
        }
    }

    /**
     * 初始化画笔的默认设置
     */
    private void initPaintDefaults() {
        // 设置实线的默认颜色
        paintModeView.setPaintStrokeColor(Color.RED);

        // A negative stored size falls back to defaultStrokeWidth; e.g. a stored 12 gives width
        // 12, while a stored -1 gives the 8dp default.
        final int paintSizeCache = PaintPrefs.getInstance().getPaintSize();
        // 设置默认实线宽度
        paintModeView.setPaintStrokeWidth(paintSizeCache >= 0 ? paintSizeCache : defaultStrokeWidth);
        // 应用当前笔画设置到位图绘制画笔
        applyStrokeStyle();
    }

    /**
     * 初始化调色板窗口中显示的颜色列表
     */
    private void initColorList() {
        // Clearing first keeps the list at exactly eight entries if this runs again. Index i picks
        // both a circle drawable and a color string that is later passed to Color.parseColor,
        // which accepts the 6- and 8-digit forms used here; index 7 falls to the last branch.
        colorBeans.clear();
        for (int i = 0; i < 8; i++) {
            ColorBean bean = new ColorBean();
            if (0 == i) {
                bean.drawableId = R.drawable.shape_circle_white;
                bean.colorDes = "#ffffffff";
            }else if (1 == i) {
                bean.drawableId = R.drawable.shape_circle_black;
                bean.colorDes = "#000000";
            } else if (2 == i) {
                bean.drawableId = R.drawable.shape_circle_red;
                bean.colorDes = "#F44338";
            } else if (3 == i) {
                bean.drawableId = R.drawable.shape_circle_yellow;
                bean.colorDes = "#FBAA25";
            } else if (4 == i) {
                bean.drawableId = R.drawable.shape_circle_green;
                bean.colorDes = "#19DC18";
            } else if (5 == i) {
                bean.drawableId = R.drawable.shape_circle_blue;
                bean.colorDes = "#1F95F7";
            } else if (6 == i) {
                bean.drawableId = R.drawable.shape_circle_purple;
                bean.colorDes = "#822AF2";
            } else {
                bean.drawableId = R.drawable.shape_circle_magenta;
                bean.colorDes = "#FE1894";
            }
            colorBeans.add(bean);
        }
    }

    /**
     * 初始化线宽调节条的逻辑
     */
    private void initStrokeSeekBar() {
        // 确保弹出框的容器完成测量
        if (popupContentView.getMeasuredHeight() == 0) {
            // measure(0, 0) passes UNSPECIFIED specs, so the popup, which has not been shown yet,
            // still gets its natural size; without it paintModeView would report height 0 and the
            // seek bar max would be 0.
            popupContentView.measure(0, 0);
        }
        // 根据面板高度设置 SeekBar 的最大值
        strokeSeekBar.setMax(paintModeView.getMeasuredHeight());
        LogHelper.logDebug(TAG, "initPaintView() mPaintModeView.getMeasuredHeight() : " + paintModeView.getMeasuredHeight());
        // Progress maps one-to-one to stroke width in px and is capped by the preview's measured
        // height; e.g. with a 300px preview, progress 16 gives a 16px line and 300 is the widest
        // setting.
        strokeSeekBar.setSecondaryProgress(paintModeView.getMeasuredHeight());
        LogHelper.logDebug(TAG, "initPaintView() cachePaintSize : " + PaintPrefs.getInstance().getPaintSize());
        LogHelper.logDebug(TAG, "initPaintView() getStokeWidth : " + paintModeView.getStokeWidth());
        // The cast truncates the float width, so a 22.5px default shows as progress 22. The
        // listener is attached afterwards, so this call does not save a size.
        strokeSeekBar.setProgress((int) paintModeView.getStokeWidth());
        strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each change is saved as the stored size, so the next session restores it through
                // initPaintDefaults and onReady.
                PaintPrefs.getInstance().setPaintSize(progress);
                LogHelper.logDebug(TAG, "onProgressChanged() progress : " + progress);
                paintModeView.setPaintStrokeWidth(progress);
                // 手动调整时，立即更新画笔宽度
                applyStrokeStyle();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                showColorPopup(); // 在拖动滑块时显示弹出窗口
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dismissColorPopup(); // 在手指抬起时隐藏弹出窗口
            }
        });
    }

    /**
     * 绑定工具栏中各个按钮的点击事件
     */
    private void bindClickListeners() {
        captureButton.setOnClickListener(this::onCaptureClick);
        paintPlateButton.setOnClickListener(this::onPaintPlateClick);
        eraserButton.setOnClickListener(this::onEraserClick);
        backButton.setOnClickListener(this::onBackClick);
        closeButton.setOnClickListener(this::onCloseClick);
        editorCloseButton.setOnClickListener(this::onEditorCloseClick);
    }


    private void onPermissionGranted(List permissions) {
        MediaProjectionActivity.start(PaintService.this, true);
    }

    private void onPermissionDenied(List permissions) {
        ToastUtils.showShort(PaintService.this,getString(R.string.add_permission));
    }


    /**
     * 捕获按钮点击事件，上报事件后检查权限
     */
    private void onCaptureClick(View v) {
        Analytics.getInstance().trackCaptureClick(this, ActionType.DrawingToolLabels.label1);
        checkAndRequestPermissions();
    }

    private void checkAndRequestPermissions() {
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!PermissionUtil.hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //启动透明的activity权限
            MediaProjectionActivity.start(this, true);
        } else {
            PermissionHelper.requestPermissions(this,this::onPermissionGranted,this::onPermissionDenied ,permissions);
        }

    }

    /**
     * 调色板按钮点击 – 切换当前视图
     */
    private void onPaintPlateClick(View v) {
        // Swaps the collapsed toolbar card for the full color panel; a click while the panel is
        // already visible does nothing, and onEditorCloseClick performs the reverse swap.
        if (paintPanel.getVisibility() != View.VISIBLE) {
            paintCard.setVisibility(View.GONE);
            paintPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 橡皮擦按钮点击事件 – 切换橡皮擦模式
     */
    private void onEraserClick(View v) {
        // Each click flips eraserEnabled and the button's selected state together, so both stay in
        // step even when doodleView is null.
        if (!eraserEnabled) {
            // 启用橡皮擦模式
            eraserEnabled = true;
            eraserButton.setSelected(true);
            if (doodleView != null) {
                DoodlePen penMode = DoodlePen.ERASER;
                doodleView.setPen(penMode);
                // Passes the current size back in so it is applied under the eraser pen.
                doodleView.setSize(doodleView.getSize());
                doodleView.setShape(DoodleShape.HAND_WRITE);
                // A new detector wrapping ccg is bound to the ERASER pen.
                ccg baseDetector = new ccg(doodleView, null);
                DoodleTouchDetector eraserDetector = new DoodleTouchDetector(this, baseDetector);
                doodleView.bindTouchDetector(penMode, eraserDetector);
            }
        } else {
            // 禁用橡皮擦模式 -> 恢复至画笔
            eraserEnabled = false;
            eraserButton.setSelected(false);
            if (doodleView != null) {
                // Going back to the brush replaces the default detector with a fresh gesture
                // listener, the same setup initDoodleView uses at start-up.
                doodleView.setPen(DoodlePen.BRUSH);
                DoodleOnTouchGestureListener brushDetector = new DoodleOnTouchGestureListener(doodleView, null);
                DoodleTouchDetector brushEraserDetector = new DoodleTouchDetector(this, brushDetector);
                doodleView.setDefaultTouchDetector(brushEraserDetector);
            }
        }
    }

    /**
     * 撤销按钮点击事件
     */
    private void onBackClick(View v) {
        if (doodleView != null) {
            doodleView.undo();
        }
    }

    /**
     * 面板上的关闭/退出按钮
     */
    private void onCloseClick(View v) {
        // Announces the user close through paintClosed before stopping; the teardown itself
        // happens in onDestroy.
        getAppViewModel().paintClosed.postValue( true);
        stopSelf();
    }

    /**
     * 编辑面板中的关闭按钮
     */
    private void onEditorCloseClick(View v) {
        paintPanel.setVisibility(View.GONE);
        paintCard.setVisibility(View.VISIBLE);
    }

    private void onStopRequested(Boolean shouldStop) {
        // A false value leaves the service running; only true stops it.
        if (shouldStop) {
            stopSelf();
        }
    }

    /**
     * 配置支持手绘的doodleView
     *
     * @param doodleBitmap 画布使用的位图
     */
    private void initDoodleView(Bitmap doodleBitmap) {
        // The listener's onReady applies the stored color position and size to the doodle core and
        // falls back to red and defaultStrokeWidth; e.g. a stored position 3 and size -1 give the
        // color of colorBeans entry 3 and the 8dp width.
        doodleView = new DoodleView(this, doodleBitmap, true, new IDoodleListener() {
            @Override
            public void onSaved(IDoodle doodleCore, Bitmap bitmap, final Runnable runnable) {

            }

            @Override
            public void onReady(IDoodle doodleCore) {
                // 初始化笔刷颜色
                final int cacheSelectedColor = PaintPrefs.getInstance().getSelectedColorPosition();
                // 获取缓存中选中的颜色值
                int selectedColor;
                if (colorBeans.size() > cacheSelectedColor) {
                    final ColorBean selectedColorBean = colorBeans.get(cacheSelectedColor);
                    selectedColor = Color.parseColor(selectedColorBean.colorDes);
                } else {
                    // 默认颜色
                    selectedColor = Color.RED;
                }
                doodleCore.setColor(new DoodleColor(selectedColor));

                final int paintSizeCache = PaintPrefs.getInstance().getPaintSize();
                LogHelper.logDebug(TAG, "onReady() paintSizeCache : " + paintSizeCache);
                // 设置默认笔刷宽度
                doodleCore.setSize(paintSizeCache >= 0 ? paintSizeCache : defaultStrokeWidth);
            }
        });

        // Installs brush gesture handling as the default detector, then replaces the container's
        // children with the new view so that only one DoodleView is attached.
        DoodleOnTouchGestureListener baseDetector = new DoodleOnTouchGestureListener(doodleView, null);
        DoodleTouchDetector eraserDetector = new DoodleTouchDetector(this, baseDetector);
        doodleView.setDefaultTouchDetector(eraserDetector);

        paintContainer.removeAllViews();
        paintContainer.addView(doodleView);
    }

    private void showColorPopup() {
        // Shows only when not already showing, so a repeated drag start does not show it twice.
        if (colorPopup != null && !colorPopup.isShowing()) {
            if (popupContentView.getMeasuredHeight() == 0) {
                popupContentView.measure(0, 0);
            }
            int[] xy = new int[2];
            paintPanel.getLocationOnScreen(xy);
            // y is the panel's top minus the popup height, which puts the popup just above the
            // panel; e.g. a panel top of 1800 and a popup height of 300 give y 1500, at x 0.
            colorPopup.showAtLocation(paintPanel, Gravity.NO_GRAVITY, 0, xy[1] - popupContentView.getMeasuredHeight());
        }
    }


    /**
     * paintModeView is the single source of color and width; this copies both to doodleView and
     * does nothing before doodleView exists.
     */
    private void applyStrokeStyle() {
        if (doodleView != null) {
            doodleView.setColor(new DoodleColor(paintModeView.getStokeColor()));
            doodleView.setSize(paintModeView.getStokeWidth());
        }
    }

    /**
     * 隐藏弹出窗口
     */
    public void dismissColorPopup() {
        if (colorPopup != null && colorPopup.isShowing()) {
            colorPopup.dismiss();
        }
    }

    /**
     * Called at popup setup and on a palette click; the preview is updated first so that
     * applyStrokeStyle reads the new color.
     */
    public void setPaintColor(int color) {
        paintModeView.setPaintStrokeColor(color);
        // 将颜色应用到画布画笔
        applyStrokeStyle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 在销毁之前回收并清理画布
        if (screenBitmap != null) {
            screenBitmap.recycle();
            screenBitmap = null;
        }
        if (doodleView != null) {
            doodleView.clear();
            doodleView = null;
        }
        // 删除观察者
        if (stopObserver != null) {
            getAppViewModel().stopPaint.removeObserver(stopObserver);
        }
        // 安全移除全屏视图
        try {
            if (windowManager != null) {
                // isAttachedToWindow covers the case where onCreate stopped before or during
                // addView, because removeView throws for a view that was never added.
                if (paintRootView != null && paintRootView.isAttachedToWindow()) {
                    windowManager.removeView(paintRootView);
                }

                if (paintLayoutView != null && paintLayoutView.isAttachedToWindow()) {
                    windowManager.removeView(paintLayoutView);
                }
            }
        } catch (Exception e) {
            LogHelper.logError(TAG, "onDestroy removeView error: " + e.getMessage());
        }
        windowManager = null;
    }

    /**
     * Holds one palette cell: colorView shows the circle drawable, and transparentView marks the
     * selected cell.
     */
    public static class ColorViewHolder extends RecyclerView.ViewHolder {

        private final ImageView colorView;
        private final ImageView transparentView;
        private final ConstraintLayout rootLayout;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = (ConstraintLayout) itemView;
            transparentView = itemView.findViewById(R.id.color_panel_view_tran);
            colorView = itemView.findViewById(R.id.color_panel_view);
        }
    }

    public class ColorAdapter extends ListAdapter<ColorBean, ColorViewHolder> {

        /**
         * Starts at the stored color position, limited to the list size, and decides which cell
         * shows its marker.
         */
        public int selectedIndex = PaintPrefs.getInstance().getSelectedColorPosition() > colorBeans.size() ? colorBeans.size() : PaintPrefs.getInstance().getSelectedColorPosition();

        public ColorAdapter(@NonNull DiffUtil.ItemCallback<ColorBean> diffCallback) {
            super(diffCallback);
        }

        @NonNull
        @Override
        public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(PaintService.this).inflate(R.layout.item_color_panel, parent, false);
            return new ColorViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
            final ColorBean bean = getItem(position);
            // 应用drawable 资源
            holder.colorView.setBackgroundResource(bean.drawableId);
            // The position is captured at bind time and used by the click listener below.
            final int currentPosition = holder.getAdapterPosition();
            if (currentPosition == selectedIndex) {
                holder.transparentView.setVisibility(View.VISIBLE);
            } else {
                holder.transparentView.setVisibility(View.INVISIBLE);
            }
            // notifyDataSetChanged rebinds all cells so the previous marker hides and only the new
            // selection shows its marker.
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = currentPosition;
                    // 刷新各项以便只显示选中项
                    notifyDataSetChanged();
                    // 保存当前选中的颜色索引
                    PaintPrefs.getInstance().setSelectedColorPosition(selectedIndex);
                    // 将变化传递到侧边调色盘的窗口中
                    setPaintColor(Color.parseColor(bean.colorDes));
                }
            });
        }
    }
}
