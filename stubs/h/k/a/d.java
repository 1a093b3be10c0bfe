package h.k.a;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import kotlin.Unit;

/**
 * Stand-in: the Storefront GraphQL client. A call runs against the in-process Storefront and calls
 * back once, at once, on the calling thread: c.b with the answer, c.b with errors and no data when it
 * refuses an argument (a bad ID or cursor), or c.a when it refuses the call (another shop or
 * storefront token). The HTTP client and cache settings are taken and not used: no request leaves
 * the process.
 */
public class d {
    private final String domain, token;

    private d(String domain, String token) {
        this.domain = domain;
        this.token = token;
    }

    /** f.a(context, shop domain, storefront access token, settings) builds a client. */
    public static class f {
        public static d a(Context context, String domain, String token, Function<Settings, Unit> settings) {
            settings.apply(new Settings());
            return new d(domain, token);
        }
    }

    /** a(HTTP client), a(cache folder, cache settings), a(cache bytes), a(cache policy). */
    public static class Settings {
        public void a(okhttp3.OkHttpClient httpClient) { }
        public void a(File cacheFolder, Function<Settings, Unit> cache) { cache.apply(this); }
        public void a(long cacheBytes) { }
        public void a(i_2 policy) { }
    }

    /** A call; a(callback) runs it. */
    public interface Call {
        void a(Function<c, Unit> callback);
    }

    public Call a(n_2.t6 query) {
        return callback -> run(callback, query, null);
    }

    public Call a(n_2.k4 mutation) {
        return callback -> run(callback, null, mutation);
    }

    private void run(Function<c, Unit> callback, n_2.t6 query, n_2.k4 mutation) {
        c result;
        try {
            Storefront shop = Storefront.get(domain, token);
            List<String> errors = new ArrayList<>();
            Object data = query != null ? shop.query(query, errors) : shop.mutate(mutation, errors);
            result = new c.b(data, !errors.isEmpty());
        } catch (IllegalArgumentException e) {
            result = new c.b(null, true);
        } catch (Exception e) {
            result = new c.a(e);
        }
        callback.apply(result);
    }
}
