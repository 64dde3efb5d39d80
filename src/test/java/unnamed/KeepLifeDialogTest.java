package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.dialog.RequestPermissionActivity;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * J47: the toolbar's keep-alive entry shows its prompt; confirming starts a recording, which
 * first asks for the recording permissions.
 */
@RunWith(AppTestRunner.class)
public class KeepLifeDialogTest {

    @Test
    public void keepAlivePromptStartsARecording() {
        Application app = RuntimeEnvironment.getApplication();
        AdSettingsManager.getInstance().setShowPrivacy(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartChain.waitFor("the home page", () -> StartChain.currentPage(home) != null);

        // The toolbar's keep-alive button, on show beside the VIP slot.
        StartChain.waitFor("the keep-alive button", () -> home.getToolbar().findViewById(R.id.ic_keep_life) != null);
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
