package androidx.fragment.app;

/** Stand-in: androidx's FragmentManager, wrapping the framework's. */
public class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
