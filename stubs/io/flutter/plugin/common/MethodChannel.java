package io.flutter.plugin.common;

/** Stand-in for Flutter's MethodChannel: a named channel on the engine's messenger. */
public class MethodChannel {

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setHandler(name, handler);
    }

    /** Sends a call to Dart; the host hears it through the messenger's listener. */
    public void invokeMethod(String method, Object arguments) {
        messenger.toDart(name, method, arguments);
    }
}
