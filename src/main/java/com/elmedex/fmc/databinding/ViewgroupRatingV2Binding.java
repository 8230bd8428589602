/*
 * Binds the rating layout: a value TextView, a RecyclerView and five numbered groups, each made of
 * a FrameLayout, a LottieAnimationView and an ImageView. Unlike the other bindings, the private
 * constructor does the lookups itself through find, so a binding exists only once every view has
 * been found. inflate always inflates detached and then adds the root to the parent itself when
 * asked.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.linecorp.linemanth.R;

/** View binding of layout/viewgroup_rating_v2.xml. */
public final class ViewgroupRatingV2Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvRatingValue;
    public final androidx.recyclerview.widget.RecyclerView rcvSelectedRatingToggleReasonButton;
    public final android.widget.FrameLayout ratingButton1;
    public final com.airbnb.lottie.LottieAnimationView lottieRating1;
    public final ImageView ratingIcon1;
    public final android.widget.FrameLayout ratingButton2;
    public final com.airbnb.lottie.LottieAnimationView lottieRating2;
    public final ImageView ratingIcon2;
    public final android.widget.FrameLayout ratingButton3;
    public final com.airbnb.lottie.LottieAnimationView lottieRating3;
    public final ImageView ratingIcon3;
    public final android.widget.FrameLayout ratingButton4;
    public final com.airbnb.lottie.LottieAnimationView lottieRating4;
    public final ImageView ratingIcon4;
    public final android.widget.FrameLayout ratingButton5;
    public final com.airbnb.lottie.LottieAnimationView lottieRating5;
    public final ImageView ratingIcon5;

    private ViewgroupRatingV2Binding(View rootView) {
        // The root cast runs first, so a root of another type throws ClassCastException before any
        // child is looked up.
        this.rootView = (LinearLayout) rootView;
        // Lookups run in field order, and the first missing id ends construction with a
        // NullPointerException that names it.
        this.tvRatingValue = find(rootView, R.id.tv_rating_value);
        this.rcvSelectedRatingToggleReasonButton = find(rootView, R.id.rcv_selected_rating_toggle_reason_button);
        this.ratingButton1 = find(rootView, R.id.rating_button_1);
        this.lottieRating1 = find(rootView, R.id.lottie_rating_1);
        this.ratingIcon1 = find(rootView, R.id.rating_icon_1);
        this.ratingButton2 = find(rootView, R.id.rating_button_2);
        this.lottieRating2 = find(rootView, R.id.lottie_rating_2);
        this.ratingIcon2 = find(rootView, R.id.rating_icon_2);
        this.ratingButton3 = find(rootView, R.id.rating_button_3);
        this.lottieRating3 = find(rootView, R.id.lottie_rating_3);
        this.ratingIcon3 = find(rootView, R.id.rating_icon_3);
        this.ratingButton4 = find(rootView, R.id.rating_button_4);
        this.lottieRating4 = find(rootView, R.id.lottie_rating_4);
        this.ratingIcon4 = find(rootView, R.id.rating_icon_4);
        this.ratingButton5 = find(rootView, R.id.rating_button_5);
        this.lottieRating5 = find(rootView, R.id.lottie_rating_5);
        this.ratingIcon5 = find(rootView, R.id.rating_icon_5);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewgroupRatingV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false still lets the inflater build LayoutParams
        // from the root's layout_ attributes. When attachToParent is true, parent must not be
        // null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.viewgroup_rating_v2, parent, false);
        if (attachToParent) parent.addView(root);
        return new ViewgroupRatingV2Binding(root);
    }

    /**
     * T is taken from the field being assigned. A view with the right id but another class throws
     * ClassCastException at that assignment, not here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return view;
    }
}
