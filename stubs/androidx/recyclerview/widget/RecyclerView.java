package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in: androidx RecyclerView, with no adapter or layout manager: children keep the bounds
 * they are given, and a child's adapter position is the index it was added at.
 */
public class RecyclerView extends ViewGroup {

    /** Decorates the children: onDraw draws, getItemOffsets gives each child's offsets. */
    public abstract static class ItemDecoration {

        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** A child's layout params; they keep its adapter position. */
    public static class LayoutParams extends MarginLayoutParams {
        int position = -1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** The state handed to decorations. */
    public static class State {
    }

    public RecyclerView(Context context) {
        super(context);
    }

    /** The child's adapter position. */
    public int getChildAdapterPosition(View child) {
        return ((LayoutParams) child.getLayoutParams()).position;
    }

    @Override
    public void onViewAdded(View child) {
        ((LayoutParams) child.getLayoutParams()).position = indexOfChild(child);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }
}
