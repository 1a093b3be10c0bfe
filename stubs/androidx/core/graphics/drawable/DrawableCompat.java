package androidx.core.graphics.drawable;

import android.graphics.drawable.Drawable;

/** Stand-in: androidx DrawableCompat; wrap gives the drawable itself, which the framework tints. */
public class DrawableCompat {

    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
