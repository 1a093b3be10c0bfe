/*
 * Builds the HTTP call that ends a chat session: createRequest combines the endpoint from
 * buildUrl, fixed and per-session headers, and a JSON body from accept. Both fields are transient,
 * so with Gson's default settings they are left out of the body, which then serializes as an empty
 * object, and reach the server only as headers. The constructor is package-private, so callers
 * outside the package get instances from RequestFactory.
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

public class ChatEndRequest implements ApiRequest {

	private final transient String sessionKey;
    private final transient String affinity;

    ChatEndRequest(final String sessionKey, final String affinity) {
    	this.affinity = affinity;
        this.sessionKey = sessionKey;
    }

    @Override
    public String buildUrl(String pod) {
        Arguments.checkNotNull(pod, "LiveAgent Pod must not be null");

        return String.format("https://%s/chat/rest/%s", pod, "Chasitor/ChatEnd");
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
        // The caller owns the sequence counter; it is sent as decimal text, so 7 becomes the
        // header value 7.
        requestBuilder.addHeader("x-liveagent-sequence", Integer.toString(messageSequence));
        requestBuilder.body(RequestBody.create(ApiRequestConstants.MEDIA_TYPE, accept(gson)));    
        return requestBuilder.build();
    }

}
