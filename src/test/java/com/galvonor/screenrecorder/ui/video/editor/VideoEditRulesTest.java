package com.galvonor.screenrecorder.ui.video.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.File;


/**
 * The editor's own checks: a clip too short for a tool, a clip gone before saving.
 */
@RunWith(AppTestRunner.class)
public class VideoEditRulesTest {

    @Test
    public void speedIsRefusedForClipsOfThreeSecondsOrLess() {
        File clip = EditChain.clip("short.mp4", 2, 160, 120, true);
        MainActivity home = EditChain.home();
        VideoEditFragment editor = EditChain.openEditor(home, clip);

        EditChain.tap(home, home.getString(R.string.edit_tool_speed));

        assertEquals("视频时长小于3秒，不可加速", ShadowToast.getTextOfLatestToast());
        assertNull(editor.getView().findViewById(R.id.speed_seek_bar));
    }

    @Test
    public void aClipDeletedMeanwhileIsNotSaved() {
        File clip = EditChain.clip("gone.mp4", 2, 160, 120, true);
        MainActivity home = EditChain.home();
        EditChain.openEditor(home, clip);
        EditChain.tap(home, home.getString(R.string.edit_tool_rotate));

        assertTrue(clip.delete());
        EditChain.tap(home, home.getString(R.string.save));

        assertEquals("文件不存在！", ShadowToast.getTextOfLatestToast());
        assertTrue(StartChain.currentPage(home) instanceof VideoEditFragment);
    }
}
