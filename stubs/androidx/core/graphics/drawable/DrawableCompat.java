package androidx.core.graphics.drawable;

import android.graphics.drawable.Drawable;

/** Stand-in: androidx DrawableCompat; h(d) wraps (the framework tints d itself), b(d, color) tints. */
public class DrawableCompat {

    public static Drawable h(Drawable drawable) {
        return drawable;
    }

    public static void b(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
