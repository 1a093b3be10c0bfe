/*
 * Stateless factory that is the only way shown to reach the package-private request constructors.
 * Every method except createTokenRequest reads the session key and affinity from a SessionInfo and
 * hands them to a new request, so requests built from the same info carry the same header values.
 * A null info throws NullPointerException at the first getter call.
 */
package chat.request;

import chat.SessionContext;
import common.client.SessionInfo;

public class RequestFactory {

    /**
     * The session request alone also takes the session id and the caller's context.
     */
    public SessionRequest createSessionRequest(SessionContext userContext, final SessionInfo info) {
        return new SessionRequest(userContext, info.getSessionId(), info.getSessionKey(), info.getAffinity());
    }

    public NotTypingRequest createNotTypingRequest(final SessionInfo info) {
        return new NotTypingRequest(info.getSessionKey(), info.getAffinity());
    }

    public TypingRequest createTypingRequest(final SessionInfo info) {
        return new TypingRequest(info.getSessionKey(), info.getAffinity());
    }

    public MessageRequest createMessageRequest(String message, final SessionInfo info) {
        return new MessageRequest(message, info.getSessionKey(), info.getAffinity());
    }

    public SneakPeekRequest createSneakPeekRequest(CharSequence message, final SessionInfo info) {
        return new SneakPeekRequest(message, info.getSessionKey(), info.getAffinity());
    }

    /**
     * With no batch items the varargs parameter arrives as an empty array, not null.
     */
    public BatchRequest createBatchRequest(final SessionInfo info, final BatchRequest.BatchItem... batchItems) {
        return new BatchRequest(info.getSessionKey(), info.getAffinity(), batchItems);
    }

    public ChatEndRequest createChatEndRequest(final SessionInfo info) {
        return new ChatEndRequest(info.getSessionKey(), info.getAffinity());
    }

    /**
     * Takes no SessionInfo; its three strings are passed to the request unchanged.
     */
    public TokenRequest createTokenRequest(String instance, String branding, String authorization) {
        return new TokenRequest(instance, branding, authorization);
    }

}
