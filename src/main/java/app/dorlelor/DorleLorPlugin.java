/*
 * Exposes one Dart method, "openLiveChat". It builds an f_2 from four string arguments, passes it
 * with a listener through the g_2.b builder, and starts e_2 with the application context. When
 * that asynchronous task delivers an f_2 session, an end listener is attached and session.c runs
 * with the activity; only then is the Dart call answered. Listener and end events return to Dart
 * as argument-less calls on this same channel, so Dart must handle those five names.
 */
package app.dorlelor;

import android.app.Activity;

import h.j.a.b.a.f_2;
import h.j.a.b.a.n_2;
import h.j.a.b.a.q.c;
import h.j.a.b.a.q.m_2;
import h.j.a.b.b.e_2;
import h.j.a.b.b.g_2;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class DorleLorPlugin {

    public static void registerWith(PluginRegistry.Registrar registrar) {
        // The anonymous listeners below capture this channel and call back into Dart through it
        // long after registerWith returns.
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "salesforce_live_chat");
        // Read once at registration, so every later call uses this same activity for both the
        // application context and session.c.
        final Activity activity = registrar.activity();

        channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
                if (call.method.equals("openLiveChat")) {
                    String liveAgentPod = call.argument("liveAgentPod");
                    String orgId = call.argument("orgId");
                    String deploymentId = call.argument("deploymentId");
                    String buttonId = call.argument("buttonId");

                    // The constructor takes org, button, deployment, then pod, an order unlike the
                    // reads above; a missing argument arrives as null.
                    final f_2 chatConfiguration = new f_2.b(orgId, buttonId, deploymentId, liveAgentPod).a();

                    g_2.b builder = new g_2.b();
                    builder.a(chatConfiguration);
                    builder.a(false);
                    // Only the String, q.g_2 and q.a overloads forward to Dart; the other
                    // overloads have empty bodies and send nothing.
                    builder.a(new h.j.a.b.b.a() {
                        @Override
                        public void a(String message) {
                            channel.invokeMethod("messageSent", null);
                        }

                        @Override
                        public void a(h.j.a.b.a.q.g_2 message) {
                            channel.invokeMethod("messageReceived", null);
                        }

                        @Override
                        public void a(h.j.a.b.a.q.a agent) {
                            channel.invokeMethod("agentJoined", null);
                        }

                        @Override
                        public void a() {

                        }

                        @Override
                        public void a(h.j.a.b.a.q.l_2.a status) {

                        }

                        @Override
                        public void a(boolean connectionRequired) {

                        }

                        @Override
                        public void a(h.j.a.b.a.q.f_2.a status) {

                        }

                        @Override
                        public void a(m_2.a error) {

                        }

                    });

                    e_2.a(builder.a())
                            .a(activity.getApplicationContext())
                            .b(new h.j.a.e.a.g.b.a.e_2<h.j.a.b.b.f_2>() {
                        @Override
                        public void a(h.j.a.e.a.g.b.a<?> task, h.j.a.b.b.f_2 session) {
                            session.a(new n_2() {
                                @Override
                                public void a(h.j.a.b.a.q.j_2 state) {
                                    if (state == h.j.a.b.a.q.j_2.Disconnected) {


                                    }
                                }

                                @Override
                                public void a(c endEvent) {
                                    // End events other than EndedByAgent and EndedByClient send
                                    // nothing to Dart.
                                    if (endEvent == c.EndedByAgent) {
                                        channel.invokeMethod("endedByAgent", null);
                                    } else if (endEvent == c.EndedByClient) {
                                        channel.invokeMethod("endedByUser", null);
                                    }
                                }
                            });

                            session.c(activity);

                            // The Dart future completes only here, after session.c, so awaiting
                            // openLiveChat waits until the session has been delivered.
                            result.success(null);
                        }
                    });


                } else {
                    result.notImplemented();
                }
            }
        });
    }
}
