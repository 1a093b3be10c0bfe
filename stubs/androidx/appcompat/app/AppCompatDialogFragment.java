/*
 * Shows through the wrapped framework fragment manager, unlike the real class, which is built on
 * androidx fragments.
 */
package androidx.appcompat.app;

import android.app.DialogFragment;

import androidx.fragment.app.FragmentManager;

/** Stand-in: AppCompatDialogFragment, on the framework's DialogFragment. */
public class AppCompatDialogFragment extends DialogFragment {

    public void show(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }
}
