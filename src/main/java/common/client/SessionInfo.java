package common.client;

/**
 * The live-agent session: its id, and the key and affinity each request sends as headers.
 */
public class SessionInfo {

    private final String sessionId;
    private final String sessionKey;
    private final String affinity;

    public SessionInfo(String sessionId, String sessionKey, String affinity) {
        this.sessionId = sessionId;
        this.sessionKey = sessionKey;
        this.affinity = affinity;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getAffinity() {
        return affinity;
    }
}
