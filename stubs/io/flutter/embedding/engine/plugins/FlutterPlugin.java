/*
 * The binding gives only the engine and application context; Flutter's also offers
 * getBinaryMessenger().
 */
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;

/** Stand-in for Flutter's v2 plug-in interface. */
public interface FlutterPlugin {

    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    class FlutterPluginBinding {
        private final FlutterEngine engine;
        private final Context applicationContext;

        public FlutterPluginBinding(FlutterEngine engine, Context applicationContext) {
            this.engine = engine;
            this.applicationContext = applicationContext;
        }

        public FlutterEngine getFlutterEngine() {
            return engine;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }
    }
}
