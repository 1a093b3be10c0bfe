/*
 * Builds the HTTP call that marks the visitor as typing: createRequest joins buildUrl's endpoint,
 * the fixed accept and version headers, the session key, affinity and sequence headers, and a body
 * from accept. Both fields are transient, so with Gson's default settings the body is an empty
 * JSON object.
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

public class TypingRequest implements ApiRequest {

    private final transient String sessionKey;
    private final transient String affinity;

    TypingRequest(final String sessionKey, final String affinity) {
        this.affinity = affinity;
        this.sessionKey = sessionKey;
    }

    @Override
    public String buildUrl(String pod) {
        Arguments.checkNotNull(pod, "LiveAgent Pod must not be null");

        // With pod p the URL ends in /chat/rest/Chasitor/ChasitorTyping; a null pod is checked
        // before formatting.
        return String.format("https://%s/chat/rest/%s", pod, "Chasitor/ChasitorTyping");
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
        // The body comes from accept, so a Gson configured to include transient fields would put
        // the session key and affinity into it.
        requestBuilder.body(RequestBody.create(ApiRequestConstants.MEDIA_TYPE, accept(gson)));

        return requestBuilder.build();
    }
}
