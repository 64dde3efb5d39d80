package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the distribution channel from the manifest meta-data (QNET_CHANNEL unless a key is given).
 */
public class ChannelReader {
    private static final String CHANNEL_KEY = "QNET_CHANNEL";

    public static String readChannel(Context context) {
        return readChannel(context, CHANNEL_KEY);
    }

    public static String readChannel(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
