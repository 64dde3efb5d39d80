package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.http.entity.bean.BannerInfosBean;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Remote banners: once the user agreed, the home asks /screencorder/bannerInfo of the local server
 * and keeps the banners it lists for the pages that show them (the edit-finish page).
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
}
