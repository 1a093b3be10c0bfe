package com.salesforce.marketingcloud;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the marketing cloud SDK: b() keeps the config and is done at once; requests made
 * with a() before that wait and run when it is done.
 */
public class d {
    private static d instance;
    private static final List<d_2> waiting = new ArrayList<>();

    final com.salesforce.marketingcloud.c config;
    private final Push push = new Push();
    private final com.salesforce.marketingcloud.d0.b registration;

    private d(Context context, com.salesforce.marketingcloud.c config) {
        this.config = config;
        registration = new com.salesforce.marketingcloud.d0.b(context);
    }

    public static void b(Context context, com.salesforce.marketingcloud.c config, c callback) {
        instance = new d(context, config);
        callback.a(new a());
        for (d_2 request : waiting) {
            request.a(instance);
        }
        waiting.clear();
    }

    public static void a(d_2 request) {
        if (instance == null) {
            waiting.add(request);
        } else {
            request.a(instance);
        }
    }

    public Push c() {
        return push;
    }

    public com.salesforce.marketingcloud.d0.b e() {
        return registration;
    }

    public interface c {
        void a(a status);
    }

    public interface d_2 {
        void a(d sdk);
    }

    /** The push manager: the enabled state and this install's push token. */
    public static class Push {
        private boolean enabled;
        private final String token = UUID.randomUUID().toString();

        public boolean e() {
            return enabled;
        }

        public void c() {
            enabled = true;
        }

        public void b() {
            enabled = false;
        }

        public String d() {
            return token;
        }
    }
}
