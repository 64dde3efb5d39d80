package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers a subscriber on the app's one event bus at most once, and unregisters it only when it
 * is registered.
 */
public class EventRegistry {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
