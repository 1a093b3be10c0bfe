package com.salesforce.android.cases.ui.internal.features.shared.factory;

import com.salesforce.android.cases.ui.internal.features.shared.Presenter;
import app.support.android.cases.client.internal.feature.FeatureContext;

/**
 * Creates a presenter instance.
 */
public interface PresenterFactory<P extends Presenter> {
    /**
     * Determines if the factory supports a presenter.
     *
     * @param klass the presenter class.
     * @return true if the class matches.
     */
    boolean supports(Class<? extends Presenter> klass);

    /**
     * Creates a presenter instance.
     *
     * @return a presenter instance.
     */
    P create(FeatureContext component);
}
