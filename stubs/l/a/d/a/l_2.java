package l.a.d.a;

import android.app.Activity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;

/** Stand-in: the renamed PluginRegistry; c is the Registrar, d() its messenger, b() its activity. */
public interface l_2 {

    interface c extends PluginRegistry.Registrar {
        default BinaryMessenger d() {
            return messenger();
        }

        default Activity b() {
            return activity();
        }
    }
}
