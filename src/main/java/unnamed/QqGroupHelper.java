package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the QQ group page of the app through the group link, in QQ or whatever handles the link.
 */
public class QqGroupHelper {

    /**
     * Returns false when nothing on the device can open the link.
     */
    public static boolean joinGroup(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
