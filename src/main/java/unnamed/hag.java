package unnamed;

/**
 * Entry to the app's one event bus: ccg() is the default bus, ccp() posts an event on it.
 */
public class hag {
    private static final hag INSTANCE = new hag();

    public static hag ccg() {
        return INSTANCE;
    }

    public void ccp(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
