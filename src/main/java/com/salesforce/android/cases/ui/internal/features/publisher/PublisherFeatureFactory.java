/*
 * Tells the shared presenter factory mechanism whether it can build a publisher presenter, and
 * builds one wired with a new HandlerProvider.
 */
package com.salesforce.android.cases.ui.internal.features.publisher;

import app.support.android.cases.client.internal.feature.FeatureContext;

import com.salesforce.android.cases.ui.internal.features.shared.Presenter;
import com.salesforce.android.cases.ui.internal.features.shared.factory.PresenterFactory;
import com.salesforce.android.cases.ui.internal.utils.HandlerProvider;

public class PublisherFeatureFactory implements PresenterFactory<PublisherPresenter> {

    @Override
    public boolean supports(Class<? extends Presenter> presenterClass) {
        // True only when the requested class is PublisherPresenter or one of its supertypes, so
        // asking for PublisherPresenterImpl.class gives false.
        return presenterClass.isAssignableFrom(PublisherPresenter.class);
    }

    @Override
    public PublisherPresenter create(FeatureContext featureContext) {
        // Every call returns a new presenter, and nothing is cached.
        return new PublisherPresenterImpl(featureContext, new HandlerProvider());
    }
}
