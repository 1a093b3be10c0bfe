/*
 * This Registrar keeps three of Flutter's many methods.
 */
package io.flutter.plugin.common;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for Flutter's v1 plug-in registry types. */
public interface PluginRegistry {

    interface Registrar {
        BinaryMessenger messenger();

        Activity activity();

        Registrar addNewIntentListener(NewIntentListener listener);
    }

    interface NewIntentListener {
        boolean onNewIntent(Intent intent);
    }
}
