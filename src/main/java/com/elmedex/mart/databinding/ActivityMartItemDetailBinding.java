package com.elmedex.mart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedex.linemanshared.common.view.linemandls.ElmedexItemInputStepper;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexTextExpandCollapseLayout;
import com.elmedex.mart.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexCartButton;

public final class ActivityMartItemDetailBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout layoutMartItemDetailContentContainer;
    public final ImageView ivMartItemDetailBack;
    public final ImageView ivMartItemDetailImage;
    public final TextView tvMartItemDetailStoreName;
    public final TextView tvMartItemDetailNameLocal;
    public final TextView tvMartItemDetailNameEn;
    public final TextView tvMartItemDetailPrice;
    public final TextView tvMartItemDetailOriginalPrice;
    public final TextView tvMartItemDetailOutOfStock;
    public final RecyclerView rvMartItemDetailBadges;
    public final ElmedexTextExpandCollapseLayout layoutMartItemDetailDescription;
    public final TextView inputMartItemDetailNote;
    public final LinearLayout layoutMartItemDetailBottom;
    public final ElmedexItemInputStepper lmInputStepperMartItemDetail;
    public final ElmeDexCartButton viewMartItemDetailCart;

    private ActivityMartItemDetailBinding(View root) {
        rootView = (FrameLayout) root;
        layoutMartItemDetailContentContainer = find(root, R.id.layout_mart_item_detail_content_container);
        ivMartItemDetailBack = find(root, R.id.iv_mart_item_detail_back);
        ivMartItemDetailImage = find(root, R.id.iv_mart_item_detail_image);
        tvMartItemDetailStoreName = find(root, R.id.tv_mart_item_detail_store_name);
        tvMartItemDetailNameLocal = find(root, R.id.tv_mart_item_detail_name_local);
        tvMartItemDetailNameEn = find(root, R.id.tv_mart_item_detail_name_en);
        tvMartItemDetailPrice = find(root, R.id.tv_mart_item_detail_price);
        tvMartItemDetailOriginalPrice = find(root, R.id.tv_mart_item_detail_original_price);
        tvMartItemDetailOutOfStock = find(root, R.id.tv_mart_item_detail_out_of_stock);
        rvMartItemDetailBadges = find(root, R.id.rv_mart_item_detail_badges);
        layoutMartItemDetailDescription = find(root, R.id.layout_mart_item_detail_description);
        inputMartItemDetailNote = find(root, R.id.input_mart_item_detail_note);
        layoutMartItemDetailBottom = find(root, R.id.layout_mart_item_detail_bottom);
        lmInputStepperMartItemDetail = find(root, R.id.lm_input_stepper_mart_item_detail);
        viewMartItemDetailCart = find(root, R.id.view_mart_item_detail_cart);
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static ActivityMartItemDetailBinding bind(View view) {
        return new ActivityMartItemDetailBinding(view);
    }

    public static ActivityMartItemDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_mart_item_detail, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
