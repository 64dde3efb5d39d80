package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.galvonor.screenrecorder.MainActivity;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;

/**
 * The notification's "Exit" (broadcast NOTIFY_EXIT) ends the app's process. The JVM's exit
 * is caught here, so that only the app's attempt to end the process is seen.
 */
@RunWith(AppTestRunner.class)
public class NotificationActionReceiverTest {

    @Test
    @SuppressWarnings("removal")
    public void exitFromTheNotificationEndsTheProcess() {
        Context app = RuntimeEnvironment.getApplication();
        AdSettingsManager.getInstance().setShowPrivacy(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartChain.waitFor("the home page", () -> StartChain.currentPage(home) != null);

        int[] exitStatus = {-1};
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkPermission(Permission permission, Object context) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            app.sendBroadcast(new Intent("NOTIFY_EXIT").setPackage(app.getPackageName()));
            ShadowLooper.idleMainLooper();
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(0, exitStatus[0]);
    }
}
