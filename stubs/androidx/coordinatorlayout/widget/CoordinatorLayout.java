package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in: androidx CoordinatorLayout, laid out as a FrameLayout; its callers drive the behaviors. */
public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }

    /** A child's behavior; the base reacts to nothing. */
    public abstract static class Behavior<V extends View> {

        public Behavior(Context context, AttributeSet attrs) {
        }

        /** Depends on: whether the child follows the dependency. */
        public boolean a(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        /** Dependent view changed: whether the child moved. */
        public boolean b(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        /** Dependent view removed. */
        public void c(CoordinatorLayout parent, V child, View dependency) {
        }

        /** Start nested scroll: whether the child follows it. */
        public boolean b(CoordinatorLayout parent, V child, View directTargetChild, View target,
                         int axes) {
            return false;
        }

        /** Nested pre-scroll by dx, dy. */
        public void a(CoordinatorLayout parent, V child, View target, int dx, int dy,
                      int[] consumed) {
        }
    }
}
