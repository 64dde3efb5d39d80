/*
 * Collapses the notification panel by reflectively calling collapsePanels on the statusbar system
 * service, after a device capability check.
 */
package unnamed;

import android.content.Context;


import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * 收起通知栏
     */
    public static void collapseStatusBar(Context applicationContext) {
        try {
            // Does nothing when DeviceUtils reports that collapsing is not possible on this
            // device.
            if (!DeviceUtils.canCollapseStatusBar(applicationContext)) return;
            Object sbservice = applicationContext.getSystemService("statusbar");
            Class<?> sbservice1 = sbservice.getClass();
            // 获得StatusBarManager的 collapsePanels 方法
            Method collapse = sbservice1.getMethod("collapsePanels");
            collapse.invoke(sbservice);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
