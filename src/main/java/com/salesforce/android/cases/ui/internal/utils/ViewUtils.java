package com.salesforce.android.cases.ui.internal.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.sdk.android.cases.R;

/**
 * A collection of utilities to help manipulate and interact with views.
 */
public class ViewUtils {
    /**
     * Fades in a view if it's not already visible.
     *
     * @param view the view to fade in.
     */
    public static void fadeIn(final View view) {
        // Returns only when the view is both visible and fully opaque; otherwise alpha restarts
        // from 0, even if partly faded.
        if (view.getAlpha() == 1 && view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0);
        view.animate().alpha(1).start();
    }

    /**
     * Fades out a view if it's not already fully transparent.
     *
     * @param view the view to fade out.
     */
    public static void fadeOut(final View view) {
        if (view.getAlpha() == 0 && View.GONE == view.getVisibility()) {
            return;
        }
        // The view is set to GONE only when the fade ends, so it keeps its place during the
        // animation.
        view.animate().alpha(0).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Focuses a view after it has been drawn.
     *
     * @param view the view to request focus.
     */
    public static void focusView(final View view) {
        // Posting defers the request until after the current layout pass.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
            }
        });
    }

    /**
     * Helper method to close out the keyboard on the UI thread.
     *
     * @param view the view to close out the keyboard on.
     */
    public static void hideKeyboard(final View view) {
        // The service is fetched now; the window token is read only when the posted runnable runs.
        final InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        view.post(new Runnable() {
            @Override
            public void run() {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
    }

    /**
     * Sets the {@link Snackbar} text color.
     *
     * @param snackbar  the target snackbar.
     * @param textColor the color.
     */
    public static void applySnackbarTextColor(Snackbar snackbar,
                                              int textColor) {
        // Get the text view
        TextView tv = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        // If the text view is not found, no color is applied.
        if (tv != null) {
            tv.setTextColor(textColor);
        }
    }

    /**
     * Sets the {@link Snackbar} text color.
     *
     * @param snackbar  the target snackbar.
     * @param textColor the color.
     */
    public static void setSnackbarTextColor(Snackbar snackbar,
                                            int textColor) {
        setSnackbarColors(snackbar, 0, textColor);
    }

    /**
     * Sets the {@link Snackbar} background and text colors.
     *
     * @param snackbar        the target snackbar.
     * @param backgroundColor the background color, ignored if 0.
     * @param textColor       the color.
     */
    public static void setSnackbarColors(Snackbar snackbar,
                                         int backgroundColor,
                                         int textColor) {

        View view = snackbar.getView();
        // 0 means keep the current background, so a fully transparent color cannot be set here.
        if (backgroundColor != 0) {
            // Change the Background Color
            view.setBackgroundColor(backgroundColor);
        }

        ViewUtils.applySnackbarTextColor(snackbar, textColor);
    }

    /**
     * Applies a color to the status bar.
     *
     * @param activity the current activity.
     */
    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public static void applyStatusBarColor(Activity activity) {
        // setStatusBarColor exists only from Lollipop on; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int[] attr = new int[]{R.attr.salesforceToolbarBackgroundColor};
            TypedArray ta = activity.getTheme().obtainStyledAttributes(attr);
            // Falls back to the brand primary color when the theme does not set the attribute.
            int primaryDark = ta.getColor(0, ContextCompat.getColor(activity, R.color.salesforce_brand_primary));
            ta.recycle();

            // The status bar is 20% darker than the toolbar color.
            primaryDark = ColorUtils.darken(primaryDark, 0.2f);
            activity.getWindow().setStatusBarColor(primaryDark);
        }
    }
}
