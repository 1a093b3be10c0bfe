/*
 * Posts one visitor chat message to Chasitor/ChatMessage. The JSON body carries only the text. The
 * transient session key and affinity are sent as headers, along with the API version and the
 * sequence number the caller passes to createRequest.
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

/**
 * Sends the visitor's message, with the session's key and affinity as headers.
 */
public class MessageRequest implements ApiRequest {

    /**
     * The only serialized field: "Where is my order?" gives {"text":"Where is my order?"}, and
     * Gson omits a null text, leaving {}.
     */
    private final String text;

    /**
     * transient keeps these out of the body; they are sent as headers.
     */
    private final transient String sessionKey;
    private final transient String affinity;

    MessageRequest(final String text, final String sessionKey, final String affinity) {
        this.text = text;
        this.sessionKey = sessionKey;
        this.affinity = affinity;
    }

    @Override
    public String buildUrl(String pod) {
        Arguments.checkNotNull(pod, "LiveAgent Pod must not be null");

        return String.format("https://%s/chat/rest/%s", pod, "Chasitor/ChatMessage");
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
        // The sequence header carries whatever number the caller passes, as decimal text.
        requestBuilder.addHeader("x-liveagent-sequence", Integer.toString(messageSequence));
        requestBuilder.body(RequestBody.create(ApiRequestConstants.MEDIA_TYPE, accept(gson)));

        return requestBuilder.build();
    }
}
