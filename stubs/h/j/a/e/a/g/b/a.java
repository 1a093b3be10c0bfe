package h.j.a.e.a.g.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: the support SDK's async result. b(handler) hands the result to the handler once it is
 * there (at once if it already is); the stand-in that makes the result calls complete.
 */
public class a<T> {

    /** The result handler. */
    public interface e_2<T> {
        void a(a<?> task, T result);
    }

    private final List<e_2<? super T>> handlers = new ArrayList<>();
    private T result;
    private boolean complete;

    public a<T> b(e_2<? super T> handler) {
        if (complete) {
            handler.a(this, result);
        } else {
            handlers.add(handler);
        }
        return this;
    }

    public void complete(T result) {
        this.result = result;
        complete = true;
        for (e_2<? super T> handler : new ArrayList<>(handlers)) {
            handler.a(this, result);
        }
        handlers.clear();
    }
}
