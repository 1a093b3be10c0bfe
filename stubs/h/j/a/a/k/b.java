package h.j.a.a.k;

import android.app.Activity;
import android.content.Intent;

import com.salesforce.android.cases.ui.internal.features.publisher.PublisherActivity;
import com.sdk.android.cases.graph.ServiceCaseGraph;

/** Stand-in: the support SDK's case UI client; a(activity) opens the project's case form. */
public class b {
    private final c config;

    b(c config) {
        this.config = config;
    }

    public void a(Activity activity) {
        activity.startActivity(new Intent(activity, PublisherActivity.class)
                .putExtra(ServiceCaseGraph.EXTRA_COMMUNITY_URL, config.config.communityUrl)
                .putExtra(ServiceCaseGraph.EXTRA_ACTION_NAME, config.config.actionName));
    }
}
