/*
 * Tests two presenter pieces under Robolectric. The registry test builds a ServiceCaseComponent on
 * the application and expects getPresenter to cache one presenter per class until removePresenter
 * drops it, and to throw IllegalStateException for an interface it cannot build. Recorder
 * subclasses LoaderPresenter and appends each hook to a log, so the final assertion fixes the
 * exact order of callbacks across loads, results, errors and resets.
 */
package com.salesforce.android.cases.ui.internal.features.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.salesforce.android.cases.ui.internal.features.publisher.PublisherPresenter;
import com.salesforce.android.cases.ui.internal.features.shared.registry.PresenterRegistry;
import com.sdk.android.cases.graph.internal.component.ServiceCaseComponent;
import com.sdk.android.service.common.util.async.Async;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PresenterTest {

    /**
     * A presenter interface with no implementation behind it; asking the registry for it must
     * throw IllegalStateException.
     */
    interface Other extends Presenter<Object, HostView> {
    }

    @Test
    public void registryCreatesCachesAndReleasesPresenters() {
        ServiceCaseComponent component =
                new ServiceCaseComponent(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1", "NewCase");
        PresenterRegistry registry = component.getPresenterRegistry();
        Object first = registry.getPresenter(component, PublisherPresenter.class);
        assertSame(first, registry.getPresenter(component, PublisherPresenter.class));
        registry.removePresenter(PublisherPresenter.class);
        assertNotSame(first, registry.getPresenter(component, PublisherPresenter.class));
        assertThrows(IllegalStateException.class, () -> registry.getPresenter(component, Other.class));
    }

    static class Recorder extends LoaderPresenter<String> {
        final StringBuilder log = new StringBuilder();
        /**
         * The Async handed out by the latest createLoader call; the test completes it with
         * setResult or setError to drive the presenter.
         */
        Async<String> next;

        @Override
        protected Async<String> createLoader() {
            log.append("create ");
            return next = new Async<>();
        }

        @Override
        protected void onLoaded(String result) {
            log.append("loaded ").append(result).append(' ');
        }

        @Override
        protected void onError(Throwable error) {
            log.append("error ");
        }

        @Override
        protected void onNetworkError() {
            log.append("network ");
        }

        @Override
        protected void onRequestStart() {
            log.append("start ");
        }

        @Override
        public void handleComplete(Async<?> loader) {
            log.append("complete ");
        }

        /** Running, has a result, has an error. */
        String state() {
            return isRunning() + " " + hasResult() + " " + hasError();
        }
    }

    @Test
    public void loaderPresenterLoadsOnceAndReplays() {
        Recorder presenter = new Recorder();
        presenter.load();
        // A second load while the first is running adds nothing: the log holds just one "start
        // create" for the pair.
        presenter.load();
        assertEquals("true false false", presenter.state());
        presenter.next.setResult("a");
        assertEquals("false true false", presenter.state());
        // With a result held, load replays it ("loaded a complete") without calling createLoader
        // again.
        presenter.load();
        // reset drops the held result, so the next load starts and creates a new loader.
        presenter.reset();
        presenter.load();
        // An IOException is reported through onNetworkError ("network"), and the state then shows
        // an error and no result.
        presenter.next.setError(new IOException());
        assertEquals("false false true", presenter.state());
        // The held network error is replayed by this load, giving a second "network" with no new
        // loader.
        presenter.load();
        presenter.reset();
        presenter.load();
        // An exception other than IOException goes to onError instead.
        presenter.next.setError(new IllegalStateException());
        // handleComplete is logged only after the results; neither error path logs "complete".
        assertEquals("start create start loaded a complete loaded a complete "
                + "start create network network start create error ", presenter.log.toString());
    }
}
