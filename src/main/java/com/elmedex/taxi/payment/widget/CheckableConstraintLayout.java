/*
 * Gives a ConstraintLayout a checked flag that flips on each click. The flag is exposed as the
 * state_checked drawable state, so selectors and backgrounds can react. setChecked stores the flag
 * and calls refreshDrawableState, and the framework then asks onCreateDrawableState for the new
 * state array.
 */
package com.elmedex.taxi.payment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CheckableConstraintLayout extends ConstraintLayout implements Checkable {
    public static final int[] CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
    public boolean checked = false;

    public CheckableConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // one extra slot for the checked state
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            // The checked state fills the slot reserved by the extra+1 above. When the layout is
            // unchecked, that slot is left unused.
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public final boolean performClick() {
        // Toggling before super.performClick means any click listener already sees the new checked
        // value.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshDrawableState();
    }

    @Override
    public final void toggle() {
        setChecked(!this.checked);
    }
}
