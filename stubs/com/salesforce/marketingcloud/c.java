/*
 * Setters fill one config made with the builder; a(context) ignores its context and returns that
 * same object, so later setter calls still change it.
 */
package com.salesforce.marketingcloud;

import android.content.Context;

/** Stand-in for the marketing cloud SDK's config; r() gives its builder. */
public class c {
    String applicationId;
    String accessToken;
    String senderId;
    String serverUrl;
    String mid;
    boolean flagA;
    boolean flagB;
    com.salesforce.marketingcloud.b0.a notifications;

    public static a r() {
        return new a();
    }

    /** The builder: each setter fills the config that a(context) returns. */
    public static class a {
        private final c config = new c();

        public a b(String applicationId) {
            config.applicationId = applicationId;
            return this;
        }

        public a a(String accessToken) {
            config.accessToken = accessToken;
            return this;
        }

        public a e(String senderId) {
            config.senderId = senderId;
            return this;
        }

        public a c(String serverUrl) {
            config.serverUrl = serverUrl;
            return this;
        }

        public a d(String mid) {
            config.mid = mid;
            return this;
        }

        public a a(boolean flag) {
            config.flagA = flag;
            return this;
        }

        public a b(boolean flag) {
            config.flagB = flag;
            return this;
        }

        public a a(com.salesforce.marketingcloud.b0.a notifications) {
            config.notifications = notifications;
            return this;
        }

        public c a(Context context) {
            return config;
        }
    }
}
