package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;
import com.syrafen.screencorder.finger.ui.video.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp")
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

        RecyclerView list = openVideoTab(2);

        View old = row(list, "20260101_100000");
        View fresh = row(list, "20260102_100000");
        assertEquals(com.pridelor.libbase.utils.FileSizeFormatter.format(new File(first).length()),
                ((TextView) old.findViewById(R.id.tv_video_size)).getText().toString());
        assertEquals(View.GONE, old.findViewById(R.id.tv_is_new_video).getVisibility());
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.tv_is_new_video).getVisibility());
        assertEquals("00:02", ((TextView) old.findViewById(R.id.tv_video_duration)).getText().toString());
        StartChain.waitFor("the storage estimate", () -> page.viewModel.freeTimeText.getValue() != null);
        assertTrue(page.viewModel.freeSpaceText.getValue().startsWith("Free "));
    }
}
