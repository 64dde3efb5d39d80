package unnamed;

import android.content.Context;

import com.pridelor.libbase.data.DataSdk;

import java.util.HashMap;

/**
 * Statistics of the floating record menu.
 */
public class FloatMenuEvents {

    public static String floatMenuClick = "float_menu_click";

    /**
     * Reports which menu item was tapped; nothing is sent without a context.
     */
    public static void onItemClicked(Context context, String item) {
        if (context == null) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("item", item);
        DataSdk.recordEvent(context, floatMenuClick, properties);
    }
}
