package h.j.a.b.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in: the chat UI; a(uiConfig).a(context) delivers a chat client on the main looper. */
public class e_2 {
    private final g_2 config;

    private e_2(g_2 config) {
        this.config = config;
    }

    public static e_2 a(g_2 config) {
        return new e_2(config);
    }

    public h.j.a.e.a.g.b.a<f_2> a(Context context) {
        final h.j.a.e.a.g.b.a<f_2> client = new h.j.a.e.a.g.b.a<>();
        new Handler(Looper.getMainLooper()).post(() -> client.complete(new f_2(config)));
        return client;
    }
}
