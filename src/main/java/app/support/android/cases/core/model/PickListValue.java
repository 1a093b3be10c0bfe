package app.support.android.cases.core.model;

/**
 * One choice of a pick list field; shown by its label.
 */
public class PickListValue {
    private String label;
    private String value;

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return label;
    }
}
