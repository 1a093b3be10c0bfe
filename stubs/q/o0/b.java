package q.o0;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/** Stand-in: the HTTP logging interceptor, handed on to okhttp's HttpLoggingInterceptor; a(level) sets the level. */
public class b implements Interceptor {
    /** The log levels used. */
    public enum a { BASIC }

    private final HttpLoggingInterceptor logger = new HttpLoggingInterceptor();

    public void a(a level) {
        logger.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return logger.intercept(chain);
    }
}
