/*
 * Loads the image at the navigation-supplied path through Glide, scaled to fit the screen, and
 * wraps it in a DoodleView for freehand drawing. A crop view in the layout can replace the
 * DoodleView's base image with a cropped copy. paintModeView holds the current pen colour and
 * width, and syncDoodlePen copies them to the DoodleView. editedBitmap, doodleView and imageLoaded
 * decide what gets saved: a timestamped PNG written on the disk-IO executor, then media-scanned,
 * then opened on the result screen. onViewCreated must build the popup before wiring the slider,
 * because the slider reads popupContentView and paintModeView.
 */
package com.galvonor.screenrecorder.ui.image.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.adapter.LayoutBindingAdapter;
import com.pridelor.libbase.hzw.doodle.DoodleColor;
import com.pridelor.libbase.hzw.doodle.DoodleOnTouchGestureListener;
import com.pridelor.libbase.hzw.doodle.DoodleTouchDetector;
import com.pridelor.libbase.hzw.doodle.DoodleView;
import com.pridelor.libbase.hzw.doodle.IDoodleListener;
import com.pridelor.libbase.hzw.doodle.core.IDoodle;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.DisplayUtils;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.ColorBean;
import com.galvonor.screenrecorder.view.image.PaintModeView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.ActionType;
import unnamed.Analytics;
import unnamed.BR3;
import unnamed.BaseActivity;
import unnamed.BitmapSaver;
import unnamed.FragmentConfig;
import unnamed.ImageEditFragmentArgs;
import unnamed.ImageEditFragmentBinding;
import unnamed.ImageEditFragmentDirections;
import unnamed.ToolbarViewModel;
import unnamed.ItemColorPanelBinding;
import unnamed.MediaFileManager;
import unnamed.ScreenRecorderApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageEditFragment extends BaseActivity {
    private static final String TAG = ImageEditFragment.class.getSimpleName();
    /**
     * Popup that previews the stroke while the seek bar is dragged; created once in
     * initPaintPopup.
     */
    public PopupWindow colorPopup;
    public View popupContentView;
    /**
     * Holds the current pen colour and width; syncDoodlePen reads both values from here.
     */
    public PaintModeView paintModeView;
    private ImageEditFragmentBinding binding;
    private ToolbarViewModel viewModel;
    private String imagePath;
    private DoodleView doodleView;
    /**
     * Pixel size of 8 dp, computed in onViewCreated; at a display density of 2.0 this is 16 px.
     */
    private float defaultStrokeWidth;
    /**
     * Set true only by the DoodleView onReady callback and back to false on a failed load;
     * onSaveEdit refuses to save while it is false.
     */
    private boolean imageLoaded = false;
    private ColorAdapter colorAdapter;
    /**
     * Composite produced by the doodle listener's onSaved; saving and cropping prefer it over the
     * DoodleView's own bitmap, and confirming a crop or discarding edits drops it.
     */
    private Bitmap editedBitmap;
    
    public static ImageEditFragment newInstance() {
        return new ImageEditFragment();
    }
    
    @Override
    public FragmentConfig getFragmentConfig() {
        // The adapter is created here because the returned config binds it to the layout's colour
        // list.
        colorAdapter = new ColorAdapter(activity);
        // The layout's click handlers are routed to the ToolActions, CropActions and DoodleActions
        // instances bound here; the value bound as BR3.vm is whatever viewModel holds at this
        // point.
        return new FragmentConfig(R.layout.image_edit_fragment, BR3.vm, viewModel)
                .addBinding(BR3.toolClick, new ToolActions())
                .addBinding(BR3.cropClick, new CropActions())
                .addBinding(BR3.doodleClick, new DoodleActions())
                .addBinding(BR3.adapter, colorAdapter);
    }
    
    @Override
    public void initViewModels() {
        viewModel = peekViewModel(ToolbarViewModel.class);
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imagePath = ImageEditFragmentArgs.fromBundle(requireArguments()).getImagePath();
        binding = (ImageEditFragmentBinding) getBinding();
        // Must be computed before initPaintPopup runs, because applyPaintDefaults writes this
        // width into paintModeView.
        defaultStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        Analytics.getInstance().trackEvent(activity, Analytics.imageEdit);
        // Order matters: initPaintPopup creates popupContentView and paintModeView, which
        // setupStrokeSlider dereferences, and the image load comes last.
        initPaintPopup();
        setupStrokeSlider();
        loadImageFromPath();
    }
    
    private void loadImageFromPath() {
        // CENTER_INSIDE downsamples so the bitmap fits within the screen's width and height with
        // its aspect ratio kept; for example, a 4000x3000 photo on a 1080-wide screen is reduced
        // to at most 1080 px wide.
        Glide.with(this)
                .asBitmap()
                .load(imagePath)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .into(new CustomTarget<Bitmap>(DisplayUtils.getScreenWidth(activity),
                        DisplayUtils.getScreenHeight(activity)) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // Every successful load, including the reload from onDiscardEdits, builds
                        // a fresh DoodleView around the new bitmap.
                        setupDoodleView(bitmap);
                    }
                    
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The callback can arrive after the screen is closing, so it does nothing
                        // then.
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        ToastUtils.postShort(activity, "无效图片，请重新选择图片");
                        imageLoaded = false;
                    }
                    
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
    
    private void setupDoodleView(Bitmap bitmap) {
        // Crop confirmation also calls this, so the same guards cover a null cropped bitmap and a
        // finishing activity.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (bitmap == null) {
            return;
        }
        
        // onReady always applies red and the default width to the new item, rather than the values
        // currently in paintModeView.
        doodleView = new DoodleView(activity, bitmap, new IDoodleListener() {
            @Override
            public void onSaved(IDoodle item, Bitmap newBitmap, Runnable callback) {
                editedBitmap = newBitmap;
            }
            
            @Override
            public void onReady(IDoodle item) {
                imageLoaded = true;
                item.setColor(new DoodleColor(Color.RED));
                item.setSize(defaultStrokeWidth);
            }
        });
        
        // Clearing the container first keeps exactly one DoodleView on screen; the previous one is
        // simply dropped.
        binding.doodleContainer.removeAllViews();
        binding.doodleContainer.addView(doodleView);
    }
    
    private void setupStrokeSlider() {
        // measure(0, 0) uses unspecified specs so measured sizes exist before the popup has ever
        // been shown.
        if (popupContentView.getMeasuredHeight() == 0) {
            popupContentView.measure(0, 0);
        }
        // The slider's range is paintModeView's measured height, and its progress goes straight
        // into setPaintStrokeWidth as pixels.
        binding.strokeLayout.strokeSeekBar.setMax(paintModeView.getMeasuredHeight());
        binding.strokeLayout.strokeSeekBar.setProgress((int) paintModeView.getStokeWidth());
        binding.strokeLayout.strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                paintModeView.setPaintStrokeWidth(progress);
                syncDoodlePen();
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The preview popup is visible only while the thumb is held down.
                showColorPopup();
            }
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dismissColorPopup();
            }
        });
    }
    
    private void initPaintPopup() {
        // Inflated without a parent, which is why its height is measured by hand before
        // positioning.
        popupContentView = LayoutInflater.from(activity)
                .inflate(R.layout.view_set_stoke_width, null);
        paintModeView = (PaintModeView) popupContentView.findViewById(R.id.paint_view);
        colorPopup = new PopupWindow(popupContentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        colorPopup.setBackgroundDrawable(new BitmapDrawable());
        // doodleView is still null at this point, so only paintModeView receives the defaults.
        applyPaintDefaults();
    }
    
    @Override
    public boolean isBackCallbackEnabled() {
        return true;
    }
    
    @Override
    public void navigateBack() {
        // Confirmation is asked only when showText holds true; null or false leaves at once.
        Boolean isDoodleMode = viewModel.showText.getValue();
        if (isDoodleMode != null && isDoodleMode) {
            showExitDialog();
        } else {
            super.navigateBack();
        }
    }
    
    private File getSaveDirectory() {
        return MediaFileManager.getImageDir(activity);
    }
    
    // Dialog listeners
    private void onExitConfirmed(DialogInterface dialog, int which) {
        // Navigation is skipped when the fragment is no longer attached, or its state has been
        // saved, instead of being attempted.
        if (!isAdded() || isDetached()) {
            return;
        }
        if (isStateSaved()) {
            return;
        }
        try {
            getNavController().navigateUp();
        } catch (Exception e) {
            LogHelper.logError(TAG, e.getMessage());
        }
    }
    
    public void onColorPicked(int color) {
        paintModeView.setPaintStrokeColor(color);
        syncDoodlePen();
    }
    
    private void exitDoodleMode() {
        // Puts the pen back to red and the default width, and removes the touch detector installed
        // by onDoodleMode.
        applyPaintDefaults();
        if (doodleView != null) {
            doodleView.setDefaultTouchDetector(null);
        }
        // Moving the slider to the reset width triggers onProgressChanged, which pushes that width
        // to the doodle again.
        binding.strokeLayout.strokeSeekBar.setProgress((int) paintModeView.getStokeWidth());
        // Index 2 matches ColorAdapter's initial highlighted swatch.
        colorAdapter.selectedPosition = 2;
        colorAdapter.notifyDataSetChanged();
    }
    
    private void applyPaintDefaults() {
        if (paintModeView != null) {
            paintModeView.setPaintStrokeColor(Color.RED);
            paintModeView.setPaintStrokeWidth(defaultStrokeWidth);
        }
        syncDoodlePen();
    }
    
    public void dismissColorPopup() {
        if (colorPopup != null && colorPopup.isShowing()) {
            colorPopup.dismiss();
        }
    }
    
    /**
     * Does nothing before the first DoodleView exists; paintModeView remains the source of both
     * values.
     */
    private void syncDoodlePen() {
        if (doodleView != null) {
            doodleView.setColor(new DoodleColor(paintModeView.getStokeColor()));
            doodleView.setSize(paintModeView.getStokeWidth());
        }
    }
    
    private void resetCropView() {
        viewModel.resetPanels();
        binding.cropImageView.resetCropRect();
        binding.cropImageView.setFixedAspectRatio(false);
    }
    
    private void clearDoodleView() {
        if (doodleView != null) {
            doodleView.clear();
        }
    }
    
    /**
     * Runs on the disk-IO executor from onSaveEdit; if the directory is missing and cannot be
     * created, it returns without writing or scanning.
     */
    private void saveBitmapToFile(Bitmap bitmap) {
        File saveDir = getSaveDirectory();
        if (!saveDir.exists() && !saveDir.mkdirs()) {
            return;
        }
        // The name takes the form yyyyMMdd_HHmmss_edited.png, and Locale.US keeps the digits ASCII
        // whatever the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        String timestamp = dateFormat.format(new Date());
        File saveFile = new File(saveDir, timestamp + "_edited.png");
        BitmapSaver.save(bitmap, saveFile.getPath());
        scanMediaFile(saveFile.getPath());
    }
    
    public void scanMediaFile(String filePath) {
        // Registers the new PNG with the media store; the completion callback runs off the main
        // thread.
        MediaScannerConnection.scanFile(activity,
                new String[]{filePath},
                new String[]{"image/png"},
                (path, uri) -> onMediaScanned(path, uri));
    }
    
    private void onMediaScanned(String path, Uri uri) {
        // postValue is used because this runs on the scanner's callback thread.
        getFauViewModel().mediaChanged.postValue(true);
        viewModel.resetContent();
        viewModel.saving.postValue(false);
        
        try {
            ((ScreenRecorderApp) activity.getApplication()).getAppExecutors()
                    .mainThread()
                    .execute(() -> navigateToResult(path));
        } catch (Exception e) {
            LogHelper.logError(TAG, e.getMessage());
            e.printStackTrace();
        }
    }
    
    private void navigateToResult(String filePath) {
        if (!isAdded() || isDetached()) {
            return;
        }
        if (isStateSaved()) {
            return;
        }
        try {
            // Passes a one-element array holding the saved file path to the result destination.
            getNavController().navigate(ImageEditFragmentDirections.actionToResult(
                    new String[]{filePath}, ""));
        } catch (Exception e) {
            LogHelper.logError(TAG, e.getMessage());
        }
    }
    
    private void showExitDialog() {
        try {
            // Only the positive button leads to onExitConfirmed; the negative button just closes
            // the dialog.
            new AlertDialog.Builder(activity)
                    .setTitle(" ")
                    .setMessage(R.string.dialog_text_exit_not_save)
                    .setPositiveButton(R.string.dialog_text_exit, (dialog, which) -> onExitConfirmed(dialog, which))
                    .setNegativeButton(R.string.dialog_text_cancel, (dialog, which) -> {
                        // dismiss dialog
                    })
                    .show();
        } catch (Exception e) {
            LogHelper.logError(TAG, e.getMessage());
            e.printStackTrace();
        }
    }
    
    private void showColorPopup() {
        if (colorPopup == null || colorPopup.isShowing()) {
            return;
        }
        if (popupContentView.getMeasuredHeight() == 0) {
            popupContentView.measure(0, 0);
        }
        int[] location = new int[2];
        // The popup's top is set to the panel's top minus the popup's height; for a panel at
        // y=1800 and a 300 px popup, it is shown at y=1500.
        binding.strokeLayout.strokePanel.getLocationOnScreen(location);
        // show the popup directly above the stroke panel
        colorPopup.showAtLocation(binding.strokeLayout.strokePanel,
                Gravity.NO_GRAVITY,
                0,
                location[1] - popupContentView.getMeasuredHeight());
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // editedBitmap is recycled here, and the DoodleView is cleared and released.
        if (editedBitmap != null) {
            editedBitmap.recycle();
            editedBitmap = null;
        }
        if (doodleView != null) {
            doodleView.clear();
            doodleView = null;
        }
    }
    
    public class ToolActions {
        public void onBackFromTools() {
            navigateBack();
        }
        
        /**
         * If no DoodleView exists yet, only the panel changes and no drawing detector is
         * installed.
         */
        public void onDoodleMode() {
            viewModel.showTextEditPanel();
            if (doodleView != null) {
                DoodleOnTouchGestureListener penAttr = new DoodleOnTouchGestureListener(doodleView, null);
                DoodleTouchDetector touchDetector = new DoodleTouchDetector(activity, penAttr);
                doodleView.setDefaultTouchDetector(touchDetector);
            }
        }
        
        /**
         * Puts the current image into the crop view, preferring editedBitmap over the DoodleView's
         * bitmap.
         */
        public void onResetImage() {
            viewModel.showColorPickerPanel();
            
            if (editedBitmap != null) {
                binding.cropImageView.setImageBitmap(editedBitmap);
            } else if (doodleView != null) {
                binding.cropImageView.setImageBitmap(doodleView.getBitmap());
            }
            if (doodleView != null) {
                // Waits for the next layout pass, then sets the crop rectangle to the full bitmap,
                // e.g. Rect(0, 0, 1080, 1440) for a 1080x1440 image; the listener removes itself
                // so it runs once.
                doodleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        doodleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        Bitmap bitmap = doodleView.getBitmap();
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        binding.cropImageView.setCropRect(new Rect(0, 0, width, height));
                    }
                });
            }
        }
        
        public void onSaveEdit() {
            // hasContentA is set by confirming a crop and hasContentB by saving a doodle with
            // items; each logs its own analytics label.
            if (viewModel.hasContentA) {
                Analytics.getInstance().trackImageEditType(activity, ActionType.CropToolLabels.label2);
            }
            if (viewModel.hasContentB) {
                Analytics.getInstance().trackImageEditType(activity, ActionType.CropToolLabels.label1);
            }
            // Shows the same invalid-image toast as a failed Glide load.
            if (!imageLoaded) {
                ToastUtils.postShort(activity, "无效图片，请重新选择图片");
                return;
            }
            
            // onMediaScanned sets saving back to false once the file is scanned.
            viewModel.saving.postValue(true);
            
            ((ScreenRecorderApp) activity.getApplication()).getAppExecutors().diskIO()
                    .execute(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the disk-IO thread and saves editedBitmap if set, otherwise
                            // the DoodleView's doodle bitmap; with neither, nothing is written.
                            if (editedBitmap != null) {
                                saveBitmapToFile(editedBitmap);
                            } else if (doodleView != null) {
                                saveBitmapToFile(doodleView.getDoodleBitmap());
                            }
                        }
                    });
        }
        
        public void onDiscardEdits() {
            // Drops all edits and reloads the original file from imagePath, which rebuilds the
            // DoodleView.
            clearDoodleView();
            editedBitmap = null;
            resetCropView();
            loadImageFromPath();
            viewModel.resetContent();
        }
    }
    
    public class CropActions {
        /**
         * Each aspect action switches a view-model panel and fixes the crop ratio; onFreeAspect
         * and resetCropView unfix it.
         */
        public void onCancelCrop() {
            resetCropView();
            viewModel.showTextPanel();
            viewModel.setContentA(false);
        }
        
        public void onAspect4x3() {
            viewModel.showMosaicPanel();
            binding.cropImageView.setAspectRatio(4, 3);
        }
        
        public void onAspect4x5() {
            viewModel.showDoodlePanel();
            binding.cropImageView.setAspectRatio(4, 5);
        }
        
        public void onAspect9x16() {
            viewModel.showFilterPanel();
            binding.cropImageView.setAspectRatio(9, 16);
        }
        
        public void onFreeAspect() {
            viewModel.showCropPanel();
            binding.cropImageView.setFixedAspectRatio(false);
        }
        
        public void onAspect2x1() {
            viewModel.showAdjustPanel();
            binding.cropImageView.setAspectRatio(2, 1);
        }
        
        public void onAspect1x1() {
            viewModel.showStickerPanel();
            binding.cropImageView.setAspectRatio(1, 1);
        }
        
        public void onConfirmCrop() {
            // The cropped bitmap becomes the base of a new DoodleView; editedBitmap is cleared so
            // the next save uses the new view's bitmap.
            Bitmap croppedBitmap = binding.cropImageView.getCroppedImage();
            setupDoodleView(croppedBitmap);
            editedBitmap = null;
            resetCropView();
            viewModel.setContentA(true);
            viewModel.showTextPanel();
        }
    }
    
    public class DoodleActions {
        public void onRevert() {
            // Clears drawn items, marks the doodle content as absent for analytics, and resets the
            // pen.
            viewModel.setContentB(false);
            viewModel.showBrushPanel();
            clearDoodleView();
            exitDoodleMode();
        }
        
        public void onSave() {
            // save() is called only when there are drawn items; setContentB(true) then marks the
            // doodle for the save-time analytics.
            if (doodleView != null && doodleView.getItemCount() > 0) {
                doodleView.save();
                viewModel.setContentB(true);
            }
            viewModel.showBrushPanel();
            exitDoodleMode();
        }
        
        public void onClear() {
            if (doodleView != null) {
                doodleView.cck();
            }
        }
    }
    
    public class ColorAdapter extends LayoutBindingAdapter<ColorBean, ItemColorPanelBinding> {
        /**
         * Adapter position of the highlighted swatch; exitDoodleMode resets it to this same
         * initial value.
         */
        public int selectedPosition = 2;
        
        public ColorAdapter(Context context) {
            super(context, R.layout.item_color_panel);
        }
        
        @Override
        public void onBindItem(ItemColorPanelBinding binding, ColorBean data, RecyclerView.ViewHolder holder) {
            binding.rightSwatch.setBackgroundResource(data.drawableId);
            // The position is captured at bind time and used by this row's click handler.
            final int position = holder.getAdapterPosition();
            if (position == selectedPosition) {
                binding.leftSwatch.setVisibility(View.VISIBLE);
            } else {
                binding.leftSwatch.setVisibility(View.INVISIBLE);
            }
            binding.panelLayout.setOnClickListener(v -> onColorSelected(position, data, v));
        }
        
        /**
         * Rebinds every row so the highlight moves, then passes the parsed colour to paintModeView
         * and the DoodleView; colorDes must be a string Color.parseColor accepts.
         */
        private void onColorSelected(int position, ColorBean data, View v) {
            selectedPosition = position;
            notifyDataSetChanged();
            onColorPicked(Color.parseColor(data.colorDes));
        }
    }
}
