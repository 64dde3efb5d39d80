package com.galvonor.screenrecorder.ui.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.media.bean.ImageSectionEntity;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;
import com.galvonor.screenrecorder.ui.image.preview.ImagePreviewFragment;
import com.pridelor.libbase.hzw.doodle.DoodleView;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdSettingsManager;
import unnamed.MediaFileManager;
import unnamed.MediaSeed;
import unnamed.ScanningMediaScanner;
import unnamed.ScreenRecorderApp;

@RunWith(AppTestRunner.class)
@Config(shadows = ScanningMediaScanner.class)
public class ImageLibraryTest {

    private MainActivity home;
    private ActivityController<MainActivity> homeController;

    private MainActivity openHome() {
        AdSettingsManager.getInstance().setShowPrivacy(false);
        homeController = Robolectric.buildActivity(MainActivity.class).setup();
        home = homeController.get();
        StartChain.waitFor("the home page", () -> StartChain.currentPage(home) != null);
        return home;
    }

    private ImageFragment openImageTab(int images) {
        openHome();
        StartChain.tap(home.findViewById(StartChain.bottomNav(home).getMenu().getItem(1).getItemId()));
        StartChain.waitFor("the image page", () -> StartChain.currentPage(home) instanceof ImageFragment);
        StartChain.frames(home);
        ImageFragment page = (ImageFragment) StartChain.currentPage(home);
        RecyclerView grid = page.binding.recyclerView;
        StartChain.waitFor(images + " images", () -> imageRows(grid).size() == images);
        return page;
    }

