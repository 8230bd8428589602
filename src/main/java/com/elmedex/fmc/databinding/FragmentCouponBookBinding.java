/*
 * Binds fragment_coupon_book: toolbar, banner image, coupon RecyclerView and referral card under a
 * ConstraintLayout root. bind looks up the children one after another, and each lookup runs only
 * if the one before it succeeded. It keeps the id it is about to look up in id. If any child is
 * missing, control falls through to the throw, which names that id's resource, so the error points
 * at the first missing view.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmedex.fmc.food.feature.food.referral.view.UserReferralCardView;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.linecorp.linemanth.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** fragment_coupon_book as the food coupon book binds it: toolbar, banner image, coupon list, referral card. */
public final class FragmentCouponBookBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ElmedexToolbar tbCouponBook;
    public final ImageView imgCouponBook;
    public final RecyclerView rcvCouponBook;
    public final UserReferralCardView cardCouponBook;

    public FragmentCouponBookBinding(ConstraintLayout rootView, ElmedexToolbar tbCouponBook, ImageView imgCouponBook,
                                     RecyclerView rcvCouponBook, UserReferralCardView cardCouponBook) {
        this.rootView = rootView;
        this.tbCouponBook = tbCouponBook;
        this.imgCouponBook = imgCouponBook;
        this.rcvCouponBook = rcvCouponBook;
        this.cardCouponBook = cardCouponBook;
    }

    public static FragmentCouponBookBinding bind(View view) {
        // id always holds the last id tried, so after a failed lookup it is the one reported
        // below. For example, a missing rcvCouponBook stops the chain with id =
        // R.id.rcvCouponBook, and the card is never looked up.
        int id = R.id.tbCouponBook;
        ElmedexToolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            id = R.id.imgCouponBook;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.rcvCouponBook;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.cardCouponBook;
                    UserReferralCardView card = ViewBindings.findChildViewById(view, id);
                    if (card != null) {
                        return new FragmentCouponBookBinding((ConstraintLayout) view, toolbar, image, recyclerView, card);
                    }
                }
            }
        }
        // getResourceName gives the id's full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentCouponBookBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_coupon_book, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
