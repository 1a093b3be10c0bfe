package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Flutter engine's messenger: holds each channel's handler, passes Dart's calls
 * to it, and hands plug-in → Dart calls to the listener the host sets.
 */
public class BinaryMessenger {

    /** Receives what a plug-in sends to Dart. */
    public interface DartListener {
        void onInvoke(String channel, String method, Object arguments);
    }

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private DartListener dart;

    public void setDartListener(DartListener dart) {
        this.dart = dart;
    }

    void setHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    void toDart(String channel, String method, Object arguments) {
        if (dart != null) {
            dart.onInvoke(channel, method, arguments);
        }
    }

    /** Passes a call from Dart to the channel's handler; a channel with none answers an error. */
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.error("MissingPluginException", "No handler on channel " + channel, null);
        } else {
            handler.onMethodCall(call, result);
        }
    }
}
