package q;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** Stand-in: the HTTP client, handed on to okhttp's OkHttpClient; b is its builder (b(interceptor), a() builds). */
public class d0 {
    final OkHttpClient client;

    d0(OkHttpClient client) {
        this.client = client;
    }

    public static class b {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public b b(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        public d0 a() {
            return new d0(builder.build());
        }
    }
}
