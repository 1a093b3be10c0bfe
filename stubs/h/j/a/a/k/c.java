package h.j.a.a.k;

/** Stand-in: the support SDK's case UI configuration; a(config) makes it from a case configuration. */
public class c {
    final h.j.a.a.j.c config;

    private c(h.j.a.a.j.c config) {
        this.config = config;
    }

    public static c a(h.j.a.a.j.c config) {
        return new c(config);
    }
}
