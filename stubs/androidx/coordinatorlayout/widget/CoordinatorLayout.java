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

        /** Whether the child follows the dependency. */
        public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        /** Whether the child moved. */
        public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        }

        /** Whether the child follows the nested scroll. */
        public boolean onStartNestedScroll(CoordinatorLayout parent, V child, View directTargetChild,
                                           View target, int axes) {
            return false;
        }

        public void onNestedPreScroll(CoordinatorLayout parent, V child, View target, int dx, int dy,
                                      int[] consumed) {
        }
    }
}
