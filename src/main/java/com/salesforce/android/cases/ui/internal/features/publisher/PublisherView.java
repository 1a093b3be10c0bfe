package com.salesforce.android.cases.ui.internal.features.publisher;

import androidx.fragment.app.FragmentManager;

import app.support.android.cases.core.model.CaseField;

import com.salesforce.android.cases.ui.internal.features.publisher.fields.PickListField;
import com.salesforce.android.cases.ui.internal.features.publisher.fields.TextInputField;
import com.salesforce.android.cases.ui.internal.features.shared.HostView;

/**
 * The case publisher form.
 */
public interface PublisherView extends HostView {
    void setPresenter(PublisherPresenter presenter);

    void onCreate();

    void onDestroy();

    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void onBackPressed();

    void showLoading();

    void hideLoading();

    void showError();

    /**
     * Called when a valid form is being submitted.
     */
    void onSubmit();

    void showSubmitSuccess();

    void navigateBack();

    void refresh();

    void setFragmentManager(FragmentManager fragmentManager);

    /**
     * Makes a form field for a PICK_LIST case field and adds it to the form.
     */
    PickListField createPickListField(CaseField caseField);

    /**
     * Makes a form field for a TEXT, EMAIL or TEXT_AREA case field and adds it to the form.
     */
    TextInputField createTextInputField(CaseField caseField);
}
