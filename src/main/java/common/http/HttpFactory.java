/*
 * Hands out a fresh HttpRequestBuilder on each call, so no two requests share a builder.
 */
package common.http;

public final class HttpFactory {

    private HttpFactory() {
    }

    public static HttpRequestBuilder requestBuilder() {
        return new HttpRequestBuilder();
    }
}
