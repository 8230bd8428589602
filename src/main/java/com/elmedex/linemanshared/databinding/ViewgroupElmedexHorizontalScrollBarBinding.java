/*
 * Binds a horizontal scroll bar layout made of a FrameLayout root and two MaterialCardView
 * children, thumb and track. bind casts the root before any lookup. It then requires the thumb and
 * the track in that order, throwing for the first one missing.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;

public final class ViewgroupElmedexHorizontalScrollBarBinding implements ViewBinding {
    /**
     * bind passes the cast root for both container and root, so in bindings it creates they are
     * one object.
     */
    public final FrameLayout container;
    public final FrameLayout root;
    /**
     * thumb comes from elmedexHorizontalScrollBarThumb and track from
     * elmedexHorizontalScrollBarTrack.
     */
    public final MaterialCardView thumb;
    public final MaterialCardView track;

    public ViewgroupElmedexHorizontalScrollBarBinding(FrameLayout frameLayout, FrameLayout frameLayout2, MaterialCardView materialCardView, MaterialCardView materialCardView2) {
        this.root = frameLayout;
        this.container = frameLayout2;
        this.thumb = materialCardView;
        this.track = materialCardView2;
    }

    public static ViewgroupElmedexHorizontalScrollBarBinding bind(View view) {
        // Unlike the lookups that follow, this cast comes first, so a root that is not a
        // FrameLayout throws ClassCastException before either child is searched.
        FrameLayout frameLayout = (FrameLayout) view;
        // If the thumb is found but the track is not, i has moved on to
        // elmedexHorizontalScrollBarTrack and the message names it.
        int i = R.id.elmedexHorizontalScrollBarThumb;
        MaterialCardView materialCardView = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.elmedexHorizontalScrollBarThumb);
        if (materialCardView != null) {
            i = R.id.elmedexHorizontalScrollBarTrack;
            MaterialCardView materialCardView2 = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.elmedexHorizontalScrollBarTrack);
            if (materialCardView2 != null) {
                return new ViewgroupElmedexHorizontalScrollBarBinding(frameLayout, frameLayout, materialCardView, materialCardView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewgroupElmedexHorizontalScrollBarBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.viewgroup_elmedex_horizontal_scroll_bar, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
