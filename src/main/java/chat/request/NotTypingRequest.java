/*
 * Builds the HTTP call that clears the typing indicator for a session, assembled the same way as
 * the other chat requests: buildUrl gives the endpoint, createRequest adds the session headers,
 * and accept supplies the body. With Gson's default settings the transient session key and
 * affinity are skipped, so the body is an empty JSON object and all session data travels in
 * headers.
 */
package chat.request;

import common.client.request.ApiRequest;
import common.client.request.ApiRequestConstants;
import common.http.HttpFactory;
import common.http.HttpRequest;
import common.http.HttpRequestBuilder;
import common.util.check.Arguments;

import com.google.gson.Gson;
import okhttp3.RequestBody;

public class NotTypingRequest implements ApiRequest {

    private final transient String sessionKey;
    private final transient String affinity;

    NotTypingRequest(final String sessionKey, final String affinity) {
        this.affinity = affinity;
        this.sessionKey = sessionKey;
    }

    @Override
    public String buildUrl(String pod) {
        Arguments.checkNotNull(pod, "LiveAgent Pod must not be null");

        // Only the last path segment differs from the typing request, so swapping these two
        // strings flips which state is sent.
        return String.format("https://%s/chat/rest/%s", pod, "Chasitor/ChasitorNotTyping");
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
        requestBuilder.addHeader("x-liveagent-sequence", Integer.toString(messageSequence));
        // accept is called here rather than cached, so each built request gets a freshly
        // serialized body from the given Gson.
        requestBuilder.body(RequestBody.create(ApiRequestConstants.MEDIA_TYPE, accept(gson)));

        return requestBuilder.build();
    }
}
