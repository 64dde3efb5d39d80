package unnamed;

import java.util.Locale;

/**
 * Millisecond times as text: clock text for the editor's labels and ffmpeg's time syntax.
 */
public final class TimeFormatter {
    public static final TimeFormatter INSTANCE = new TimeFormatter();

    private TimeFormatter() {
    }

    /**
     * "mm:ss", or "h:mm:ss" from one hour on.
     */
    public String formatTime(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public String format(long millis) {
        return formatTime(millis);
    }

    /**
     * ffmpeg's "HH:mm:ss.SSS".
     */
    public String formatDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", seconds / 3600, seconds % 3600 / 60, seconds % 60, millis % 1000);
    }
}
