package com.galvonor.screenrecorder.ui.video.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

import unnamed.MediaFileManager;

/**
 * Each editing tool from the home's tools tab, through the selector, the editor and the finish
 * screen, to the file ffmpeg wrote, checked with ffprobe.
 */
@RunWith(AppTestRunner.class)
public class VideoEditToolsTest {


    private static void assertStored(File out) {
        assertEquals(MediaFileManager.getVideoStoreDir(RuntimeEnvironment.getApplication()), out.getParentFile());
        assertTrue(out.getName().endsWith("_edited.mp4"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(out.getAbsolutePath()));
        EditChain.waitLong("the new_video_list row", () -> EditChain.listed(out));
    }

    @Test
    public void trimKeepsTheChosenRange() {
        File clip = EditChain.clip("trim.mp4", 4, 160, 120, true);
        MainActivity home = EditChain.home();
        VideoEditFragment editor = EditChain.openEditor(home, clip);

        EditChain.tap(home, home.getString(R.string.edit_tool_trim));
        EditChain.drag(editor.getView().findViewById(R.id.range_slider), 0.99f, 0.5f);
        StartChain.tap(editor.getView().findViewById(R.id.ib_editor_yes));
        File out = EditChain.saveAndWait(home);

        double seconds = EditChain.duration(out);
        assertTrue("trimmed to " + seconds, seconds > 1.5 && seconds < 2.6);
        assertStored(out);
    }

    @Test
    public void speedTwiceAsFastHalvesTheLength() {
        File clip = EditChain.clip("speed.mp4", 4, 160, 120, true);
        MainActivity home = EditChain.home();
        VideoEditFragment editor = EditChain.openEditor(home, clip);

        EditChain.tap(home, home.getString(R.string.edit_tool_speed));
        EditChain.drag(editor.getView().findViewById(R.id.speed_seek_bar), 0.4f, 1.0f);
        StartChain.tap(editor.getView().findViewById(R.id.ib_editor_yes));
        File out = EditChain.saveAndWait(home);

        double seconds = EditChain.duration(out);
        assertTrue("sped up to " + seconds, seconds > 1.7 && seconds < 2.4);
        assertStored(out);
    }

    @Test
    public void rotateTurnsThePicture() {
        File clip = EditChain.clip("rotate.mp4", 2, 160, 120, true);
        MainActivity home = EditChain.home();
        EditChain.openEditor(home, clip);

        EditChain.tap(home, home.getString(R.string.edit_tool_rotate));
        File out = EditChain.saveAndWait(home);

        assertEquals("120x160", EditChain.size(out));
        assertStored(out);
    }

    @Test
    public void reverseKeepsTheLength() {
        File clip = EditChain.clip("reverse.mp4", 2, 160, 120, true);
        MainActivity home = EditChain.home();
        EditChain.openEditor(home, clip);

        EditChain.tap(home, home.getString(R.string.edit_tool_reverse));
        EditChain.waitLong("the reversed clip", () -> EditChain.find(home, home.getString(R.string.edit_tool_reverse)) != null
                && org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()));
        File out = EditChain.saveAndWait(home);

        assertEquals(2.0, EditChain.duration(out), 0.3);
        // The first picture of the result is the last of the clip.
        assertTrue(EditChain.ssim(out, 0.0, clip, 1.9) > EditChain.ssim(out, 0.0, clip, 0.0));
        assertStored(out);
    }

