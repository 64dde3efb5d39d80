package unnamed;

/**
 * An hour, minute and second picked on a time wheel.
 */
public class TimeValues {
    private int hour;
    private int minute;
    private int second;

    public static TimeValues target(int hour, int minute, int second) {
        TimeValues values = new TimeValues();
        values.hour = hour;
        values.minute = minute;
        values.second = second;
        return values;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
