/*
 * Posts the chat start for a session to Chasitor/ChasitorInit. Gson writes the session id and the
 * visitor's SessionContext into the body. The session key and affinity are transient and travel as
 * headers, together with the API version and the caller's sequence number.
 */
package chat.request;

import chat.SessionContext;

import common.client.request.ApiRequest;
import common.client.request.ApiRequestConstants;
import common.http.HttpFactory;
import common.http.HttpRequest;
import common.http.HttpRequestBuilder;
import common.util.check.Arguments;

import com.google.gson.Gson;
import okhttp3.RequestBody;

/**
 * Starts the chat for the session: the body carries the session id and the visitor's context.
 */
public class SessionRequest implements ApiRequest {

    private final String sessionId;
    /**
     * Serialized under the member name context as a nested object holding the organization,
     * deployment and button ids and the visitor name.
     */
    private final SessionContext context;

    /**
     * transient keeps these out of the body; they are sent as headers.
     */
    private final transient String sessionKey;
    private final transient String affinity;

    /**
     * The arguments come in a different order from the fields: context first, then the session id,
     * key and affinity.
     */
    SessionRequest(final SessionContext context, final String sessionId, final String sessionKey, final String affinity) {
        this.context = context;
        this.sessionId = sessionId;
        this.sessionKey = sessionKey;
        this.affinity = affinity;
    }

    @Override
    public String buildUrl(String pod) {
        Arguments.checkNotNull(pod, "LiveAgent Pod must not be null");

        return String.format("https://%s/chat/rest/%s", pod, "Chasitor/ChasitorInit");
    }

    @Override
    public String accept(Gson gson) {
        return gson.toJson(this);
    }

    @Override
    public HttpRequest createRequest(String pod, Gson gson, int messageSequence) {
        final HttpRequestBuilder requestBuilder = HttpFactory.requestBuilder();

        requestBuilder.url(buildUrl(pod));
        requestBuilder.addHeader("Accept", "application/json; charset=utf-8");
        requestBuilder.addHeader("x-liveagent-api-version", "43");
        requestBuilder.addHeader("x-liveagent-session-key", sessionKey);
        requestBuilder.addHeader("x-liveagent-affinity", affinity);
        // This is the same sequence header the other session requests send; its value is the
        // number the caller passes.
        requestBuilder.addHeader("x-liveagent-sequence", Integer.toString(messageSequence));
        requestBuilder.body(RequestBody.create(ApiRequestConstants.MEDIA_TYPE, accept(gson)));

        return requestBuilder.build();
    }
}
