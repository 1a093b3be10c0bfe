package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Intent;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Flutter engine: one messenger for every channel, a registrar for v1 plug-ins
 * bound to the host activity, and the activity's new intents handed to their listeners.
 */
public class FlutterEngine {
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final List<PluginRegistry.NewIntentListener> intentListeners = new ArrayList<>();

    public BinaryMessenger getDartExecutor() {
        return messenger;
    }

    /** A registrar as the engine gives each v1 plug-in; activity may be null. */
    public PluginRegistry.Registrar registrarFor(final Activity activity) {
        return new PluginRegistry.Registrar() {
            @Override
            public BinaryMessenger messenger() {
                return messenger;
            }

            @Override
            public Activity activity() {
                return activity;
            }

            @Override
            public PluginRegistry.Registrar addNewIntentListener(PluginRegistry.NewIntentListener listener) {
                intentListeners.add(listener);
                return this;
            }
        };
    }

    /** What the host activity's onNewIntent does: offers the intent to each listener. */
    public void onNewIntent(Intent intent) {
        for (PluginRegistry.NewIntentListener listener : intentListeners) {
            if (listener.onNewIntent(intent)) {
                return;
            }
        }
    }
}
