/*
 * Moves a floating view in a CoordinatorLayout in step with vertical nested scrolling and with
 * snackbars. Scrolling down adds to scrollOffset, and at 200 px the view slides out below. Any
 * upward scroll while it is hidden brings it back. Snackbar changes update snackbarTranslation, an
 * upward offset the shown view follows and that show() returns to. The flags isHidden, isHiding
 * and isShowing keep the two 200 ms animations from restarting each other.
 */
package com.salesforce.android.cases.ui.internal.utils;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * Moves the view out of the way while scrolling and follows the snackbar.
 */
public class QuickReturnFabBehavior extends CoordinatorLayout.Behavior<View> {
    private static final Interpolator interpolator = new g.n.a.a.b();
    /**
     * Running vertical scroll total since the last change of direction; positive means scrolling
     * down.
     */
    private int scrollOffset;
    private boolean isHidden;
    private boolean isHiding;
    private boolean isShowing;
    /**
     * Always zero or negative. Zero means no snackbar is pushing the view up.
     */
    private float snackbarTranslation;

    public QuickReturnFabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
        if (dependency instanceof Snackbar.SnackbarLayout) {
            // Clamped to zero or below. For example, a parent bottom of 1000 and a child bottom of
            // 1040 give min(0, -40) = -40.
            snackbarTranslation = Math.min(0, parent.getBottom() - child.getBottom());
            // While isHidden is set the offset is only stored; show() applies it later.
            if (!isHidden) {
                child.animate().translationY(snackbarTranslation).start();
            }
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Listing the snackbar as a dependency makes CoordinatorLayout call onDependentViewChanged
        // and onDependentViewRemoved for it.
        return super.layoutDependsOn(parent, child, dependency) ||
                dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            // For example, a 48 px snackbar at translationY 0 gives -48 and lifts the view by 48.
            // While the snackbar slides in at translationY 48, the result is 0.
            snackbarTranslation = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
            if (!isHidden) {
                child.setTranslationY(snackbarTranslation);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onStartNestedScroll(
            CoordinatorLayout coordinatorLayout,
            View child,
            View directTargetChild,
            View target,
            int nestedScrollAxes) {
        // Accepting only vertical scrolls keeps onNestedPreScroll to vertical movement.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int[] consumed) {
        // new scroll can rewind previous scroll, cancel animation.
        if ((dyConsumed > 0 && scrollOffset < 0) || dyConsumed < 0 && scrollOffset > 0) {
            // For example, an offset of -30 followed by dyConsumed +10 cancels the animation and
            // resets to 0, so the offset becomes 10.
            child.animate().cancel();
            scrollOffset = 0;
        }

        scrollOffset += dyConsumed;

        // The view hides only when no snackbar offset is active, so it stays visible above a
        // snackbar.
        if (scrollOffset >= 200 && !isHidden && !isHiding && snackbarTranslation == 0) {
            hide(child);
        } else if (scrollOffset < 0 && isHidden && !isShowing) {
            show(child);
        }
    }

    private void show(final View child) {
        // isShowing blocks a second start during the 200 ms animation; isHidden is cleared right
        // away, not at the end.
        isShowing = true;
        isHidden = false;
        // The view returns to snackbarTranslation, not 0, so it lands above a snackbar that is
        // still showing.
        ViewPropertyAnimator animator = child.animate()
                .translationY(snackbarTranslation)
                .setInterpolator(interpolator)
                .setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                isShowing = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // A cancelled animation here starts hide() unless one is already running.
                isShowing = false;
                if (!isHiding) {
                    hide(child);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {}
        }).start();
    }

    private void hide(final View child) {
        // isHiding blocks re-entry; isHidden is set at the start, so snackbar moves stop applying
        // immediately.
        isHiding = true;
        isHidden = true;
        // Moving the view down twice its height pushes it below its resting place.
        ViewPropertyAnimator animator = child.animate()
                .translationY(2 * child.getHeight())
                .setInterpolator(interpolator)
                .setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                isHiding = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                isHiding = false;
                // Same as the cancel path in show: a cancelled hide starts show() unless one is
                // already running.
                if (!isShowing) {
                    show(child);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {}
        }).start();
    }
}
