package com.sdk.android.service.common.util.async;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A result that arrives later, or an error. Handlers are called on the thread that completes it,
 * or at once when added after it completed.
 *
 * @param <T> the result type.
 */
public class Async<T> {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public interface ResultHandler<T> {
        void handleResult(Async<?> async, T result);
    }

    public interface ErrorHandler {
        void handleError(Async<?> async, Throwable error);
    }

    public interface CompletionHandler {
        void handleComplete(Async<?> async);
    }

    private final List<Object> handlers = new ArrayList<>();
    private T result;
    private Throwable error;
    private boolean complete;

    /**
     * Runs work on a background thread.
     *
     * @return its result, completed on that thread.
     */
    public static <T> Async<T> run(final Callable<T> work) {
        final Async<T> async = new Async<>();
        BACKGROUND.execute(() -> {
            try {
                async.setResult(work.call());
            } catch (Throwable e) {
                async.setError(e);
            }
        });
        return async;
    }

    public synchronized void setResult(T result) {
        this.result = result;
        finish();
    }

    public synchronized void setError(Throwable error) {
        this.error = error;
        finish();
    }

    private void finish() {
        complete = true;
        for (Object handler : handlers) {
            deliver(handler);
        }
        handlers.clear();
    }

    public Async<T> onResult(ResultHandler<T> handler) {
        return addHandler(handler);
    }

    /**
     * Adds a handler for whichever of result, error and completion it handles.
     */
    public synchronized Async<T> addHandler(Object handler) {
        if (complete) {
            deliver(handler);
        } else {
            handlers.add(handler);
        }
        return this;
    }

    public synchronized void removeHandler(Object handler) {
        handlers.remove(handler);
    }

    public synchronized boolean hasFailed() {
        return error != null;
    }

    public synchronized boolean isRunning() {
        return !complete;
    }

    /** True once it has a result or an error. */
    public synchronized boolean isComplete() {
        return complete;
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object handler) {
        if (error != null) {
            if (handler instanceof ErrorHandler) {
                ((ErrorHandler) handler).handleError(this, error);
            }
            return;
        }
        if (handler instanceof ResultHandler) {
            ((ResultHandler<T>) handler).handleResult(this, result);
        }
        if (handler instanceof CompletionHandler) {
            ((CompletionHandler) handler).handleComplete(this);
        }
    }
}
