/*
 * Binds fragment_food_summary. It holds the toolbar, multiple-pickup banner, summary RecyclerView,
 * bottom layout, three notice layouts, the confirm cart button, and a nested binding for the
 * error/empty view group. The private constructor does all lookups on the cast root, and bind only
 * casts and constructs. Both inflate overloads end in bind, and the one-argument form passes a
 * null parent and no attach.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmedex.linemanshared.common.view.linemandls.ElmedexCreditBalanceNoticeLayout;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexNoticeLayout;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.elmedex.linemanshared.common.view.linemandls.banner.government.GovernmentCampaignSummaryNoticeLayout;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexCartButton;
import com.linecorp.linemanth.android.feature.multiplepickup.presentation.MultiplePickupBanner;

/** Holds the views of fragment_food_summary. */
public final class FragmentFoodSummaryBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Holds the same object as rootView, exposed under a second name.
     */
    public final ConstraintLayout constraintlayoutCartSummary;
    public final ElmedexToolbar toolbarCartSummary;
    public final MultiplePickupBanner mpBanner;
    public final RecyclerView recyclerviewCartSummary;
    public final LinearLayout bottomLayoutCartSummary;
    public final ElmedexNoticeLayout noticeElmedexLayoutCartSummary;
    public final GovernmentCampaignSummaryNoticeLayout noticeGovernmentCampaignLayoutCartSummary;
    public final ElmedexCreditBalanceNoticeLayout noticeElmedexCreditBalanceLayoutCartSummary;
    public final ElmeDexCartButton cartButtonConfirmOrder;
    public final ViewgroupFoodSummaryErrorEmptyBinding viewgroupCartSummaryErrorEmpty;

    private FragmentFoodSummaryBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.constraintlayoutCartSummary = rootView;
        // These are plain findViewById calls with no checks, so a missing id leaves that field
        // null.
        this.toolbarCartSummary = rootView.findViewById(R.id.toolbar_cart_summary);
        this.mpBanner = rootView.findViewById(R.id.mp_banner);
        this.recyclerviewCartSummary = rootView.findViewById(R.id.recyclerview_cart_summary);
        this.bottomLayoutCartSummary = rootView.findViewById(R.id.bottom_layout_cart_summary);
        this.noticeElmedexLayoutCartSummary = rootView.findViewById(R.id.notice_elmedex_layout_cart_summary);
        this.noticeGovernmentCampaignLayoutCartSummary = rootView.findViewById(R.id.notice_government_campaign_layout_cart_summary);
        this.noticeElmedexCreditBalanceLayoutCartSummary = rootView.findViewById(R.id.notice_elmedex_credit_balance_layout_cart_summary);
        this.cartButtonConfirmOrder = rootView.findViewById(R.id.cart_button_confirm_order);
        // The included view group is found here and handed to its own binding's bind, so its
        // children are resolved by ViewgroupFoodSummaryErrorEmptyBinding during this constructor.
        this.viewgroupCartSummaryErrorEmpty = ViewgroupFoodSummaryErrorEmptyBinding.bind(rootView.findViewById(R.id.viewgroup_cart_summary_error_empty));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFoodSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFoodSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout's own root,
        // which bind needs. The parent is still passed so that the root's layout params are made
        // for it.
        View root = inflater.inflate(R.layout.fragment_food_summary, parent, false);
        // Attaching is done by hand after inflation. When attachToParent is true, parent must not
        // be null, because addView is called on it.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentFoodSummaryBinding bind(@NonNull View rootView) {
        return new FragmentFoodSummaryBinding((ConstraintLayout) rootView);
    }
}
