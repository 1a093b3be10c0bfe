package com.salesforce.android.cases.ui.internal.features.shared;

/**
 * A presenter that is bound to a model and attached to a host view.
 *
 * @param <T> A model that represents the data layer for the view.
 * @param <V> The host view.
 */
public interface Presenter<T, V extends HostView> {
    /**
     * Starts the presenter.
     */
    void start();

    /**
     * Attaches the host view.
     *
     * @param view the host view.
     */
    void attachView(V view);

    /**
     * Called to bind a model to a presenter.
     *
     * @param model the presenter's model.
     */
    void bindModel(T model);

    /**
     * Detaches the host view.
     */
    void detach();
}
