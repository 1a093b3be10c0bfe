/*
 * Forwards two Dart calls on "kochava_tracker" to the Kochava Tracker: "initialize" configures it
 * with an app GUID, and "send_event" turns an event type string into a tracker event carrying the
 * given name. The handler is set in onAttachedToEngine, which also stores the application context
 * that "initialize" later uses.
 */
package app.kochava;

import android.content.Context;

import com.kochava.base.Tracker;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

/**
 * Flutter plugin that tracks app analytics using Kochava
 */
public class KochavaTrackerPlugin implements FlutterPlugin, MethodCallHandler {

    private MethodChannel channel;
    private Context context;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getFlutterEngine().getDartExecutor(), "kochava_tracker");
        channel.setMethodCallHandler(this);
        context = binding.getApplicationContext();
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Clearing the handler stops further calls; the channel and context fields keep their last
        // values.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        if (call.method.equals("initialize")) {
            String guid = call.argument("guid");
            Tracker.configure(new Tracker.Configuration(context)
                    .setAppGuid(guid));
            result.success(null);
        } else if (call.method.equals("send_event")) {
            String eventType = call.argument("event_type");
            String eventName = call.argument("event_name");
            // Only these three event types send anything; any other type is dropped, and each call
            // is answered.
            switch (eventType) {
                case "RegistrationComplete":
                    Tracker.sendEvent(new Tracker.Event(8).setName(eventName));
                    break;
                case "StartTrial":
                    Tracker.sendEvent(new Tracker.Event(18).setName(eventName));
                    break;
                case "Custom":
                    // Custom events use the name-plus-string overload instead of a numbered
                    // Tracker.Event.
                    Tracker.sendEvent(eventName, "");
                    break;
            }
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
