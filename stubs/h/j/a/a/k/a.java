package h.j.a.a.k;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in: the support SDK's case UI (one per process); a(uiConfig) sets it up, a() → its client. */
public class a {
    private static a instance;
    private c config;

    public static synchronized a a(Activity activity) {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    public void a(c config) {
        this.config = config;
    }

    public h.j.a.e.a.g.b.a<b> a() {
        final h.j.a.e.a.g.b.a<b> client = new h.j.a.e.a.g.b.a<>();
        final b ui = new b(config);
        new Handler(Looper.getMainLooper()).post(() -> client.complete(ui));
        return client;
    }
}
