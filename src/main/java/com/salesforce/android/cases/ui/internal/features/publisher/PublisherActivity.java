package com.salesforce.android.cases.ui.internal.features.publisher;

import android.os.Bundle;

import com.salesforce.android.cases.ui.internal.features.shared.PresenterHost;
import com.sdk.android.cases.R;

/**
 * Hosts the case publisher form for the case configuration in its intent.
 */
public class PublisherActivity extends androidx.appcompat.app.AppCompatActivity {

    private PresenterHost<PublisherActivity, PublisherPresenter> host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publisher);
        final PublisherView view = new PublisherViewImpl(this);
        view.setFragmentManager(getSupportFragmentManager());
        host = new PresenterHost<PublisherActivity, PublisherPresenter>(this, PublisherPresenter.class) {
            @Override
            protected void onPresenterReady(PublisherPresenter presenter) {
                presenter.attachView(view);
            }
        };
        // The graph's component is ready at once, so the presenter is there for onStart.
        host.loadComponent(savedInstanceState);
        host.onStart(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        host.releasePresenter();
        super.onDestroy();
    }
}
