package com.kochava.base;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Kochava's attribution Tracker: keeps the app guid and each event it is sent, and logs them. */
public final class Tracker {
    /** Each event sent after configure, as "type:name:data" ("custom" for named events). */
    public static final List<String> EVENTS = new ArrayList<>();
    private static String appGuid;

    public static void configure(Configuration configuration) {
        appGuid = configuration.appGuid;
        Log.i("Tracker", "configured " + appGuid);
    }

    public static void sendEvent(Event event) {
        keep(event.type + ":" + event.name + ":");
    }

    public static void sendEvent(String name, String data) {
        keep("custom:" + name + ":" + data);
    }

    /** Nothing is kept before configure. */
    private static void keep(String event) {
        if (appGuid != null) {
            EVENTS.add(event);
            Log.i("Tracker", "event " + event);
        }
    }

    public static class Configuration {
        private String appGuid;

        public Configuration(Context context) {
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }
    }

    public static class Event {
        private final int type;
        private String name;

        public Event(int type) {
            this.type = type;
        }

        public Event setName(String name) {
            this.name = name;
            return this;
        }
    }
}
