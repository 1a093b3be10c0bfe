/*
 * Re-exports the three case validation error string resource ids from the module's R class: a
 * required field, an invalid value and an invalid length.
 */
package app.support.android.cases;

import com.sdk.android.cases.R;

/**
 * The case UI's strings.
 */
public class Strings {
    public static final int cases_validation_error_field_required_text = R.string.cases_validation_error_field_required_text;
    public static final int cases_validation_error_invalid_field_text = R.string.cases_validation_error_invalid_field_text;
    public static final int cases_validation_error_length_invalid_text = R.string.cases_validation_error_length_invalid_text;
}
