package com.salesforce.marketingcloud.d0;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the marketing cloud SDK's registration: a device id kept across starts, and the
 * contact key and attributes its editor commits.
 */
public class b {
    public String contactKey;
    public final Map<String, String> attributes = new HashMap<>();
    private final String deviceId;

    public b(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("marketingcloud", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        deviceId = id;
    }

    public String b() {
        return deviceId;
    }

    public a c() {
        return new a();
    }

    /** The editor: its changes are kept on commit, a(). */
    public class a {
        private String contactKey;
        private final Map<String, String> attributes = new HashMap<>();

        public a a(String contactKey) {
            this.contactKey = contactKey;
            return this;
        }

        public a a(String key, String value) {
            attributes.put(key, value);
            return this;
        }

        public void a() {
            if (contactKey != null) {
                b.this.contactKey = contactKey;
            }
            b.this.attributes.putAll(attributes);
        }
    }
}
