/*
 * Pairs a FeatureContext, built from a context, a community URL and an action name, with a
 * presenter registry made from a PublisherFeatureFactory. The registry is created once for each
 * component, and getPresenterRegistry returns that same instance on every call.
 */
package com.sdk.android.cases.graph.internal.component;

import android.content.Context;

import app.support.android.cases.client.internal.feature.FeatureContext;

import com.salesforce.android.cases.ui.internal.features.publisher.PublisherFeatureFactory;
import com.salesforce.android.cases.ui.internal.features.shared.registry.PresenterRegistry;
import com.sdk.android.cases.graph.Component;

/**
 * The case UI component: the feature context its presenters are made with, and their registry.
 */
public class ServiceCaseComponent extends FeatureContext implements Component {
    /**
     * Each component owns its own registry; separate components do not share presenters through
     * it.
     */
    private final PresenterRegistry registry = PresenterRegistry.of(new PublisherFeatureFactory());

    public ServiceCaseComponent(Context context, String communityUrl, String actionName) {
        super(context, communityUrl, actionName);
    }

    public PresenterRegistry getPresenterRegistry() {
        return registry;
    }
}
