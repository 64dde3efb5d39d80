package unnamed;

/**
 * Entry to the app's one event bus (greenrobot's default bus), so every poster reaches every
 * subscriber whichever helper registered it.
 */
public class EventBus {

    public static org.greenrobot.eventbus.EventBus getDefault() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public static org.greenrobot.eventbus.EventBus getInstance() {
        return getDefault();
    }
}
