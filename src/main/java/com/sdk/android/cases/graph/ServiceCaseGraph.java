/*
 * Builds a graph for an activity. Its component is a ServiceCaseComponent made from the
 * application context and from the community URL and action name extras of the activity's intent.
 * The component is set into the Async before the graph is returned, so handlers added through
 * getComponent run at once.
 */
package com.sdk.android.cases.graph;

import android.app.Activity;
import android.content.Intent;

import com.sdk.android.cases.graph.internal.component.ServiceCaseComponent;
import com.sdk.android.service.common.util.async.Async;

/**
 * The case UI's graph for an activity, made from the case configuration in its intent.
 */
public class ServiceCaseGraph {
    public static final String EXTRA_COMMUNITY_URL = "communityUrl";
    public static final String EXTRA_ACTION_NAME = "actionName";

    private final Async<Component> component = new Async<>();

    public static ServiceCaseGraph of(Activity activity) {
        Intent intent = activity.getIntent();
        ServiceCaseGraph graph = new ServiceCaseGraph();
        // An extra that is absent comes back from getStringExtra as null and is passed on as is.
        graph.component.setResult(new ServiceCaseComponent(activity.getApplicationContext(),
                intent.getStringExtra(EXTRA_COMMUNITY_URL), intent.getStringExtra(EXTRA_ACTION_NAME)));
        return graph;
    }

    public Async<Component> getComponent() {
        return component;
    }
}
