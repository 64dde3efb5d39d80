package com.galvonor.screenrecorder.ui.video.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.ui.dialog.CompressVideoDialog;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.MediaFileManager;

/**
 * The editor's own checks: clips too short for a tool, a clip gone before saving, and the
 * compress tool's VIP gate.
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

    @Test
    public void compressSendsANonVipUserWithAdsOnToTheVipOffer() {
        File clip = EditChain.clip(MediaFileManager.getVideoStoreDir(RuntimeEnvironment.getApplication()), "vip.mp4", 2, 640, 480, true);
        MainActivity home = EditChain.home(true);
        StartChain.waitFor("the ad config", () -> com.pridelor.libbase.adlibrary.AdManager.getInstance().isAdsEnabled());
        EditChain.openTool(home, com.syrafen.screencorder.finger.R.string.tool_video_compress);
        EditChain.pick(home, clip);
        StartChain.waitFor("the compress dialog", () -> EditChain.dialog(home) instanceof CompressVideoDialog);

        EditChain.dialog(home).getDialog().findViewById(R.id.tv_compress).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        Intent offer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(JoinVipDialogService.class.getName(), offer.getComponent().getClassName());
        assertEquals(JoinVipDialogService.compressType, offer.getStringExtra("type"));
        assertFalse(StartChain.currentPage(home) instanceof VideoEditFinishFragment);
    }
}
