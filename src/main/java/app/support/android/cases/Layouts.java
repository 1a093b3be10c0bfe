/*
 * Re-exports two pick list layout resource ids from the case module's R class as constants.
 */
package app.support.android.cases;

import com.sdk.android.cases.R;

/**
 * The case UI's layouts.
 */
public class Layouts {
    public static final int pick_list_item = R.layout.pick_list_item;
    public static final int pick_list_drop_down_item = R.layout.pick_list_drop_down_item;
}
