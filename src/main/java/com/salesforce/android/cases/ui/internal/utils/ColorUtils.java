package com.salesforce.android.cases.ui.internal.utils;

import android.graphics.Color;

public class ColorUtils {
    /**
     * Calculates a darker version of the color stored in the integer.
     *
     * @param color the color as an integer. Can have an alpha channel.
     * @param darkenTo the scale of darken, e.g., at 0.2, the color will be darkened by 20%.
     * @return the darker color as an integer.
     */
    public static int darken(int color, float darkenTo) {
        // An opaque or alpha-bearing color gives 7 or 8 hex digits, and the alpha digits are dropped.
        // Fewer than 6 digits cannot be split into channels, so the color is returned unchanged.
        String hex = Integer.toHexString(color);
        if (hex.length() > 6) {
            hex = hex.substring(hex.length() - 6);
        }
        if (hex.length() < 6) {
            return color;
        }
        // At 0.2 each channel is scaled by 0.8, e.g. 0x33→40, 0x66→81, 0x99→122; the result is
        // always fully opaque.
        float ch = 1 - darkenTo;
        return Color.rgb(
                (int) ((Integer.parseInt(hex.substring(0, 2), 16) * ch) / 255 * 255),
                (int) ((Integer.parseInt(hex.substring(2, 4), 16) * ch) / 255 * 255),
                (int) ((Integer.parseInt(hex.substring(4, 6), 16) * ch) / 255 * 255));
    }
}
