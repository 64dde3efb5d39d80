package unnamed;

import android.content.Context;

/**
 * Looks up the app's resources by name (0 when there is none).
 */
public class ResUtils {

    /**
     * A string resource.
     */
    public static int getResId(Context context, String name) {
        return identifier(context, name, "string");
    }

    public static int getLayoutId(Context context, String name) {
        return identifier(context, name, "layout");
    }

    public static int getViewId(Context context, String name) {
        return identifier(context, name, "id");
    }

    public static int getDrawableId(Context context, String name) {
        return identifier(context, name, "drawable");
    }

    private static int identifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
