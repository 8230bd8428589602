/*
 * Binds the order rating screen, whose root must be a LinearLayout. inflate creates the layout
 * with no parent and passes it to bind, which only calls the constructor. The constructor casts
 * the root and then resolves the views through find in declaration order. The first missing id
 * throws a NullPointerException with its resource name, and no binding is returned.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmedex.fmc.food.feature.food.order.rating.presentation.OrderSelectedRatingView;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.elmedex.linemanshared.feature.order.rating.presentation.OrderSelectedTipView;
import com.google.android.material.button.MaterialButton;
import com.linecorp.linemanth.R;

/** View binding of layout/fragment_order_rating.xml. */
public final class FragmentOrderRatingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ElmedexToolbar toolbarOrderRating;
    public final OrderSelectedRatingView viewOrderSelectedRating;
    public final MaterialButton btnOrderRatingRetry;
    public final MaterialButton btnCallToDriver;
    public final MaterialButton btnCommentRating;
    public final MaterialButton btnCommentAction;
    public final OrderSelectedTipView viewOrderSelectedTip;
    public final RecyclerView rcvOrderRatingPriceDetail;
    public final MaterialButton btnBottomConfirmRating;

    private FragmentOrderRatingBinding(View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // before any missing child can be reported.
        this.rootView = (LinearLayout) rootView;
        this.toolbarOrderRating = find(rootView, R.id.toolbar_order_rating);
        this.viewOrderSelectedRating = find(rootView, R.id.view_order_selected_rating);
        this.btnOrderRatingRetry = find(rootView, R.id.btn_order_rating_retry);
        this.btnCallToDriver = find(rootView, R.id.btn_call_to_driver);
        this.btnCommentRating = find(rootView, R.id.btn_comment_rating);
        this.btnCommentAction = find(rootView, R.id.btn_comment_action);
        this.viewOrderSelectedTip = find(rootView, R.id.view_order_selected_tip);
        this.rcvOrderRatingPriceDetail = find(rootView, R.id.rcv_order_rating_price_detail);
        this.btnBottomConfirmRating = find(rootView, R.id.btn_bottom_confirm_rating);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderRatingBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not applied and the caller must
        // attach getRoot() itself.
        return bind(inflater.inflate(R.layout.fragment_order_rating, null, false));
    }

    /**
     * T is inferred from the field being assigned. The type is erased at runtime, so a view of the
     * wrong type surfaces as a ClassCastException at that assignment, not inside find.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return view;
    }

    public static FragmentOrderRatingBinding bind(View rootView) {
        return new FragmentOrderRatingBinding(rootView);
    }
}
