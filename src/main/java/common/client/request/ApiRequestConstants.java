package common.client.request;

import okhttp3.MediaType;

public final class ApiRequestConstants {

    /** The media type of every request body. */
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private ApiRequestConstants() {
    }
}
