package com.pridelor.libbase.count.sdk;

import java.util.Map;

/**
 * Opens a session when the first activity starts, reports its length every minute and closes it
 * when the last activity stops.
 */
public class SessionTracker {
    private static final long UPDATE_INTERVAL_SECONDS = 60;
    private final CountContext owner;
    private long lastReportAt;
    private boolean open;

    SessionTracker(CountContext owner) {
        this.owner = owner;
    }

    synchronized void begin() {
        if (open) {
            return;
        }
        open = true;
        lastReportAt = System.currentTimeMillis();
        Map<String, String> params = owner.baseParams();
        params.put("begin_session", "1");
        owner.send(params);
        owner.config.taskTimer.start(this::update, UPDATE_INTERVAL_SECONDS);
    }

    synchronized void update() {
        if (!open) {
            return;
        }
        Map<String, String> params = owner.baseParams();
        params.put("session_duration", String.valueOf(takeDuration()));
        owner.send(params);
        owner.events().flush();
    }

    synchronized void end() {
        if (!open) {
            return;
        }
        open = false;
        owner.config.taskTimer.stop();
        owner.events().flush();
        Map<String, String> params = owner.baseParams();
        params.put("end_session", "1");
        params.put("session_duration", String.valueOf(takeDuration()));
        owner.send(params);
    }

    private long takeDuration() {
        long now = System.currentTimeMillis();
        long seconds = (now - lastReportAt) / 1000;
        lastReportAt = now;
        return seconds;
    }
}
