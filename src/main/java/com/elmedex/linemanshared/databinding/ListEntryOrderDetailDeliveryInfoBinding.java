/*
 * Wraps the delivery information section of the order detail layout in typed references to 24 of
 * its children plus the ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * runs 35 lookups in a fixed order and leaves the labeled block on the first one that returns
 * null; otherwise it hands the 24 kept views to the constructor. The other 11 lookups, such as
 * btnCallToRider, btnRateRestaurant and btnRiderRating, matter only in that bind fails when the
 * layout lacks them. getRoot returns the root bind received, so every field belongs to that one
 * tree.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.component.message.LineManInfoBubble;
import com.linecorp.linemanth.android.coreui.component.text.LineManText;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexNoticeLayout;
import com.sinaseyfi.advancedcardview.AdvancedCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListEntryOrderDetailDeliveryInfoBinding implements ViewBinding {
  /**
   * Bound from banner_order_detail_info_rider_tip; it has the same class as
   * noticeLayoutOrderDetail, so the two are told apart only by id.
   */
  @NonNull
  public final ElmedexNoticeLayout bannerOrderDetailInfoRiderTip;

  /**
   * A MaterialCardView; its text tvCallToRestaurant and icon imgCallToRestaurantIcon are looked up
   * separately and kept as their own fields.
   */
  @NonNull
  public final MaterialCardView btnCallToRestaurant;

  @NonNull
  public final ConstraintLayout btnNavigateToRestaurant;

  @NonNull
  public final ImageView btnNavigateToRestaurantIcon;

  /**
   * Bound from card_order_detail_info_rider_tip; it and cardViewNoticeOrderDetail are both
   * AdvancedCardView.
   */
  @NonNull
  public final AdvancedCardView cardOrderDetailInfoRiderTip;

  @NonNull
  public final AdvancedCardView cardViewNoticeOrderDetail;

  @NonNull
  public final MaterialCardView cardViewRiderRating;

  @NonNull
  public final View dividerCampaign;

  @NonNull
  public final LineManInfoBubble ibCampaign;

  @NonNull
  public final ImageView imgCallToRestaurantIcon;

  @NonNull
  public final ImageView imvRiderRatingLeftIcon;

  @NonNull
  public final ImageView imvRiderRatingRightIcon;

  @NonNull
  public final ElmedexNoticeLayout noticeLayoutOrderDetail;

  /**
   * Bound from recyclerview_order_detail_info_address; this binding only holds the reference and
   * sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerviewOrderDetailInfoAddress;

  @NonNull
  public final TextView textviewOrderDetailInfoRecipientName;

  @NonNull
  public final TextView textviewOrderDetailInfoRecipientPhone;

  @NonNull
  public final TextView textviewOrderDetailInfoTitle;

  @NonNull
  public final TextView textviewOrderDetailInfoType;

  @NonNull
  public final TextView tvCallToRestaurant;

  @NonNull
  public final TextView tvCampaignHeader;

  /**
   * The only text field whose class is not TextView, so a plain TextView with this id would fail
   * the implicit cast in bind.
   */
  @NonNull
  public final LineManText tvOrderDetailInfoChatHistory;

  @NonNull
  public final TextView tvOrderDetailInfoTimestamp;

  @NonNull
  public final TextView tvRiderRatingText;

  /**
   * Bound from view_entry_order_detail_delivery_info_bottom_divider; like dividerCampaign it is
   * typed as a plain View.
   */
  @NonNull
  public final View viewEntryOrderDetailDeliveryInfoBottomDivider;

  /**
   * Declared last but passed first to the constructor, and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores each argument as given, without lookups or checks. Many parameters share a type; for
   * example, textviewOrderDetailInfoTitle and textviewOrderDetailInfoType are both TextView.
   * Swapping two such arguments in the call from bind still compiles but binds each field to the
   * other's view, so keep the argument list and the parameter list in the same order.
   */
  public ListEntryOrderDetailDeliveryInfoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ElmedexNoticeLayout bannerOrderDetailInfoRiderTip,
      @NonNull final MaterialCardView btnCallToRestaurant,
      @NonNull final ConstraintLayout btnNavigateToRestaurant,
      @NonNull final ImageView btnNavigateToRestaurantIcon,
      @NonNull final AdvancedCardView cardOrderDetailInfoRiderTip,
      @NonNull final AdvancedCardView cardViewNoticeOrderDetail,
      @NonNull final MaterialCardView cardViewRiderRating, @NonNull final View dividerCampaign,
      @NonNull final LineManInfoBubble ibCampaign,
      @NonNull final ImageView imgCallToRestaurantIcon,
      @NonNull final ImageView imvRiderRatingLeftIcon,
      @NonNull final ImageView imvRiderRatingRightIcon,
      @NonNull final ElmedexNoticeLayout noticeLayoutOrderDetail,
      @NonNull final RecyclerView recyclerviewOrderDetailInfoAddress,
      @NonNull final TextView textviewOrderDetailInfoRecipientName,
      @NonNull final TextView textviewOrderDetailInfoRecipientPhone,
      @NonNull final TextView textviewOrderDetailInfoTitle,
      @NonNull final TextView textviewOrderDetailInfoType,
      @NonNull final TextView tvCallToRestaurant, @NonNull final TextView tvCampaignHeader,
      @NonNull final LineManText tvOrderDetailInfoChatHistory,
      @NonNull final TextView tvOrderDetailInfoTimestamp,
      @NonNull final TextView tvRiderRatingText,
      @NonNull final View viewEntryOrderDetailDeliveryInfoBottomDivider) {
    this.rootView = rootView;
    this.bannerOrderDetailInfoRiderTip = bannerOrderDetailInfoRiderTip;
    this.btnCallToRestaurant = btnCallToRestaurant;
    this.btnNavigateToRestaurant = btnNavigateToRestaurant;
    this.btnNavigateToRestaurantIcon = btnNavigateToRestaurantIcon;
    this.cardOrderDetailInfoRiderTip = cardOrderDetailInfoRiderTip;
    this.cardViewNoticeOrderDetail = cardViewNoticeOrderDetail;
    this.cardViewRiderRating = cardViewRiderRating;
    this.dividerCampaign = dividerCampaign;
    this.ibCampaign = ibCampaign;
    this.imgCallToRestaurantIcon = imgCallToRestaurantIcon;
    this.imvRiderRatingLeftIcon = imvRiderRatingLeftIcon;
    this.imvRiderRatingRightIcon = imvRiderRatingRightIcon;
    this.noticeLayoutOrderDetail = noticeLayoutOrderDetail;
    this.recyclerviewOrderDetailInfoAddress = recyclerviewOrderDetailInfoAddress;
    this.textviewOrderDetailInfoRecipientName = textviewOrderDetailInfoRecipientName;
    this.textviewOrderDetailInfoRecipientPhone = textviewOrderDetailInfoRecipientPhone;
    this.textviewOrderDetailInfoTitle = textviewOrderDetailInfoTitle;
    this.textviewOrderDetailInfoType = textviewOrderDetailInfoType;
    this.tvCallToRestaurant = tvCallToRestaurant;
    this.tvCampaignHeader = tvCampaignHeader;
    this.tvOrderDetailInfoChatHistory = tvOrderDetailInfoChatHistory;
    this.tvOrderDetailInfoTimestamp = tvOrderDetailInfoTimestamp;
    this.tvRiderRatingText = tvRiderRatingText;
    this.viewEntryOrderDetailDeliveryInfoBottomDivider = viewEntryOrderDetailDeliveryInfoBottomDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEntryOrderDetailDeliveryInfoBinding bind(@NonNull final View view) {
    // Assigned before every search, so when a lookup yields null the break leaves it at that id.
    // The exception then names only the first missing child in lookup order: if both
    // btnCallToRider and tvRateRestaurant were absent, only btnCallToRider would be reported.
    int id;
    missingId: {
      // Lookups run in the order written below, and each typed local fails with ClassCastException
      // if the child with that id is of another class.
      id = R.id.banner_order_detail_info_rider_tip;
      final ElmedexNoticeLayout bannerOrderDetailInfoRiderTip = ViewBindings.findChildViewById(view, id);
      if (bannerOrderDetailInfoRiderTip == null) {
        break missingId;
      }
      id = R.id.btnCallToRestaurant;
      final MaterialCardView btnCallToRestaurant = ViewBindings.findChildViewById(view, id);
      if (btnCallToRestaurant == null) {
        break missingId;
      }
      // This layout, and every other view assigned to a local that the constructor call does not
      // receive, is required only for bind to succeed; no field keeps it.
      id = R.id.btnCallToRestaurantLayout;
      final LinearLayout btnCallToRestaurantLayout = ViewBindings.findChildViewById(view, id);
      if (btnCallToRestaurantLayout == null) {
        break missingId;
      }
      // btnCallToRider and btnCallToRiderLayout are both required, but unlike btnCallToRestaurant
      // neither is passed on, so callers have no field for them.
      id = R.id.btnCallToRider;
      final MaterialCardView btnCallToRider = ViewBindings.findChildViewById(view, id);
      if (btnCallToRider == null) {
        break missingId;
      }
      id = R.id.btnCallToRiderLayout;
      final LinearLayout btnCallToRiderLayout = ViewBindings.findChildViewById(view, id);
      if (btnCallToRiderLayout == null) {
        break missingId;
      }
      id = R.id.btnNavigateToRestaurant;
      final ConstraintLayout btnNavigateToRestaurant = ViewBindings.findChildViewById(view, id);
      if (btnNavigateToRestaurant == null) {
        break missingId;
      }
      id = R.id.btnNavigateToRestaurantIcon;
      final ImageView btnNavigateToRestaurantIcon = ViewBindings.findChildViewById(view, id);
      if (btnNavigateToRestaurantIcon == null) {
        break missingId;
      }
      // btnRateRestaurant, btnRateRestaurantLayout, imgRateRestaurantIcon and tvRateRestaurant
      // must all exist for bind to return, and none of the four is passed on.
      id = R.id.btnRateRestaurant;
      final MaterialCardView btnRateRestaurant = ViewBindings.findChildViewById(view, id);
      if (btnRateRestaurant == null) {
        break missingId;
      }
      id = R.id.btnRateRestaurantLayout;
      final LinearLayout btnRateRestaurantLayout = ViewBindings.findChildViewById(view, id);
      if (btnRateRestaurantLayout == null) {
        break missingId;
      }
      // btnRiderRating is required as a LinearLayout, while the kept views around it are
      // cardViewRiderRating, the two imvRiderRating icons and tvRiderRatingText.
      id = R.id.btnRiderRating;
      final LinearLayout btnRiderRating = ViewBindings.findChildViewById(view, id);
      if (btnRiderRating == null) {
        break missingId;
      }
      id = R.id.card_order_detail_info_rider_tip;
      final AdvancedCardView cardOrderDetailInfoRiderTip = ViewBindings.findChildViewById(view, id);
      if (cardOrderDetailInfoRiderTip == null) {
        break missingId;
      }
      id = R.id.cardViewNoticeOrderDetail;
      final AdvancedCardView cardViewNoticeOrderDetail = ViewBindings.findChildViewById(view, id);
      if (cardViewNoticeOrderDetail == null) {
        break missingId;
      }
      id = R.id.cardViewRiderRating;
      final MaterialCardView cardViewRiderRating = ViewBindings.findChildViewById(view, id);
      if (cardViewRiderRating == null) {
        break missingId;
      }
      id = R.id.dividerCampaign;
      final View dividerCampaign = ViewBindings.findChildViewById(view, id);
      if (dividerCampaign == null) {
        break missingId;
      }
      id = R.id.ibCampaign;
      final LineManInfoBubble ibCampaign = ViewBindings.findChildViewById(view, id);
      if (ibCampaign == null) {
        break missingId;
      }
      id = R.id.imgCallToRestaurantIcon;
      final ImageView imgCallToRestaurantIcon = ViewBindings.findChildViewById(view, id);
      if (imgCallToRestaurantIcon == null) {
        break missingId;
      }
      id = R.id.imgCallToRiderIcon;
      final ImageView imgCallToRiderIcon = ViewBindings.findChildViewById(view, id);
      if (imgCallToRiderIcon == null) {
        break missingId;
      }
      id = R.id.imgRateRestaurantIcon;
      final ImageView imgRateRestaurantIcon = ViewBindings.findChildViewById(view, id);
      if (imgRateRestaurantIcon == null) {
        break missingId;
      }
      id = R.id.imvRiderRatingLeftIcon;
      final ImageView imvRiderRatingLeftIcon = ViewBindings.findChildViewById(view, id);
      if (imvRiderRatingLeftIcon == null) {
        break missingId;
      }
      id = R.id.imvRiderRatingRightIcon;
      final ImageView imvRiderRatingRightIcon = ViewBindings.findChildViewById(view, id);
      if (imvRiderRatingRightIcon == null) {
        break missingId;
      }
      // layoutBtnRider must be a ConstraintLayout in the layout; like btnCallToRider it is checked
      // and then dropped.
      id = R.id.layoutBtnRider;
      final ConstraintLayout layoutBtnRider = ViewBindings.findChildViewById(view, id);
      if (layoutBtnRider == null) {
        break missingId;
      }
      id = R.id.noticeLayoutOrderDetail;
      final ElmedexNoticeLayout noticeLayoutOrderDetail = ViewBindings.findChildViewById(view, id);
      if (noticeLayoutOrderDetail == null) {
        break missingId;
      }
      id = R.id.recyclerview_order_detail_info_address;
      final RecyclerView recyclerviewOrderDetailInfoAddress = ViewBindings.findChildViewById(view, id);
      if (recyclerviewOrderDetailInfoAddress == null) {
        break missingId;
      }
      id = R.id.textview_order_detail_info_recipient_name;
      final TextView textviewOrderDetailInfoRecipientName = ViewBindings.findChildViewById(view, id);
      if (textviewOrderDetailInfoRecipientName == null) {
        break missingId;
      }
      id = R.id.textview_order_detail_info_recipient_phone;
      final TextView textviewOrderDetailInfoRecipientPhone = ViewBindings.findChildViewById(view, id);
      if (textviewOrderDetailInfoRecipientPhone == null) {
        break missingId;
      }
      id = R.id.textview_order_detail_info_title;
      final TextView textviewOrderDetailInfoTitle = ViewBindings.findChildViewById(view, id);
      if (textviewOrderDetailInfoTitle == null) {
        break missingId;
      }
      id = R.id.textview_order_detail_info_type;
      final TextView textviewOrderDetailInfoType = ViewBindings.findChildViewById(view, id);
      if (textviewOrderDetailInfoType == null) {
        break missingId;
      }
      id = R.id.tvCallToRestaurant;
      final TextView tvCallToRestaurant = ViewBindings.findChildViewById(view, id);
      if (tvCallToRestaurant == null) {
        break missingId;
      }
      id = R.id.tvCallToRider;
      final TextView tvCallToRider = ViewBindings.findChildViewById(view, id);
      if (tvCallToRider == null) {
        break missingId;
      }
      id = R.id.tvCampaignHeader;
      final TextView tvCampaignHeader = ViewBindings.findChildViewById(view, id);
      if (tvCampaignHeader == null) {
        break missingId;
      }
      id = R.id.tvOrderDetailInfoChatHistory;
      final LineManText tvOrderDetailInfoChatHistory = ViewBindings.findChildViewById(view, id);
      if (tvOrderDetailInfoChatHistory == null) {
        break missingId;
      }
      id = R.id.tvOrderDetailInfoTimestamp;
      final TextView tvOrderDetailInfoTimestamp = ViewBindings.findChildViewById(view, id);
      if (tvOrderDetailInfoTimestamp == null) {
        break missingId;
      }
      id = R.id.tvRateRestaurant;
      final TextView tvRateRestaurant = ViewBindings.findChildViewById(view, id);
      if (tvRateRestaurant == null) {
        break missingId;
      }
      id = R.id.tvRiderRatingText;
      final TextView tvRiderRatingText = ViewBindings.findChildViewById(view, id);
      if (tvRiderRatingText == null) {
        break missingId;
      }
      // This is the last lookup; if it succeeds, every one of the 35 required children was found.
      id = R.id.view_entry_order_detail_delivery_info_bottom_divider;
      final View viewEntryOrderDetailDeliveryInfoBottomDivider = ViewBindings.findChildViewById(view, id);
      if (viewEntryOrderDetailDeliveryInfoBottomDivider == null) {
        break missingId;
      }
      // The cast throws ClassCastException if this layout's root is not a ConstraintLayout. The 24
      // arguments follow the lookup order with the 11 checked-only views left out, which is also
      // the constructor's parameter order.
      return new ListEntryOrderDetailDeliveryInfoBinding((ConstraintLayout) view,
          bannerOrderDetailInfoRiderTip, btnCallToRestaurant, btnNavigateToRestaurant,
          btnNavigateToRestaurantIcon, cardOrderDetailInfoRiderTip, cardViewNoticeOrderDetail,
          cardViewRiderRating, dividerCampaign, ibCampaign, imgCallToRestaurantIcon,
          imvRiderRatingLeftIcon, imvRiderRatingRightIcon, noticeLayoutOrderDetail,
          recyclerviewOrderDetailInfoAddress, textviewOrderDetailInfoRecipientName,
          textviewOrderDetailInfoRecipientPhone, textviewOrderDetailInfoTitle,
          textviewOrderDetailInfoType, tvCallToRestaurant, tvCampaignHeader,
          tvOrderDetailInfoChatHistory, tvOrderDetailInfoTimestamp, tvRiderRatingText,
          viewEntryOrderDetailDeliveryInfoBottomDivider);
    }
    // Reached only through a break; getResourceName turns the recorded id into its full resource
    // name for the message.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ListEntryOrderDetailDeliveryInfoBinding inflate(@NonNull
      final LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes produce no
    // LayoutParams until the caller adds it to a container.
    return bind(inflater.inflate(R.layout.list_entry_order_detail_delivery_info, null, false));
  }
}
