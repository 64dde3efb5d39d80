/*
 * Fills the inherited page and title lists for a four-tab screen: the video, image, toolbox and
 * mine fragments, each paired by index with a title string.
 */
package unnamed;

import com.syrafen.screencorder.finger.ui.video.VideoFragment;
import com.pridelor.common.R;
import com.galvonor.screenrecorder.ui.image.ImageFragment;

/**
 * 视频/截图/超级工具箱/我的 四个 tabs
 */
public class MainTabsFragment extends MainPagerFragment {

    public static MainTabsFragment newInstance18() {
        return new MainTabsFragment();
    }

    @Override
    public void buildPages() {
        // Both lists are cleared first so a repeated call rebuilds them rather than appending.
        // Pages and titles must stay the same length and order, and the fourth page gets an empty
        // title.
        pageFragments.clear();
        pageTitles.clear();

        pageFragments.add(VideoFragment.newInstance2());
        pageFragments.add(ImageFragment.newInstance());
        pageFragments.add(ToolboxFragment.newInstance());
        pageFragments.add(MineTabFragment.newInstance());
        pageTitles.add(getString(R.string.app_name));
        pageTitles.add(getString(com.syrafen.screencorder.finger.R.string.text_my_image));
        pageTitles.add(getString(com.syrafen.screencorder.finger.R.string.title_video_tool));
        pageTitles.add("");
    }
}
