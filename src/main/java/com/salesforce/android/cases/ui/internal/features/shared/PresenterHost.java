package com.salesforce.android.cases.ui.internal.features.shared;

import android.os.Bundle;

import com.salesforce.android.cases.ui.internal.features.shared.registry.PresenterRegistry;
import com.sdk.android.cases.graph.Component;
import com.sdk.android.cases.graph.ServiceCaseGraph;
import com.sdk.android.cases.graph.internal.component.ServiceCaseComponent;
import com.sdk.android.service.common.util.async.Async;

/**
 * A presenter host is a helper class that can be added to an activity to host a presenter. It
 * is responsible for loading the presenter and releasing it from the registry.
 *
 * @param <A> Activity with a {@link ServiceCaseGraph}
 * @param <P> Any presenter
 */
public abstract class PresenterHost<A extends androidx.appcompat.app.AppCompatActivity, P extends Presenter>
        implements HostBase {

    /**
     * The associated activity.
     */
    private final A activity;

    /**
     * The instance of the presenter.
     */
    private P presenter;

    /**
     * The class reference for the target presenter type.
     */
    private final Class<P> presenterClass;

    /**
     * The presenter registry associated with the graph.
     */
    private PresenterRegistry registry;

    /**
     * Creates an instance of a presenter host.
     *
     * @param activity the associated activity.
     * @param presenterClass the target presenter type.
     */
    public PresenterHost(A activity,
                         Class<P> presenterClass) {
        this.activity = activity;
        this.presenterClass = presenterClass;
    }

    /**
     * Starts the presenter, if it has been loaded.
     *
     * @param savedInstances the current bundle.
     */
    public void onStart(Bundle savedInstances) {
        // Does nothing until onComponentReady has set the presenter.
        if (presenter != null) {
            presenter.start();
        }
    }

    /**
     * Loads the component associated with the graph.
     *
     * @param savedInstances the current bundle.
     */
    public void loadComponent(Bundle savedInstances) {
        // The component arrives asynchronously, so presenter and registry stay null until
        // onComponentReady runs.
        ServiceCaseGraph.of(activity)
                .getComponent()
                .onResult(new Async.ResultHandler<Component>() {
                    @Override
                    public void handleResult(Async<?> loader, Component result) {
                        onComponentReady(result);
                    }
                });
    }

    /**
     * Loads the presenter registry and presenter.
     *
     * @param component the service case component.
     */
    private void onComponentReady(Component component) {
        // Assumes the graph's component is a ServiceCaseComponent; any other type throws
        // ClassCastException here.
        ServiceCaseComponent serviceCaseComponent = (ServiceCaseComponent) component;
        this.registry = serviceCaseComponent.getPresenterRegistry();
        // The registry caches presenters, so a host for the same class gets the same instance back
        // until releasePresenter runs.
        this.presenter = this.registry.getPresenter(serviceCaseComponent, presenterClass);
        onPresenterReady(presenter);
    }

    /**
     * Removes the presenter from the registry.
     */
    public void releasePresenter() {
        // If the component never arrived there is no registry and nothing to release.
        if (registry != null) {
            registry.removePresenter(presenterClass);
        }
    }

    /**
     * Executed when a presenter is available.
     *
     * @param presenter a presenter.
     */
    protected abstract void onPresenterReady(P presenter);
}
