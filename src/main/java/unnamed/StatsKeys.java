package unnamed;

/**
 * Values reported with statistics events.
 */
public class StatsKeys {

    public static class Source {
        public static String FLOATING = "悬浮窗";
    }
}
