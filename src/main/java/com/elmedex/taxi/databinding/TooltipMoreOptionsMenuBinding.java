/*
 * Binds the more-options tooltip layout, whose root is a BubbleLayout and which exposes no child
 * views.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;
import com.elmedex.taxi.trip.widget.BubbleLayout;

public final class TooltipMoreOptionsMenuBinding implements ViewBinding {
    public final BubbleLayout rootView;

    public TooltipMoreOptionsMenuBinding(BubbleLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * A null view throws NullPointerException with the message "rootView". A root that is not a
     * BubbleLayout throws ClassCastException from the cast.
     */
    public static TooltipMoreOptionsMenuBinding bind(View view) {
        if (view != null) {
            return new TooltipMoreOptionsMenuBinding((BubbleLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static TooltipMoreOptionsMenuBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.tooltip_more_options_menu, null, false));
    }
}
