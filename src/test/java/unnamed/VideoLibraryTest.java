package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.dialog.GlobalDeleteActivity;
import com.galvonor.screenrecorder.ui.player.VideoPlayerFragment;
import com.galvonor.screenrecorder.ui.recycler.RecyclerBinFragment;
import com.google.android.exoplayer2.ui.PlayerView;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;
import com.syrafen.screencorder.finger.ui.video.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp", shadows = ScanningMediaScanner.class)
public class VideoLibraryTest {

    private MainActivity home;
    private VideoFragment page;

    private RecyclerView openVideoTab(int rows) {
        AdSettingsManager.getInstance().setShowPrivacy(false);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartChain.waitFor("the video page", () -> StartChain.currentPage(home) instanceof VideoFragment);
        page = (VideoFragment) StartChain.currentPage(home);
        RecyclerView list = page.videoList;
        StartChain.waitFor(rows + " video rows", () -> page.adapter.getData().size() == rows
                && list.getChildCount() > rows);
        return list;
    }

    private static View row(RecyclerView list, String name) {
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_video_name);
            if (title != null && name.contentEquals(title.getText())) {
                return row;
            }
            seen.append(title == null ? row.getClass().getSimpleName() : title.getText()).append(';');
        }
        throw new AssertionError("no row " + name + " in " + seen);
    }

    @Test
    public void videoTabListsStoredVideosWithSizeAndNewBadge() {
        MediaSeed.grantStorage();
        String first = MediaSeed.video("20260101_100000.mp4", 2, "160x120");
        String second = MediaSeed.video("20260102_100000.mp4", 1, "160x120");
        MediaSeed.markNew(second);
        new File(first).setLastModified(System.currentTimeMillis() - 12 * 24L * 60 * 60 * 1000);

        RecyclerView list = openVideoTab(2);

        View old = row(list, "20260101_100000");
        View fresh = row(list, "20260102_100000");
        assertEquals(com.pridelor.libbase.utils.FileSizeFormatter.format(new File(first).length()),
                ((TextView) old.findViewById(R.id.tv_video_size)).getText().toString());
        assertEquals(View.GONE, old.findViewById(R.id.tv_is_new_video).getVisibility());
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.tv_is_new_video).getVisibility());
        assertEquals("00:02", ((TextView) old.findViewById(R.id.tv_video_duration)).getText().toString());
        // each row is the first of its day, so each carries its date
        assertEquals("Today", ((TextView) fresh.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(com.pridelor.libbase.utils.TimeFormatter.formatRelativeDate(new File(first).lastModified()),
                ((TextView) old.findViewById(R.id.tv_time)).getText().toString());
        StartChain.waitFor("the storage estimate", () -> page.viewModel.freeTimeText.getValue() != null);
        assertTrue(page.viewModel.freeSpaceText.getValue().startsWith("Free "));
    }

    /** Taps the item of the popup menu on show. */
    private static void tapPopupItem(int id) {
        StartChain.waitFor("the popup menu", () -> {
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing() && StartChain.find(shown.getContentView(), ListView.class) != null;
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = StartChain.find(popup.getContentView(), ListView.class);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) menu.getAdapter().getItem(i)).getItemId() == id) {
                View item = menu.getChildAt(i - menu.getFirstVisiblePosition());
                assertEquals(null, StartChain.hidden(item));
                menu.performItemClick(item, i, 0);
                StartChain.waitFor("the menu action", () -> true);
                return;
            }
        }
        throw new AssertionError("no menu item " + id);
    }

    private static MaterialDialog materialDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (MaterialDialog) dialog;
    }

    private static void tapPositive(MaterialDialog dialog) {
        StartChain.tap(DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE));
        StartChain.waitFor("the dialog action", () -> true);
    }

    private static List<String> shownNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_video_name);
            if (title != null) {
                names.add(title.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void tappingAVideoOpensItInThePlayer() {
        MediaSeed.grantStorage();
        String path = MediaSeed.video("20260101_100000.mp4", 1, "160x120");
        RecyclerView list = openVideoTab(1);

        StartChain.tap(row(list, "20260101_100000"));

        StartChain.waitFor("the player", () -> StartChain.currentPage(home) instanceof VideoPlayerFragment);
        View player = StartChain.currentPage(home).requireView();
        assertEquals("20260101_100000.mp4", ((TextView) player.findViewById(R.id.tv_video_title)).getText().toString());
        PlayerView playerView = player.findViewById(R.id.player_view);
        assertEquals(path, playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(playerView.getPlayer().getPlayWhenReady());
    }

    @Test
    public void renameChangesTheFileOnDiskAndInTheList() {
        MediaSeed.grantStorage();
        String path = MediaSeed.video("20260101_100000.mp4", 1, "160x120");
        File renamed = new File(new File(path).getParent(), "holiday.mp4");
        MediaSeed.describeAs(path, renamed.getPath());
        RecyclerView list = openVideoTab(1);

        StartChain.tap(row(list, "20260101_100000").findViewById(R.id.ib_more));
        tapPopupItem(R.id.menu_rename);
        MaterialDialog dialog = materialDialog();
        StartChain.find(dialog.getView(), EditText.class).setText("holiday");
        tapPositive(dialog);

        StartChain.waitFor("the renamed row", () -> shownNames(list).contains("holiday"));
        assertTrue(renamed.exists());
        assertFalse(new File(path).exists());
        assertEquals(List.of("holiday"), shownNames(list));
    }

    @Test
    public void renameToAnEmptyNameIsRefused() {
        MediaSeed.grantStorage();
        String path = MediaSeed.video("20260101_100000.mp4", 1, "160x120");
        RecyclerView list = openVideoTab(1);

        StartChain.tap(row(list, "20260101_100000").findViewById(R.id.ib_more));
        tapPopupItem(R.id.menu_rename);
        MaterialDialog dialog = materialDialog();
        StartChain.find(dialog.getView(), EditText.class).setText("");
        assertFalse(DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).isEnabled());
        assertEquals("disabled", StartChain.hidden(DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE)));

        assertTrue(new File(path).exists());
        assertEquals(1, new File(path).getParentFile().listFiles().length);
    }

    private void selectRows(RecyclerView list, String... names) {
        assertEquals(null, StartChain.hidden(row(list, names[0])));
        row(list, names[0]).performLongClick();
        StartChain.waitFor("selection mode", () -> page.adapter.isSelectionMode());
        for (int i = 1; i < names.length; i++) {
            StartChain.tap(row(list, names[i]));
            StartChain.waitFor("the selection", () -> true);
        }
        StartChain.waitFor("the check bar", () -> home.findViewById(R.id.ib_share).isShown());
    }

    @Test
    public void shareOfSelectedVideosFiresAChooserWithTheFiles() {
        MediaSeed.grantStorage();
        String first = MediaSeed.video("20260101_100000.mp4", 1, "160x120");
        String second = MediaSeed.video("20260102_100000.mp4", 1, "160x120");
        RecyclerView list = openVideoTab(2);

        selectRows(list, "20260101_100000", "20260102_100000");
        StartChain.tap(home.findViewById(R.id.ib_share));
        StartChain.waitFor("the share", () -> true);

        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().containsAll(List.of(first, second)));
    }

    @Test
    public void exportOfSelectedVideosHandsThemToTheMediaStore() {
        MediaSeed.grantStorage();
        String first = MediaSeed.video("20260101_100000.mp4", 1, "160x120");
        String second = MediaSeed.video("20260102_100000.mp4", 1, "160x120");
        RecyclerView list = openVideoTab(2);
        ShadowMediaScannerConnection.reset();
        home.getContentResolver().delete(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null);

        selectRows(list, "20260101_100000", "20260102_100000");
        StartChain.tap(home.findViewById(R.id.ib_delete));
        StartChain.waitFor("the export", () -> ShadowMediaScannerConnection.getSavedPaths().size() == 2);

        assertTrue(ShadowMediaScannerConnection.getSavedPaths().containsAll(List.of(first, second)));
        assertTrue(ShadowMediaScannerConnection.getSavedMimeTypes().contains("video/mp4"));
        assertTrue(MediaSeed.indexed(first) && MediaSeed.indexed(second));
        StartChain.waitFor("the export notice", () -> home.getString(R.string.text_video_has_export).equals(ShadowToast.getTextOfLatestToast()));
    }

    private String deleteToBin(RecyclerView list, String name) {
        try {
            Thread.sleep(600); // a user's next tap comes after the list's 500 ms double-tap guard (ClickGuard)
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        StartChain.tap(row(list, name).findViewById(R.id.ib_more));
        tapPopupItem(R.id.menu_delete);
        tapPositive(materialDialog());
        StartChain.waitFor(name + " gone from the list", () -> !shownNames(list).contains(name));
        return name;
    }

    private RecyclerBinFragment openRecycleBin(int rows) {
        NavHostFragment.findNavController(page).navigate(ImageFragmentDirections.actionShowRecyclerBin());
        StartChain.waitFor("the recycle bin", () -> StartChain.currentPage(home) instanceof RecyclerBinFragment);
        RecyclerBinFragment bin = (RecyclerBinFragment) StartChain.currentPage(home);
        StartChain.waitFor(rows + " rows in the bin", () -> bin.adapter.getData().size() == rows
                && shownNames(bin.videoList).size() == rows);
        return bin;
    }

    private static void tapBinMenu(RecyclerBinFragment bin) {
        Toolbar toolbar = bin.requireView().findViewById(R.id.toolbar);
        StartChain.tap(toolbar.findViewById(R.id.menu_empty));
        tapPositive(materialDialog());
    }

    @Test
    public void deleteMovesToTheBinWhichRestoresOneAndEmptiesTheRest() {
        MediaSeed.grantStorage();
        String kept = MediaSeed.video("20260101_100000.mp4", 1, "160x120");
        String dropped = MediaSeed.video("20260102_100000.mp4", 1, "160x120");
        File keptHidden = new File(new File(kept).getParent(), ".20260101_100000.mp4");
        File droppedHidden = new File(new File(kept).getParent(), ".20260102_100000.mp4");
        MediaSeed.describeAs(kept, keptHidden.getPath());
        MediaSeed.describeAs(dropped, droppedHidden.getPath());
        RecyclerView list = openVideoTab(2);

        deleteToBin(list, "20260101_100000");
        deleteToBin(list, "20260102_100000");
        assertTrue(keptHidden.exists() && droppedHidden.exists());
        File binFile = new File(home.getFilesDir(), ".RecyclerBin.txt");
        assertTrue(binFile.exists());

        RecyclerBinFragment bin = openRecycleBin(2);
        assertTrue(shownNames(bin.videoList).containsAll(List.of("20260101_100000", "20260102_100000")));
        assertEquals(null, StartChain.hidden(row(bin.videoList, "20260101_100000")));
        row(bin.videoList, "20260101_100000").performLongClick();
        StartChain.waitFor("selection in the bin", () -> bin.adapter.isSelectionMode());
        tapBinMenu(bin);
        StartChain.waitFor("the restored file", () -> new File(kept).exists());
        assertFalse(keptHidden.exists());
        StartChain.waitFor("one row left in the bin", () -> bin.adapter.getData().size() == 1);
        Toolbar toolbar = bin.requireView().findViewById(R.id.toolbar);
        StartChain.waitFor("the bin out of selection", () -> bin.getString(R.string.text_clean_empty)
                .contentEquals(toolbar.getMenu().findItem(R.id.menu_empty).getTitle()));

        tapBinMenu(bin);
        StartChain.waitFor("the emptied bin", () -> !droppedHidden.exists());
        assertFalse(new File(dropped).exists());
        assertTrue(new File(kept).exists());
        assertFalse(binFile.exists());
    }

    @Test
    public void binEntriesOlderThanThirtyDaysAreDeletedAtStartUp() throws Exception {
        MediaSeed.grantStorage();
        ScreenRecorderApp app = (ScreenRecorderApp) RuntimeEnvironment.getApplication();
        File dir = MediaFileManager.getVideoStoreDir(app);
        File old = new File(dir, ".old.mp4");
        File recent = new File(dir, ".recent.mp4");
        Files.write(old.toPath(), new byte[]{1});
        Files.write(recent.toPath(), new byte[]{1});
        long day = 24L * 60 * 60 * 1000;
        String json = "[{\"path\":\"" + old + "\",\"recyclerTime\":" + (System.currentTimeMillis() - 31 * day) + "},"
                + "{\"path\":\"" + recent + "\",\"recyclerTime\":" + (System.currentTimeMillis() - 29 * day) + "}]";
        Files.write(new File(app.getFilesDir(), ".RecyclerBin.txt").toPath(), json.getBytes());

        android.app.Activity start = StartChain.launch(StartChain.launcher());
        StartChain.tapInDialog(start, com.pridelor.libbase.R.id.tv_agree);
        StartChain.waitFor("the start-up clean-up", () -> !old.exists());

        assertTrue(recent.exists());
        assertEquals(List.of(recent.getPath()), List.of(RecycleBin.getRecyclerBinList(app).get(0).getPath()));
    }

    @Test
    public void globalDeleteRemovesTheFileAndItsMediaStoreRow() {
        MediaSeed.grantStorage();
        String path = MediaSeed.video("20260101_100000.mp4", 1, "160x120");
        RecyclerView list = openVideoTab(1);

        ExportHelper.getInstance().openGlobalDelete(home, path);
        Intent intent = shadowOf(home).getNextStartedActivity();
        android.app.Activity confirm = StartChain.launch(intent);
        assertTrue(confirm instanceof GlobalDeleteActivity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        StartChain.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        StartChain.waitFor("the deleted file", () -> !new File(path).exists());
        assertFalse(MediaSeed.indexed(path));
        StartChain.waitFor("the list without it", () -> page.adapter.getData().isEmpty());
        StartChain.waitFor("the confirm screen closed", confirm::isFinishing);
    }

    @Test
    public void withoutStoragePermissionTheTabAsksForItAndListsNothing() {
        MediaSeed.mediaStore();
        MediaSeed.video("20260101_100000.mp4", 1, "160x120");
        AdSettingsManager.getInstance().setShowPrivacy(false);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartChain.waitFor("the video page", () -> StartChain.currentPage(home) instanceof VideoFragment);
        page = (VideoFragment) StartChain.currentPage(home);

        StartChain.waitFor("the permission tip", () -> home.getString(R.string.text_permission_tip).equals(page.viewModel.tipText.getValue()));
        assertTrue(page.viewModel.needPermission.getValue());
        assertTrue(page.adapter.getData().isEmpty());
    }
}
