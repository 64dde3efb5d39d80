package com.galvonor.screenrecorder.ui.video.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.syrafen.screencorder.finger.AppTestRunner;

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
        editor.getView().findViewById(R.id.ib_editor_yes).performClick();
        File out = EditChain.saveAndWait(home);

        double seconds = EditChain.duration(out);
        assertTrue("trimmed to " + seconds, seconds > 1.5 && seconds < 2.6);
        assertStored(out);
    }
}
