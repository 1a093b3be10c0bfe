package com.salesforce.marketingcloud.b0;

import android.os.Bundle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the marketing cloud SDK's notification message, read from intent extras: id, title,
 * subtitle, body, custom, mediaUrl, mediaAltText, url, requestId; any other extra is a custom key.
 */
public class c {
    private static final List<String> NAMES = Arrays.asList(
            "id", "title", "subtitle", "body", "custom", "mediaUrl", "mediaAltText", "url", "requestId");
    private final Bundle extras;

    c(Bundle extras) {
        this.extras = extras;
    }

    public String a() {
        return extras.getString("body");
    }

    public String b() {
        return extras.getString("custom");
    }

    /** The extras outside the names above. */
    public Map<String, String> c() {
        return map(false);
    }

    public String d() {
        return extras.getString("id");
    }

    public String e() {
        return extras.getString("mediaAltText");
    }

    public String f() {
        return extras.getString("mediaUrl");
    }

    /** Every extra. */
    public Map<String, String> h() {
        return map(true);
    }

    public String j() {
        return extras.getString("requestId");
    }

    public String m() {
        return extras.getString("subtitle");
    }

    public String n() {
        return extras.getString("title");
    }

    public String o() {
        return extras.getString("url");
    }

    private Map<String, String> map(boolean all) {
        Map<String, String> map = new HashMap<>();
        for (String key : extras.keySet()) {
            if (all || !NAMES.contains(key)) {
                map.put(key, String.valueOf(extras.get(key)));
            }
        }
        return map;
    }
}
