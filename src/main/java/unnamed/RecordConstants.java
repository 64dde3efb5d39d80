package unnamed;

/**
 * Source labels sent with record broadcasts in their "type" extra.
 */
public class RecordConstants {

    public static class ActionType {
        /**
         * Recording started from the timed-recording dialog.
         */
        public static String OPEN = "定时录制";
    }
}
