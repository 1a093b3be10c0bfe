/*
 * Checks three channels through HostExample: which event types kochava_tracker passes on, the
 * value welrovex replies with, and how salesforce_marketing_cloud keeps registration attributes
 * and turns new intents into events. The last test registers the plugin on a bare FlutterEngine
 * with no activity and collects the error code each method replies with.
 */
package app.solbelix;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.kochava.base.Tracker;
import com.salesforce.marketingcloud.d;
import com.salesforce.marketingcloud.d0.b;

import host.HostExample;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The kochava_tracker, welrovex and salesforce_marketing_cloud jobs through the host example. */
@RunWith(RobolectricTestRunner.class)
public class TrackersTest {
    private final HostExample host = new HostExample();

    /**
     * Builds a map from alternating keys and values, so the count of pairs must be even.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void kochavaSendsKnownEventTypes() {
        host.start();
        assertEquals("success null", host.call("kochava_tracker", "initialize", map("guid", "g1")));
        // Four types are sent, but only three entries reach Tracker.EVENTS; Other adds none.
        for (String type : new String[] {"RegistrationComplete", "StartTrial", "Custom", "Other"}) {
            assertEquals("success null", host.call("kochava_tracker", "send_event",
                    map("event_type", type, "event_name", "e" + type)));
        }
        assertEquals(List.of("8:eRegistrationComplete:", "18:eStartTrial:", "custom:eCustom:"), Tracker.EVENTS);
    }

    @Test
    public void welrovexRepliesBlackbox() {
        host.start();
        // initialize replies with an empty string.
        assertEquals("success \"\"", host.call("welrovex", "initialize", null));
        String blackbox = h.d.b.a.b.a().a(host.activity);
        assertEquals("success \"" + blackbox + "\"", host.call("welrovex", "getBlockBox", null));
    }

    @Test
    public void marketingCloudKeepsRegistrationAndSendsMessages() {
        host.start();
        d[] sdk = new d[1];
        d.a(ready -> sdk[0] = ready);
        b registration = sdk[0].e();
        String mc = "salesforce_marketing_cloud";
        // configure sets the contact key and records an onToken event as the first event.
        assertEquals("success null", host.call(mc, "configure",
                map("contactKey", "k1", "userAttributes", map("city", "Oslo"))));
        assertEquals("event " + mc + " onToken \"" + sdk[0].c().d() + "\"", host.events.get(0));
        assertEquals("k1", registration.contactKey);
        host.call(mc, "setAttributes", map("attributeName", "tier", "attributeValue", "gold"));
        host.call(mc, "setMultipleAttributes", map("userAttributes", map("lang", "no")));
        // Attributes add up across configure, setAttributes and setMultipleAttributes, and the
        // contact key is also stored as INDIVIDUAL_ID.
        assertEquals(map("INDIVIDUAL_ID", "k1", "city", "Oslo", "tier", "gold", "lang", "no"), registration.attributes);
        String id = "success \"" + registration.b() + "\"";
        assertEquals(id, host.call(mc, "getDeviceID", null));
        // Asked twice, getDeviceID replies with the same id both times.
        assertEquals(id, host.call(mc, "getDeviceID", null));
        host.newIntent(map("id", "m1", "title", "Hi", "x", "1"));
        host.newIntent(null);
        // The null map adds no event, so only the token event and one onResume event remain.
        assertEquals(2, host.events.size());
        // customKeys and data hold the payload minus id and title.
        assertEquals(JsonParser.parseString("{\"notification\":{\"payload\":{\"x\":\"1\",\"id\":\"m1\",\"title\":\"Hi\"},"
                + "\"customKeys\":{\"x\":\"1\"},\"id\":\"m1\",\"title\":\"Hi\"},\"data\":{\"x\":\"1\"}}"),
                JsonParser.parseString(host.events.get(1).replace("event " + mc + " onResume ", "")));
    }

    @Test
    public void marketingCloudWithoutActivityRepliesErrors() {
        FlutterEngine engine = new FlutterEngine();
        // registrarFor(null) leaves the plugin without an activity, so each method replies with an
        // error.
        SolbeLixPlugin.registerWith(engine.registrarFor(null));
        List<String> replies = new ArrayList<>();
        for (String method : new String[] {"configure", "setAttributes", "setMultipleAttributes", "getDeviceID"}) {
            // Only error codes are recorded; success and notImplemented replies are ignored.
            engine.getDartExecutor().send("salesforce_marketing_cloud", new MethodCall(method, null), new MethodChannel.Result() {
                public void success(Object result) {
                }

                public void error(String code, String message, Object details) {
                    replies.add(code);
                }

                public void notImplemented() {
                }
            });
        }
        String failed = "Salesforce Marketing Cloud %s failed";
        // setMultipleAttributes fails with the setAttributes code, and getDeviceID fails with the
        // getDeviceToken code.
        assertEquals(List.of(String.format(failed, "configuration"), String.format(failed, "setAttributes"),
                String.format(failed, "setAttributes"), String.format(failed, "getDeviceToken")), replies);
    }
}
