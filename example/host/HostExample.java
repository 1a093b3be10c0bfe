package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.dorlelor.DorleLorPlugin;
import app.fenranor.FenraNorFormPlugin;
import app.kochava.KochavaTrackerPlugin;
import app.shopify.ShopifyPlugin;
import app.solbelix.SolbeLixPlugin;
import app.welrovex.WelrovexPlugin;

import com.google.gson.Gson;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host example: plays the Flutter app around the six plug-ins. It makes the activity,
 * registers the plug-ins as the engine does, initializes the marketing cloud SDK as the app does at
 * start, then passes each line of a calls file ("channel method {json arguments}", or
 * "intent {json extras}") in and prints every reply and every event sent to Dart. It runs under
 * Robolectric, which hosts the Android side: mvn test -Dtest=HostExample -Dcalls=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    private static final Gson GSON = new Gson();

    public Activity activity;
    public FlutterEngine engine;
    /** Each plug-in → Dart event, as "channel method arguments". */
    public final List<String> events = new ArrayList<>();
    /** The activities the plug-ins started, created as Android would. */
    public final List<Activity> started = new ArrayList<>();

    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        engine = new FlutterEngine();
        engine.getDartExecutor().setDartListener((channel, method, arguments) ->
                print("event " + channel + " " + method + " " + GSON.toJson(arguments), events));
        PluginRegistry.Registrar registrar = engine.registrarFor(activity);
        ShopifyPlugin.registerWith(registrar);
        FenraNorFormPlugin.registerWith(registrar);
        DorleLorPlugin.registerWith(registrar);
        WelrovexPlugin.registerWith(registrar);
        SolbeLixPlugin.registerWith(registrar);
        new KochavaTrackerPlugin().onAttachedToEngine(
                new FlutterPlugin.FlutterPluginBinding(engine, activity.getApplicationContext()));
        SolbeLixPlugin.initializeSdk(activity,
                System.getProperty("mc.applicationId", "example-app-id"),
                System.getProperty("mc.accessToken", "example-access-token"),
                System.getProperty("mc.senderId", "example-sender-id"),
                System.getProperty("mc.serverUrl", "http://127.0.0.1:8080/"),
                System.getProperty("mc.mid", "example-mid"));
        idle();
    }

    /** Sends one call from Dart and runs the main looper until its reply, or a short wait ends. */
    public String call(String channel, String method, Object arguments) {
        final String[] reply = {null};
        engine.getDartExecutor().send(channel, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = "success " + GSON.toJson(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply[0] = "error " + errorCode + " " + errorMessage;
            }

            @Override
            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        long end = System.currentTimeMillis() + Long.getLong("host.wait", 2000L);
        while (reply[0] == null && System.currentTimeMillis() < end) {
            idle();
            Thread.yield();
        }
        idle();
        return reply[0] == null ? "unanswered" : reply[0];
    }

    /** Hands the activity a new intent with these string extras, as Android would. */
    public void newIntent(Map<String, ?> extras) {
        Intent intent = new Intent(activity, activity.getClass());
        if (extras != null) {
            extras.forEach((key, value) -> intent.putExtra(key, String.valueOf(value)));
        }
        engine.onNewIntent(intent);
        idle();
    }

    /** Runs what is due on the main looper and creates any activity the plug-ins started. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(activity.getApplication()).getNextStartedActivity()) != null) {
            try {
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                started.add(Robolectric.buildActivity(type, next).setup().get());
                System.out.println("started " + type.getName());
            } catch (ClassNotFoundException e) {
                System.out.println("started unknown " + next);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** One line of a calls file. */
    public String line(String line) {
        String[] parts = line.trim().split(" ", 3);
        if (parts[0].equals("intent")) {
            newIntent(GSON.fromJson(line.trim().substring("intent".length()), Map.class));
            return "intent handed";
        }
        Object arguments = parts.length > 2 ? GSON.fromJson(parts[2], Object.class) : null;
        return call(parts[0], parts[1], arguments);
    }

    private static void print(String text, List<String> into) {
        into.add(text);
        System.out.println(text);
    }

    @Test
    public void run() throws Exception {
        start();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                System.out.println("> " + line);
                System.out.println(line(line));
            }
        }
    }
}
