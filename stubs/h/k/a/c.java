package h.k.a;

/** Stand-in: the Storefront client's call result: c.b success (a() the response), c.a failure (a() the error). */
public abstract class c {

    /** A success; a() is the response: a() its data (n_2.s6 or n_2.j4), b() whether it has errors. */
    public static final class b extends c {
        private final Response response;

        b(Object data, boolean errors) {
            response = new Response(data, errors);
        }

        public Response a() { return response; }
    }

    /** A failure; a() is what went wrong. */
    public static final class a extends c {
        private final Exception error;

        a(Exception error) {
            this.error = error;
        }

        public Exception a() { return error; }
    }

    public static final class Response {
        private final Object data;
        private final boolean errors;

        Response(Object data, boolean errors) {
            this.data = data;
            this.errors = errors;
        }

        public Object a() { return data; }
        public boolean b() { return errors; }
    }
}
