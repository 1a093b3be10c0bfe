/*
 * Binds a pick-list case field to a SalesforcePickListView. The constructor fills an ArrayAdapter
 * with the field's pick-list values, preselects the entry that matches the stored value, then
 * listens for selections. getValue reads the adapter item at the view's current position, while
 * onItemSelected compares each new position with selectedIndex to set the changed flag.
 */
package com.salesforce.android.cases.ui.internal.features.publisher.fields;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.support.android.cases.Layouts;
import app.support.android.cases.core.common.util.StringUtils;
import app.support.android.cases.core.model.CaseField;
import app.support.android.cases.core.model.CaseFieldType;
import app.support.android.cases.core.model.PickListValue;

import com.salesforce.android.cases.ui.internal.utils.ViewUtils;
import com.salesforce.android.service.common.ui.views.SalesforcePickListView;

public class PickListField implements FormField<SalesforcePickListView>, AdapterView.OnItemSelectedListener {

    private SalesforcePickListView pickList;
    private CaseField caseField;
    private ArrayAdapter<? extends PickListValue> adapter;
    private boolean changed;
    /**
     * Starts at 0, the position a newly filled list shows, so a selection callback for that same
     * position does not count as a change.
     */
    private int selectedIndex = 0;

    public PickListField(SalesforcePickListView pickList, CaseField caseField) {
        if (caseField.getType() != CaseFieldType.PICK_LIST) {
            throw new IllegalArgumentException("CaseField must be of type CaseFieldType.PICK_LIST.");
        }
        this.pickList = pickList;
        this.caseField = caseField;
        // The view id comes from the hash of the field name, so rebuilding the same field gives
        // the same id.
        pickList.setId(caseField.getName().hashCode());

        // Required fields are marked with an asterisk
        String label = caseField.getLabel();
        pickList.setLabel(caseField.isRequired() ? label + "*" : label);

        adapter = new ArrayAdapter<>(pickList.getContext(), Layouts.pick_list_item, caseField.getPickListValues());
        adapter.setDropDownViewResource(Layouts.pick_list_drop_down_item);
        pickList.setAdapter(adapter);
        String value = caseField.getValue();
        // Matches the stored value case-insensitively and stops at the first hit; with no match
        // the list stays at position 0 and selectedIndex stays 0.
        if (StringUtils.isNotEmpty(value)) {
            for (int i = 0; i < caseField.getPickListValues().size(); i++) {
                if (value.equalsIgnoreCase(caseField.getPickListValues().get(i).getValue())) {
                    pickList.setSelection(i);
                    selectedIndex = i;
                    break;
                }
            }
        }

        pickList.setOnItemSelectedListener(this);
    }

    public SalesforcePickListView getView() {
        return pickList;
    }

    public CaseField getCaseField() {
        return caseField;
    }

    public boolean hasFocus() {
        return pickList.isFocused();
    }

    public void hideKeyboard() {
        ViewUtils.focusView(pickList);
    }

    @Override
    public String getValue() {
        PickListValue item = adapter.getItem(pickList.getSelectedItemPosition());
        // Falls back to an empty string when the adapter has no item at the selected position.
        return item != null ? item.getValue() : "";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isChanged() {
        return changed;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The flag never resets: starting at index 2, picking 0 sets it, and picking 2 again
        // leaves it true.
        if (selectedIndex != position) {
            changed = true;
        }

        this.selectedIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
