/*
 * Shows the videos in the recycle bin on top of the shared VideoFragment2 list and switches the
 * toolbar between bin mode and selection mode. queryLocalVideos loads the bin contents and records
 * whether the bin is empty; this flag drives the menu tint and blocks the menu action. The menu
 * action opens a confirm dialog. On confirm, confirmEmpty shows loading and hands clearRecycler to
 * the IO executor. clearRecycler either processes the checked videos or empties the whole bin,
 * then posts completion and reloads the list. While a selection is active, back and the toolbar
 * navigation end the selection instead of leaving the screen.
 */
package com.galvonor.screenrecorder.ui.recycler;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.RecyclerBinBean;
import com.galvonor.screenrecorder.data.bean.VideoInfo;
import com.pridelor.libbase.media.bean.VideoBean2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import unnamed.BaseApplication;
import unnamed.DimensionUtils;
import unnamed.FileNameUtils;
import unnamed.MediaFileManager;
import unnamed.RecycleBin;
import unnamed.ScreenRecorderApp;
import unnamed.VideoAdapter;
import unnamed.VideoFragment2;

public class RecyclerBinFragment extends VideoFragment2 {

    private Toolbar toolbar;
    /**
     * Set by queryLocalVideos on each load. Read when tinting the menu item and to ignore menu
     * clicks.
     */
    private boolean isListEmpty = false;

    /**
     * Returns the adapter, as does getSelectionStateRef. The adapter is null until the base class
     * creates it.
     */
    public static VideoAdapter getSelectionState(RecyclerBinFragment fragment) {
        return fragment.adapter;
    }

