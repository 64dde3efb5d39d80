/*
 * Maps the app's localized resolution names to short labels and numbers.
 */
package unnamed;

import android.content.Context;

import com.galvonor.screenrecorder.R;

public class ResolutionUtils {

    /**
     * Unmatched input, including null, falls back to "720p".
     */
    public static String toResolutionLabel(Context context, String resolution) {
        if (context.getString(R.string.super_1080).equals(resolution))
            return "1080p";
        else if (context.getString(R.string.high_720).equals(resolution))
            return "720p";
        else if (context.getString(R.string.standard_540).equals(resolution))
            return "540p";
        else if (context.getString(R.string.standard_480).equals(resolution))
            return "480p";
        else return "720p";
    }

    public static int parseResolution(String resolution) {
        // Removes every "p" before parsing, so "720p" gives 720; any other non-digit text throws
        // NumberFormatException.
        return Integer.parseInt(resolution.replace("p", ""));
    }

    /**
     * A null context gives false; otherwise only the four names that toResolutionLabel maps pass.
     */
    public static boolean isValidResolution(Context context, String resolution) {
        if (context == null) return false;
        return context.getResources().getString(R.string.super_1080).equals(resolution) ||
                context.getResources().getString(R.string.high_720).equals(resolution) ||
                context.getResources().getString(R.string.standard_540).equals(resolution) ||
                context.getResources().getString(R.string.standard_480).equals(resolution);
    }
}
