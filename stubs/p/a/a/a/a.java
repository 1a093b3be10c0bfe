package p.a.a.a;

import android.app.Activity;

/** Stand-in: an outside call ShopifyPlugin makes before each method call; its caller shows no purpose: a no-op. */
public class a {
    public static void a(Activity activity) {
    }
}
