package h.k.a;

import java.util.concurrent.TimeUnit;

/** Stand-in: the Storefront client's HTTP cache policy; a.b.a(time, unit) = keep answers that long (unused). */
public class i_2 {
    public static class a {
        public static class b {
            public static i_2 a(long time, TimeUnit unit) {
                return new i_2();
            }
        }
    }
}
