package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.http.entity.bean.BannerInfosBean;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;

import localserver.AdApi;

/**
 * Remote config and banners: once the user agreed, the home asks /screencorder/bannerInfo of the
 * local server and keeps the banners it lists for the pages that show them (the edit-finish page);
 * the functions /screencorder/getConfig names as hidden leave the home's toolbar.
 */
@RunWith(AppTestRunner.class)
public class AdViewModelTest {

    @Test
    public void homeKeepsTheBannersTheServerLists() {
        Activity start = StartChain.launch(StartChain.launcher());
        StartChain.tapInDialog(start, R.id.tv_agree);
        MainActivity home = (MainActivity) StartChain.launch(shadowOf(start).getNextStartedActivity());

        StartChain.waitFor("the banners", () -> home.getFauViewModel().getBannerInfo() != null);
        BannerInfosBean banner = home.getFauViewModel().getBannerInfo().getBanner_03().get(0);
        assertTrue(banner.getImgUrl().endsWith("/static/banner_03.png"));
        assertTrue(banner.getUrl().endsWith("/vip/page"));
    }

    @Test
    public void serverConfigHidesTheHelpAndFeedbackEntries() {
        AdApi.setHidesSwitch(ActionType.MenuKeys.titleTeamAndHelp);
        Activity start = StartChain.launch(StartChain.launcher());
        StartChain.tapInDialog(start, R.id.tv_agree);
        MainActivity home = (MainActivity) StartChain.launch(shadowOf(start).getNextStartedActivity());

        StartChain.waitFor("the help entry hidden", () -> home.getToolbar().findViewById(R.id.issue) != null
                && home.getToolbar().findViewById(R.id.issue).getVisibility() == View.GONE);
        assertEquals(View.GONE, home.getToolbar().findViewById(R.id.setting_feedback).getVisibility());
    }
}
