package androidx.core.content;

import android.content.Context;

/** Stand-in: androidx ContextCompat; getColor hands on to Context.getColor. */
public class ContextCompat {

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