    /** The image rows on show, each with the path it shows. */
    private static List<View> imageRows(RecyclerView grid) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).findViewById(R.id.iv_image) != null) {
                rows.add(grid.getChildAt(i));
            }
        }
        return rows;
    }

    private static List<String> headers(RecyclerView grid) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView date = grid.getChildAt(i).findViewById(R.id.tv_date);
            if (date != null) {
                texts.add(date.getText().toString());
            }
        }
        return texts;
    }

    /** Taps the view whose text or description is the given string. */
    private static void tap(View root, int stringId) {
        View view = find(root, root.getResources().getString(stringId));
        assertNotNull("no view " + root.getResources().getString(stringId), view);
        StartChain.tap(view);
        StartChain.waitFor("the tap", () -> true);
    }

    private static View find(View root, String label) {
        if (root.isShown() && (label.equals(root.getContentDescription() == null ? null : root.getContentDescription().toString())
                || (root instanceof TextView && label.contentEquals(((TextView) root).getText())))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void imageTabListsScreenshotsByDateSection() {
        MediaSeed.grantStorage();
        MediaSeed.image("20260103_100000.png", 40, 80, "blue", 0);
        MediaSeed.image("20260101_100000.png", 40, 80, "green", 5);
        MediaSeed.image("20260101_110000.png", 40, 80, "red", 5);

        ImageFragment page = openImageTab(3);

        List<String> sections = headers(page.binding.recyclerView);
        assertEquals(2, sections.size());
        assertEquals(2, new java.util.HashSet<>(sections).size());
        // The newest screenshot leads: first section, first image.
        List<ImageSectionEntity> data = ((com.chad.library.adapter.base.BaseQuickAdapter<ImageSectionEntity, ?>)
                page.binding.recyclerView.getAdapter()).getData();
        assertTrue(data.get(0).isHeader());
        assertTrue(data.get(1).getImageBean().getImagePath().endsWith("20260103_100000.png"));
        assertTrue(data.get(2).isHeader());
    }

    @Test
    public void emptyTabSaysSoUntilAScreenshotIsThere() {
        MediaSeed.grantStorage();
        ImageFragment page = openImageTab(0);
        View empty = page.binding.getRoot().findViewById(R.id.view_image_empty);
        StartChain.waitFor("the empty text", () -> empty.isShown()
                && find(empty, home.getString(R.string.text_empty_image)) != null);

        // a screenshot is taken while the user is away; back on the tab it is listed
        MediaSeed.image("20260103_100000.png", 40, 80, "blue", 0);
        homeController.pause().stop().restart().start().resume();
        StartChain.waitFor("the screenshot listed", () -> imageRows(page.binding.recyclerView).size() == 1);
        assertTrue(page.binding.recyclerView.isShown());
        assertFalse(empty.isShown());
    }

    @Test
    public void previewOpensAndSharesAndSavesTheScreenshot() throws Exception {
        MediaSeed.grantStorage();
        String path = MediaSeed.image("20260103_100000.png", 40, 80, "blue", 0);
        ImageFragment page = openImageTab(1);

        StartChain.tap(imageRows(page.binding.recyclerView).get(0));
        StartChain.waitFor("the preview", () -> StartChain.currentPage(home) instanceof ImagePreviewFragment);
        View preview = StartChain.currentPage(home).requireView();

        StartChain.tap(preview.findViewById(R.id.tv_preview_share));
        StartChain.waitFor("the chooser", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        StartChain.tap(preview.findViewById(R.id.tv_preview_save));
        StartChain.waitFor("the gallery row", () -> galleryRow("20260103_100000.png") != null);
        assertEquals("Pictures/PMLZhiDaShi", galleryRow("20260103_100000.png"));
        StartChain.waitFor("the saved notice", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(home.getString(R.string.text_image_saved), ShadowToast.getTextOfLatestToast());
        try (Cursor cursor = home.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{"20260103_100000.png"}, null)) {
            cursor.moveToFirst();
            File copy = new File(cursor.getString(0));
            assertArrayEquals(Files.readAllBytes(new File(path).toPath()), Files.readAllBytes(copy.toPath()));
        }
    }

    /** The folder of the gallery row the app made for the named picture, or null. */
    private String galleryRow(String name) {
        try (Cursor cursor = home.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.RELATIVE_PATH}, MediaStore.MediaColumns.DISPLAY_NAME + "=?"
                        + " AND " + MediaStore.MediaColumns.MIME_TYPE + "='image/png'", new String[]{name}, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void editorCropsToARatioDrawsAStrokeAndSavesANewPng() {
        MediaSeed.grantStorage();
        String path = MediaSeed.image("20260103_100000.png", 400, 200, "blue", 0);
        File dir = MediaFileManager.getImageDir(openHome());

        ((ScreenRecorderApp) home.getApplication()).getCaptureViewModel().imageEditPath.postValue(path);
        StartChain.waitFor("the editor", () -> StartChain.currentPage(home) instanceof ImageEditFragment);
        View editor = StartChain.currentPage(home).requireView();
        ViewGroup canvas = editor.findViewById(R.id.image_container);
        StartChain.waitFor("the picture", () -> canvas.getChildCount() == 1);

        Bitmap loaded = ((DoodleView) canvas.getChildAt(0)).getBitmap();
        int side = Math.min(loaded.getWidth(), loaded.getHeight());
        tap(editor, R.string.image_edit_crop);
        tap(editor, R.string.crop_1_1);
        tap(editor, R.string.confirm);
        DoodleView doodle = (DoodleView) canvas.getChildAt(0);
        assertEquals(doodle.getBitmap().getWidth(), doodle.getBitmap().getHeight());

        tap(editor, R.string.image_edit_doodle);
        StartChain.waitFor("the canvas laid out", () -> doodle.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        int y = doodle.getHeight() / 2;
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, doodle.getWidth() / 4f, y, 0));
        for (int i = 1; i <= 10; i++) {
            doodle.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, doodle.getWidth() / 4f + i * doodle.getWidth() / 20f, y, 0));
        }
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, doodle.getWidth() * 3 / 4f, y, 0));
        assertEquals(1, doodle.getItemCount());
        tap(editor.findViewById(R.id.layout_image_edit_paint), R.string.save);
        tap(editor, R.string.save);

        StartChain.waitFor("the saved picture", () -> edited(dir) != null
                && ShadowMediaScannerConnection.getSavedPaths().contains(edited(dir).getPath()));
        Bitmap saved = BitmapFactory.decodeFile(edited(dir).getPath());
        // The 2:1 screenshot comes back cut to the chosen 1:1 ratio. (Robolectric's canvas on
        // this host draws no pixels, so the stroke is checked where the editor keeps it.)
        assertEquals(side, saved.getWidth());
        assertEquals(side, saved.getHeight());
        assertTrue(side <= 200); // the 400x200 picture is not enlarged to the screen
        assertTrue(new File(path).exists());
    }

    private static File edited(File dir) {
        File[] files = dir.listFiles((d, name) -> name.endsWith("_edited.png"));
        return files == null || files.length == 0 || files[0].length() == 0 ? null : files[0];
    }
}
