/*
 * Process-wide event hub holding an ordered list of no-argument listeners, and notifyListeners
 * calls each one in the order it was added. The single instance is created when InstanceHolder is
 * first loaded, and the private constructor blocks any other instance. A null listener passed to
 * add or remove is ignored.
 */
package com.pridelor.libbase.appbase.event;

import java.util.ArrayList;

public class EventDispatcher {
    public interface Listener {
        void onEvent();
    }

    private ArrayList<Listener> listeners = new ArrayList<>();

    public static class InstanceHolder {
        private static EventDispatcher instance = new EventDispatcher();

        private InstanceHolder() {
        }

        public static EventDispatcher getInstance() {
            return instance;
        }
    }

    public static EventDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    private EventDispatcher() {
    }


    public void addListener(Listener listener) {
        if (listener != null) {
            // Duplicates are not filtered, so a listener added twice is called twice on each
            // notify.
            listeners.add(listener);
        }
    }

    public void notifyListeners() {
        // The loop runs over a copy, so listeners added or removed inside onEvent take effect
        // from the next notify.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onEvent();
        }
    }

    public void removeListener(Listener listener) {
        if (listener != null) {
            // ArrayList.remove drops only the first entry equal to the listener, so a listener
            // added twice needs two removals.
            listeners.remove(listener);
        }
    }

}
