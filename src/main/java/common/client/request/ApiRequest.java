package common.client.request;

import common.http.HttpRequest;

import com.google.gson.Gson;

/**
 * A live-agent REST request: its URL on a pod, its JSON body, and the HTTP request carrying both.
 */
public interface ApiRequest {

    String buildUrl(String pod);

    /** Returns this request's body as gson writes it. */
    String accept(Gson gson);

    HttpRequest createRequest(String pod, Gson gson, int messageSequence);
}
