package com.salesforce.android.cases.ui.internal.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider for an item decoration.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Drawable that represents the divider.
     */
    private Drawable divider;

    /**
     * Left offset for the divider.
     */
    private int leftOffset;

    /**
     * Right offset for the divider.
     */
    private int rightOffset;

    /**
     * Presents a divider.
     */
    public DividerItemDecoration(Drawable divider, int leftOffset, int rightOffset) {
        this.divider = divider;
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
    }

    /**
     * Draws a divider below each item except the last.
     *
     * @param canvas    the canvas.
     * @param parent    the recycler parent.
     */
    private void drawDividers(Canvas canvas,
                              RecyclerView parent) {
        // Dividers span the padded width, narrowed further by the left and right offsets.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // The last visible child gets no divider below it.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts below the child's bottom margin and is as tall as its intrinsic
            // height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left + leftOffset, top, right - rightOffset, bottom);

            divider.draw(canvas);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawDividers(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // The view at 0 gets no top space; every other view gets room for one divider above it.
        if (pos == 0) {
            return;
        }
        outRect.top = divider.getIntrinsicHeight();
    }
}
