/*
 * Wraps an okhttp Request and exposes its URL as a string, its headers and its body as text.
 */
package common.http;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Request;
import okio.Buffer;

/**
 * An HTTP request: URL, headers and body.
 */
public class HttpRequest {

    private final Request request;

    HttpRequest(Request request) {
        this.request = request;
    }

    public String url() {
        return request.url().toString();
    }

    public Headers headers() {
        return request.headers();
    }

    /** The body as text. */
    public String body() throws IOException {
        Buffer buffer = new Buffer();
        // Each call serialises the body again into a new buffer, which is then read as UTF-8.
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }
}
