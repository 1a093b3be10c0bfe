package h.j.a.a.j;

/** Stand-in: the support SDK's case configuration, a community URL and a case-create action name. */
public class c {
    public final String communityUrl;
    public final String actionName;

    private c(String communityUrl, String actionName) {
        this.communityUrl = communityUrl;
        this.actionName = actionName;
    }

    /** The builder; a() builds. */
    public static class b {
        private final String communityUrl;
        private final String actionName;

        public b(String communityUrl, String actionName) {
            this.communityUrl = communityUrl;
            this.actionName = actionName;
        }

        public c a() {
            return new c(communityUrl, actionName);
        }
    }
}
