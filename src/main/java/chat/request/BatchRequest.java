/*
 * Bundles several chat requests into one POST to System/MultiNoun. Gson serializes the nouns
 * array, where each item pairs a noun name with its request object. The transient session key and
 * affinity stay out of the body and go into headers, together with the API version and the
 * caller's sequence number.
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
 * Sends several requests in one: the body carries each item's noun and body.
 */
public class BatchRequest implements ApiRequest {

    /**
     * Becomes the nouns member of the JSON body, in the order the items were given.
     */
    private final BatchItem[] nouns;

    /**
     * transient keeps these out of the body; they are sent as headers.
     */
    private final transient String sessionKey;
    private final transient String affinity;

    /**
     * Package-private, so only code in chat.request builds it; passing no items gives an empty
     * nouns array.
     */
    BatchRequest(final String sessionKey, final String affinity, final BatchItem... nouns) {
        this.nouns = nouns;
        this.sessionKey = sessionKey;
        this.affinity = affinity;
    }

    @Override
    public String buildUrl(String pod) {
        Arguments.checkNotNull(pod, "LiveAgent Pod must not be null");

        return String.format("https://%s/chat/rest/%s", pod, "System/MultiNoun");
    }

    @Override
    public String accept(Gson gson) {
        // Serializing this object writes only the nouns, because the two header values are
        // transient.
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
        // The caller picks the number, and it is sent as decimal text: 6 becomes "6".
        requestBuilder.addHeader("x-liveagent-sequence", Integer.toString(messageSequence));
        // The body is the output of accept, sent with the shared request media type.
        requestBuilder.body(RequestBody.create(ApiRequestConstants.MEDIA_TYPE, accept(gson)));

        return requestBuilder.build();
    }

    /**
     * One request in a batch, named by its noun, e.g. "Chasitor/ChatMessage".
     */
    public static class BatchItem {

        private final String noun;
        private final ApiRequest object;

        public BatchItem(final String noun, final ApiRequest object) {
            this.noun = noun;
            this.object = object;
        }
    }
}
