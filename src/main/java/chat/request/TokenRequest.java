/*
 * Posts a token request for an instance and a branding to System/Token. Only those two values go
 * into the JSON body. The authorization value is transient and is sent as the Authorization
 * header. Unlike the session-bound chat requests, it sets no session key, affinity or sequence
 * header.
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
 * Asks for a token for the instance and branding, with the authorization as a header.
 */
public class TokenRequest implements ApiRequest {

    private final String instance;
    private final String branding;

    /**
     * transient keeps this out of the body; it is sent as a header.
     */
    private final transient String authorization;

    TokenRequest(final String instance, final String branding, final String authorization) {
        this.instance = instance;
        this.branding = branding;
        this.authorization = authorization;
    }

    @Override
    public String buildUrl(String pod) {
        Arguments.checkNotNull(pod, "LiveAgent Pod must not be null");

        return String.format("https://%s/chat/rest/%s", pod, "System/Token");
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
        // The value goes out exactly as given, so the caller supplies the whole header, for
        // example "Bearer token-1".
        requestBuilder.addHeader("Authorization", authorization);
        requestBuilder.body(RequestBody.create(ApiRequestConstants.MEDIA_TYPE, accept(gson)));

        return requestBuilder.build();
    }
}
