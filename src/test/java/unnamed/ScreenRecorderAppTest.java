package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import localserver.LocalServer;

@RunWith(AppTestRunner.class)
public class ScreenRecorderAppTest {

    @Test
    public void startChainRunsToItsEndOnceConsentIsGiven() {
        ScreenRecorderApp app = (ScreenRecorderApp) RuntimeEnvironment.getApplication();
        assertEquals(LocalServer.baseUrl(), HttpClient.getBaseUrl());
        // The database is opened and the default settings row read back from it.
        StartChain.waitFor("the record settings", () -> app.getStateViewModel().getRecordConfig().getValue() != null);
        assertTrue(app.getDatabase().isOpen());
        assertEquals("1080p", app.getStateViewModel().getRecordConfig().getValue().getResolution());
        // Nothing goes out before the user agrees to the privacy policy.
        assertNull(HttpClient.getInstance().getCommonHeaders().getHeadersMap().get("isEncrypt"));

        Activity start = StartChain.launch(StartChain.launcher());
        StartChain.tapInDialog(start, com.pridelor.libbase.R.id.tv_agree);

        StartChain.waitFor("the background init", () -> Boolean.TRUE.equals(app.getAppViewModel().loginLiveData.getValue()));
        assertEquals("1", HttpClient.getInstance().getCommonHeaders().getHeadersMap().get("isEncrypt"));
        // The VIP state comes from the local server through the encrypted client: not VIP.
        StartChain.waitFor("the VIP state", () -> VipInfoManager.getInstance().getVipInfoLiveData().getValue() != null);
        assertNotNull(VipInfoManager.getInstance().getVipInfo().title);
        assertFalse(VipInfoManager.getInstance().getVipInfo().isVip);
    }
}
