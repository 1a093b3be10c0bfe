package chat;

/**
 * What the visitor's chat starts with: the organization, deployment and button it is for, and the
 * visitor's name.
 */
public class SessionContext {

    private final String organizationId;
    private final String deploymentId;
    private final String buttonId;
    private final String visitorName;

    public SessionContext(String organizationId, String deploymentId, String buttonId, String visitorName) {
        this.organizationId = organizationId;
        this.deploymentId = deploymentId;
        this.buttonId = buttonId;
        this.visitorName = visitorName;
    }
}
