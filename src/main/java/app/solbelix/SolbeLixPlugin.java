/*
 * Bridges Dart on "salesforce_marketing_cloud" to the com.salesforce.marketingcloud classes. The
 * static initializeSdk configures the SDK from a context and credentials, and each instance method
 * that reads or writes SDK state does so inside a d.a callback that receives a d. "configure"
 * applies the contact key and attributes once per plugin instance and reports the launch intent.
 * New intents from the registrar become "onResume" events, and both intent paths build their
 * payload with buildNotificationMap.
 */
package app.solbelix;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.salesforce.marketingcloud.c;
import com.salesforce.marketingcloud.d;
import com.salesforce.marketingcloud.d0.b;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/**
 * Flutter plugin that allows configuration of Salesforce Marketing Cloud
 */
public class SolbeLixPlugin implements MethodChannel.MethodCallHandler, PluginRegistry.NewIntentListener {

    /**
     * Supplies the current activity on each call; every handler checks it for null first and
     * answers with an error when there is none.
     */
    private final PluginRegistry.Registrar registrar;
    private final MethodChannel channel;
    /**
     * Set by the first configure made while an activity exists; later configure calls skip all
     * setup and the launch event but still succeed.
     */
    private boolean configured = false;

    private SolbeLixPlugin(PluginRegistry.Registrar registrar, MethodChannel channel) {
        this.registrar = registrar;
        this.channel = channel;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("configure".equals(call.method)) {
            if (registrar.activity() != null) {
                if (!configured) {
                    String contactKey = call.argument("contactKey");
                    Map<String, String> userAttributes = call.argument("userAttributes");
                    setContactKey(contactKey);
                    setAttributes(userAttributes);
                    // Sends "onLaunch" with the starting intent's notification payload; this
                    // happens only on the first configure.
                    sendIntentEvent("onLaunch", registrar.activity().getIntent());
                    configured = true;
                }
                result.success(null);
            } else {
                result.error("Salesforce Marketing Cloud configuration failed", null,  new Error("Activity is null"));
            }
        } else if ("setAttributes".equals(call.method)) {
            if (registrar.activity() != null) {
                String attributeName = call.argument("attributeName");
                String attributeValue = call.argument("attributeValue");
                setAttribute(attributeName, attributeValue);
                result.success(null);
            } else {
                result.error("Salesforce Marketing Cloud setAttributes failed", null,  new Error("Activity is null"));
            }
        } else if ("setMultipleAttributes".equals(call.method)) {
            if (registrar.activity() != null) {
                Map<String, String> userAttributes = call.argument("userAttributes");
                setAttributes(userAttributes);
                result.success(null);
            } else {
                result.error("Salesforce Marketing Cloud setAttributes failed", null,  new Error("Activity is null"));
            }
        } else if ("getDeviceID".equals(call.method)) {
            if (registrar.activity() != null) {
                replyDeviceId(result);
            } else {
                result.error("Salesforce Marketing Cloud getDeviceToken failed", null,  new Error("Activity is null"));
            }
        } else {
            result.notImplemented();
        }
    }

    public static void registerWith(PluginRegistry.Registrar registrar) {
        MethodChannel channel = new MethodChannel(registrar.messenger(), "salesforce_marketing_cloud");

        SolbeLixPlugin plugin = new SolbeLixPlugin(registrar, channel);
        // Being a new-intent listener lets notifications opened while the app is running reach
        // Dart through onNewIntent.
        registrar.addNewIntentListener(plugin);
        channel.setMethodCallHandler(plugin);
    }

    public static void initializeSdk(Context context, String applicationId, String accessToken, String gcmSenderId, String solbeLixServerUrl, String mid) {
        // Notification icon resource
        final int iconId = context.getResources().getIdentifier("ic_notification_icon","drawable", context.getPackageName());

        // SDK configuration
        c.a builder = c.r();
        builder.b(applicationId);
        builder.a(accessToken);
        builder.e(gcmSenderId);
        builder.c(solbeLixServerUrl);
        builder.d(mid);
        builder.a(true);
        builder.b(true);
        builder.a(com.salesforce.marketingcloud.b0.a.a(iconId));
        c config = builder.a(context);
        d.b(context, config, new d.c() {
            @Override
            public void a(com.salesforce.marketingcloud.a error) {
            }
        });

        // Basic push enabled based on notifications and push messaging being enabled for the app.
        d.a(new d.d_2() {
            @Override
            public void a(d sdk) {
                boolean sfPushEnabled = sdk.c().e();
                // Example: notifications allowed with e() false leads to c(); notifications
                // blocked with e() true leads to b(); equal flags call neither.
                boolean areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();

                // if the push messaging enabled state is out of sync with the notifications enabled state
                if (areNotificationsEnabled != sfPushEnabled) {
                    // align the push messaging enabled state to notifications enabled state
                    if (areNotificationsEnabled) {
                        sdk.c().c();
                    } else {
                        sdk.c().b();
                    }
                }
            }
        });
    }

