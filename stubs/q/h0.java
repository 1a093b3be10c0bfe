package q;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Stand-in: the renamed HTTP request body; a(type, text) is handed on to okhttp3.RequestBody. */
public class h0 {
    public static RequestBody a(MediaType type, String text) {
        return RequestBody.create(type, text);
    }
}
