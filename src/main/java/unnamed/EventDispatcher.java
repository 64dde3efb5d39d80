package unnamed;

/**
 * Entry to the app's one event bus (greenrobot's default bus).
 */
public class EventDispatcher {

    public static org.greenrobot.eventbus.EventBus getInstance() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }
}
