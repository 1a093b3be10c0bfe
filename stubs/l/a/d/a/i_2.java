package l.a.d.a;

import io.flutter.plugin.common.MethodCall;

/** Stand-in: the renamed MethodCall; field a is the method, a(key) an argument. */
public class i_2 extends MethodCall {
    public final String a;

    public i_2(MethodCall call) {
        super(call.method, call.arguments);
        this.a = call.method;
    }

    public <T> T a(String key) {
        return argument(key);
    }
}
