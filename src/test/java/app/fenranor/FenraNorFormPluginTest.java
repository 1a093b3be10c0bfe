/*
 * Runs the salesforce_case_form channel end to end against a CommunityServer built from a stub
 * actions file. The tests check the fields the form builds, its validation, the case the server
 * receives and the error state. open asks the host to show the form for NewCase, takes the first
 * activity it started, and waits until that activity's loading view is gone. await takes turns
 * idling the main looper and sleeping, so that background work and the UI updates posted from it
 * can finish.
 */
package app.fenranor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.salesforce.android.cases.ui.internal.features.shared.CaseIdReceiver;
import com.salesforce.android.cases.ui.internal.features.shared.SalesforceProgressDialogFragment;
import com.salesforce.android.service.common.ui.views.SalesforcePickListView;
import com.salesforce.android.service.common.ui.views.SalesforceTextInputLayout;
import com.sdk.android.cases.R;

import community.CommunityServer;

import host.HostExample;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FenraNorFormPluginTest {
    private CommunityServer server;
    private final HostExample host = new HostExample();

    @Before
    public void setUp() throws Exception {
        server = new CommunityServer(0, "stubs/community/actions.json");
        host.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity open() {
        assertEquals("success null", host.call("salesforce_case_form", "showCaseForm",
                Map.of("communityUrl", server.url(), "caseCreateActionName", "NewCase")));
        Activity form = host.started.get(0);
        await(() -> form.findViewById(R.id.case_loading).getVisibility() == View.GONE);
        return form;
    }

    private static void await(BooleanSupplier done) {
        // await stops after 500 rounds with a 10 ms sleep each, about five seconds, whether or not
        // done holds, so callers assert the outcome themselves.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Idling runs the callbacks posted to the main thread, such as results handed back to
            // the UI.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void showCaseFormValidatesAndCreatesTheCase() {
        Activity form = open();
        ViewGroup fields = form.findViewById(R.id.case_fields);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < fields.getChildCount(); i++) {
            View field = fields.getChildAt(i);
            // A text input's label is its edit text hint, while a pick list's label is its first
            // child TextView; required labels end with an asterisk.
            labels.add(String.valueOf(field instanceof SalesforceTextInputLayout
                    ? ((SalesforceTextInputLayout) field).getEditText().getHint()
                    : ((TextView) ((ViewGroup) field).getChildAt(0)).getText()));
        }
        assertEquals(List.of("Subject*", "Email*", "Description", "Priority*"), labels);
        SalesforceTextInputLayout subject = (SalesforceTextInputLayout) fields.getChildAt(0);
        SalesforceTextInputLayout email = (SalesforceTextInputLayout) fields.getChildAt(1);
        SalesforceTextInputLayout description = (SalesforceTextInputLayout) fields.getChildAt(2);
        View submit = form.findViewById(R.id.case_submit);

        // Submitting the empty form sets the required error on Subject.
        submit.performClick();
        assertEquals("Subject is required.", String.valueOf(subject.getError()));
        subject.getEditText().setText("Printer jam");
        email.getEditText().setText("ann@");
        // 1001 characters is over the Description limit, so this submit fails on length as well as
        // on the malformed email.
        description.getEditText().setText("x".repeat(1001));
        submit.performClick();
        assertEquals("Email is not valid.", String.valueOf(email.getError()));
        assertEquals("Too many characters.", String.valueOf(description.getError()));
        // Waiting out the whole timeout shows that an invalid form never reaches the server.
        await(() -> false);
        assertTrue(server.cases.isEmpty());

        final String[] received = {null};
        // The receiver is registered on the form activity and is handed the new case's id once the
        // case is created.
        new CaseIdReceiver() {
            @Override
            public void onCaseIdReceived(String caseId) {
                received[0] = caseId;
            }
        }.register(form);
        email.getEditText().setText("ann@example.com");
        description.getEditText().setText("It stopped.");
        ((SalesforcePickListView) fields.getChildAt(3)).setSelection(2);
        submit.performClick();
        // This runs the pending transaction that shows the progress dialog, so the dialog can be
        // found by its tag.
        form.getFragmentManager().executePendingTransactions();
        SalesforceProgressDialogFragment progress =
                (SalesforceProgressDialogFragment) form.getFragmentManager().findFragmentByTag("progress");
        assertEquals("Submitting", ((TextView) progress.getDialog().findViewById(R.id.progress_title)).getText());
        await(() -> received[0] != null);
        // The server stores the case under the id the receiver got, with Email sent as
        // SuppliedEmail.
        assertEquals(Map.of(received[0], Map.of("Subject", "Printer jam", "SuppliedEmail", "ann@example.com",
                "Description", "It stopped.", "Priority", "High")), server.cases);
        // The form activity finishes itself after a successful submit.
        assertTrue(form.isFinishing());
    }

    @Test
    public void unreachableServerShowsTheError() {
        // With the server stopped before the form opens, loading fails: the error view shows and
        // no fields are added.
        server.stop();
        Activity form = open();
        assertEquals(View.VISIBLE, form.findViewById(R.id.case_error).getVisibility());
        assertEquals(0, ((ViewGroup) form.findViewById(R.id.case_fields)).getChildCount());
    }
}
