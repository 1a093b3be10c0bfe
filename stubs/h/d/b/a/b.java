package h.d.b.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Stand-in for the device-risk blackbox SDK's manager: the blackbox is this device's build, locale,
 * time zone, screen, an install id and the options, Base64-encoded.
 */
public class b {
    private static final b INSTANCE = new b();
    private a options;

    public static b a() {
        return INSTANCE;
    }

    public void a(a options, Context context) {
        this.options = options;
    }

    /**
     * This stub's blackbox is plain device fields in readable Base64, rebuilt on each call; the
     * real SDK gives an opaque, encrypted string instead.
     */
    public String a(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("blackbox", Context.MODE_PRIVATE);
        String installId = prefs.getString("install_id", null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            prefs.edit().putString("install_id", installId).apply();
        }
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        String fields = Build.MANUFACTURER + ";" + Build.MODEL + ";" + Build.VERSION.SDK_INT + ";"
                + Locale.getDefault() + ";" + TimeZone.getDefault().getID() + ";" + screen.widthPixels
                + "x" + screen.heightPixels + ";" + installId + ";" + options.flag;
        return Base64.encodeToString(fields.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
