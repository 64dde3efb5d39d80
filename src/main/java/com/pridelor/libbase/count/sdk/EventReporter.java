package com.pridelor.libbase.count.sdk;

import org.json.JSONObject;

import java.util.Map;

/**
 * Records events and page views into the queue and sends the queue once it reaches the configured
 * size (or when flushed).
 */
public class EventReporter {
    public static final String VIEW_EVENT_KEY = "[CLY]_view";
    private final CountContext owner;

    EventReporter(CountContext owner) {
        this.owner = owner;
    }

    public void recordEvent(String key, Map<String, Object> segmentation) {
        if (!owner.isActive() || !CountContext.reportEnabled) {
            return;
        }
        JSONObject event = newEvent(key);
        try {
            if (segmentation != null && !segmentation.isEmpty()) {
                JSONObject segment = new JSONObject();
                for (Map.Entry<String, Object> entry : segmentation.entrySet()) {
                    segment.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
                event.put("segmentation", segment);
            }
        } catch (Exception ignored) {
        }
        add(event);
    }

    /**
     * Records entering a page; the page before it is closed with the time it was shown.
     */
    public void recordView(String pageName) {
        if (!owner.isActive() || !CountContext.reportPageEnabled || !owner.config.viewTracking) {
            return;
        }
        PageStore pageStore = owner.config.pageStore;
        long now = System.currentTimeMillis();
        synchronized (pageStore) {
            if (pageStore.currentPage != null) {
                add(viewEvent(pageStore.currentPage, (now - pageStore.enteredAt) / 1000, false));
            }
            pageStore.currentPage = pageName;
            pageStore.enteredAt = now;
        }
        add(viewEvent(pageName, 0, true));
    }

    /**
     * Drops the queued events with this key that are not sent yet.
     */
    public void clearEvent(String key) {
        owner.config.eventQueue.remove(key);
    }

    public void flush() {
        EventQueue queue = owner.config.eventQueue;
        if (queue.size() == 0) {
            return;
        }
        Map<String, String> params = owner.baseParams();
        params.put("events", queue.drain().toString());
        owner.send(params);
    }

    private JSONObject viewEvent(String pageName, long durationSeconds, boolean visit) {
        JSONObject event = newEvent(VIEW_EVENT_KEY);
        try {
            JSONObject segment = new JSONObject().put("name", pageName).put("segment", "Android");
            if (visit) {
                segment.put("visit", "1");
            }
            event.put("segmentation", segment);
            event.put("dur", durationSeconds);
        } catch (Exception ignored) {
        }
        return event;
    }

    private JSONObject newEvent(String key) {
        JSONObject event = new JSONObject();
        try {
            event.put("key", key).put("count", 1).put("timestamp", System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        return event;
    }

    private void add(JSONObject event) {
        EventQueue queue = owner.config.eventQueue;
        queue.add(event);
        if (queue.size() >= owner.config.eventQueueSize) {
            flush();
        }
    }
}
