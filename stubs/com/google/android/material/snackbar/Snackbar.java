package com.google.android.material.snackbar;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.R;

/** Stand-in: material Snackbar; its view is a SnackbarLayout holding the snackbar_text view. */
public class Snackbar {

    /** The snackbar's view. */
    public static class SnackbarLayout extends FrameLayout {

        public SnackbarLayout(Context context) {
            super(context);
            TextView text = new TextView(context);
            text.setId(R.id.snackbar_text);
            addView(text);
        }
    }

    private final SnackbarLayout view;

    public Snackbar(Context context) {
        view = new SnackbarLayout(context);
    }

    public SnackbarLayout getView() {
        return view;
    }
}
