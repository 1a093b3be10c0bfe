package h.c.d;

import com.google.gson.Gson;

/** Stand-in: the renamed JSON serializer; a(object) writes it as JSON text, handed on to gson. */
public class f_2 {
    private final Gson gson = new Gson();

    public String a(Object object) {
        return gson.toJson(object);
    }
}