    /**
     * The reply is sent from inside the d.a callback, so the Dart call waits until it runs and
     * then receives info.b().
     */
    private void replyDeviceId(final MethodChannel.Result result) {
        d.a(new d.d_2() {
            @Override
            public void a(d sdk) {
                b info = sdk.e();
                result.success(info.b());
            }
        });
    }

    private void sendPushToken(d sdk) {
        final String token = sdk.c().d();

        // Flutter channel calls must run on the platform main thread, so the send is posted there
        // rather than made on the callback's thread.
        registrar.activity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                channel.invokeMethod("onToken", token);
            }
        });
    }

    private void setContactKey(final String contactKey) {
        d.a(new d.d_2() {
            @Override
            public void a(d sdk) {
                // Runs before the empty check, so "onToken" is sent even when configure has no
                // contact key.
                sendPushToken(sdk);
                if (contactKey == null || contactKey.isEmpty()) {
                    return;
                }

                b.a editor = sdk.e().c();

                // Both writes share one editor from sdk.e().c(), and the final no-argument a()
                // follows them, as in setAttribute and setAttributes.
                editor.a(contactKey)
                        .a("INDIVIDUAL_ID", contactKey)
                        .a();
            }
        });
    }

    private void setAttribute(final String attributeName, final String attributeValue) {
        d.a(new d.d_2() {
            @Override
            public void a(d sdk) {
                sdk.e().c()
                        .a(attributeName, attributeValue)
                        .a();
            }
        });
    }

    /**
     * A null map returns before d.a is called; otherwise every key and value is cast to String, so
     * a non-String entry throws ClassCastException inside the callback.
     */
    private void setAttributes(final Map attributes) {
        if (attributes == null) {
            return;
        }

        d.a(new d.d_2() {
            @Override
            public void a(d sdk) {
                b.a editor = sdk.e().c();
                Iterator it = attributes.entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry)it.next();
                    editor.a((String) pair.getKey(), (String) pair.getValue());
                    // Each entry is removed once it is copied, so the passed map is empty after
                    // the callback has run.
                    it.remove();
                }

                editor.a();
            }
        });
    }

    /**
     * Returns {"data": c(), "notification": {eleven fields}}; message.c() appears both as the
     * top-level "data" and as "customKeys".
     */
    private Map<String, Object> buildNotificationMap(com.salesforce.marketingcloud.b0.c message) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("data", message.c());

        Map<String, Object> notificationMap = new HashMap<>();
        notificationMap.put("title", message.n());
        notificationMap.put("subtitle", message.m());
        notificationMap.put("body", message.a());
        notificationMap.put("custom", message.b());
        notificationMap.put("customKeys", message.c());
        notificationMap.put("mediaUrl", message.f());
        notificationMap.put("payload", message.h());
        notificationMap.put("url", message.o());
        notificationMap.put("id", message.d());
        notificationMap.put("mediaAltText", message.e());
        notificationMap.put("requestId", message.j());

        dataMap.put("notification", notificationMap);

        return dataMap;
    }

    @Override
    public boolean onNewIntent(Intent intent) {
        // Tells the registrar whether the intent was handled: true only when a message was parsed
        // and sent as "onResume".
        return sendIntentEvent("onResume", intent);
    }

    private boolean sendIntentEvent(String eventName, Intent intent) {
        // Intents without extras return false before b0.b.a is called.
        if (intent.getExtras() == null) {
            return false;
        }

        final com.salesforce.marketingcloud.b0.c message = com.salesforce.marketingcloud.b0.b.a(intent);

        if (message != null) {
            Map<String, Object> data = buildNotificationMap(message);
            channel.invokeMethod(eventName, data);
            return true;
        } else {
            return false;
        }
    }
}
