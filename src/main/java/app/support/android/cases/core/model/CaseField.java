/*
 * One field description of a case-create action, filled from the community's fields reply and read
 * only through getters. Its type decides whether the publisher builds a pick list or a text input
 * for it.
 */
package app.support.android.cases.core.model;

import java.util.List;

/**
 * A field of a case-create action, as the community describes it.
 */
public class CaseField {
    private String name;
    private String label;
    private CaseFieldType type;
    private boolean required;
    /**
     * If the reply leaves maxLength out, it stays at the int default of 0.
     */
    private int maxLength;
    private String value;
    private List<PickListValue> pickListValues;

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public CaseFieldType getType() {
        return type;
    }

    public boolean isRequired() {
        return required;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getValue() {
        return value;
    }

    public List<PickListValue> getPickListValues() {
        return pickListValues;
    }
}
