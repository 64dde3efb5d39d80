package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.dialog.RequestPermissionActivity;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The toolbar's keep-alive entry shows its prompt; confirming starts a recording, which
 * first asks for the recording permissions.
 */
@RunWith(AppTestRunner.class)
public class KeepLifeDialogTest {

    @Test
    public void keepAlivePromptStartsARecording() {
        Application app = RuntimeEnvironment.getApplication();
        Activity start = StartChain.launch(StartChain.launcher());
        StartChain.tapInDialog(start, com.pridelor.libbase.R.id.tv_agree);
        MainActivity home = (MainActivity) StartChain.launch(shadowOf(start).getNextStartedActivity());
        // Once the app has started its services, the VIP slot takes the toolbar's VIP item's place;
        // the keep-alive button stays beside it.
        StartChain.waitFor("the VIP slot", () -> home.getToolbar().findViewById(R.id.menu_vip) == null);
        StartChain.tap(home.getToolbar().findViewById(R.id.ic_keep_life));
        StartChain.waitFor("the keep-alive prompt", () -> StartChain.dialog(home) instanceof KeepLifeDialog);
        shadowOf(app).clearNextStartedActivities();
        StartChain.tapInDialog(home, R.id.tv_sure);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RequestPermissionActivity.class.getName(), next.getComponent().getClassName());
        StartChain.waitFor("the prompt closed", () -> StartChain.dialog(home) == null);
        assertNull(StartChain.dialog(home));
    }
}
