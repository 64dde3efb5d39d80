package unnamed;

/**
 * Entry to the app's one event bus (greenrobot's default bus).
 */
public class AppEventBus {

    public static org.greenrobot.eventbus.EventBus getDefault() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public static org.greenrobot.eventbus.EventBus getInstance() {
        return getDefault();
    }
}
