package com.salesforce.android.cases.ui.internal.utils;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * A class with utilities for {@link android.view.MenuItem} and {@link Menu}.
 */
public class MenuUtils {
    /**
     * Tints the toolbar menu icons.
     *
     * @param menu    the toolbar menu.
     * @param color   the tint color.
     * @param ids     the item ids to tint.
     */
    public static void tintMenuIcons(Menu menu, int color, int... ids) {
        for (int id : ids) {
            // Ids missing from the menu and items without an icon are skipped.
            MenuItem item = menu.findItem(id);
            if (item != null) {
                Drawable icon = item.getIcon();
                if (icon != null) {
                    // mutate() keeps the tint from reaching other users of the same drawable
                    // state.
                    Drawable tinted = DrawableCompat.wrap(icon).mutate();
                    DrawableCompat.setTint(tinted, color);

                }
            }
        }
    }
}
