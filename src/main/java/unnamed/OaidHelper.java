package unnamed;

import android.content.Context;

/**
 * Asks for the device's OAID (the vendor identity service's advertising id). This build carries no
 * vendor identity SDK, so the request reports that no OAID service is available; callers then use
 * their fallback id.
 */
public class OaidHelper {

    public static void getOaid(Context context, OaidListener listener) {
        new Thread(() -> listener.onOaidGetError(
                new IllegalStateException("no OAID service available on this device")), "OaidHelper").start();
    }
}
