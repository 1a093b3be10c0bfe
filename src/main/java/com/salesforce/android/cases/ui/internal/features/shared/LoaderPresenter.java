package com.salesforce.android.cases.ui.internal.features.shared;

import com.sdk.android.service.common.network.error.NetworkException;
import com.sdk.android.service.common.util.async.Async;
import com.sdk.android.service.common.util.logging.ServiceLogger;
import com.sdk.android.service.common.util.logging.ServiceLogging;

import java.io.IOException;
import java.util.Arrays;

/**
 * A base for loader presenters.
 */
public abstract class LoaderPresenter<T> implements Async.ResultHandler<T>,
        Async.ErrorHandler,
        Async.CompletionHandler {

    private final ServiceLogger log = ServiceLogging.getLogger(this.getClass());

    Async<T> loader;
    T result;
    Throwable error;

    /**
     * Final so subclasses react through onLoaded; the result is stored first so a later load() can
     * replay it.
     */
    @Override
    public final void handleResult(
            Async<?> loader, T result) {
        // This is the success case.
        this.result = result;
        onLoaded(this.result);
    }

    /**
     * Stored before dispatch so a later load() on a failed loader can replay the same error.
     */
    @Override
    public final void handleError(Async<?> loader, Throwable error) {
        // This is the error case.
        this.error = error;
        handleError(this.error);
    }

    /**
     * Clears the results and resets the loader.
     */
    public void reset() {
        if (loader != null) {
            loader.removeHandler((Async.ResultHandler<T>) this);
        }
        // With loader cleared, the next load() creates a new loader instead of replaying old
        // state.
        error = null;
        result = null;
        loader = null;
    }

    public boolean isRunning() {
        return loader != null && loader.isRunning();
    }

    public boolean isBusy() {
        return hasResult() || isRunning() || hasError();
    }

    public boolean hasResult() {
        return loader != null && loader.isComplete() && !loader.hasFailed();
    }

    public boolean hasError() {
        return loader != null && loader.hasFailed();
    }

    /**
     * Loads the result. It's responsible for bridging its results with a new loader, previously
     * acquired results, or previous errors.
     */
    public void load() {
        // An existing loader is reused: its stored outcome is replayed, or, if still pending, only
        // the loading state is shown again and no new request is made.
        if (loader != null) {
            if (loader.hasFailed()) {
                handleError(error);
            } else if (loader.isComplete() && result != null) {
                onLoaded(result);
                handleComplete(loader);
            } else if (loader.isComplete()) {
                handleComplete(loader);
            } else {
                onRequestStart();
            }
        } else {
            // onRequestStart runs before the loader is created and the handler added, so the
            // loading state is up before any callback.
            onRequestStart();
            loader = createLoader();
            loader.addHandler(this);
        }
    }

    /**
     * @return a new instance of the loader. Called at first load.
     */
    protected abstract Async<T> createLoader();

    /**
     * Called when the loader has completed.
     *
     * @param loader the completed loader.
     */
    @Override
    public void handleComplete(Async<?> loader) {}

    /**
     * Called when the loader has results.
     *
     * @param result the loader result.
     */
    protected abstract void onLoaded(T result);

    /**
     * Handles a loader error.
     *
     * @param error any generated errors.
     */
    private void handleError(Throwable error) {
        // Network failures are logged at debug and sent to onNetworkError. Everything else is
        // logged at error with one stack frame per line, since the commas from Arrays.toString are
        // replaced with newlines.
        if (error instanceof IOException || error instanceof NetworkException) {
            log.debug("Encountered a network error:\n{}", error);
            onNetworkError();
        } else {
            log.error("Encountered an error:\n{}\n{}", error, Arrays.toString(error.getStackTrace()).replaceAll(",", "\n"));
            onError(error);
        }
    }

    /**
     * Handles a general loader error.
     *
     * @param error an error.
     */
    protected abstract void onError(Throwable error);

    /**
     * Handles a network error.
     */
    protected abstract void onNetworkError();

    /**
     * Called when a request is about to start. Ideally, show the loading screen here.
     */
    protected abstract void onRequestStart();
}
