package app.support.android.cases.core.model;

/**
 * The kinds of case field the form shows.
 */
public enum CaseFieldType {
    TEXT, EMAIL, TEXT_AREA, PICK_LIST
}
