package l.a.d.a;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** Stand-in: the renamed MethodChannel; a(handler) sets the handler, c and d are its handler and result. */
public class j_2 extends MethodChannel {

    public interface c {
        void onMethodCall(i_2 call, d result);
    }

    public interface d {
        void a(Object result);

        void a(String errorCode, String errorMessage, Object errorDetails);

        void a();
    }

    public j_2(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    public void a(final c handler) {
        setMethodCallHandler(handler == null ? null : (MethodCall call, Result result) ->
                handler.onMethodCall(new i_2(call), new d() {
                    @Override
                    public void a(Object value) {
                        result.success(value);
                    }

                    @Override
                    public void a(String errorCode, String errorMessage, Object errorDetails) {
                        result.error(errorCode, errorMessage, errorDetails);
                    }

                    @Override
                    public void a() {
                        result.notImplemented();
                    }
                }));
    }
}
