/*
 * Exposes "initialize" and "getBlockBox" on the "welrovex" channel. "initialize" builds options
 * with one flag set true, takes a b from b.a() and calls a(options, activity) on it; "getBlockBox"
 * runs blackBox.a(activity) on a background thread and answers Dart with that string.
 */
package app.welrovex;

import android.app.Activity;
import android.os.AsyncTask;

import h.d.b.a.b;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.PluginRegistry;

/**
 * Handles the "welrovex" channel. "initialize" must be called before "getBlockBox", because the
 * task reads blackBox, which stays null until initializeBlackBox runs.
 */
public class WelrovexPlugin implements MethodCallHandler {
    Activity activity;
    MethodChannel channel;
    /**
     * Assigned in initializeBlackBox on the calling thread and read by BlackBoxTask on a
     * background thread.
     */
    b blackBox;

    public WelrovexPlugin(Activity activity, MethodChannel channel) {
        this.activity = activity;
        this.channel = channel;
        this.channel.setMethodCallHandler(this);
    }

    public static void registerWith(PluginRegistry.Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "welrovex");
        channel.setMethodCallHandler(new WelrovexPlugin(registrar.activity(), channel));
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("initialize")) {
            initializeBlackBox();
            result.success("");
        } else if (call.method.equals("getBlockBox")) {
            // An AsyncTask instance runs only once, so each call gets a new task holding its own
            // result.
            new BlackBoxTask(result).execute();
        } else {
            result.notImplemented();
        }
    }

    private void initializeBlackBox() {
        h.d.b.a.a.a_2 builder = new h.d.b.a.a.a_2();
        builder.a(true);
        h.d.b.a.a options = builder.a();
        blackBox = b.a();
        blackBox.a(options, activity);
    }

    private class BlackBoxTask extends AsyncTask<Void, Void, String> {
        private MethodChannel.Result result;

        BlackBoxTask(MethodChannel.Result result) {
            this.result = result;
        }

        @Override
        protected String doInBackground(Void... voids) {
            return blackBox.a(activity);
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute runs on the main thread, where Flutter requires the reply to be sent.
            this.result.success(result);
        }
    }
}
