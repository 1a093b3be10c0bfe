package common.client.request;

import common.http.HttpRequest;

import h.c.d.f_2;

/**
 * A live-agent REST request: its URL on a pod, its JSON body, and the HTTP request carrying both.
 */
public interface ApiRequest {

    String buildUrl(String pod);

    /** Returns this request's body as the converter writes it. */
    String accept(f_2 visitor);

    HttpRequest createRequest(String pod, f_2 converter, int messageSequence);
}
