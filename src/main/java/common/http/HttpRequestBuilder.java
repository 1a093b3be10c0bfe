package common.http;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds an HttpRequest, handed on to okhttp's request builder; a request with a body is a POST.
 */
public class HttpRequestBuilder {

    private final Request.Builder builder = new Request.Builder();

    public HttpRequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public HttpRequestBuilder addHeader(String name, String value) {
        builder.addHeader(name, value);
        return this;
    }

    public HttpRequestBuilder body(RequestBody body) {
        builder.post(body);
        return this;
    }

    public HttpRequest build() {
        return new HttpRequest(builder.build());
    }
}
