package h.d.b.a;

/** Stand-in for the device-risk blackbox SDK's options; a_2 builds them. */
public class a {
    final boolean flag;

    a(boolean flag) {
        this.flag = flag;
    }

    public static class a_2 {
        private boolean flag;

        public a_2 a(boolean flag) {
            this.flag = flag;
            return this;
        }

        public h.d.b.a.a a() {
            return new h.d.b.a.a(flag);
        }
    }
}