    public static VideoAdapter getSelectionStateRef(RecyclerBinFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Does nothing if the toolbar was not found yet, so it must run after onViewCreated assigns
     * the toolbar.
     */
    private void setupNavigationClick() {
        if (toolbar != null) {
            tintEmptyMenuItem();
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getSelectionStateRef(RecyclerBinFragment.this) != null && getSelectionState(RecyclerBinFragment.this).isSelectionMode()) {
                        RecyclerBinFragment.this.resetSelection();
                    } else {
                        RecyclerBinFragment.this.navigateBack();
                    }
                }
            });
        }
    }

    /**
     * Colours the whole menu title with a span from 0 to its length. It uses the empty colour when
     * the bin is empty and the normal colour otherwise, and skips the item if it or its title is
     * missing.
     */
    private void tintEmptyMenuItem() {
        int emptyColor = ContextCompat.getColor(activity, isListEmpty ? R.color.recycler_bin_empty_color : R.color.recycler_bin_empty_color_normal);
        MenuItem emptyItem = toolbar.getMenu().findItem(R.id.menu_empty);
        if (emptyItem != null && emptyItem.getTitle() != null) {
            SpannableString ss = new SpannableString(emptyItem.getTitle());
            ForegroundColorSpan color = new ForegroundColorSpan(emptyColor);
            ss.setSpan(color, 0, ss.length(), 0);
            emptyItem.setTitle(ss);
        }
    }

    /**
     * Runs on the IO executor. true means selection mode: the checked videos are processed and the
     * selection is reset on the work executor. false empties the entire bin.
     */
    private void clearRecycler(boolean empty) {
        if (empty) {
            deleteSelectedFiles();

            BaseApplication app = BaseApplication.getApplicationRef();
            ((ScreenRecorderApp) app)
                    .getAppState()
                    .getWorkExecutor()
                    .execute(this::resetSelection);
        } else {
            RecycleBin.emptyRecyclerBin(activity);
        }
        // Uses postValue because this runs off the main thread, where setValue is not allowed.
        getFauViewModel().doneLiveData.postValue(true);
        loadLocalVideos();
    }

    /**
     * The list shows as loading until the reload after the clear posts the new list.
     */
    private void prepareEmpty() {
        viewModel.loading.setValue(true);
    }

    /**
     * Returns null because the Kotlin dialog callback expects Unit. The title is recoloured right
     * away, before the background clear finishes.
     */
    private Unit confirmEmpty(boolean empty, MenuItem emptyItem, MaterialDialog md, MaterialDialog md1) {
        // Runs on the dialog's callback thread, before the background work starts, so loading
        // shows at once.
        prepareEmpty();
        BaseApplication app = BaseApplication.getApplicationRef();
        ((ScreenRecorderApp) app)
                .getAppState()
                .getIoExecutor()
                .execute(() -> clearRecycler(empty));
        int emptyColor = ContextCompat.getColor(activity, R.color.recycler_bin_empty_color);
        if (emptyItem != null && emptyItem.getTitle() != null) {
            SpannableString ss = new SpannableString(emptyItem.getTitle());
            ForegroundColorSpan color = new ForegroundColorSpan(emptyColor);
            ss.setSpan(color, 0, ss.length(), 0);
            emptyItem.setTitle(ss);
        }
        md.dismiss();
        return null;
    }

    private void updateTitleCount(int count) {
        String numText = String.format(getResources().getString(R.string.image_check_title_count), String.valueOf(count));
        setToolbarTitle(numText);
    }

    /**
     * Returns at once when nothing is checked.
     */
    private void deleteSelectedFiles() {
        if (checkedVideos == null || checkedVideos.isEmpty()) {
            return;
        }

        List<String> fileDeleted = new ArrayList<>();
        for (VideoInfo vf : checkedVideos) {
            String videoPath = vf.getPath();
            // Names starting with a dot are renamed without it
            String extension = FileNameUtils.getFileName(videoPath);
            if (extension.startsWith(".")) {
                String ext = extension.replaceFirst(".", "");
                // Only paths whose rename succeeded are collected. The original path is stored,
                // not the new one.
                if (FileNameUtils.renameFile(videoPath, FileNameUtils.getParentPath(videoPath) + File.separator + ext)) {
                    fileDeleted.add(videoPath);
                }
                continue;
            }
            // Otherwise drop the path from the stored recycle bin list
            boolean removed = false;
            // The stored list is read again for each video, so every pass sees the previous pass's
            // save. Every entry with a matching path is removed, including duplicates.
            List<RecyclerBinBean> list = RecycleBin.getRecyclerBinList(activity);
            if (list != null && !list.isEmpty()) {
                for (Iterator<RecyclerBinBean> it = list.iterator(); it.hasNext(); ) {
                    RecyclerBinBean b = it.next();
                    if (b.getPath().equals(videoPath)) {
                        it.remove();
                        removed = true;
                    }
                }
            }
            // Storage is written only if something was removed. A list left empty deletes the bin
            // file instead of saving an empty list.
            if (removed) {
                if (list.isEmpty()) {
                    RecycleBin.deleteRecyclerBinFile(activity);
                } else {
                    RecycleBin.saveRecyclerBinList(activity, list);
                }
            }
        }
        // Removes all renamed originals in one call.
        if (!fileDeleted.isEmpty()) {
            RecycleBin.deleteRecyclerBinItems(activity, fileDeleted);
        }
    }

    /**
     * Switches between selection mode and normal mode. It swaps the menu title, navigation icon
     * and toolbar title, and shifts the list's top margin by plus or minus 20dp.
     */
    private void updateToolbarState(boolean selectionMode) {
        if (toolbar != null) {
            Menu menu = toolbar.getMenu();
            if (menu != null) {
                menu.findItem(R.id.menu_empty)
                        .setTitle(getString(selectionMode ? R.string.text_reduction_right : R.string.text_clean_empty));
            }
        }

        // Must come after setTitle, because a plain string title drops the earlier colour span.
        tintEmptyMenuItem();

        if (selectionMode) {
            setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_check_close_recycler_bin, null));
            // Starts the count at 1; later changes arrive through onCountChanged.
            updateTitleCount(1);
            // The live data value is the inverse of selectionMode, here and in the else branch.
            viewModel.selectionModeLiveData.setValue(false);

            if (videoList != null) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoList.getLayoutParams();
                params.topMargin = DimensionUtils.dpToPx(20f);
                videoList.setLayoutParams(params);
            }
        } else {
            setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_back_recycler_bin, null));
            setToolbarTitle(getString(R.string.text_recycle_bin));
            viewModel.selectionModeLiveData.setValue(true);

            if (videoList != null) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoList.getLayoutParams();
                params.topMargin = -DimensionUtils.dpToPx(20f);
                videoList.setLayoutParams(params);
            }
        }
    }

    @Override
    public int getToolbarMenuRes() {
        return R.menu.menu_recycler;
    }

    @Override
    public void onVipRequired() {

    }

    @Override
    public void navigateBack() {
        // While selecting, back only ends the selection.
        if (adapter != null && adapter.isSelectionMode()) {
            resetSelection();
        } else {
            super.navigateBack();
        }
    }

    @Override
    public void resetSelection() {
        super.resetSelection();
        // Restores the normal toolbar once the base class clears the selection.
        updateToolbarState(false);
    }

    @Override
    public void onCountChanged(int count) {
        super.onCountChanged(count);
        updateTitleCount(count);
    }

    @Override
    public List<VideoBean2> queryLocalVideos() {
        List<VideoBean2> list = MediaFileManager.getInstance()
                .queryRecyclerBinVideos(activity);
        // A null result and an empty result both count as empty.
        isListEmpty = list == null || list.isEmpty();
        return list;
    }

    @Override
    public boolean isRecycleBinTab() {
        return true;
    }

    @Override
    public void showCheckBar() {
        super.showCheckBar();
        // Entering check mode switches the toolbar into selection mode.
        updateToolbarState(true);
    }

    @Override
    public void onMenuItemSelected(MenuItem emptyItem) {
        // Clicks do nothing when the last load found no videos.
        if (isListEmpty) {
            return;
        }
        boolean selectionMode = false;
        String emptyTips;
        String positiveText;
        // In selection mode, confirming processes only the checked videos. Otherwise it empties
        // the whole bin, and each case uses its own prompt and button text.
        if (adapter != null && adapter.isSelectionMode()) {
            selectionMode = true;
            emptyTips = getString(R.string.confirm_delete_recycler_file_reset);
            positiveText = getString(R.string.sure);
        } else {
            emptyTips = getString(R.string.confirm_delete_recycler_file);
            positiveText = getString(R.string.text_delete);
        }

        MaterialDialog emptyTipsDialog = new MaterialDialog(activity
                , MaterialDialog.getDEFAULT_BEHAVIOR());
        emptyTipsDialog.message(0, emptyTips, null);
        // Copied into an effectively final local so the lambda can capture it.
        boolean finalSelectionMode = selectionMode;
        emptyTipsDialog.positiveButton(0, positiveText
                , materialDialog -> confirmEmpty(finalSelectionMode, emptyItem, emptyTipsDialog
                        , materialDialog
                ));
        emptyTipsDialog.negativeButton(0, getString(R.string.dialog_text_cancel), null);
        emptyTipsDialog.show();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_back_white, null));
        setToolbarTitle(getString(R.string.text_recycle_bin));

        // Assigned before setupNavigationClick, which skips everything while the toolbar is null.
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);

        // Starts in check mode with select-all and selection-mode live data set to true.
        viewModel.setCheckMode(true);
        viewModel.selectAllLiveData.setValue(true);
        viewModel.selectionModeLiveData.setValue(true);

        setupNavigationClick();
    }

    /**
     * Always true for this screen.
     */
    public boolean isBinMode() {
        return true;
    }

    /**
     * Always true here, whatever the adapter's own selection state is.
     */
    @Override
    public boolean isSelectionMode() {
        return true;
    }
}
