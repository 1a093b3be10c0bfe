/*
 * Exposes "showCaseForm": it builds a c from two string arguments, passes it through h.j.a.a.k.c.a
 * into the object returned by h.j.a.a.k.a.a(activity), then requests a b from that object and
 * calls response.a(activity) when the task completes.
 */
package app.fenranor;

import android.app.Activity;

import h.j.a.a.j.c;
import h.j.a.a.k.b;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class FenraNorFormPlugin {

    public static void registerWith(PluginRegistry.Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "salesforce_case_form");
        final Activity activity = registrar.activity();

        channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
                if (call.method.equals("showCaseForm")) {

                    String communityUrl = call.argument("communityUrl");
                    String caseCreateActionName = call.argument("caseCreateActionName");

                    c config = new c.b(communityUrl, caseCreateActionName)
                            .a();

                    h.j.a.a.k.a.a(activity).a(h.j.a.a.k.c.a(config));

                    h.j.a.a.k.a.a(activity).a().b(new h.j.a.e.a.g.b.a.e_2<b>() {
                        @Override
                        public void a(h.j.a.e.a.g.b.a<?> task, b response) {
                            response.a(activity);
                        }
                    });

                    // Runs right after the request starts, so the Dart future completes without
                    // waiting for response.a.
                    result.success(null);
                } else {
                    result.notImplemented();
                }
            }
        });
    }
}
