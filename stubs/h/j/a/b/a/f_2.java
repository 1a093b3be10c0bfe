package h.j.a.b.a;

/** Stand-in: the chat configuration, built by f_2.b(orgId, buttonId, deploymentId, pod).a(). */
public class f_2 {
    final b settings;

    f_2(b settings) {
        this.settings = settings;
    }

    public static class b {
        final String orgId;
        final String buttonId;
        final String deploymentId;
        final String pod;

        public b(String orgId, String buttonId, String deploymentId, String pod) {
            this.orgId = orgId;
            this.buttonId = buttonId;
            this.deploymentId = deploymentId;
            this.pod = pod;
        }

        public f_2 a() {
            return new f_2(this);
        }
    }
}
