/*
 * Animates a frame's layout height between two fixed values and switches which of up to three
 * optional views are visible. Each toggle flips the stored state, then starts a new animator from
 * one bound to the other while the views change at once.
 */
package net.zalralia.elmedex.common.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens and closes a frame between a collapsed and an expanded height. While open the expanded
 * view and the close control show; while closed the open control shows.
 */
public class ExpandAnimator {

    private final View frame;
    private final int minHeight;
    private final int maxHeight;
    private View expandedView;
    private View closeView;
    private View openView;
    private long duration;
    /**
     * Starts false, so the first toggle opens from minHeight to maxHeight.
     */
    private boolean expanded;

    public ExpandAnimator(View frame, int minHeight, int maxHeight) {
        this.frame = frame;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
    }

    public void setExpandedView(View view) {
        this.expandedView = view;
    }

    public void setCloseView(View view) {
        this.closeView = view;
    }

    public void setOpenView(View view) {
        this.openView = view;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void toggle() {
        expanded = !expanded;
        ValueAnimator animator = expanded ? ValueAnimator.ofInt(minHeight, maxHeight) : ValueAnimator.ofInt(maxHeight, minHeight);
        animator.setDuration(duration);
        // Each animation frame writes the animated int back through the layout params, and setting
        // them again asks for a new layout.
        animator.addUpdateListener(a -> {
            ViewGroup.LayoutParams params = frame.getLayoutParams();
            params.height = (int) a.getAnimatedValue();
            frame.setLayoutParams(params);
        });
        // Visibility changes before the animation starts, so the controls switch at once rather
        // than when the height arrives.
        setVisible(expandedView, expanded);
        setVisible(closeView, expanded);
        setVisible(openView, !expanded);
        animator.start();
    }

    private static void setVisible(View view, boolean visible) {
        // INVISIBLE keeps the view's space in the layout, and a view that was never set is left
        // alone.
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
