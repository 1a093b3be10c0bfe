/*
 * Builds the HTTP call that sends a text snapshot for a session: createRequest joins buildUrl's
 * endpoint, the session headers and accept's JSON body. Only text is non-transient, so with Gson's
 * default settings the body holds just that one field, while the session key and affinity travel
 * as headers.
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

public class SneakPeekRequest implements ApiRequest {

    /**
     * Serialized into the body; its field name becomes the JSON key.
     */
    private final String text;

    private final transient String sessionKey;
    private final transient String affinity;

    SneakPeekRequest(final CharSequence sneakPeekText, final String sessionKey, final String affinity) {
        // toString fixes the text at construction, so later edits to a mutable CharSequence such
        // as a StringBuilder do not change what is sent; a null argument throws
        // NullPointerException here.
        this.text = sneakPeekText.toString();
        this.sessionKey = sessionKey;
        this.affinity = affinity;
    }

    @Override
    public String buildUrl(String pod) {
        Arguments.checkNotNull(pod, "LiveAgent Pod must not be null");
        return String.format("https://%s/chat/rest/%s", pod, "Chasitor/ChasitorSneakPeek");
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
        // messageSequence is written in decimal, so 12 gives the header value 12.
        requestBuilder.addHeader("x-liveagent-sequence", Integer.toString(messageSequence));
        // The body is this request as JSON, sent with the shared media type.
        requestBuilder.body(RequestBody.create(ApiRequestConstants.MEDIA_TYPE, accept(gson)));

        return requestBuilder.build();
    }
}
