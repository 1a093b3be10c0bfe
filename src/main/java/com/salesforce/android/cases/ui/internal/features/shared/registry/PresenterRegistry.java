package com.salesforce.android.cases.ui.internal.features.shared.registry;

import androidx.collection.SparseArrayCompat;

import com.salesforce.android.cases.ui.internal.features.shared.Presenter;
import com.salesforce.android.cases.ui.internal.features.shared.factory.PresenterFactory;
import com.sdk.android.cases.graph.internal.component.ServiceCaseComponent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds references to presenter implementations associated with a component.
 */
public class PresenterRegistry {
    /**
     * The list of presenter factories.
     */
    private final List<PresenterFactory> factories;

    /**
     * The registry caches presenters keyed by the hash codes of their classes.
     */
    private final SparseArrayCompat<Presenter> presenters;

    /**
     * @param factories a list of all presenter factories.
     */
    private PresenterRegistry(List<PresenterFactory> factories) {
        // Wrapped so the factory order fixed at construction cannot change later.
        this.factories = Collections.unmodifiableList(factories);
        presenters = new SparseArrayCompat<>(factories.size());
    }

    /**
     * Initializes a presenter registry with a list of factories.
     *
     * @param factories array of presenter factories.
     * @return a presenter registry.
     */
    public static PresenterRegistry of(PresenterFactory... factories) {
        return new PresenterRegistry(Arrays.asList(factories));
    }

    /**
     * Attempts to get a presenter from the registry cache.
     *
     * @param key the presenter's class.
     * @return a presenter, if it's already registered.
     */
    private Presenter getCachedPresenter(Class<? extends Presenter> key) {
        return presenters.get(key.hashCode(), null);
    }


    /**
     * Retrieve a cached presenter or creates a presenter from a factory.
     *
     * @param key the target presenter.
     * @param <P> An unspecified presenter.
     * @return the presenter.
     */
    public <P> P getPresenter(ServiceCaseComponent component, Class<? extends Presenter> key) {
        // A cached presenter wins, so a factory is consulted only once per class until
        // removePresenter.
        Presenter presenter = getCachedPresenter(key);

        if (presenter == null) {
            // Factories are tried in order and the first that supports the class creates it, so
            // order decides overlaps.
            for (PresenterFactory factory : factories) {
                if (factory.supports(key)) {
                    presenter = factory.create(component);
                    presenters.put(key.hashCode(), presenter);
                    break;
                }
            }
        }

        // No supporting factory means there is no presenter to return, so this fails rather than
        // returning null.
        if (presenter == null) {
            throw new IllegalStateException("Could not create a presenter for the class " + key.getCanonicalName() + ".");
        }

        // Unchecked cast: the caller's type must match what the factory created.
        return (P) presenter;
    }

    /**
     * Removes a presenter from the registry. The class is used as the key for removing.
     *
     * @param key the presenter's class. Used as the key for removing.
     */
    public void removePresenter(Class<? extends Presenter> key) {
        Presenter presenter = presenters.get(key.hashCode());
        // The view is detached before the entry is dropped; an absent class detaches nothing.
        if (presenter != null) {
            presenter.detach();
        }
        presenters.remove(key.hashCode());
    }
}