    @Test
    public void toGifWritesAGif() {
        File clip = EditChain.clip("gif.mp4", 2, 160, 120, false);
        MainActivity home = EditChain.home();
        EditChain.openTool(home, com.syrafen.screencorder.finger.R.string.tool_video_gif);
        EditChain.pick(home, clip);
        StartChain.waitFor("the editor", () -> StartChain.currentPage(home) instanceof VideoEditFragment);

        EditChain.tap(home, home.getString(R.string.gif_save));
        StartChain.waitFor("the finish screen", () -> StartChain.currentPage(home) instanceof VideoEditFinishFragment);
        File out = EditChain.waitForOutput(home);

        assertEquals("gif", EditChain.formatName(out));
        assertEquals(MediaFileManager.getGifDir(RuntimeEnvironment.getApplication()), out.getParentFile());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(out.getAbsolutePath()));
    }

    @Test
    public void mergeJoinsTheClipsInOrder() {
        File first = EditChain.clip("first.mp4", 2, 160, 120, true);
        File second = EditChain.clip("second.mp4", 3, 160, 120, false);
        MainActivity home = EditChain.home();
        EditChain.openTool(home, com.syrafen.screencorder.finger.R.string.tool_video_merge);

        EditChain.pick(home, first);
        EditChain.tap(home, home.getString(R.string.media_next));
        // One clip is not enough to merge: the selector stays.
        assertTrue(StartChain.currentPage(home) instanceof com.galvonor.screenrecorder.ui.selector.MediaSelectorFragment);

        EditChain.pick(home, second);
        EditChain.tap(home, home.getString(R.string.media_next));
        StartChain.waitFor("the editor", () -> StartChain.currentPage(home) instanceof VideoEditFragment);
        File out = EditChain.saveAndWait(home);

        assertEquals(5.0, EditChain.duration(out), 0.4);
        assertEquals("video,audio", EditChain.codecTypes(out));
        assertStored(out);
    }

    @Test
    public void musicAddsASoundTrack() {
        File clip = EditChain.clip("silent.mp4", 3, 160, 120, false);
        File tone = EditChain.music("tone.mp3", 5);
        MainActivity home = EditChain.home();
        VideoEditFragment editor = EditChain.openEditor(home, clip);

        EditChain.tap(home, home.getString(R.string.edit_tool_audio));
        EditChain.tap(home, home.getString(R.string.text_add_local_audio));
        StartChain.waitFor("the music list", () -> StartChain.currentPage(home) instanceof com.galvonor.screenrecorder.ui.audio.AudioListFragment);
        StartChain.waitFor("the tone in the list", () -> EditChain.find(home, tone.getName()) != null);
        StartChain.tap(((android.view.View) EditChain.find(home, tone.getName()).getParent()).findViewById(R.id.ib_audio_add));
        StartChain.waitFor("the editor", () -> StartChain.currentPage(home) instanceof VideoEditFragment);
        VideoEditFragment back = (VideoEditFragment) StartChain.currentPage(home);
        StartChain.waitFor("the tone in the panel", () -> EditChain.find(home, tone.getName()) != null);
        StartChain.tap(back.getView().findViewById(R.id.ib_image_edit));
        StartChain.waitFor("the music dialog", () -> StartChain.dialog(home) != null);
        StartChain.tap(StartChain.dialog(home).getDialog().findViewById(R.id.ib_editor_yes));
        StartChain.tap(back.getView().findViewById(R.id.ib_editor_yes));
        // Confirming the music plays the video with it; the tools (and save) show again once paused.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        if (EditChain.find(home, home.getString(R.string.save)) == null) {
            StartChain.tap(StartChain.find(home.getWindow().getDecorView(), com.google.android.exoplayer2.ui.PlayerView.class));
        }
        File out = EditChain.saveAndWait(home);

        assertEquals("video,audio", EditChain.codecTypes(out));
        assertEquals(3.0, EditChain.duration(out), 0.4);
        assertStored(out);
    }

    @Test
    public void compressLowersTheBitrate() {
        // A recording of the app's own (the video tab then lists it).
        File clip = EditChain.clip(MediaFileManager.getVideoStoreDir(RuntimeEnvironment.getApplication()), "big.mp4", 3, 640, 480, true,
                "-b:v", "4M", "-minrate", "4M", "-maxrate", "4M", "-bufsize", "1M", "-x264-params", "nal-hrd=cbr");
        MainActivity home = EditChain.home();
        EditChain.openTool(home, com.syrafen.screencorder.finger.R.string.tool_video_compress);
        EditChain.pick(home, clip);
        StartChain.waitFor("the compress dialog", () -> EditChain.dialog(home) instanceof com.galvonor.screenrecorder.ui.dialog.CompressVideoDialog);

        android.app.Dialog dialog = EditChain.dialog(home).getDialog();
        EditChain.drag(dialog.findViewById(R.id.seek_video_bitrate), 0.9f, 0.0f);
        StartChain.tap(dialog.findViewById(R.id.tv_compress));
        StartChain.waitFor("the finish screen", () -> StartChain.currentPage(home) instanceof VideoEditFinishFragment);
        File out = EditChain.waitForOutput(home);

        assertEquals("640x480", EditChain.size(out));
        assertTrue(EditChain.bitrate(out) < EditChain.bitrate(clip) / 2);
        assertTrue(out.length() < clip.length());
        assertStored(out);
    }

    @Test
    public void compressKeepsA4kVideoAt2160() {
        File clip = EditChain.clip(MediaFileManager.getVideoStoreDir(RuntimeEnvironment.getApplication()), "uhd.mp4", 1, 3840, 2160, false);
        MainActivity home = EditChain.home();
        EditChain.openTool(home, com.syrafen.screencorder.finger.R.string.tool_video_compress);
        EditChain.pick(home, clip);
        StartChain.waitFor("the compress dialog", () -> EditChain.dialog(home) instanceof com.galvonor.screenrecorder.ui.dialog.CompressVideoDialog);

        StartChain.tap(EditChain.dialog(home).getDialog().findViewById(R.id.tv_compress));
        StartChain.waitFor("the finish screen", () -> StartChain.currentPage(home) instanceof VideoEditFinishFragment);
        File out = EditChain.waitForOutput(home);

        assertTrue(EditChain.size(out), EditChain.size(out).endsWith("x2160"));
        assertStored(out);
    }

    @Test
    public void cropKeepsTheChosenWindow() {
        File clip = EditChain.clip("crop.mp4", 2, 160, 120, true);
        MainActivity home = EditChain.home();
        EditChain.openEditor(home, clip);
        EditChain.preview(home);

        EditChain.tap(home, home.getString(R.string.edit_tool_crop));
        // The crop window's lower right corner dragged to the middle: the upper left quarter.
        StartChain.waitFor("the crop window", () -> StartChain.find(home.getWindow().getDecorView(),
                com.theartofdev.edmodo.cropper.CropImageView.class).getCropRect().width() > 0);
        EditChain.drag(StartChain.find(home.getWindow().getDecorView(), com.theartofdev.edmodo.cropper.CropImageView.class),
                0.995f, 0.995f, 0.5f, 0.5f);
        EditChain.tap(home, home.getString(R.string.confirm));
        File out = EditChain.saveAndWait(home);

        String[] size = EditChain.size(out).split("x");
        assertEquals("80", size[0]);
        assertTrue(EditChain.size(out), Integer.parseInt(size[1]) >= 40 && Integer.parseInt(size[1]) < 120);
        assertStored(out);
    }

    @Test
    public void delogoBlursTheMarkedArea() {
        File clip = EditChain.clip("logo.mp4", 2, 160, 120, true);
        MainActivity home = EditChain.home();
        EditChain.openTool(home, com.syrafen.screencorder.finger.R.string.tool_delogo);
        EditChain.pick(home, clip);
        StartChain.waitFor("the editor", () -> StartChain.currentPage(home) instanceof VideoEditFragment);
        EditChain.preview(home);

        EditChain.tap(home, home.getString(R.string.delogo_select_area));
        StartChain.waitFor("the finish screen", () -> StartChain.currentPage(home) instanceof VideoEditFinishFragment);
        File out = EditChain.waitForOutput(home);

        assertEquals("160x120", EditChain.size(out));
        assertTrue(EditChain.ssim(out, 1.0, clip, 1.0) < 0.9);
        assertStored(out);
    }

    @Test
    public void textIsLaidOverTheVideo() throws Exception {
        File clip = EditChain.clip("text.mp4", 2, 160, 120, true);
        MainActivity home = EditChain.home();
        VideoEditFragment editor = EditChain.openEditor(home, clip);
        EditChain.preview(home);

        EditChain.tap(home, home.getString(R.string.edit_tool_text));
        // the text panel reads the clip's length on the app's disk thread, then lays out its timeline
        ((java.util.concurrent.ExecutorService) ((unnamed.ScreenRecorderApp) home.getApplication()).getExecutors().getDiskIO()).submit(() -> { }).get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        EditChain.tap(home, home.getString(R.string.add_subtitle));
        StartChain.waitFor("the text dialog", () -> EditChain.dialog(home) != null);
        android.app.Dialog dialog = EditChain.dialog(home).getDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.et_text)).setText("HELLO");
        StartChain.tap(dialog.findViewById(R.id.ib_dialog_yes));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        EditChain.tap(home, home.getString(R.string.confirm));
        unnamed.VideoEditViewModel edit = editor.getActivityViewModel(unnamed.VideoEditViewModel.class);
        EditChain.waitLong("the text picture", () -> !edit.subtitleList.isEmpty());
        // The text is drawn into a picture of the video's size, which ffmpeg lays over the video.
        // (Robolectric's canvas does not rasterize text, so the picture stays blank here.)
        assertEquals("160x120", EditChain.size(new File(edit.subtitleList.get(0).getStickerImagePath())));
        File out = EditChain.saveAndWait(home);

        assertEquals("160x120", EditChain.size(out));
        assertEquals(2.0, EditChain.duration(out), 0.3);
        assertStored(out);
    }

    @Test
    public void watermarkImageIsLaidOverTheVideo() {
        File clip = EditChain.clip("mark.mp4", 2, 160, 120, true);
        File picture = EditChain.picture("logo.png");
        MainActivity home = EditChain.home();
        EditChain.openEditor(home, clip);
        EditChain.preview(home);

        EditChain.tap(home, home.getString(R.string.edit_tool_watermark));
        EditChain.tap(home, home.getString(R.string.watermark_add_image));
        StartChain.waitFor("the picture selector", () -> StartChain.currentPage(home) instanceof com.galvonor.screenrecorder.ui.image.select.ImageSelectFragment);
        androidx.recyclerview.widget.RecyclerView gallery = StartChain.currentPage(home).getView().findViewById(R.id.gallery);
        StartChain.waitFor("the picture in the selector", () -> gallery.getChildCount() > 0);
        assertEquals(picture.getAbsolutePath(), ((com.pridelor.libbase.ui.LocalMedia) gallery.getChildAt(0).getTag()).getPath());
        StartChain.tap(gallery.getChildAt(0));
        StartChain.waitFor("the editor", () -> StartChain.currentPage(home) instanceof VideoEditFragment);
        VideoEditFragment back = (VideoEditFragment) StartChain.currentPage(home);
        unnamed.VideoEditViewModel edit = back.getActivityViewModel(unnamed.VideoEditViewModel.class);
        EditChain.preview(home);
        EditChain.tap(home, home.getString(R.string.confirm));
        EditChain.waitLong("the watermark picture", () -> edit.needSaveStickerPNG && edit.stickerPNGPath != null
                && new File(edit.stickerPNGPath).exists());
        // The picked image is drawn into a picture of the video's size, which ffmpeg lays over the
        // video. (Robolectric's canvas does not rasterize bitmaps, so the picture stays blank here.)
        assertEquals("160x120", EditChain.size(new File(edit.stickerPNGPath)));
        File out = EditChain.saveAndWait(home);

        assertEquals("160x120", EditChain.size(out));
        assertEquals(2.0, EditChain.duration(out), 0.3);
        assertStored(out);
    }
}
